package com.elmera.commons.model.connection;

import kh.a_2;
import kh.c_2;

/**
 * Uses snake_case keys, unlike VerificationResponse, which carries the same addresses under
 * camelCase keys.
 */
public class ConnectionInfo {
    @a_2
    @c_2("local_ip")
    private String localIp;

    @a_2
    @c_2("wan_ip")
    private String remoteIp;

    @a_2
    @c_2("proxy_server")
    private String proxyServer;

    @a_2
    @c_2("is_accessible")
    private int isAccessible;

    /**
     * Prefers the proxy when one was sent; otherwise the WAN address, which may also be null.
     */
    public String getRemoteAddress() {
        return proxyServer != null ? proxyServer : remoteIp;
    }

    public String getLocalIp() {
        return localIp;
    }

    public String getProxyServer() {
        return proxyServer;
    }

    public String getRemoteIp() {
        return remoteIp;
    }

    @Override
    public String toString() {
        return "ConnectionInfo{" +
                "localIp='" + localIp + '\'' +
                ", remoteIp='" + remoteIp + '\'' +
                ", proxyServer='" + proxyServer + '\'' +
                ", isAccessible=" + isAccessible +
                '}';
    }
}
