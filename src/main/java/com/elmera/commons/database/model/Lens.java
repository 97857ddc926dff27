/*
 * Realm object pairing a unique integer id with a name string, exposing only the
 * realmGet$/realmSet$ accessors with no other getters or logic.
 */
package com.elmera.commons.database.model;

import io.realm.RealmObject;
import io.realm.f5_2;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

public class Lens extends RealmObject implements f5_2 {

    @PrimaryKey
    private int id;

    /**
     * May be null; nothing here checks it.
     */
    private String name;

    public Lens() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
