/*
 * Stores a client record for Realm: creation time, secretkey string, integer type and owning user
 * id, keyed by an int id. Only getUserId is public beyond the realmGet$/realmSet$ accessors, which
 * a managed proxy overrides so reads and writes reach the database.
 */
package com.elmera.commons.database.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.n4_2;
import io.realm.annotations.PrimaryKey;

public class Client extends RealmObject implements n4_2 {
    private long created_at;
    @PrimaryKey
    private int id;
    /**
     * Has no public getter; it is reachable only through realmGet$secretkey.
     */
    private String secretkey;
    /**
     * type and user_id are plain ints, so unset values read as 0 rather than null.
     */
    private int type;
    private int user_id;

    public Client() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getUserId() {
        return realmGet$user_id();
    }

    @Override
    public long realmGet$created_at() {
        return this.created_at;
    }

    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$secretkey() {
        return this.secretkey;
    }

    @Override
    public int realmGet$type() {
        return this.type;
    }

    @Override
    public int realmGet$user_id() {
        return this.user_id;
    }

    @Override
    public void realmSet$created_at(long created_at) {
        this.created_at = created_at;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$secretkey(String secretkey) {
        this.secretkey = secretkey;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    @Override
    public void realmSet$user_id(int user_id) {
        this.user_id = user_id;
    }
}
