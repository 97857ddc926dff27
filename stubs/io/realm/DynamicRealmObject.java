// Part of the in-memory stand-in for Realm Java (Realm's native library does not load on this JVM); see README.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Realm Java's DynamicRealmObject: one row of a table of the in-memory Realm during
 * a migration, read and written by field name. Values are converted to the column's type.
 */
public class DynamicRealmObject {
    final DynamicRealm.Table table;
    final Map<String, Object> values = new LinkedHashMap<>();
    /** The stored object this row became after the migration. */
    RealmObject typed;

    DynamicRealmObject(DynamicRealm.Table table) {
        this.table = table;
    }

    private DynamicRealm.Column column(String fieldName) {
        DynamicRealm.Column c = table.columns.get(fieldName);
        if (c == null) {
            throw new IllegalArgumentException("Field '" + fieldName + "' does not exist in class '" + table.name + "'.");
        }
        return c;
    }

    /**
     * A list column gives the stored java.util.List of rows here, not the
     * RealmList<DynamicRealmObject> that Realm Java returns, and this class offers no getList or
     * getObject.
     */
    @SuppressWarnings("unchecked")
    public <E> E get(String fieldName) {
        column(fieldName);
        return (E) values.get(fieldName);
    }

    private Object value(String fieldName, Class<?> type) {
        column(fieldName);
        Object v = values.get(fieldName);
        if (v == null && type.isPrimitive()) {
            throw new IllegalStateException("Field '" + fieldName + "' is null.");
        }
        return ModelInfo.convert(v, type, fieldName);
    }

    public boolean isNull(String fieldName) {
        return get(fieldName) == null;
    }

    public int getInt(String fieldName) {
        return (Integer) value(fieldName, int.class);
    }

    public long getLong(String fieldName) {
        return (Long) value(fieldName, long.class);
    }

    public String getString(String fieldName) {
        return (String) value(fieldName, String.class);
    }

    public void set(String fieldName, Object value) {
        DynamicRealm.Column c = column(fieldName);
        if (value == null && c.required) {
            throw new IllegalArgumentException("Trying to set non-nullable field '" + fieldName + "' to null.");
        }
        values.put(fieldName, c.isList() ? value : ModelInfo.convert(value, c.type, fieldName));
    }

    public void setInt(String fieldName, int value) {
        set(fieldName, value);
    }

    public void setLong(String fieldName, long value) {
        set(fieldName, value);
    }

    public void setDouble(String fieldName, double value) {
        set(fieldName, value);
    }

    public void setBoolean(String fieldName, boolean value) {
        set(fieldName, value);
    }

    public void setString(String fieldName, String value) {
        set(fieldName, value);
    }
}
