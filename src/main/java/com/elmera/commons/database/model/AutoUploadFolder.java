/*
 * Stores a folder record for Realm keyed by a long bucketId, with a name, an isActive flag, an
 * isFromSd flag and a last check time. The class is marked @Deprecated, so compilers warn at each
 * use. Getters and toString read through the realmGet$ accessors, so a managed proxy returns and
 * prints database values.
 */
package com.elmera.commons.database.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.j4_2;
import io.realm.annotations.PrimaryKey;

@Deprecated
public class AutoUploadFolder extends RealmObject implements j4_2 {
    @PrimaryKey
    private long bucketId;
    private boolean isActive;
    /**
     * isFromSd has no public getter; toString is the only public method here that reads it.
     */
    private boolean isFromSd;
    private long lastCheckTime;
    private String name;

    public AutoUploadFolder() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getBucketId() {
        return realmGet$bucketId();
    }

    public boolean isActive() {
        return realmGet$isActive();
    }

    public long getLastCheckTime() {
        return realmGet$lastCheckTime();
    }

    public String getName() {
        return realmGet$name();
    }

    @Override
    public String toString() {
        // Builds a one-line summary of all five fields with the name quoted, e.g.
        // AutoUploadFolder{bucketId=7, name='Camera', isActive=true, isFromSd=false,
        // lastCheckTime=0}; a null name prints as 'null'.
        return "AutoUploadFolder{bucketId=" + realmGet$bucketId() + ", name='" + realmGet$name() + '\'' + ", isActive=" + realmGet$isActive() + ", isFromSd=" + realmGet$isFromSd() + ", lastCheckTime=" + realmGet$lastCheckTime() + "}";
    }

    @Override
    public long realmGet$bucketId() {
        return this.bucketId;
    }

    @Override
    public boolean realmGet$isActive() {
        return this.isActive;
    }

    @Override
    public boolean realmGet$isFromSd() {
        return this.isFromSd;
    }

    @Override
    public long realmGet$lastCheckTime() {
        return this.lastCheckTime;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public void realmSet$bucketId(long bucketId) {
        this.bucketId = bucketId;
    }

    @Override
    public void realmSet$isActive(boolean isActive) {
        this.isActive = isActive;
    }

    @Override
    public void realmSet$isFromSd(boolean isFromSd) {
        this.isFromSd = isFromSd;
    }

    @Override
    public void realmSet$lastCheckTime(long lastCheckTime) {
        this.lastCheckTime = lastCheckTime;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
