/*
 * Records that an album sits in a folder: album_id and folder_id as plain ints, the owning
 * user_id, and an optional added_by, keyed by id. Only user_id has a public getter; the other
 * fields are read and written through the realmGet$/realmSet$ accessors that a managed proxy
 * overrides.
 */
package com.elmera.commons.database.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.z3_2;
import io.realm.annotations.PrimaryKey;

public class AlbumFolderAlbum extends RealmObject implements z3_2 {
    /**
     * Integer rather than int so a link can carry no adder; reading it may yield null.
     */
    private Integer added_by;
    private int album_id;
    private int folder_id;
    @PrimaryKey
    private int id;
    /**
     * Plain int, so an unset user reads as 0 rather than null.
     */
    private int user_id;

    public AlbumFolderAlbum() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getUserId() {
        return realmGet$user_id();
    }

    @Override
    public Integer realmGet$added_by() {
        return this.added_by;
    }

    @Override
    public int realmGet$album_id() {
        return this.album_id;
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
    public void realmSet$added_by(Integer added_by) {
        this.added_by = added_by;
    }

    @Override
    public void realmSet$album_id(int album_id) {
        this.album_id = album_id;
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
