/*
 * Maps the ContentLocation model onto one row of a Realm table, and holds the static helpers that
 * build its schema, import it from JSON, copy it into or out of a realm, and insert it in bulk.
 * The column keys live in a_2. They are resolved once from the schema and reach the accessors
 * through the field a, and the static helpers through a columnInfo argument. A proxy takes its
 * realm, row and column info from the per-thread BaseRealm.objectContext, which n, d and h fill
 * just before calling the constructor and clear just after. Copying into a realm goes through d,
 * which either updates a row found by id through o or creates a new row through c. The insert
 * helpers j, k, l and m write to the native table directly and record each object's row key in the
 * caller's cache.
 */
package io.realm;

import com.elmera.commons.database.model.ContentLocation;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This object never keeps column values itself. Every realmGet$ and realmSet$ below reads or
 * writes the row held by b, so a value changes as soon as the row changes.
 */
@SuppressWarnings("all")
public class s4_2 extends ContentLocation
    implements RealmObjectProxy {

    /**
     * Holds one native column key per ContentLocation property. The keys are looked up by property
     * name in the realm's schema, so accessors can address a column by key instead of searching by
     * name on each call.
     */
    static final class a_2 extends ColumnInfo {
        // Column keys, in schema order: id, name, city_name, parent_name, parent_name_short,
        // country_name, country_code, ascii_name, ascii_city_name, ascii_parent_name.
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;
        long m;
        long n;

        /**
         * The 10 passed to super equals the number of addColumnDetails calls below. A new property
         * needs a field here, a call here and a line in copy, or its key is never set or never
         * carried over.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ContentLocation");
            this.e = addColumnDetails("id", "id", objectSchemaInfo);
            this.f = addColumnDetails("name", "name", objectSchemaInfo);
            this.g = addColumnDetails("city_name", "city_name", objectSchemaInfo);
            this.h = addColumnDetails("parent_name", "parent_name", objectSchemaInfo);
            this.i = addColumnDetails("parent_name_short", "parent_name_short", objectSchemaInfo);
            this.j = addColumnDetails("country_name", "country_name", objectSchemaInfo);
            this.k = addColumnDetails("country_code", "country_code", objectSchemaInfo);
            this.l = addColumnDetails("ascii_name", "ascii_name", objectSchemaInfo);
            this.m = addColumnDetails("ascii_city_name", "ascii_city_name", objectSchemaInfo);
            this.n = addColumnDetails("ascii_parent_name", "ascii_parent_name", objectSchemaInfo);
        }

        /**
         * Overwrites every key in dst with the one in src, so an existing instance can be
         * refreshed in place. Both arguments are cast to a_2 first, so any other ColumnInfo
         * subclass fails with ClassCastException before a single key is copied.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final a_2 src_ = (a_2) src;
            final a_2 dst_ = (a_2) dst;
            dst_.e = src_.e;
            dst_.f = src_.f;
            dst_.g = src_.g;
            dst_.h = src_.h;
            dst_.i = src_.i;
            dst_.j = src_.j;
            dst_.k = src_.k;
            dst_.l = src_.l;
            dst_.m = src_.m;
            dst_.n = src_.n;
        }
    }

    /**
     * Column keys for this proxy, taken from the thread's object context in
     * realm$injectObjectContext. Every getter and setter indexes the row with one of its fields.
     */
    private a_2 a;
    /**
     * Binds this object to its realm and row. It is null until realm$injectObjectContext runs, and
     * once it is non-null that method returns early, so the first binding is the one that stays.
     */
    private ProxyState<ContentLocation> b;

    /**
     * Ends construction, so that from here on the realmSet$ methods take their checked write path
     * and no longer the under-construction branch. b must already have been filled from the object
     * context by the time this line runs.
     */
    s4_2() {
        b.setConstructionFinished();
    }

    /**
     * Copies the column info and realm details from the per-thread RealmObjectContext into this
     * proxy. The callers in this file fill that context right before new s4_2() and clear it right
     * after, so the binding must happen inside that window or the context is empty.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.b != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires the context to hold column info of type a_2. Info for another model
        // fails with ClassCastException here.
        this.a = (a_2) context.getColumnInfo();
        this.b = new ProxyState<ContentLocation>(this);
        b.o(context.e());
        b.p(context.f());
        b.l(context.b());
        b.n(context.d());
    }

    /**
     * The validity check runs before the row is read, so a closed realm or deleted object fails
     * here instead of returning a stale value.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        b.getRealm$realm().checkIfValid();
        // The column is read as a long and the cast keeps only its low 32 bits. A stored
        // 4294967297 would come back as 1.
        return (int) b.getRow$realm().getLong(a.e);
    }

    /**
     * id is the primary key and this setter never changes it. During construction the value is
     * dropped; after construction the call always ends in a RealmException, even when value equals
     * the stored id.
     */
    @Override
    public void realmSet$id(int value) {
        if (b.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they have been set.
        b.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * name is an optional string column, so this returns null whenever the column holds null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        b.getRealm$realm().checkIfValid();
        return (java.lang.String) b.getRow$realm().getString(a.f);
    }

    /**
     * Two write paths. While the proxy is under construction, a value is written only if the
     * context allows default values, and it goes through the table with the trailing flag true.
     * After construction the realm is checked and the value goes through the row. In both paths
     * null clears the column, which the schema allows because no string column is required. Every
     * other string setter below follows this pattern with its own column key.
     */
    @Override
    public void realmSet$name(String value) {
        if (b.isUnderConstruction()) {
            // When default values are not accepted, the value is dropped and the column keeps what
            // the row held when it was created.
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            // Null goes through setNull, not setString, since a null string cannot be stored as
            // text.
            if (value == null) {
                row.getTable().setNull(a.f, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(a.f, row.getObjectKey(), value, true);
            return;
        }

        // Checking validity before any write means a closed realm or removed row fails here, not
        // partway through the row call.
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.f);
            return;
        }
        b.getRow$realm().setString(a.f, value);
    }

    /**
     * Reads city_name through column key g, after the same validity check as every getter.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$city_name() {
        b.getRealm$realm().checkIfValid();
        return (java.lang.String) b.getRow$realm().getString(a.g);
    }

    /**
     * Same two-path write as realmSet$name, aimed at column g. During construction the context
     * decides whether the value is kept; afterwards the realm is checked first.
     */
    @Override
    public void realmSet$city_name(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.g, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(a.g, row.getObjectKey(), value, true);
            return;
        }

        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.g);
            return;
        }
        b.getRow$realm().setString(a.g, value);
    }

    /**
     * Reads parent_name through column key h and returns null for an empty column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$parent_name() {
        b.getRealm$realm().checkIfValid();
        return (java.lang.String) b.getRow$realm().getString(a.h);
    }

    /**
     * Writes parent_name through column key h. null clears the column on both the construction
     * path and the checked path.
     */
    @Override
    public void realmSet$parent_name(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.h, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(a.h, row.getObjectKey(), value, true);
            return;
        }

        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.h);
            return;
        }
        b.getRow$realm().setString(a.h, value);
    }

    /**
     * Reads parent_name_short through column key i, after checking that the realm and row are
     * still valid.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$parent_name_short() {
        b.getRealm$realm().checkIfValid();
        return (java.lang.String) b.getRow$realm().getString(a.i);
    }

    /**
     * Writes parent_name_short through column key i. Outside construction a closed realm fails in
     * checkIfValid before the row is touched.
     */
    @Override
    public void realmSet$parent_name_short(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.i, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(a.i, row.getObjectKey(), value, true);
            return;
        }

        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.i);
            return;
        }
        b.getRow$realm().setString(a.i, value);
    }

    /**
     * Reads country_name through column key j. The result is null when the column holds null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$country_name() {
        b.getRealm$realm().checkIfValid();
        return (java.lang.String) b.getRow$realm().getString(a.j);
    }

    /**
     * Writes country_name through column key j. During construction the value is kept only if
     * default values are accepted.
     */
    @Override
    public void realmSet$country_name(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.j, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(a.j, row.getObjectKey(), value, true);
            return;
        }

        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.j);
            return;
        }
        b.getRow$realm().setString(a.j, value);
    }

    /**
     * Reads country_code through column key k, after the validity check.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$country_code() {
        b.getRealm$realm().checkIfValid();
        return (java.lang.String) b.getRow$realm().getString(a.k);
    }

    /**
     * Writes country_code through column key k. A null value clears the column rather than storing
     * text.
     */
    @Override
    public void realmSet$country_code(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.k, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(a.k, row.getObjectKey(), value, true);
            return;
        }

        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.k);
            return;
        }
        b.getRow$realm().setString(a.k, value);
    }

    /**
     * Reads ascii_name through column key l. It is optional like every string column here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$ascii_name() {
        b.getRealm$realm().checkIfValid();
        return (java.lang.String) b.getRow$realm().getString(a.l);
    }

    /**
     * Writes ascii_name through column key l, with the same construction and checked paths as the
     * other string setters.
     */
    @Override
    public void realmSet$ascii_name(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.l, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(a.l, row.getObjectKey(), value, true);
            return;
        }

        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.l);
            return;
        }
        b.getRow$realm().setString(a.l, value);
    }

    /**
     * Reads ascii_city_name through column key m, after checking validity.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$ascii_city_name() {
        b.getRealm$realm().checkIfValid();
        return (java.lang.String) b.getRow$realm().getString(a.m);
    }

    /**
     * Writes ascii_city_name through column key m. null is accepted on both paths because the
     * column is not required.
     */
    @Override
    public void realmSet$ascii_city_name(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.m, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(a.m, row.getObjectKey(), value, true);
            return;
        }

        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.m);
            return;
        }
        b.getRow$realm().setString(a.m, value);
    }

    /**
     * Reads ascii_parent_name through column key n, the last of the ten columns.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$ascii_parent_name() {
        b.getRealm$realm().checkIfValid();
        return (java.lang.String) b.getRow$realm().getString(a.n);
    }

    /**
     * Writes ascii_parent_name through column key n. During construction it writes only when the
     * context accepts default values.
     */
    @Override
    public void realmSet$ascii_parent_name(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.n, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(a.n, row.getObjectKey(), value, true);
            return;
        }

        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.n);
            return;
        }
        b.getRow$realm().setString(a.n, value);
    }

    /**
     * Built once when the class is initialised. Every call to i then returns this same schema
     * description.
     */
    private static final OsObjectSchemaInfo c = g();

    /**
     * Describes the ContentLocation table as an integer primary key id followed by nine string
     * properties. The 10 given to the builder equals the number of addPersistedProperty calls, and
     * that count has to change with them.
     */
    private static OsObjectSchemaInfo g() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ContentLocation", false, 10, 0);
        // flags: primary key, indexed, required
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        // The string properties pass false three times: not a primary key, not indexed and not
        // required. Each of them therefore accepts null, which is why every setter and insert
        // helper has a null branch.
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "city_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "parent_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "parent_name_short", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "country_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "country_code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ascii_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ascii_city_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ascii_parent_name", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema built by g when the class was loaded. Nothing rebuilds it afterwards.
     */
    public static OsObjectSchemaInfo i() {
        return c;
    }

    /**
     * Builds new column info from the given schema on every call. The a_2 constructor looks up the
     * ContentLocation object schema by that name.
     */
    public static a_2 e(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Creates or updates a managed ContentLocation from JSON. With update true and a non-null id
     * that matches a row, a proxy is bound to that row; otherwise a new object is created, keyed
     * by the JSON id. Only the string keys present in the JSON are then written, a JSON null
     * clearing its column. For example, {"id":3,"name":null} with row 3 present keeps every column
     * of row 3 except name, which becomes null.
     */
    @SuppressWarnings("cast")
    public static ContentLocation h(Realm realm, JSONObject json,
                                    boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        s4_2 obj = null;
        if (update) {
            Table table = realm.getTable(ContentLocation.class);
            a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(ContentLocation.class);
            long pkColumnIndex = columnInfo.e;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true for a missing key. An absent id therefore skips the
            // lookup here and is rejected by the has check further down.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is filled just before the constructor so the new proxy binds to
                    // the found row. The finally block clears it, so a failed construction does
                    // not leave it set for the next object on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ContentLocation.class), false, Collections.<String> emptyList());
                    obj = new s4_2();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false and also when no row matched the id. In both cases the JSON
        // must carry an id key, even if its value is JSON null.
        if (obj == null) {
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                // A JSON null id reaches createObjectInternal as a null primary key value.
                obj = (s4_2) realm.createObjectInternal(ContentLocation.class, null, true, excludeFields);
            } else {
                // getInt converts the JSON number to int, so an id of 7.9 would arrive as 7.
                obj = (s4_2) realm.createObjectInternal(ContentLocation.class, json.getInt("id"), true, excludeFields);
            }
        }
        // Each field is set only when its key is present, so a partial JSON leaves the other
        // columns at whatever the found or new row already holds.
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.realmSet$name(null);
            } else {
                obj.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("city_name")) {
            if (json.isNull("city_name")) {
                obj.realmSet$city_name(null);
            } else {
                obj.realmSet$city_name((String) json.getString("city_name"));
            }
        }
        if (json.has("parent_name")) {
            if (json.isNull("parent_name")) {
                obj.realmSet$parent_name(null);
            } else {
                obj.realmSet$parent_name((String) json.getString("parent_name"));
            }
        }
        if (json.has("parent_name_short")) {
            if (json.isNull("parent_name_short")) {
                obj.realmSet$parent_name_short(null);
            } else {
                obj.realmSet$parent_name_short((String) json.getString("parent_name_short"));
            }
        }
        if (json.has("country_name")) {
            if (json.isNull("country_name")) {
                obj.realmSet$country_name(null);
            } else {
                obj.realmSet$country_name((String) json.getString("country_name"));
            }
        }
        if (json.has("country_code")) {
            if (json.isNull("country_code")) {
                obj.realmSet$country_code(null);
            } else {
                obj.realmSet$country_code((String) json.getString("country_code"));
            }
        }
        if (json.has("ascii_name")) {
            if (json.isNull("ascii_name")) {
                obj.realmSet$ascii_name(null);
            } else {
                obj.realmSet$ascii_name((String) json.getString("ascii_name"));
            }
        }
        if (json.has("ascii_city_name")) {
            if (json.isNull("ascii_city_name")) {
                obj.realmSet$ascii_city_name(null);
            } else {
                obj.realmSet$ascii_city_name((String) json.getString("ascii_city_name"));
            }
        }
        if (json.has("ascii_parent_name")) {
            if (json.isNull("ascii_parent_name")) {
                obj.realmSet$ascii_parent_name(null);
            } else {
                obj.realmSet$ascii_parent_name((String) json.getString("ascii_parent_name"));
            }
        }
        return obj;
    }

    /**
     * Returns a managed ContentLocation in realm for object, copying only when needed. An unfrozen
     * object already managed at the same path comes back unchanged, and one already handled in
     * this pass comes back from cache. Otherwise, with update true and a row holding the same id,
     * a proxy on that row is cached and filled by o. In every other case c creates a new row.
     */
    public static ContentLocation d(Realm realm, a_2 columnInfo, ContentLocation object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // A managed object from a realm on another thread is refused before any lookup,
                // since Realm objects stay on the thread that opened them.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same path means the object already lives in this realm, so it is
                // returned without a copy. A realm at another path falls through to copying.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the proxy already made for it in this pass, so an
        // object reached twice is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ContentLocation) cachedRealmObject;
        }

        s4_2 realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ContentLocation.class);
            long pkColumnIndex = columnInfo.e;
            long rowIndex = table.findFirstLong(pkColumnIndex, object.realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                // No row has this id, so the create path is taken instead, still given the
                // caller's original update value.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new s4_2();
                    // The proxy is cached before o runs, so a later visit to the same source in
                    // this pass returns it.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? o(realm, columnInfo, realmObject, object, cache, flags) : c(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's values and returns a proxy bound to it, unless a proxy is
     * already cached for newObject. Every column, including id and null strings, goes into an
     * OsObjectBuilder. The builder's result is handed to n as the row, and the source-to-proxy
     * pair is cached so repeated references reuse it.
     */
    public static ContentLocation c(Realm realm, a_2 columnInfo, ContentLocation newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ContentLocation) cachedRealmObject;
        }

        // Create the Realm object.
        Table table = realm.getTable(ContentLocation.class);
        // flags are passed to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.e, newObject.realmGet$id());
        builder.addString(columnInfo.f, newObject.realmGet$name());
        builder.addString(columnInfo.g, newObject.realmGet$city_name());
        builder.addString(columnInfo.h, newObject.realmGet$parent_name());
        builder.addString(columnInfo.i, newObject.realmGet$parent_name_short());
        builder.addString(columnInfo.j, newObject.realmGet$country_name());
        builder.addString(columnInfo.k, newObject.realmGet$country_code());
        builder.addString(columnInfo.l, newObject.realmGet$ascii_name());
        builder.addString(columnInfo.m, newObject.realmGet$ascii_city_name());
        builder.addString(columnInfo.n, newObject.realmGet$ascii_parent_name());

        // Create the underlying object and cache it
        s4_2 realmObjectCopy = n(realm, builder.j());
        // The cache entry is written right after creation, so another reference to newObject later
        // in the same pass returns this proxy and does not build a second row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    // Builds an unmanaged copy of the object, reusing an earlier copy made at the same or a lower depth.
    public static ContentLocation f(ContentLocation realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Copying stops with null past maxDepth or on a null object. A call at depth 1 with
        // maxDepth 0 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ContentLocation unmanagedObject;
        // A first visit stores the new unmanaged object together with the depth it was made at.
        if (cachedObject == null) {
            unmanagedObject = new ContentLocation();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is reused as it is. A revisit at a
            // shallower depth, say 1 after an earlier 3, refills the same object and lowers
            // minDepth to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (ContentLocation) cachedObject.object;
            }
            unmanagedObject = (ContentLocation) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The cast requires realmObject to be a managed proxy; an unmanaged ContentLocation fails
        // here with ClassCastException.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Values come through the getters of the managed object, so each one is read from its row
        // at the time of the copy.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$city_name(realmObject.realmGet$city_name());
        unmanagedObject.realmSet$parent_name(realmObject.realmGet$parent_name());
        unmanagedObject.realmSet$parent_name_short(realmObject.realmGet$parent_name_short());
        unmanagedObject.realmSet$country_name(realmObject.realmGet$country_name());
        unmanagedObject.realmSet$country_code(realmObject.realmGet$country_code());
        unmanagedObject.realmSet$ascii_name(realmObject.realmGet$ascii_name());
        unmanagedObject.realmSet$ascii_city_name(realmObject.realmGet$ascii_city_name());
        unmanagedObject.realmSet$ascii_parent_name(realmObject.realmGet$ascii_parent_name());
        return unmanagedObject;
    }

    /**
     * Inserts object as a new row and returns its row key, with no proxy created. An unfrozen
     * object already managed at the same path is not copied; its existing key is returned.
     * Otherwise an existing row with the same id makes the insert fail with a duplicate primary
     * key exception. A new row is created with the id, and only the non-null strings are written
     * to it.
     */
    public static long j(Realm realm, ContentLocation object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(ContentLocation.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(ContentLocation.class);
        long pkColumnIndex = columnInfo.e;
        Integer primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            // Insert never overwrites. A matching id ends here, before cache or any column is
            // touched.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is recorded in cache before the columns are written, so the caller can map this
        // object to its row.
        cache.put(object, rowIndex);
        String realmGet$name = object.realmGet$name();
        // A null string is skipped rather than written, so that column keeps whatever the newly
        // created row holds.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$name, false);
        }
        String realmGet$city_name = object.realmGet$city_name();
        if (realmGet$city_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$city_name, false);
        }
        String realmGet$parent_name = object.realmGet$parent_name();
        if (realmGet$parent_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$parent_name, false);
        }
        String realmGet$parent_name_short = object.realmGet$parent_name_short();
        if (realmGet$parent_name_short != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$parent_name_short, false);
        }
        String realmGet$country_name = object.realmGet$country_name();
        if (realmGet$country_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$country_name, false);
        }
        String realmGet$country_code = object.realmGet$country_code();
        if (realmGet$country_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$country_code, false);
        }
        String realmGet$ascii_name = object.realmGet$ascii_name();
        if (realmGet$ascii_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$ascii_name, false);
        }
        String realmGet$ascii_city_name = object.realmGet$ascii_city_name();
        if (realmGet$ascii_city_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$ascii_city_name, false);
        }
        String realmGet$ascii_parent_name = object.realmGet$ascii_parent_name();
        if (realmGet$ascii_parent_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$ascii_parent_name, false);
        }
        return rowIndex;
    }

    /**
     * Inserts many objects in one call, reusing one table pointer and one column info for the
     * whole iteration. Objects already in cache are skipped, so an object listed twice is inserted
     * once. A managed object of the same realm is only recorded under its existing key. Every
     * other object follows the steps of j, including the duplicate id exception, which stops the
     * loop with the earlier objects already inserted.
     */
    public static void k(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ContentLocation.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(ContentLocation.class);
        long pkColumnIndex = columnInfo.e;
        ContentLocation object = null;
        while (objects.hasNext()) {
            // The cast fails with ClassCastException if the iterator yields any other model type.
            object = (ContentLocation) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                // From here on, each object gets the same id lookup, row creation and non-null
                // string writes as j.
                Integer primaryKeyValue = object.realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$name = object.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$name, false);
                }
                String realmGet$city_name = object.realmGet$city_name();
                if (realmGet$city_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$city_name, false);
                }
                String realmGet$parent_name = object.realmGet$parent_name();
                if (realmGet$parent_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$parent_name, false);
                }
                String realmGet$parent_name_short = object.realmGet$parent_name_short();
                if (realmGet$parent_name_short != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$parent_name_short, false);
                }
                String realmGet$country_name = object.realmGet$country_name();
                if (realmGet$country_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$country_name, false);
                }
                String realmGet$country_code = object.realmGet$country_code();
                if (realmGet$country_code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$country_code, false);
                }
                String realmGet$ascii_name = object.realmGet$ascii_name();
                if (realmGet$ascii_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$ascii_name, false);
                }
                String realmGet$ascii_city_name = object.realmGet$ascii_city_name();
                if (realmGet$ascii_city_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$ascii_city_name, false);
                }
                String realmGet$ascii_parent_name = object.realmGet$ascii_parent_name();
                if (realmGet$ascii_parent_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$ascii_parent_name, false);
                }
            }
        }
    }

    /**
     * Inserts or updates. A row with the same id is reused instead of raising a duplicate error,
     * and every string column is written, null ones through nativeSetNull, so the row ends up
     * holding exactly object's values. For example, if row 4 has name "A" and object has id 4 with
     * name null, name becomes null here, where j would have thrown.
     */
    public static long l(Realm realm, ContentLocation object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(ContentLocation.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(ContentLocation.class);
        long pkColumnIndex = columnInfo.e;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // A new row is created only when no row has this id; otherwise rowIndex keeps the key
            // that was found.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$name, false);
        } else {
            // The explicit null write is what clears a reused row's old value, which would
            // otherwise remain.
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$city_name = object.realmGet$city_name();
        if (realmGet$city_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$city_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$parent_name = object.realmGet$parent_name();
        if (realmGet$parent_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$parent_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        String realmGet$parent_name_short = object.realmGet$parent_name_short();
        if (realmGet$parent_name_short != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$parent_name_short, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        String realmGet$country_name = object.realmGet$country_name();
        if (realmGet$country_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$country_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        String realmGet$country_code = object.realmGet$country_code();
        if (realmGet$country_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$country_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        String realmGet$ascii_name = object.realmGet$ascii_name();
        if (realmGet$ascii_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$ascii_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        String realmGet$ascii_city_name = object.realmGet$ascii_city_name();
        if (realmGet$ascii_city_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$ascii_city_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
        }
        String realmGet$ascii_parent_name = object.realmGet$ascii_parent_name();
        if (realmGet$ascii_parent_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$ascii_parent_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of l. It applies the same cache skip and same-realm shortcut as k, then the
     * insert-or-update steps of l to each remaining object. Two distinct objects sharing an id
     * therefore end up as one row holding the later object's values.
     */
    public static void m(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ContentLocation.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(ContentLocation.class);
        long pkColumnIndex = columnInfo.e;
        ContentLocation object = null;
        while (objects.hasNext()) {
            object = (ContentLocation) objects.next();
            if(!cache.containsKey(object)) {
                // A managed object of this realm already has a row, so only its key is recorded
                // and no column is written.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = object.realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
                }
                // The key is cached before any column is written, matching what l does for a
                // single object.
                cache.put(object, rowIndex);
                String realmGet$name = object.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
                }
                String realmGet$city_name = object.realmGet$city_name();
                if (realmGet$city_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$city_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                }
                String realmGet$parent_name = object.realmGet$parent_name();
                if (realmGet$parent_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$parent_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
                }
                String realmGet$parent_name_short = object.realmGet$parent_name_short();
                if (realmGet$parent_name_short != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$parent_name_short, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
                }
                String realmGet$country_name = object.realmGet$country_name();
                if (realmGet$country_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$country_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
                }
                String realmGet$country_code = object.realmGet$country_code();
                if (realmGet$country_code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$country_code, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
                }
                String realmGet$ascii_name = object.realmGet$ascii_name();
                if (realmGet$ascii_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$ascii_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
                }
                String realmGet$ascii_city_name = object.realmGet$ascii_city_name();
                if (realmGet$ascii_city_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$ascii_city_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
                }
                String realmGet$ascii_parent_name = object.realmGet$ascii_parent_name();
                if (realmGet$ascii_parent_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$ascii_parent_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
                }
            }
        }
    }

    /**
     * Wraps an existing row in a new proxy. It fills the per-thread context with the realm, row
     * and ContentLocation column info, constructs the proxy, then clears the context. The column
     * info comes from the realm's own schema, so callers pass only the realm and the row.
     */
    @SuppressWarnings("cast")
    static s4_2 n(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ContentLocation.class), false, Collections.<String> emptyList());
        s4_2 obj = new s4_2();
        objectContext.clear();
        return obj;
    }

    /**
     * Update step that d uses when a row with newObject's id exists. All ten values from
     * newObject, including null strings and the unchanged id, go into an OsObjectBuilder for the
     * table. realmObject, the proxy d bound to that row and cached, is returned as the result; no
     * new proxy is made. cache is not read here, since d has already recorded the mapping.
     */
    static ContentLocation o(Realm realm, a_2 columnInfo, ContentLocation realmObject, ContentLocation newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(ContentLocation.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.e, newObject.realmGet$id());
        builder.addString(columnInfo.f, newObject.realmGet$name());
        builder.addString(columnInfo.g, newObject.realmGet$city_name());
        builder.addString(columnInfo.h, newObject.realmGet$parent_name());
        builder.addString(columnInfo.i, newObject.realmGet$parent_name_short());
        builder.addString(columnInfo.j, newObject.realmGet$country_name());
        builder.addString(columnInfo.k, newObject.realmGet$country_code());
        builder.addString(columnInfo.l, newObject.realmGet$ascii_name());
        builder.addString(columnInfo.m, newObject.realmGet$ascii_city_name());
        builder.addString(columnInfo.n, newObject.realmGet$ascii_parent_name());

        builder.m();
        return realmObject;
    }

    /**
     * A deleted object or closed realm is caught by the isValid check and reported as "Invalid
     * object" instead of throwing from a getter. Null strings print as null, so id 2 with only
     * name "X" set prints ContentLocation = proxy[{id:2},{name:X},{city_name:null}, and so on
     * through ascii_parent_name.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ContentLocation = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city_name:");
        stringBuilder.append(realmGet$city_name() != null ? realmGet$city_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parent_name:");
        stringBuilder.append(realmGet$parent_name() != null ? realmGet$parent_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parent_name_short:");
        stringBuilder.append(realmGet$parent_name_short() != null ? realmGet$parent_name_short() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{country_name:");
        stringBuilder.append(realmGet$country_name() != null ? realmGet$country_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{country_code:");
        stringBuilder.append(realmGet$country_code() != null ? realmGet$country_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ascii_name:");
        stringBuilder.append(realmGet$ascii_name() != null ? realmGet$ascii_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ascii_city_name:");
        stringBuilder.append(realmGet$ascii_city_name() != null ? realmGet$ascii_city_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ascii_parent_name:");
        stringBuilder.append(realmGet$ascii_parent_name() != null ? realmGet$ascii_parent_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns b, which stays null until realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return b;
    }

    /**
     * Hashes the realm path, the table name and the object key. The version is left out, which is
     * consistent with equals because equal proxies always share these three values.
     */
    @Override
    public int hashCode() {
        String realmName = b.getRealm$realm().getPath();
        String tableName = b.getRow$realm().getTable().getName();
        long objKey = b.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The key's upper 32 bits are folded into its lower bits. For a key of 5 this adds 5,
        // since 5 >>> 32 is 0.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when their realms share path, version and version ID, and they
     * point at the same object key in the same table. Because the classes must match, an unmanaged
     * ContentLocation never equals a proxy, even with identical values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        s4_2 aContentLocation = (s4_2)o;

        final BaseRealm realm = b.getRealm$realm();
        final BaseRealm otherRealm = aContentLocation.b.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // The same row read at two different versions compares unequal. Both the version number
        // and the shared realm's version ID must match.
        if (realm.getVersion() != otherRealm.getVersion()) {
            return false;
        }
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = b.getRow$realm().getTable().getName();
        String otherTableName = aContentLocation.b.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key is compared last, after the realm and table checks have already ruled out
        // keys from other tables.
        if (b.getRow$realm().getObjectKey() != aContentLocation.b.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
