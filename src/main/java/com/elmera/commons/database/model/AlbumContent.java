/*
 * Links one content item to one album by their integer ids, with an optional added_by user id,
 * under its own id as primary key. Only album_id and content_id have public getters, and both read
 * through the realmGet$ accessors so a managed proxy answers from the database.
 */
package com.elmera.commons.database.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.x3_2;
import io.realm.annotations.PrimaryKey;

public class AlbumContent extends RealmObject implements x3_2 {
    /**
     * Boxed so the adder can be absent; it then reads back as null rather than 0.
     */
    private Integer added_by;
    private int album_id;
    private int content_id;
    @PrimaryKey
    private int id;

    public AlbumContent() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getAlbumId() {
        return realmGet$album_id();
    }

    public int getContentId() {
        return realmGet$content_id();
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
    public int realmGet$content_id() {
        return this.content_id;
    }

    @Override
    public int realmGet$id() {
        return this.id;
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
    public void realmSet$content_id(int content_id) {
        this.content_id = content_id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }
}
