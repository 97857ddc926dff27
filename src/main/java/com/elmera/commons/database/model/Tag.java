/*
 * Realm-persisted tag keyed by integer id, exposing id and name read-only.
 */
package com.elmera.commons.database.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Objects;

public class Tag extends RealmObject {
    @PrimaryKey
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override

    public boolean equals(Object o) {

        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        Tag tag = (Tag) o;

        // Equality needs both id and name to match; Objects.equals counts two null names as equal.
        return id == tag.id &&
                Objects.equals(name, tag.name);

    }
}
