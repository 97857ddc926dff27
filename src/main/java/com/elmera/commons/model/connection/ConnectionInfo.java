/*
 * Connection details parsed by Gson from snake_case keys, with getRemoteAddress choosing which
 * remote endpoint to use.
 */
package com.elmera.commons.model.connection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConnectionInfo {
    @Expose
    @SerializedName("local_ip")
    private String localIp;

    @Expose
    @SerializedName("wan_ip")
    private String remoteIp;

    @Expose
    @SerializedName("proxy_server")
    private String proxyServer;

    @Expose
    @SerializedName("is_accessible")
    private int isAccessible;

    /**
     * Prefers the proxy server whenever it is non-null; an empty proxy string still wins, since
     * only null is checked. For example, with no "proxy_server" key and "wan_ip" set to h it
     * returns h, and with both keys missing it returns null.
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
