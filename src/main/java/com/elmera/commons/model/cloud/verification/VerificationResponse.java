/*
 * Response of a verification call, deserialized by Gson into a verified flag, user and client ids,
 * account details, a secret key, signature data, network addresses, an API key and a serial, each
 * returned by its own getter.
 */
package com.elmera.commons.model.cloud.verification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Only some fields carry the Expose marker: serviceType, signature, signatureTime, cloudApiKey and
 * serial carry only the key annotation.
 */
public class VerificationResponse {
    /**
     * With a Gson that skips fields lacking Expose, this field and signature, signatureTime,
     * cloudApiKey and serial stay null or 0 after parsing, because they carry only the key
     * annotation.
     */
    @SerializedName("serviceType")
    private String serviceType;
    /**
     * Defaults to false when the key is absent, so a missing "verified" reads the same as an
     * explicit false.
     */
    @Expose
    @SerializedName("verified")
    private boolean verified;
    @Expose
    @SerializedName("userId")
    private int userId;
    @Expose
    @SerializedName("clientId")
    private int clientId;
    @Expose
    @SerializedName("accountUUID")
    private String accountUUID;
    @Expose
    @SerializedName("accountStatus")
    private String accountStatus;
    @Expose
    @SerializedName("isAccessible")
    private int isAccessible;
    @Expose
    @SerializedName("secretKey")
    private String secretKey;
    @SerializedName("signature")
    private String signature;
    @SerializedName("signatureTime")
    private int signatureTime;
    @Expose
    @SerializedName("proxyServer")
    private String proxyServer;
    /**
     * Keys here are camelCase (localIp, wanIp, proxyServer), whereas ConnectionInfo maps similar
     * fields from snake_case keys, so one class cannot parse the other's payload.
     */
    @Expose
    @SerializedName("localIp")
    private String localIp;
    /**
     * Mapped from "wanIp" and returned by getRemoteIp, so the JSON key and the field name differ.
     */
    @Expose
    @SerializedName("wanIp")
    private String remoteIp;
    @SerializedName("cloudApiKey")
    private String cloudApiKey;
    @SerializedName("serial")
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
