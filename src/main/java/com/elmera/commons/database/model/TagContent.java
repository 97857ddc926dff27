/*
 * Realm record linking a content id to a tag id, keyed by a separate string primary key.
 */
package com.elmera.commons.database.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class TagContent extends RealmObject {

    private int content_id;

    private int tag_id;

    @PrimaryKey
    private String id;

    public int getContentId() {
        return content_id;
    }

    public int getTagId() {
        return tag_id;
    }

}
