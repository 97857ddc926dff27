package io.realm;

/**
 * Stand-in for Realm Java's RealmSchema: the tables of the in-memory Realm as a migration sees
 * them, by class name.
 */
public class RealmSchema {
    private final DynamicRealm.Tables tables;

    RealmSchema(DynamicRealm.Tables tables) {
        this.tables = tables;
    }

    /** Null when there is no such table. */
    public RealmObjectSchema get(String className) {
        DynamicRealm.Table table = tables.byName.get(className);
        return table == null ? null : new RealmObjectSchema(table);
    }

    public RealmObjectSchema create(String className) {
        if (className == null || className.isEmpty()) {
            throw new IllegalArgumentException("Null or empty class names are not allowed");
        }
        if (tables.byName.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        DynamicRealm.Table table = new DynamicRealm.Table(className);
        tables.byName.put(className, table);
        return new RealmObjectSchema(table);
    }

    /** Removes a table; lists in other tables that point at it go with it. */
    public void remove(String className) {
        DynamicRealm.Table table = tables.byName.remove(className);
        if (table == null) {
            throw new IllegalArgumentException("Cannot remove class because it is not in this Realm: " + className);
        }
        // Realm Java throws IllegalStateException while other classes still link to the removed
        // class; this stub instead drops every column targeting it, with that column's value in
        // each row.
        for (DynamicRealm.Table other : tables.byName.values()) {
            other.columns.entrySet().removeIf(c -> {
                if (c.getValue().linkTarget == table) {
                    for (DynamicRealmObject row : other.rows) {
                        row.values.remove(c.getKey());
                    }
                    return true;
                }
                return false;
            });
        }
    }
}
