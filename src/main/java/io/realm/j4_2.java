/*
 * Getters, then setters, for long bucketId and lastCheckTime, the boolean flags isActive and
 * isFromSd, and a String name; the flags are primitive, so they are never null.
 */
package io.realm;

/**
 * The accessors of {@link com.elmera.commons.database.model.AutoUploadFolder}, as Realm's annotation processor
 * generates them for the model; the model implements them.
 */
public interface j4_2 {
    long realmGet$bucketId();
    boolean realmGet$isActive();
    boolean realmGet$isFromSd();
    long realmGet$lastCheckTime();
    String realmGet$name();
    void realmSet$bucketId(long bucketId);
    void realmSet$isActive(boolean isActive);
    void realmSet$isFromSd(boolean isFromSd);
    void realmSet$lastCheckTime(long lastCheckTime);
    void realmSet$name(String name);
}
