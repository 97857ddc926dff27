/*
 * Rows are made through the schema's tables, looked up by class name, so the matching class must
 * be defined in the schema before row is called. store then replaces whatever the in-memory store
 * holds for the configuration's path with these tables, marked with the given schema version.
 */
package io.realm;

/**
 * Test helper: the data an older app version left under a Realm path, built table by table with
 * the migration API and stored at that version.
 */
public final class StoredRealm {
    private final DynamicRealm.Tables tables = new DynamicRealm.Tables();
    public final RealmSchema schema = new RealmSchema(tables);

    public DynamicRealmObject row(String className) {
        return tables.byName.get(className).newRow();
    }

    public void store(RealmConfiguration configuration, long version) {
        MemoryStore.forPath(configuration.getPath()).replaceWith(tables, version);
    }
}
