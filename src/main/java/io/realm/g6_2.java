/*
 * Binds a User model object to one row of a Realm table and reads and writes its five columns (id,
 * name, pin, salt, email) through a per-object ProxyState and the column keys held in a_2. A proxy
 * is made by filling the thread-local BaseRealm.o context with objectContext.g(...), constructing
 * g6_2, then clearing the context with objectContext.a(); a() later copies that context into a
 * fresh ProxyState. The static helpers move data into rows from JSON, from unmanaged User objects
 * or from iterators of them, matching or creating rows by the integer id, while createDetachedCopy
 * copies row values back into plain User objects. equals and hashCode identify a proxy by its
 * realm path, table name and object key, not by its field values.
 */
package io.realm;

import com.elmera.commons.database.model.User;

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

@SuppressWarnings("all")
public class g6_2 extends User
        implements RealmObjectProxy {

    /**
     * Null until a() runs; every accessor and the equals/hashCode pair read the realm and row
     * through it.
     */
    private ProxyState<User> proxyState;
    /**
     * Column keys for this object's table, taken from the object context in a().
     */
    private a_2 columnInfo;

    g6_2() {
        proxyState.m();
    }

    /**
     * Builds the proxy state from the thread-local context that newProxy, copyOrUpdate and
     * createOrUpdateUsingJsonObject fill just before constructing a proxy; the early return makes
     * repeat calls keep the first capture.
     */
    @Override
    public void a() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        columnInfo = (a_2) context.c();
        proxyState = new ProxyState<User>(this);
        proxyState.o(context.e());
        proxyState.p(context.f());
        proxyState.l(context.b());
        proxyState.n(context.d());
    }

    /**
     * Exposes the proxy state to the static helpers, which use it to compare realm paths and fetch
     * object keys.
     */
    @Override
    public ProxyState<?> b() {
        return proxyState;
    }


    /**
     * Calls d() on the realm from proxyState.f() before reading; the stored long is narrowed to
     * int, which keeps only its low 32 bits.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$id() {
        proxyState.f().d();
        return (int) proxyState.g().getLong(columnInfo.idIndex);
    }

    /**
     * Never writes the column: when proxyState.h() is true the call does nothing, otherwise it
     * throws RealmException, so id is fixed once the row exists.
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$id(int value) {
        if (proxyState.h()) {
            // Primary key fields can't be changed after the object is created.
        } else {
            proxyState.f().d();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$name() {
        proxyState.f().d();
        return proxyState.g().getString(columnInfo.nameIndex);
    }

    /**
     * Two write paths: when proxyState.h() is true the value goes through the table using the
     * row's object key, otherwise straight through the Row; name is the only string column whose
     * setter rejects null on both paths.
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$name(String value) {
        if (proxyState.h()) {
            // When proxyState.d() is false the value is dropped without any error.
            if (!proxyState.d()) { return; }
            final Row row = proxyState.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            // The table call takes the column key, the row's object key, the value and a true
            // flag, unlike the direct Row path.
            row.getTable().O(columnInfo.nameIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.f().d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            proxyState.g().setString(columnInfo.nameIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$pin() {
        proxyState.f().d();
        return proxyState.g().getString(columnInfo.pinIndex);
    }

    /**
     * Same two paths as realmSet$name, but null is accepted: it clears the column through the
     * table's N call on one path and through Row.setNull on the other.
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$pin(String value) {
        if (proxyState.h()) {
            if (!proxyState.d()) { return; }
            final Row row = proxyState.g();
            if (value == null) {
                // Returns right after clearing so the string write below is not reached with null.
                row.getTable().N(columnInfo.pinIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().O(columnInfo.pinIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.f().d();
            if (value == null) {
                proxyState.g().setNull(columnInfo.pinIndex);
            } else {
                proxyState.g().setString(columnInfo.pinIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$salt() {
        proxyState.f().d();
        return proxyState.g().getString(columnInfo.saltIndex);
    }

    /**
     * Same pattern as realmSet$pin, applied to the salt column, with null clearing it.
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$salt(String value) {
        if (proxyState.h()) {
            if (!proxyState.d()) { return; }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().N(columnInfo.saltIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().O(columnInfo.saltIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.f().d();
            if (value == null) {
                proxyState.g().setNull(columnInfo.saltIndex);
            } else {
                proxyState.g().setString(columnInfo.saltIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$email() {
        proxyState.f().d();
        return proxyState.g().getString(columnInfo.emailIndex);
    }

    /**
     * Same pattern as realmSet$pin, applied to the email column, with null clearing it.
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$email(String value) {
        if (proxyState.h()) {
            if (!proxyState.d()) { return; }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().N(columnInfo.emailIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().O(columnInfo.emailIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.f().d();
            if (value == null) {
                proxyState.g().setNull(columnInfo.emailIndex);
            } else {
                proxyState.g().setString(columnInfo.emailIndex, value);
            }
        }
    }


    /**
     * Describes the expected "User" class with five properties, matching the count 5 passed to the
     * Builder; id is INTEGER and the rest STRING. Only id and name get true in the last argument,
     * matching name's setter rejecting null while pin, salt and email accept it.
     */
    private static OsObjectSchemaInfo createExpectedSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder( "", "User", false, 5, 0);
        builder.c( "", "id", RealmFieldType.INTEGER, true, false, true);
        builder.c( "", "name", RealmFieldType.STRING, false, false, true);
        builder.c( "", "pin", RealmFieldType.STRING, false, false, false);
        builder.c( "", "salt", RealmFieldType.STRING, false, false, false);
        builder.c( "", "email", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    /**
     * Resolves the column keys for the current schema into a new a_2.
     */
    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Holds the column key of each User property, looked up by property name in the "User" object
     * schema.
     */
    static final class a_2 extends ColumnInfo {

        long idIndex;
        long nameIndex;
        long pinIndex;
        long saltIndex;
        long emailIndex;

        a_2(OsSchemaInfo schemaInfo) {
            // Reserves room for exactly the five columns looked up below.
            super(5);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("User");
            this.idIndex = b("id", "id", objectSchemaInfo);
            this.nameIndex = b("name", "name", objectSchemaInfo);
            this.pinIndex = b("pin", "pin", objectSchemaInfo);
            this.saltIndex = b("salt", "salt", objectSchemaInfo);
            this.emailIndex = b("email", "email", objectSchemaInfo);
        }

        /**
         * Copies all five keys from src to dst; both arguments must be a_2, or the casts throw
         * ClassCastException.
         */
        @Override
        protected final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.idIndex = src.idIndex;
            dst.nameIndex = src.nameIndex;
            dst.pinIndex = src.pinIndex;
            dst.saltIndex = src.saltIndex;
            dst.emailIndex = src.emailIndex;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getSchemaInfo.
     */
    private static final OsObjectSchemaInfo schemaInfo = g6_2.createExpectedSchemaInfo();

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Finds or creates the row, then writes only the keys present in the JSON; absent keys leave
     * their columns untouched. Example: update=true and {"id":7,"name":"A"} looks up id 7, binds
     * to that row if found or creates a row with id 7 if not, then sets name to "A" and nothing
     * else. A "name" key holding JSON null throws, since realmSet$name rejects null.
     */
    @SuppressWarnings("cast")
    public static User createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        g6_2 obj = null;
        if (update) {
            Table table = realm.n1(User.class);
            long pkColumnIndex = ((a_2) realm.Y().g(User.class)).idIndex;
            long rowIndex = -1L;
            // isNull is true both for JSON null and for a missing key, so the lookup is skipped in
            // either case and rowIndex stays -1.
            if (!json.isNull("id")) {
                rowIndex = table.h(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != -1L) {
                // The context is filled, the proxy constructed, and the finally block clears the
                // context even if construction throws.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.Y().g(User.class), false, Collections.<String> emptyList());
                    obj = new g6_2();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or no row matched; a missing "id" key throws here, while an
        // explicit null id is passed to X0 as null.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (g6_2) realm.X0(User.class, null, true, excludeFields);
                } else {
                    obj = (g6_2) realm.X0(User.class, (Integer) json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.realmSet$name(null);
            } else {
                obj.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("pin")) {
            if (json.isNull("pin")) {
                obj.realmSet$pin(null);
            } else {
                obj.realmSet$pin((String) json.getString("pin"));
            }
        }
        if (json.has("salt")) {
            if (json.isNull("salt")) {
                obj.realmSet$salt(null);
            } else {
                obj.realmSet$salt((String) json.getString("salt"));
            }
        }
        if (json.has("email")) {
            if (json.isNull("email")) {
                obj.realmSet$email(null);
            } else {
                obj.realmSet$email((String) json.getString("email"));
            }
        }
        return obj;
    }

    /**
     * Copies a managed User into a plain User, using the cache to reuse copies across references.
     * Example: an object cached at depth 2 and reached again at depth 3 returns the cached copy
     * unchanged; reached at depth 1, the same copy is refilled and its recorded depth lowered to
     * 1. A null object or currentDepth above maxDepth returns null.
     */
    @SuppressWarnings("cast")
    public static User createDetachedCopy(User realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // See if the object is already in cache.
        RealmObjectProxy.CacheData<RealmModel> cachedEntry =
                cache.get(realmObject);
        User unmanagedObject;
        if (cachedEntry == null) {
            // Create a new object if not found in cache and put it into cache.
            unmanagedObject = new User();
            // Registers the new copy before filling it, so a later lookup of the same object finds
            // this instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Use the detached object in cache.
            if (currentDepth >= cachedEntry.a) {
                return (User) cachedEntry.b;
            } else {
                unmanagedObject = (User) cachedEntry.b;
                cachedEntry.a = currentDepth;
            }
        }
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).b().f();

        // Copies all five values, including id, through User's own setters.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$pin(realmObject.realmGet$pin());
        unmanagedObject.realmSet$salt(realmObject.realmGet$salt());
        unmanagedObject.realmSet$email(realmObject.realmGet$email());
        return unmanagedObject;
    }

    /**
     * Writes an unmanaged User into a row and returns its row key; a non-frozen proxy whose realm
     * has the same path is returned by its existing object key with nothing written. Null string
     * fields are skipped, so those columns keep the values they already had. The cache records
     * object to row key for the caller.
     */
    public static long insert(Realm realm, User object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).b().f() != null
                 && ((RealmObjectProxy) object).b().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).b().g().getObjectKey();
        }
        final Table table = realm.n1(User.class);
        final long tableNativePtr = table.getNativePtr();
        final a_2 columnInfo = (a_2) realm.Y().g(User.class);
        final long pkColumnIndex = columnInfo.idIndex;
        Object primaryKeyValue = object.realmGet$id();
        long rowIndex = -1L;
        // primaryKeyValue is a boxed int, which is never null, so the id lookup always runs.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((h6_2) object).realmGet$id());
        }
        // No row with this id exists, so one is created with the id set.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((h6_2) object).realmGet$id());
        } else {
            Table.Q(primaryKeyValue);
        }
        // Cached before the string fields are written, mapping this object to its row key.
        cache.put(object, rowIndex);
        String realmGet$name = ((h6_2) object).realmGet$name();
        // Skipped when null, unlike insertOrUpdate, which writes null.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$pin = ((h6_2) object).realmGet$pin();
        if (realmGet$pin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pinIndex, rowIndex, realmGet$pin, false);
        }
        String realmGet$salt = ((h6_2) object).realmGet$salt();
        if (realmGet$salt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.saltIndex, rowIndex, realmGet$salt, false);
        }
        String realmGet$email = ((h6_2) object).realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
        }
        return rowIndex;
    }

    /**
     * Loop form of insert: the table and column keys are resolved once, objects already in the
     * cache are skipped so a repeated object is written once, and same-realm proxies are only
     * recorded with their existing key.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.n1(User.class);
        final long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.Y().g(User.class);
        final long pkColumnIndex = columnInfo.idIndex;
        User object = null;
        while (objects.hasNext()) {
            object = (User) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).b().f() != null
                     && ((RealmObjectProxy) object).b().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).b().g().getObjectKey());
                continue;
            }
            Object primaryKeyValue = ((h6_2) object).realmGet$id();
            long rowIndex = -1L;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((h6_2) object).realmGet$id());
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((h6_2) object).realmGet$id());
            } else {
                Table.Q(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$name = ((h6_2) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            }
            String realmGet$pin = ((h6_2) object).realmGet$pin();
            if (realmGet$pin != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pinIndex, rowIndex, realmGet$pin, false);
            }
            String realmGet$salt = ((h6_2) object).realmGet$salt();
            if (realmGet$salt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.saltIndex, rowIndex, realmGet$salt, false);
            }
            String realmGet$email = ((h6_2) object).realmGet$email();
            if (realmGet$email != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
            }
        }
    }

    /**
     * Like insert, but an existing row is reused without the Q call, and null fields are written
     * as null, so every column ends up matching the object. Example: an object with pin null over
     * a row whose pin is "1234" leaves pin null afterwards, where insert would have kept "1234".
     */
    public static long insertOrUpdate(Realm realm, User object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).b().f() != null
                 && ((RealmObjectProxy) object).b().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).b().g().getObjectKey();
        }
        final Table table = realm.n1(User.class);
        final long tableNativePtr = table.getNativePtr();
        final a_2 columnInfo = (a_2) realm.Y().g(User.class);
        final long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = -1L;
        Object primaryKeyValue = ((h6_2) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((h6_2) object).realmGet$id());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((h6_2) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$name = ((h6_2) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$pin = ((h6_2) object).realmGet$pin();
        if (realmGet$pin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pinIndex, rowIndex, realmGet$pin, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pinIndex, rowIndex, false);
        }
        String realmGet$salt = ((h6_2) object).realmGet$salt();
        if (realmGet$salt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.saltIndex, rowIndex, realmGet$salt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.saltIndex, rowIndex, false);
        }
        String realmGet$email = ((h6_2) object).realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.emailIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Loop form of insertOrUpdate, with the same cache skip and same-realm proxy handling as
     * insertList.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.n1(User.class);
        final long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.Y().g(User.class);
        final long pkColumnIndex = columnInfo.idIndex;
        User object = null;
        while (objects.hasNext()) {
            object = (User) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy) object).b().f() != null
                         && ((RealmObjectProxy) object).b().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).b().g().getObjectKey());
                continue;
            }
            long rowIndex = -1L;
            Object primaryKeyValue = ((h6_2) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((h6_2) object).realmGet$id());
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((h6_2) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            String realmGet$name = ((h6_2) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
            }
            String realmGet$pin = ((h6_2) object).realmGet$pin();
            if (realmGet$pin != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pinIndex, rowIndex, realmGet$pin, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pinIndex, rowIndex, false);
            }
            String realmGet$salt = ((h6_2) object).realmGet$salt();
            if (realmGet$salt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.saltIndex, rowIndex, realmGet$salt, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.saltIndex, rowIndex, false);
            }
            String realmGet$email = ((h6_2) object).realmGet$email();
            if (realmGet$email != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.emailIndex, rowIndex, false);
            }
        }
    }

    /**
     * Returns a proxy for the object in this realm. A non-frozen proxy from a realm whose b field
     * differs throws IllegalArgumentException, and one from a realm with the same path is returned
     * as is. A cached copy is returned next. With update true, the id is looked up: a match binds
     * a proxy to that row and then calls update(); no match, or update false, goes to copy().
     */
    public static User copyOrUpdate(Realm realm, a_2 columnInfo, User object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).b().f();
            if (otherRealm != null) {
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // Checked after the realm checks, so repeated references to one unmanaged object map to
        // the single proxy made first.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (User) cachedRealmObject;
        }

        g6_2 realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.n1(User.class);
            long pkColumnIndex = columnInfo.idIndex;
            // The id is looked up with the same table call as the JSON path; -1 means no row has
            // that id.
            long rowIndex = table.h(pkColumnIndex, ((h6_2) object).realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The proxy is cached before update() runs, and the finally block clears the
                // context even if construction throws.
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new g6_2();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // canUpdate is true only when a matching row was found above.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from all five values of the object and returns a proxy bound to it,
     * caching it so later references to the same object reuse it.
     */
    public static User copy(Realm realm, a_2 columnInfo, User newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (User) cachedRealmObject;
        }

        // The import flags are passed to the builder along with the User table.
        OsObjectBuilder builder = new OsObjectBuilder(realm.n1(User.class), flags);

        // Add all non-"object reference" fields
        builder.d(columnInfo.idIndex, ((h6_2) newObject).realmGet$id());
        builder.i(columnInfo.nameIndex, ((h6_2) newObject).realmGet$name());
        builder.i(columnInfo.pinIndex, ((h6_2) newObject).realmGet$pin());
        builder.i(columnInfo.saltIndex, ((h6_2) newObject).realmGet$salt());
        builder.i(columnInfo.emailIndex, ((h6_2) newObject).realmGet$email());

        // Create the underlying object and cache it.
        g6_2 realmObjectCopy = newProxy(realm, builder.j());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Fills the thread-local context with this realm, row and the User column info, constructs the
     * proxy, then clears the context so it does not leak into the next construction.
     */
    static g6_2 newProxy(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(realm, row, realm.Y().g(User.class), false, Collections.<String> emptyList());
        g6_2 proxy = new g6_2();
        objectContext.a();
        return proxy;
    }

    /**
     * Writes all five values of newObject, id included, onto the row already bound to realmObject
     * through builder.m(), and returns that same proxy rather than a new one.
     */
    static User update(Realm realm, a_2 columnInfo, User realmObject, User newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.n1(User.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.d(columnInfo.idIndex, ((h6_2) newObject).realmGet$id());
        builder.i(columnInfo.nameIndex, ((h6_2) newObject).realmGet$name());
        builder.i(columnInfo.pinIndex, ((h6_2) newObject).realmGet$pin());
        builder.i(columnInfo.saltIndex, ((h6_2) newObject).realmGet$salt());
        builder.i(columnInfo.emailIndex, ((h6_2) newObject).realmGet$email());

        builder.m();
        return realmObject;
    }

    /**
     * An invalid object prints "Invalid object". Otherwise, for id 3, name "Ann" and null pin,
     * salt and email, the result is User =
     * proxy[{id:3},{name:Ann},{pin:null},{salt:null},{email:null}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("User = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pin:");
        stringBuilder.append(realmGet$pin() != null ? realmGet$pin() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{salt:");
        stringBuilder.append(realmGet$salt() != null ? realmGet$salt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the same realm path, table name and object key that equals compares, so equal proxies
     * hash alike; the key's high and low 32 bits are folded by XOR, so key 5 contributes 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().getTable().u();
        long rowIndex = proxyState.g().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same class and share the realm path, the
     * realm's l0() result, the version ID from each realm's e, the table name and the object key.
     * Two proxies of one row held at different versions are therefore not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        g6_2 aUser = (g6_2)o;

        BaseRealm otherRealm = this.proxyState.f();
        BaseRealm thisRealm = aUser.proxyState.f();
        String otherRealmPath = otherRealm.getPath();
        String thisRealmPath = thisRealm.getPath();
        if (otherRealmPath != null ? !otherRealmPath.equals(thisRealmPath) : thisRealmPath != null) return false;
        if (otherRealm.l0() != thisRealm.l0()) return false;
        if (!otherRealm.e.getVersionID().equals(thisRealm.e.getVersionID())) return false;

        String tableName = proxyState.g().getTable().u();
        String otherTableName = aUser.proxyState.g().getTable().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().getObjectKey() != aUser.proxyState.g().getObjectKey()) return false;

        return true;
    }
}
