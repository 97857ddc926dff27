/*
 * Maps a Translation model onto a Realm table with seven columns: the integer primary key id, the
 * nullable integers type and record_id, and four nullable strings. Instance getters and setters
 * read and write the proxy's Row, using column keys held in the nested ColumnInfo subclass. Static
 * helpers move plain Translation objects into a Realm in three ways: through OsObjectBuilder
 * (copy, copyOrUpdate, update), by writing native table cells (insert, insertOrUpdate and their
 * list forms), or from JSON. They also make detached copies. The cache maps passed between these
 * helpers record objects already handled, so a repeated object is written or copied only once per
 * call chain.
 */
package io.realm;

import com.elmera.commons.database.model.Translation;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class e6_2 extends com.elmera.commons.database.model.Translation
    implements RealmObjectProxy {

    /**
     * Holds the column key of each of the seven Translation properties, resolved by name from the
     * schema, so accessors never look up columns by name at run time.
     */
    static final class a_2 extends ColumnInfo {
        long idIndex;
        long typeIndex;
        long recordIdIndex;
        long languageIndex;
        long stringIndex;
        long shortStringIndex;
        long asciiStringIndex;

        /**
         * The 7 passed to super matches the seven keys resolved below and the seven properties
         * declared in createExpectedObjectSchemaInfo; adding a column means changing all three
         * places together.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Translation");
            this.idIndex = this.b("id", "id", objectSchemaInfo);
            this.typeIndex = this.b("type", "type", objectSchemaInfo);
            this.recordIdIndex = this.b("record_id", "record_id", objectSchemaInfo);
            this.languageIndex = this.b("language", "language", objectSchemaInfo);
            this.stringIndex = this.b("string", "string", objectSchemaInfo);
            this.shortStringIndex = this.b("short_string", "short_string", objectSchemaInfo);
            this.asciiStringIndex = this.b("ascii_string", "ascii_string", objectSchemaInfo);
        }

        /**
         * Copies every key from src to dst; both must be this subclass or the casts throw
         * ClassCastException, and a newly added key field must also be copied here or dst keeps
         * its old value.
         */
        @Override
        protected final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.idIndex = src.idIndex;
            dst.typeIndex = src.typeIndex;
            dst.recordIdIndex = src.recordIdIndex;
            dst.languageIndex = src.languageIndex;
            dst.stringIndex = src.stringIndex;
            dst.shortStringIndex = src.shortStringIndex;
            dst.asciiStringIndex = src.asciiStringIndex;
        }
    }

    /**
     * Built once when the class is initialised and handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in a(), from the thread-local object context; every accessor indexes the row
     * through it.
     */
    private a_2 columnInfo;
    /**
     * Also assigned only in a(); it supplies the Row that all accessors read and write and is what
     * b() exposes to the static helpers.
     */
    private ProxyState<com.elmera.commons.database.model.Translation> proxyState;

    /**
     * The constructor body dereferences proxyState, so proxyState must already be set when this
     * body runs; a() is the only place in this file that sets it.
     */
    @SuppressWarnings("all")
    e6_2() {
        proxyState.m();
    }

    /**
     * Returns early once proxyState exists, so repeated calls keep the first binding. Otherwise it
     * takes the column info and the other proxy state from the current thread's object context.
     * createFromRow, copyOrUpdate and createOrUpdateUsingJsonObject hand that context the realm,
     * the row and the column info just before they construct e6_2.
     */
    @Override
    public void a() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        // The cast requires the context to hold the column info of this class; it is filled from
        // Translation.class in every shown caller.
        this.columnInfo = (a_2) context.c();
        this.proxyState = new ProxyState<com.elmera.commons.database.model.Translation>(this);
        proxyState.o(context.e());
        proxyState.p(context.f());
        proxyState.l(context.b());
        proxyState.n(context.d());
    }

    /**
     * Reads the stored long and narrows it to int, so a stored value outside the int range wraps;
     * for example, 4294967297 comes back as 1.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.f().d();
        return (int) proxyState.g().getLong(columnInfo.idIndex);
    }

    /**
     * The primary key cannot be reassigned through this setter. When proxyState.h() is true the
     * call is silently ignored. Otherwise it always throws, even if the new value equals the
     * stored one.
     */
    @Override
    public void realmSet$id(int value) {
        if (proxyState.h()) {
            return;
        }
        proxyState.f().d();
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * A null cell is reported as null rather than 0, which is why isNull is tested before getLong.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$type() {
        proxyState.f().d();
        if (proxyState.g().isNull(columnInfo.typeIndex)) {
            return null;
        }
        return (int) proxyState.g().getLong(columnInfo.typeIndex);
    }

    /**
     * There are two write paths. When proxyState.h() is true, the value goes through the row's
     * Table with the row's object key, or is dropped when proxyState.d() is false. Otherwise it is
     * written directly on the Row. In both paths null becomes a null cell and a number is unboxed
     * before the write.
     */
    @Override
    public void realmSet$type(Integer value) {
        if (proxyState.h()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            // Checked before unboxing, because (int) value on a null Integer would throw
            // NullPointerException.
            if (value == null) {
                row.getTable().N(columnInfo.typeIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().M(columnInfo.typeIndex, row.getObjectKey(), (int) value, true);
            return;
        }
        proxyState.f().d();
        if (value == null) {
            proxyState.g().setNull(columnInfo.typeIndex);
            return;
        }
        // The unboxed int widens to long for storage, so 7 is stored as 7L and read back unchanged
        // by realmGet$type.
        proxyState.g().setLong(columnInfo.typeIndex, (int) value);
    }

    /**
     * Same null-aware read as realmGet$type, applied to the record_id column.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$record_id() {
        proxyState.f().d();
        if (proxyState.g().isNull(columnInfo.recordIdIndex)) {
            return null;
        }
        return (int) proxyState.g().getLong(columnInfo.recordIdIndex);
    }

    /**
     * Follows the same two write paths and null handling as realmSet$type, applied to the
     * record_id column.
     */
    @Override
    public void realmSet$record_id(Integer value) {
        if (proxyState.h()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().N(columnInfo.recordIdIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().M(columnInfo.recordIdIndex, row.getObjectKey(), (int) value, true);
            return;
        }
        proxyState.f().d();
        if (value == null) {
            proxyState.g().setNull(columnInfo.recordIdIndex);
            return;
        }
        proxyState.g().setLong(columnInfo.recordIdIndex, (int) value);
    }

    /**
     * getString is passed no null check here; the schema declares this column as not required, so
     * a null cell is a valid stored state.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$language() {
        proxyState.f().d();
        return proxyState.g().getString(columnInfo.languageIndex);
    }

    /**
     * Same branching as the integer setters, but non-null values go through the Table's string
     * write (O) or Row.setString; null always clears the cell.
     */
    @Override
    public void realmSet$language(String value) {
        if (proxyState.h()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().N(columnInfo.languageIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().O(columnInfo.languageIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().d();
        if (value == null) {
            proxyState.g().setNull(columnInfo.languageIndex);
            return;
        }
        proxyState.g().setString(columnInfo.languageIndex, value);
    }

    /**
     * Plain string read of the string column, with no conversion.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$string() {
        proxyState.f().d();
        return proxyState.g().getString(columnInfo.stringIndex);
    }

    /**
     * Same null-aware two-path write as realmSet$language, applied to the string column.
     */
    @Override
    public void realmSet$string(String value) {
        if (proxyState.h()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().N(columnInfo.stringIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().O(columnInfo.stringIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().d();
        if (value == null) {
            proxyState.g().setNull(columnInfo.stringIndex);
            return;
        }
        proxyState.g().setString(columnInfo.stringIndex, value);
    }

    /**
     * Plain string read of the short_string column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$short_string() {
        proxyState.f().d();
        return proxyState.g().getString(columnInfo.shortStringIndex);
    }

    /**
     * Same null-aware two-path write as realmSet$language, applied to the short_string column.
     */
    @Override
    public void realmSet$short_string(String value) {
        if (proxyState.h()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().N(columnInfo.shortStringIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().O(columnInfo.shortStringIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().d();
        if (value == null) {
            proxyState.g().setNull(columnInfo.shortStringIndex);
            return;
        }
        proxyState.g().setString(columnInfo.shortStringIndex, value);
    }

    /**
     * Plain string read of the ascii_string column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$ascii_string() {
        proxyState.f().d();
        return proxyState.g().getString(columnInfo.asciiStringIndex);
    }

    /**
     * Same null-aware two-path write as realmSet$language, applied to the ascii_string column.
     */
    @Override
    public void realmSet$ascii_string(String value) {
        if (proxyState.h()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().N(columnInfo.asciiStringIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().O(columnInfo.asciiStringIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().d();
        if (value == null) {
            proxyState.g().setNull(columnInfo.asciiStringIndex);
            return;
        }
        proxyState.g().setString(columnInfo.asciiStringIndex, value);
    }

    /**
     * Describes the columns this class expects, under the public class name Translation. Only id
     * has its first and third flags set; the other six share the same all-false flags. The names
     * and order must agree with a_2's constructor.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 7 here equals the number of properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Translation", false, 7, 0);
        builder.c("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.c("", "type", RealmFieldType.INTEGER, false, false, false);
        builder.c("", "record_id", RealmFieldType.INTEGER, false, false, false);
        builder.c("", "language", RealmFieldType.STRING, false, false, false);
        builder.c("", "string", RealmFieldType.STRING, false, false, false);
        builder.c("", "short_string", RealmFieldType.STRING, false, false, false);
        builder.c("", "ascii_string", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    /**
     * Returns a managed Translation filled from the JSON object. With update set, an existing row
     * whose id matches the JSON id is reused; otherwise a new row is created with that id. A
     * missing id key always throws, even when update is true. Optional keys absent from the JSON
     * leave their columns untouched, while an explicit JSON null clears them.
     */
    public static com.elmera.commons.database.model.Translation createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        e6_2 obj = null;
        // When update is false, this block is skipped and obj stays null, so a new row is always
        // created below.
        if (update) {
            Table table = realm.n1(com.elmera.commons.database.model.Translation.class);
            a_2 columnInfo = (a_2) realm.Y().g(com.elmera.commons.database.model.Translation.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = -1L;
            // A JSON null id skips the lookup and leaves rowIndex at -1, so the create path below
            // runs with a null primary key.
            if (!json.isNull("id")) {
                rowIndex = table.h(pkColumnIndex, json.getLong("id"));
            }
            // The shown code treats -1 from table.h as meaning no row with this id exists.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                // The try/finally makes sure objectContext.a() runs even if constructing the proxy
                // throws, so the thread-local context is released either way.
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.Y().g(com.elmera.commons.database.model.Translation.class), false, Collections.emptyList());
                    obj = new e6_2();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or the lookup found nothing; both cases create a new
        // object.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (e6_2) realm.X0(com.elmera.commons.database.model.Translation.class, null, true, excludeFields);
                } else {
                    obj = (e6_2) realm.X0(com.elmera.commons.database.model.Translation.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                // Thrown only when the key is absent; a present key with a JSON null value takes
                // the branch above instead.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Each optional field follows the same pattern: absent means unchanged, JSON null means a
        // null cell, and any other value is converted. getInt truncates numeric values, so a type
        // of 5.9 is stored as 5.
        if (json.has("type")) {
            if (json.isNull("type")) {
                obj.realmSet$type(null);
            } else {
                obj.realmSet$type((int) json.getInt("type"));
            }
        }
        if (json.has("record_id")) {
            if (json.isNull("record_id")) {
                obj.realmSet$record_id(null);
            } else {
                obj.realmSet$record_id((int) json.getInt("record_id"));
            }
        }
        if (json.has("language")) {
            if (json.isNull("language")) {
                obj.realmSet$language(null);
            } else {
                obj.realmSet$language((String) json.getString("language"));
            }
        }
        if (json.has("string")) {
            if (json.isNull("string")) {
                obj.realmSet$string(null);
            } else {
                obj.realmSet$string((String) json.getString("string"));
            }
        }
        if (json.has("short_string")) {
            if (json.isNull("short_string")) {
                obj.realmSet$short_string(null);
            } else {
                obj.realmSet$short_string((String) json.getString("short_string"));
            }
        }
        if (json.has("ascii_string")) {
            if (json.isNull("ascii_string")) {
                obj.realmSet$ascii_string(null);
            } else {
                obj.realmSet$ascii_string((String) json.getString("ascii_string"));
            }
        }
        return obj;
    }

    /**
     * Writes a plain Translation as a new row and returns the row key. A non-frozen proxy already
     * attached to a Realm with the same path is returned as-is without writing. Null field values
     * are skipped rather than written as null, which is the difference from insertOrUpdate.
     */
    public static long insert(Realm realm, com.elmera.commons.database.model.Translation object, Map<RealmModel, Long> cache) {
        // All four conditions must hold to take the early return; a frozen proxy or one from
        // another path is written out as a fresh copy.
        if ((object instanceof RealmObjectProxy)
            && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).b().f() != null
            && ((RealmObjectProxy) object).b().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).b().g().getObjectKey();
        }
        Table table = realm.n1(com.elmera.commons.database.model.Translation.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.Y().g(com.elmera.commons.database.model.Translation.class);
        long pkColumnIndex = columnInfo.idIndex;
        // Autoboxed from an int, so this is never null and the lookup below always runs.
        Integer primaryKeyValue = object.realmGet$id();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        // No row with this id yet, so a new row is created carrying the id.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            // An existing row with the same id is handed to Table.Q instead of being created
            // again.
            Table.Q(primaryKeyValue);
        }
        // Recorded before the fields are written; insertList checks this same map to skip objects
        // already processed.
        cache.put(object, rowIndex);
        Integer realmGet$type = object.realmGet$type();
        // A null type is skipped entirely, so the row keeps whatever the cell already holds.
        if (realmGet$type != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        }
        Integer realmGet$record_id = object.realmGet$record_id();
        if (realmGet$record_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.recordIdIndex, rowIndex, realmGet$record_id, false);
        }
        String realmGet$language = object.realmGet$language();
        if (realmGet$language != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageIndex, rowIndex, realmGet$language, false);
        }
        String realmGet$string = object.realmGet$string();
        if (realmGet$string != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stringIndex, rowIndex, realmGet$string, false);
        }
        String realmGet$short_string = object.realmGet$short_string();
        if (realmGet$short_string != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shortStringIndex, rowIndex, realmGet$short_string, false);
        }
        String realmGet$ascii_string = object.realmGet$ascii_string();
        if (realmGet$ascii_string != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.asciiStringIndex, rowIndex, realmGet$ascii_string, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, its native pointer and the column keys are fetched once,
     * outside the loop. Every element must be a Translation or the cast throws ClassCastException.
     * An object that appears twice in the iterator is written only once, because of the cache
     * check.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.n1(com.elmera.commons.database.model.Translation.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.Y().g(com.elmera.commons.database.model.Translation.class);
        long pkColumnIndex = columnInfo.idIndex;
        com.elmera.commons.database.model.Translation object = null;
        while (objects.hasNext()) {
            object = (com.elmera.commons.database.model.Translation) objects.next();
            // Skips objects that an earlier call or an earlier iteration has already put into the
            // cache.
            if(cache.containsKey(object)) {
                continue;
            }
            // A proxy already managed by this Realm path is recorded under its existing key and
            // not rewritten.
            if ((object instanceof RealmObjectProxy)
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).b().f() != null
                && ((RealmObjectProxy) object).b().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).b().g().getObjectKey());
                continue;
            }
            // Per-object steps from here on mirror insert: find or create the row by id, cache it,
            // then write only the non-null fields.
            Integer primaryKeyValue = object.realmGet$id();
            long rowIndex = -1L;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
            } else {
                Table.Q(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Integer realmGet$type = object.realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
            }
            Integer realmGet$record_id = object.realmGet$record_id();
            if (realmGet$record_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.recordIdIndex, rowIndex, realmGet$record_id, false);
            }
            String realmGet$language = object.realmGet$language();
            if (realmGet$language != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.languageIndex, rowIndex, realmGet$language, false);
            }
            String realmGet$string = object.realmGet$string();
            if (realmGet$string != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stringIndex, rowIndex, realmGet$string, false);
            }
            String realmGet$short_string = object.realmGet$short_string();
            if (realmGet$short_string != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.shortStringIndex, rowIndex, realmGet$short_string, false);
            }
            String realmGet$ascii_string = object.realmGet$ascii_string();
            if (realmGet$ascii_string != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.asciiStringIndex, rowIndex, realmGet$ascii_string, false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused and overwritten. Every column is
     * written, and a null field clears its cell, so after the call the row holds exactly the
     * object's values.
     */
    public static long insertOrUpdate(Realm realm, com.elmera.commons.database.model.Translation object, Map<RealmModel, Long> cache) {
        if ((object instanceof RealmObjectProxy)
            && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).b().f() != null
            && ((RealmObjectProxy) object).b().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).b().g().getObjectKey();
        }
        Table table = realm.n1(com.elmera.commons.database.model.Translation.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.Y().g(com.elmera.commons.database.model.Translation.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = -1L;
        // Integer.valueOf never returns null, so the lookup always runs.
        if (Integer.valueOf(object.realmGet$id()) != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        // A found row is reused as-is; unlike insert, nothing else is called for an existing id.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Integer.valueOf(object.realmGet$id()));
        }
        cache.put(object, rowIndex);
        Integer realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        Integer realmGet$record_id = object.realmGet$record_id();
        if (realmGet$record_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.recordIdIndex, rowIndex, realmGet$record_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.recordIdIndex, rowIndex, false);
        }
        String realmGet$language = object.realmGet$language();
        if (realmGet$language != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageIndex, rowIndex, realmGet$language, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.languageIndex, rowIndex, false);
        }
        String realmGet$string = object.realmGet$string();
        if (realmGet$string != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stringIndex, rowIndex, realmGet$string, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stringIndex, rowIndex, false);
        }
        String realmGet$short_string = object.realmGet$short_string();
        if (realmGet$short_string != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shortStringIndex, rowIndex, realmGet$short_string, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shortStringIndex, rowIndex, false);
        }
        String realmGet$ascii_string = object.realmGet$ascii_string();
        if (realmGet$ascii_string != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.asciiStringIndex, rowIndex, realmGet$ascii_string, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.asciiStringIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache skip and same-Realm shortcut as
     * insertList. Every field of each new object is written, and null fields clear their cells.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.n1(com.elmera.commons.database.model.Translation.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.Y().g(com.elmera.commons.database.model.Translation.class);
        long pkColumnIndex = columnInfo.idIndex;
        com.elmera.commons.database.model.Translation object = null;
        while (objects.hasNext()) {
            object = (com.elmera.commons.database.model.Translation) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if ((object instanceof RealmObjectProxy)
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).b().f() != null
                && ((RealmObjectProxy) object).b().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).b().g().getObjectKey());
                continue;
            }
            // Per-object steps mirror insertOrUpdate: reuse or create the row by id, then
            // overwrite all six non-key columns.
            long rowIndex = -1L;
            if (Integer.valueOf(object.realmGet$id()) != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
            }
            cache.put(object, rowIndex);
            Integer realmGet$type = object.realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
            }
            Integer realmGet$record_id = object.realmGet$record_id();
            if (realmGet$record_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.recordIdIndex, rowIndex, realmGet$record_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.recordIdIndex, rowIndex, false);
            }
            String realmGet$language = object.realmGet$language();
            if (realmGet$language != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.languageIndex, rowIndex, realmGet$language, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.languageIndex, rowIndex, false);
            }
            String realmGet$string = object.realmGet$string();
            if (realmGet$string != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stringIndex, rowIndex, realmGet$string, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.stringIndex, rowIndex, false);
            }
            String realmGet$short_string = object.realmGet$short_string();
            if (realmGet$short_string != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.shortStringIndex, rowIndex, realmGet$short_string, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.shortStringIndex, rowIndex, false);
            }
            String realmGet$ascii_string = object.realmGet$ascii_string();
            if (realmGet$ascii_string != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.asciiStringIndex, rowIndex, realmGet$ascii_string, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.asciiStringIndex, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged Translation holding the field values of a managed one. Depth limits and
     * the cache keep one unmanaged instance per source object across a single detach operation.
     */
    public static com.elmera.commons.database.model.Translation createDetachedCopy(com.elmera.commons.database.model.Translation realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth beyond the limit yields null; for example, with maxDepth 2 a call at currentDepth
        // 3 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache entry stores the shallowest depth at which this source object has been copied
        // so far.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.elmera.commons.database.model.Translation unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.elmera.commons.database.model.Translation();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is reused unchanged; for example, an
            // entry with minDepth 1 is returned as-is for a call at depth 2.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.elmera.commons.database.model.Translation)cachedObject.object;
            }
            // Reached at a shallower depth than before. For example, an entry with minDepth 2 seen
            // again at depth 1 keeps its instance, but minDepth drops to 1 and the fields are
            // filled again.
            unmanagedObject = (com.elmera.commons.database.model.Translation) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }

        Realm realm = (Realm) ((RealmObjectProxy) realmObject).b().f();

        // All seven columns, id included, are copied from the managed object into the unmanaged
        // one.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$type(realmObject.realmGet$type());
        unmanagedObject.realmSet$record_id(realmObject.realmGet$record_id());
        unmanagedObject.realmSet$language(realmObject.realmGet$language());
        unmanagedObject.realmSet$string(realmObject.realmGet$string());
        unmanagedObject.realmSet$short_string(realmObject.realmGet$short_string());
        unmanagedObject.realmSet$ascii_string(realmObject.realmGet$ascii_string());

        return unmanagedObject;
    }

    /**
     * Wraps an existing row in a new proxy. The context is handed the row before the constructor
     * runs so that a() can bind to it, and objectContext.a() is called afterwards. Unlike
     * copyOrUpdate, there is no try/finally here.
     */
    static e6_2 createFromRow(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(realm, row, realm.Y().g(com.elmera.commons.database.model.Translation.class), false, Collections.emptyList());
        e6_2 obj = new e6_2();
        objectContext.a();
        return obj;
    }

    /**
     * Always returns the same instance, built at class initialisation.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedSchemaInfo;
    }

    /**
     * Each call resolves the column keys from the given schema and returns a new a_2.
     */
    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Creates a new row from a plain object and returns its managed proxy. A source object already
     * in the cache returns its earlier proxy, so repeated references share one row. The id is
     * written along with the other six columns.
     */
    public static com.elmera.commons.database.model.Translation copy(Realm realm, a_2 columnInfo, com.elmera.commons.database.model.Translation object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.elmera.commons.database.model.Translation) cachedRealmObject;
        }

        Table table = realm.n1(com.elmera.commons.database.model.Translation.class);
        // Collects every column value first; builder.j() then produces the row in one step.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.d(columnInfo.idIndex, object.realmGet$id());
        builder.d(columnInfo.typeIndex, object.realmGet$type());
        builder.d(columnInfo.recordIdIndex, object.realmGet$record_id());
        builder.i(columnInfo.languageIndex, object.realmGet$language());
        builder.i(columnInfo.stringIndex, object.realmGet$string());
        builder.i(columnInfo.shortStringIndex, object.realmGet$short_string());
        builder.i(columnInfo.asciiStringIndex, object.realmGet$ascii_string());

        // Create the underlying object and cache it
        Row row = builder.j();
        // The proxy is cached under the source object so that later lookups in the same operation
        // return it.
        e6_2 realmObjectCopy = e6_2.createFromRow(realm, row);
        cache.put(object, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Copies a plain object into the Realm, or updates the row that has its id when update is true
     * and such a row exists. A non-frozen proxy already in a Realm with the same path is returned
     * unchanged.
     */
    public static com.elmera.commons.database.model.Translation copyOrUpdate(Realm realm, a_2 columnInfo, com.elmera.commons.database.model.Translation object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy existingProxyState = (RealmObjectProxy)object;
            if (existingProxyState.b().f() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy) object).b().f();
                // Proxies whose realm's b field differs from this realm's are refused with an
                // exception before anything is written.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other"
                        + " threads cannot be copied into this Realm instance.");
                }
                // Same path means the object is already managed here, so no copy is made; a proxy
                // from a different path falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.elmera.commons.database.model.Translation) cachedRealmObject;
        }

        com.elmera.commons.database.model.Translation realmObject = null;
        // canUpdate starts as the caller's choice and is cleared when no row matches the id, which
        // sends the call to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.n1(com.elmera.commons.database.model.Translation.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = table.h(pkColumnIndex, object.realmGet$id());
            // -1 from table.h is handled as no existing row.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // Binds a proxy to the found row. It is cached before update runs, and the
                    // finally block calls objectContext.a() even on failure.
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new e6_2();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // When canUpdate is true, realmObject was set above; otherwise copy creates a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Overwrites all seven columns of the row behind realmObject with newObject's values, nulls
     * included. The id written equals the one copyOrUpdate used to find this row, so the key is
     * not changed. The returned object is the proxy passed in, not a new one.
     */
    public static com.elmera.commons.database.model.Translation update(Realm realm, a_2 columnInfo, com.elmera.commons.database.model.Translation realmObject, com.elmera.commons.database.model.Translation newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.n1(com.elmera.commons.database.model.Translation.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.d(columnInfo.idIndex, newObject.realmGet$id());
        builder.d(columnInfo.typeIndex, newObject.realmGet$type());
        builder.d(columnInfo.recordIdIndex, newObject.realmGet$record_id());
        builder.i(columnInfo.languageIndex, newObject.realmGet$language());
        builder.i(columnInfo.stringIndex, newObject.realmGet$string());
        builder.i(columnInfo.shortStringIndex, newObject.realmGet$short_string());
        builder.i(columnInfo.asciiStringIndex, newObject.realmGet$ascii_string());
        // Applies every value collected above; without this call nothing set on the builder is
        // stored.
        builder.m();

        return realmObject;
    }

    /**
     * Exposes this proxy's state; the static helpers call b() on other proxies to reach their
     * realm and row.
     */
    @Override
    public ProxyState<?> b() {
        return proxyState;
    }

    /**
     * The hash is taken from where the object is stored, not from its values. It combines the
     * realm path, the table name and the object key with the usual 17 and 31 multipliers, so
     * changing a field does not change the hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().getTable().u();
        long rowIndex = proxyState.g().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int; a key of 5 contributes 5, and a key of 2^32
        // contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same row of the same table in the same
     * realm path. That also requires equal l0() results and equal version ids. Field values are
     * not compared, so two rows with identical contents but different keys are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared rather than instanceof, so a plain Translation never equals a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        e6_2 aTranslation = (e6_2)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aTranslation.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Paths alone are not enough; proxies whose realms differ in l0() or in the version id of
        // e are treated as unequal even for the same row.
        if (realm.l0() != otherRealm.l0()) return false;
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().getTable().u();
        String otherTableName = aTranslation.proxyState.g().getTable().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key is the final test, once path, version and table already match.
        if (proxyState.g().getObjectKey() != aTranslation.proxyState.g().getObjectKey()) return false;

        return true;
    }

    /**
     * Formats every column as {name:value} inside Translation = proxy[...], for example
     * Translation = proxy[{id:3},{type:null},...]. A getter with a non-null result is called
     * twice, once for the test and once to append.
     */
    @Override
    public String toString() {
        // Checked first, so that no getter is called on an object that is not valid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Translation = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{record_id:");
        stringBuilder.append(realmGet$record_id() != null ? realmGet$record_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{language:");
        stringBuilder.append(realmGet$language() != null ? realmGet$language() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{string:");
        stringBuilder.append(realmGet$string() != null ? realmGet$string() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{short_string:");
        stringBuilder.append(realmGet$short_string() != null ? realmGet$short_string() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ascii_string:");
        stringBuilder.append(realmGet$ascii_string() != null ? realmGet$ascii_string() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
