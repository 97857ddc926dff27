/*
 * Realm record with a single column, a unique integer id, and only the realmGet$/realmSet$
 * accessors. Storing an id is its whole content.
 */
package com.elmera.commons.database.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.x5_2;
import io.realm.annotations.PrimaryKey;

public class SpecialInstruction extends RealmObject implements x5_2 {

    /**
     * Realm keeps this id unique, so each id can appear at most once in the table.
     */
    @PrimaryKey
    private int id;

    public SpecialInstruction() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }
}
