/*
 * Realm-persisted user keyed by integer id; pin, salt and email are stored, but only id and name
 * have getters.
 */
package com.elmera.commons.database.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class User extends RealmObject {

    @PrimaryKey
    private int id;

    private String name;

    private String pin;

    private String salt;

    private String email;


    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
