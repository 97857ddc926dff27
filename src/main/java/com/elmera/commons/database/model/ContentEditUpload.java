/*
 * Realm row whose only column is a content id used as the primary key, so at most one row exists
 * per id.
 */
package com.elmera.commons.database.model;

import io.realm.RealmObject;
import io.realm.com_elmera_commons_database_model_ContentEditUploadRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

public class ContentEditUpload extends RealmObject implements com_elmera_commons_database_model_ContentEditUploadRealmProxyInterface {
    @PrimaryKey
    private int content_id;

    public ContentEditUpload() {
        // Sets up the Realm object context when this is a managed proxy
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Injects the proxy context before realmSet$content_id so a managed proxy is set up when the
     * id is written; the id passed in is stored unchecked.
     */
    public ContentEditUpload(int contentId) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$content_id(contentId);
    }

    public int getContentId() {
        return realmGet$content_id();
    }

    @Override
    public int realmGet$content_id() {
        return this.content_id;
    }

    @Override
    public void realmSet$content_id(int content_id) {
        this.content_id = content_id;
    }
}
