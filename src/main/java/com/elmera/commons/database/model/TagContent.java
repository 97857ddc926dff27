package com.elmera.commons.database.model;

import io.realm.RealmObject;

/**
 * Join row linking one content record to one tag by their numeric ids.
 */
public class TagContent extends RealmObject {

    private int content_id;

    private int tag_id;

    private String id;

    public int getContentId() {
        return content_id;
    }

    public int getTagId() {
        return tag_id;
    }

}
