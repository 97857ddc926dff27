/*
 * Stores one folder-to-user pair, folder_id and user_id, under its own primary key id. Only
 * user_id has a public getter; folder_id and id are reached through the realmGet$/realmSet$
 * accessors, which a managed proxy routes to the database.
 */
package com.elmera.commons.database.model;

import io.realm.RealmObject;
import io.realm.d4_2;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

public class AlbumFolderShare extends RealmObject implements d4_2 {
    private int folder_id;
    /**
     * Keyed by its own id, so the same folder and user pair may appear in several rows.
     */
    @PrimaryKey
    private int id;
    private int user_id;

    public AlbumFolderShare() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getUserId() {
        return realmGet$user_id();
    }

    @Override
    public int realmGet$folder_id() {
        return this.folder_id;
    }

    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public int realmGet$user_id() {
        return this.user_id;
    }

    @Override
    public void realmSet$folder_id(int folder_id) {
        this.folder_id = folder_id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$user_id(int user_id) {
        this.user_id = user_id;
    }
}
