/*
 * Maps an account record for Realm with four persisted fields and uuid as the primary key,
 * exposing public getters for only salt and uuid. Each read goes through a realmGet$ accessor, so
 * a managed proxy subclass can serve the value from the database instead of the plain field.
 */
package com.elmera.commons.database.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.v3_2;
import io.realm.annotations.PrimaryKey;

public class Account extends RealmObject implements v3_2 {
    private int owner_id;
    private String salt;
    private String status;
    /**
     * String primary key, so two accounts with the same uuid cannot both be stored.
     */
    @PrimaryKey
    private String uuid;

    public Account() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getSalt() {
        return realmGet$salt();
    }

    public String getUuid() {
        return realmGet$uuid();
    }

    @Override
    public int realmGet$owner_id() {
        return this.owner_id;
    }

    @Override
    public String realmGet$salt() {
        return this.salt;
    }

    @Override
    public String realmGet$status() {
        return this.status;
    }

    @Override
    public String realmGet$uuid() {
        return this.uuid;
    }

    @Override
    public void realmSet$owner_id(int owner_id) {
        this.owner_id = owner_id;
    }

    @Override
    public void realmSet$salt(String salt) {
        this.salt = salt;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }
}
