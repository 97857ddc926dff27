/*
 * Realm-persisted translated text for a record, holding full, short and ASCII forms with a
 * language and type; only record id, type and two string forms are readable.
 */
package com.elmera.commons.database.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Translation extends RealmObject {

    @PrimaryKey
    private int id;

    /**
     * Boxed Integer, so type and record id may be null and callers must handle that.
     */
    private Integer type;

    private Integer record_id;

    private String string;

    private String short_string;

    private String ascii_string;

    private String language;


    public Integer getRecordId() {
        return record_id;
    }

    public String getShortString() {
        return short_string;
    }

    public String getString() {
        return string;
    }

    public Integer getType() {
        return type;
    }
}
