/*
 * Realm object recording that a user id is linked to a content id, keyed by its own unique id.
 * Only the content id has a public getter. The user id and the key are reached through the
 * realmGet$/realmSet$ accessors, which a managed proxy overrides to use the stored row.
 */
package com.elmera.commons.database.model;

import io.realm.RealmObject;
import io.realm.d5_2;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

public class Fave extends RealmObject implements d5_2 {

    @PrimaryKey
    private int id;
    private int user_id;
    private int content_id;

    public Fave() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getContentId() {
        return realmGet$content_id();
    }

    @Override
    public int realmGet$content_id() {
        return content_id;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$user_id() {
        return user_id;
    }

    @Override
    public void realmSet$content_id(int content_id) {
        this.content_id = content_id;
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
