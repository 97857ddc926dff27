// Part of the in-memory stand-in for Realm Java (Realm's native library does not load on this JVM); see README.
package io.realm;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Realm Java's RealmObjectSchema: changes one table of the in-memory Realm during a
 * migration. Each change applies to the existing rows at once; a new field gives them its default
 * (0, false, "" when required, else null). Errors are thrown as Realm throws them.
 */
public class RealmObjectSchema {

    /** A change applied to every row of the table. */
    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final DynamicRealm.Table table;

    RealmObjectSchema(DynamicRealm.Table table) {
        this.table = table;
    }

    public String getClassName() {
        return table.name;
    }

    private void checkNewField(String fieldName) {
        if (fieldName == null || fieldName.isEmpty()) {
            throw new IllegalArgumentException("Field name can not be null or empty");
        }
        if (table.columns.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + table.name + "': " + fieldName);
        }
    }

    private void checkFieldExists(String fieldName) {
        if (!table.columns.containsKey(fieldName)) {
            throw new IllegalStateException(fieldName + " does not exist.");
        }
    }

    private void addColumn(String fieldName, DynamicRealm.Column column) {
        table.columns.put(fieldName, column);
        for (DynamicRealmObject row : table.rows) {
            row.values.put(fieldName, column.defaultValue());
        }
    }

    /**
     * Any field type is accepted here and stored as a column. Realm's addField throws
     * IllegalArgumentException for a field type it does not support.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        checkNewField(fieldName);
        Set<FieldAttribute> set = new HashSet<>(Arrays.asList(attributes));
        boolean required = fieldType.isPrimitive() || set.contains(FieldAttribute.REQUIRED)
                || set.contains(FieldAttribute.PRIMARY_KEY) && fieldType != String.class;
        addColumn(fieldName, new DynamicRealm.Column(fieldType, null, required));
        if (set.contains(FieldAttribute.PRIMARY_KEY)) {
            addPrimaryKey(fieldName);
        }
        if (set.contains(FieldAttribute.INDEXED)) {
            table.indexed.add(fieldName);
        }
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        checkNewField(fieldName);
        addColumn(fieldName, new DynamicRealm.Column(RealmList.class, objectSchema.table, false));
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        checkFieldExists(fieldName);
        if (fieldName.equals(table.primaryKey)) {
            table.primaryKey = null;
        }
        table.indexed.remove(fieldName);
        table.columns.remove(fieldName);
        for (DynamicRealmObject row : table.rows) {
            row.values.remove(fieldName);
        }
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        checkFieldExists(currentFieldName);
        checkNewField(newFieldName);
        Map<String, DynamicRealm.Column> columns = new java.util.LinkedHashMap<>(table.columns);
        table.columns.clear();
        for (Map.Entry<String, DynamicRealm.Column> c : columns.entrySet()) {
            table.columns.put(c.getKey().equals(currentFieldName) ? newFieldName : c.getKey(), c.getValue());
        }
        for (DynamicRealmObject row : table.rows) {
            row.values.put(newFieldName, row.values.remove(currentFieldName));
        }
        if (currentFieldName.equals(table.primaryKey)) {
            table.primaryKey = newFieldName;
        }
        if (table.indexed.remove(currentFieldName)) {
            table.indexed.add(newFieldName);
        }
        return this;
    }

    public RealmObjectSchema addIndex(String fieldName) {
        checkFieldExists(fieldName);
        if (!table.indexed.add(fieldName)) {
            throw new IllegalStateException(fieldName + " already has an index.");
        }
        return this;
    }

    public RealmObjectSchema removeIndex(String fieldName) {
        checkFieldExists(fieldName);
        if (!table.indexed.remove(fieldName)) {
            throw new IllegalStateException("Field is not indexed: " + fieldName);
        }
        return this;
    }

    /** Every row must already hold a distinct value. */
    public RealmObjectSchema addPrimaryKey(String fieldName) {
        checkFieldExists(fieldName);
        if (table.primaryKey != null) {
            throw new IllegalStateException("A primary key is already defined");
        }
        Set<Object> seen = new HashSet<>();
        for (DynamicRealmObject row : table.rows) {
            if (!seen.add(row.values.get(fieldName))) {
                throw new IllegalArgumentException("Field \"" + fieldName + "\" cannot be a primary key, it already contains duplicate values: "
                        + row.values.get(fieldName));
            }
        }
        table.primaryKey = fieldName;
        return this;
    }

    public RealmObjectSchema removePrimaryKey() {
        if (table.primaryKey == null) {
            throw new IllegalStateException(table.name + " doesn't have a primary key.");
        }
        table.primaryKey = null;
        return this;
    }

    /** Makes a field required or nullable; nulls it holds become the type's default when required. */
    public RealmObjectSchema setRequired(String fieldName, boolean required) {
        checkFieldExists(fieldName);
        DynamicRealm.Column c = table.columns.get(fieldName);
        if (c.type.isPrimitive() && !required) {
            throw new IllegalArgumentException("Cannot make a primitive field nullable: " + fieldName);
        }
        c.required = required;
        if (required) {
            for (DynamicRealmObject row : table.rows) {
                if (row.values.get(fieldName) == null) {
                    row.values.put(fieldName, c.defaultValue());
                }
            }
        }
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        if (function != null) {
            for (DynamicRealmObject row : table.rows) {
                function.apply(row);
            }
        }
        return this;
    }
}
