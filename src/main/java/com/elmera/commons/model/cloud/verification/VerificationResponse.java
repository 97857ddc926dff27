package com.elmera.commons.model.cloud.verification;

import kh.a_2;
import kh.c_2;

/**
 * Only some fields carry the a_2 marker: serviceType, signature, signatureTime, cloudApiKey and
 * serial carry only the key annotation.
 */
public class VerificationResponse {
    @c_2("serviceType")
    private String serviceType;
    @a_2
    @c_2("verified")
    private boolean verified;
    @a_2
    @c_2("userId")
    private int userId;
    @a_2
    @c_2("clientId")
    private int clientId;
    @a_2
    @c_2("accountUUID")
    private String accountUUID;
    @a_2
    @c_2("accountStatus")
    private String accountStatus;
    /**
     * Kept as an int rather than a boolean, and it has no getter.
     */
    @a_2
    @c_2("isAccessible")
    private int isAccessible;
    @a_2
    @c_2("secretKey")
    private String secretKey;
    @c_2("signature")
    private String signature;
    /**
     * Primitive int, so a missing value reads as 0.
     */
    @c_2("signatureTime")
    private int signatureTime;
    @a_2
    @c_2("proxyServer")
    private String proxyServer;
    @a_2
    @c_2("localIp")
    private String localIp;
    /**
     * The JSON key is "wanIp" but the field and its getter use the name remote.
     */
    @a_2
    @c_2("wanIp")
    private String remoteIp;
    @c_2("cloudApiKey")
    private String cloudApiKey;
    @c_2("serial")
    private String serial;

    public String getServiceType() {
        return serviceType;
    }

    public boolean isVerified() {
        return verified;
    }

    public int getUserId() {
        return userId;
    }

    public int getClientId() {
        return clientId;
    }

    public String getAccountUUID() {
        return accountUUID;
    }

    public String getAccountStatus() {
        return accountStatus;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getSignature() {
        return signature;
    }

    public int getSignatureTime() {
        return signatureTime;
    }

    public String getProxyServer() {
        return proxyServer;
    }

    public String getLocalIp() {
        return localIp;
    }

    public String getRemoteIp() {
        return remoteIp;
    }

    public String getCloudApiKey() {
        return cloudApiKey;
    }

    public String getSerial() {
        return serial;
    }
}
