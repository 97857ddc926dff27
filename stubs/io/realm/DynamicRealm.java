// Part of the in-memory stand-in for Realm Java (Realm's native library does not load on this JVM); see README.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Realm Java's DynamicRealm, the view of the in-memory Realm that a RealmMigration
 * works on: tables by class name, rows of named values. A migration turns the stored objects into
 * such rows, runs, and leaves the rows in the store; each table becomes objects of the model class
 * of the same simple name again on first typed use. When the migration throws, the stored objects
 * stay as they were.
 */
public class DynamicRealm extends BaseRealm {

    /** A column: a value type, or a list of rows of another table. */
    static final class Column {
        final Class<?> type;
        final Table linkTarget;
        boolean required;

        Column(Class<?> type, Table linkTarget, boolean required) {
            this.type = type;
            this.linkTarget = linkTarget;
            this.required = required;
        }

        boolean isList() {
            return linkTarget != null;
        }

        Object defaultValue() {
            if (isList()) {
                return new ArrayList<DynamicRealmObject>();
            }
            if (type == boolean.class || type == Boolean.class) {
                return required ? Boolean.FALSE : null;
            }
            if (type == String.class) {
                return required ? "" : null;
            }
            if (required) {
                return ModelInfo.convert(0, type, "");
            }
            return null;
        }
    }

    /** One table: its columns in order, its primary key and indexes, and its rows. */
    static final class Table {
        String name;
        final Map<String, Column> columns = new LinkedHashMap<>();
        String primaryKey;
        final Set<String> indexed = new LinkedHashSet<>();
        final List<DynamicRealmObject> rows = new ArrayList<>();

        Table(String name) {
            this.name = name;
        }

        DynamicRealmObject newRow() {
            DynamicRealmObject row = new DynamicRealmObject(this);
            for (Map.Entry<String, Column> c : columns.entrySet()) {
                row.values.put(c.getKey(), c.getValue().defaultValue());
            }
            rows.add(row);
            return row;
        }
    }

    /** All tables of one Realm in row form. */
    static final class Tables {
        final Map<String, Table> byName = new LinkedHashMap<>();

        /** Turns the table of a model class into stored objects of that class. */
        void materialize(MemoryStore store, Class<?> type) {
            ModelInfo info = ModelInfo.of(type);
            Table table = byName.remove(info.name);
            if (byName.isEmpty()) {
                store.dynamicTables = null;
            }
            if (table == null) {
                return;
            }
            List<DynamicRealmObject> rows = new ArrayList<>(table.rows);
            for (DynamicRealmObject row : rows) {
                RealmObject object = (RealmObject) info.newInstance();
                for (Field f : info.fields.values()) {
                    // A column with no matching field is dropped, a field with no column keeps
                    // whatever info.newInstance() gave it, and no error is raised. Realm Java
                    // instead refuses to open a Realm whose migrated schema differs from the model
                    // classes and throws RealmMigrationNeededException.
                    if (!ModelInfo.isList(f) && row.values.containsKey(f.getName())) {
                        ModelInfo.set(object, f, row.values.get(f.getName()));
                    }
                }
                row.typed = object;
                store.adopt(info, object);
            }
            for (DynamicRealmObject row : rows) {
                for (Field f : info.fields.values()) {
                    if (!ModelInfo.isList(f)) {
                        continue;
                    }
                    @SuppressWarnings("unchecked")
                    RealmList<Object> list = (RealmList<Object>) ModelInfo.get(row.typed, f);
                    List<Object> elements = new ArrayList<>();
                    Object value = row.values.get(f.getName());
                    if (value instanceof List) {
                        Class<?> elementType = ModelInfo.elementType(f);
                        if (RealmModel.class.isAssignableFrom(elementType)) {
                            store.table(elementType);
                        }
                        for (Object e : (List<?>) value) {
                            elements.add(e instanceof DynamicRealmObject ? ((DynamicRealmObject) e).typed : e);
                        }
                    }
                    list.restore(elements);
                }
            }
        }

        /** The stored objects of every class as rows; the objects themselves are left alone. */
        static Tables of(MemoryStore store) {
            Tables tables = store.dynamicTables != null ? store.dynamicTables.copy() : new Tables();
            Map<Class<?>, List<RealmObject>> typed = store.allTables();
            Map<Object, DynamicRealmObject> rows = new IdentityHashMap<>();
            for (Class<?> type : typed.keySet()) {
                ModelInfo info = ModelInfo.of(type);
                Table table = new Table(info.name);
                tables.byName.put(info.name, table);
                if (info.primaryKey != null) {
                    table.primaryKey = info.primaryKey.getName();
                }
            }
            for (Map.Entry<Class<?>, List<RealmObject>> e : typed.entrySet()) {
                ModelInfo info = ModelInfo.of(e.getKey());
                Table table = tables.byName.get(info.name);
                for (Field f : info.fields.values()) {
                    Table target = ModelInfo.isModelList(f) ? tables.table(ModelInfo.elementType(f)) : null;
                    // A column is required here only when its field is primitive, so a @Required
                    // String or boxed field accepts null through set. Realm Java treats @Required
                    // fields as non-nullable, and its set throws for them.
                    table.columns.put(f.getName(), new Column(f.getType(), target, f.getType().isPrimitive()));
                }
                for (RealmObject o : e.getValue()) {
                    DynamicRealmObject row = new DynamicRealmObject(table);
                    rows.put(o, row);
                    table.rows.add(row);
                }
            }
            for (Map.Entry<Class<?>, List<RealmObject>> e : typed.entrySet()) {
                ModelInfo info = ModelInfo.of(e.getKey());
                for (RealmObject o : e.getValue()) {
                    DynamicRealmObject row = rows.get(o);
                    for (Field f : info.fields.values()) {
                        Object value = ModelInfo.get(o, f);
                        if (value instanceof RealmList) {
                            List<Object> list = new ArrayList<>();
                            for (Object element : ((RealmList<?>) value).items()) {
                                list.add(element instanceof RealmObject ? rows.get(element) : element);
                            }
                            value = list;
                        }
                        row.values.put(f.getName(), value);
                    }
                }
            }
            return tables;
        }

        /** A deep copy, so that a failed migration leaves the stored rows as they were. */
        Tables copy() {
            Tables copy = new Tables();
            Map<Table, Table> tableCopies = new IdentityHashMap<>();
            Map<DynamicRealmObject, DynamicRealmObject> rowCopies = new IdentityHashMap<>();
            for (Table t : byName.values()) {
                Table c = new Table(t.name);
                c.primaryKey = t.primaryKey;
                c.indexed.addAll(t.indexed);
                for (DynamicRealmObject row : t.rows) {
                    DynamicRealmObject r = new DynamicRealmObject(c);
                    c.rows.add(r);
                    rowCopies.put(row, r);
                }
                tableCopies.put(t, c);
                copy.byName.put(c.name, c);
            }
            for (Table t : byName.values()) {
                Table c = tableCopies.get(t);
                for (Map.Entry<String, Column> col : t.columns.entrySet()) {
                    Column o = col.getValue();
                    c.columns.put(col.getKey(), new Column(o.type, o.linkTarget == null ? null : tableCopies.get(o.linkTarget), o.required));
                }
                for (DynamicRealmObject row : t.rows) {
                    DynamicRealmObject r = rowCopies.get(row);
                    for (Map.Entry<String, Object> v : row.values.entrySet()) {
                        Object value = v.getValue();
                        if (value instanceof List) {
                            List<Object> list = new ArrayList<>();
                            for (Object e : (List<?>) value) {
                                list.add(e instanceof DynamicRealmObject ? rowCopies.get(e) : e);
                            }
                            value = list;
                        }
                        r.values.put(v.getKey(), value);
                    }
                }
            }
            return copy;
        }

        private Table table(Class<?> type) {
            Table t = byName.get(ModelInfo.of(type).name);
            if (t == null) {
                t = new Table(ModelInfo.of(type).name);
                byName.put(t.name, t);
            }
            return t;
        }
    }

    private final RealmSchema schema;

    private DynamicRealm(RealmConfiguration configuration, MemoryStore store, Tables tables) {
        super(configuration, store);
        this.schema = new RealmSchema(tables);
    }

    /** Runs the configuration's migration over the stored data, from one schema version to another. */
    static void migrate(MemoryStore store, RealmConfiguration configuration, long from, long to) {
        Tables tables = Tables.of(store);
        DynamicRealm realm = new DynamicRealm(configuration, store, tables);
        realm.opened();
        try {
            configuration.getMigration().migrate(realm, from, to);
        } finally {
            realm.close();
        }
        store.replaceWith(tables, to);
    }

    /**
     * Only the schema is offered here. Realm Java's DynamicRealm also has where, createObject and
     * delete by class name, which a migration through this class cannot call.
     */
    public RealmSchema getSchema() {
        checkIfValid();
        return schema;
    }
}
