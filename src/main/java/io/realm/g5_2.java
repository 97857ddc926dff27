/*
 * Implements the managed Realm proxy for LocalContent. It provides getters and setters over six
 * columns of a bound row, the expected table schema, and static helpers that create, copy, insert
 * and detach objects. Column keys resolved by a_2 are held in a and used by every accessor. Realm,
 * row and construction flags live in b, which realm$injectObjectContext fills from the
 * thread-local object context that n sets before constructing a proxy and clears afterwards.
 * Copies go from d to c, which builds the row with OsObjectBuilder and caches the proxy per source
 * object; j, k, l and m write rows through native table calls, and f makes unmanaged copies.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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

public class g5_2 extends com.elmera.commons.database.model.LocalContent
    implements RealmObjectProxy {

    // Column keys of the LocalContent table
    static final class a_2 extends ColumnInfo {
        long e; // fileName
        long f; // fileSize
        long g; // uploadingStatus
        long h; // contentId
        long i; // albumId
        long j; // mediaId

        /**
         * Looks up every column by name in the LocalContent object schema of the given schema
         * info, so keys match the table actually opened rather than the order of declaration.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LocalContent");
            this.e = addColumnDetails("fileName", "fileName", objectSchemaInfo);
            this.f = addColumnDetails("fileSize", "fileSize", objectSchemaInfo);
            this.g = addColumnDetails("uploadingStatus", "uploadingStatus", objectSchemaInfo);
            this.h = addColumnDetails("contentId", "contentId", objectSchemaInfo);
            this.i = addColumnDetails("albumId", "albumId", objectSchemaInfo);
            this.j = addColumnDetails("mediaId", "mediaId", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
        }
    }

    // Column keys of this object's table
    private a_2 a;
    // Realm, row and construction state of this object
    private ProxyState<com.elmera.commons.database.model.LocalContent> b;

    /**
     * b is only assigned in realm$injectObjectContext, so that method must have run on this
     * instance before this body marks construction as finished and lets setters write normally.
     */
    g5_2() {
        b.setConstructionFinished();
    }

    /**
     * Runs at most once per instance: a non-null b means the context was already taken, and
     * returning keeps a later call from rebinding the object to whatever row the thread context
     * holds then.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.b != null) {
            return;
        }
        // The thread-local context is the channel through which n passes realm, row, column info
        // and flags into a proxy created with a no-argument constructor.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.a = (a_2) context.getColumnInfo();
        this.b = new ProxyState<com.elmera.commons.database.model.LocalContent>(this);
        b.setRealm$realm(context.getRealm());
        b.setRow$realm(context.getRow());
        b.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        b.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$fileName() {
        // Checks the owning realm before reading, so a closed realm or a wrong thread fails here
        // instead of reading a stale row.
        b.getRealm$realm().checkIfValid();
        return (java.lang.String) b.getRow$realm().getString(a.e);
    }

    @Override
    public void realmSet$fileName(String value) {
        // During construction, writes are kept only when default values are accepted; n sets that
        // flag to false, so proxies created there ignore field initializers and keep the row's
        // stored values.
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                // While under construction the value goes straight to the table with the default
                // flag true, and the row's own setter with its validity check is not used.
                row.getTable().setNull(a.e, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(a.e, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        // Outside construction, a null fileName clears the column; this column is declared
        // nullable in g, so setNull is accepted here.
        if (value == null) {
            b.getRow$realm().setNull(a.e);
            return;
        }
        b.getRow$realm().setString(a.e, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$fileSize() {
        b.getRealm$realm().checkIfValid();
        // fileSize is stored in an integer column and returned as a long with no conversion.
        return (long) b.getRow$realm().getLong(a.f);
    }

    @Override
    public void realmSet$fileSize(long value) {
        // Same construction rule as the fileName setter; a primitive value can never be null, so
        // no null branch is needed.
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            row.getTable().setLong(a.f, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        b.getRow$realm().setLong(a.f, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$uploadingStatus() {
        b.getRealm$realm().checkIfValid();
        // The column holds a long and is narrowed to int; a stored 4294967297 (2^32 + 1) reads
        // back as 1, because only the low 32 bits survive.
        return (int) b.getRow$realm().getLong(a.g);
    }

    @Override
    public void realmSet$uploadingStatus(int value) {
        // The int argument widens to long without loss, so every int written here reads back
        // unchanged through the getter.
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            row.getTable().setLong(a.g, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        b.getRow$realm().setLong(a.g, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$contentId() {
        b.getRealm$realm().checkIfValid();
        // contentId is narrowed from the stored long to int, in the same way as uploadingStatus.
        return (int) b.getRow$realm().getLong(a.h);
    }

    @Override
    public void realmSet$contentId(int value) {
        // Writes contentId, which is the indexed column in the schema, so each change also updates
        // that index.
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            row.getTable().setLong(a.h, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        b.getRow$realm().setLong(a.h, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$albumId() {
        b.getRealm$realm().checkIfValid();
        // albumId is kept as a full long, so unlike the int fields it round-trips any stored
        // value.
        return (long) b.getRow$realm().getLong(a.i);
    }

    @Override
    public void realmSet$albumId(long value) {
        // Same two-path write as the other setters: a table-level default write during
        // construction, a checked row write otherwise.
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            row.getTable().setLong(a.i, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        b.getRow$realm().setLong(a.i, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$mediaId() {
        // mediaId is read as a full long, like albumId.
        b.getRealm$realm().checkIfValid();
        return (long) b.getRow$realm().getLong(a.j);
    }

    @Override
    public void realmSet$mediaId(long value) {
        // Follows the same construction and validity rules as every other setter in this class.
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            row.getTable().setLong(a.j, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        b.getRow$realm().setLong(a.j, value);
    }

    // Builds the schema expected for LocalContent
    private static OsObjectSchemaInfo g() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "LocalContent", false, 6, 0);

        builder.addPersistedProperty("", "fileName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "fileSize", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "uploadingStatus", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "contentId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "albumId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "mediaId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);

        return builder.build();
    }

    /**
     * Built once when the class is loaded, so every call to i returns this same schema object.
     */
    private static final OsObjectSchemaInfo c = g();

    /**
     * Creates a new holder each time, resolving keys against the schema info passed in.
     */
    public static a_2 e(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Returns the shared schema built by g.
     */
    public static OsObjectSchemaInfo i() {
        return c;
    }

    // Creates a managed object and fills it from the given JSON object
    @SuppressWarnings("cast")
    public static com.elmera.commons.database.model.LocalContent h(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com.elmera.commons.database.model.LocalContent obj = realm.createObjectInternal(com.elmera.commons.database.model.LocalContent.class, true, excludeFields);
        if (json.has("fileName")) {
            if (json.isNull("fileName")) {
                obj.realmSet$fileName(null);
            } else {
                obj.realmSet$fileName((String) json.getString("fileName"));
            }
        }
        // A JSON null on a required column throws after the object has been created and earlier
        // fields set; the row remains and is not rolled back within this method.
        if (json.has("fileSize")) {
            if (json.isNull("fileSize")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fileSize' to null.");
            } else {
                obj.realmSet$fileSize((long) json.getLong("fileSize"));
            }
        }
        if (json.has("uploadingStatus")) {
            if (json.isNull("uploadingStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'uploadingStatus' to null.");
            } else {
                // getInt throws JSONException if the value cannot be read as an int, which aborts
                // the remaining fields in the same way as the null case.
                obj.realmSet$uploadingStatus((int) json.getInt("uploadingStatus"));
            }
        }
        if (json.has("contentId")) {
            if (json.isNull("contentId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'contentId' to null.");
            } else {
                obj.realmSet$contentId((int) json.getInt("contentId"));
            }
        }
        if (json.has("albumId")) {
            if (json.isNull("albumId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'albumId' to null.");
            } else {
                obj.realmSet$albumId((long) json.getLong("albumId"));
            }
        }
        if (json.has("mediaId")) {
            if (json.isNull("mediaId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mediaId' to null.");
            } else {
                obj.realmSet$mediaId((long) json.getLong("mediaId"));
            }
        }
        return obj;
    }

    // Creates a proxy bound to the given row
    static g5_2 n(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.elmera.commons.database.model.LocalContent.class), false, Collections.<String>emptyList());
        g5_2 obj = new g5_2();
        // Clearing right after construction stops a later, unrelated construction on this thread
        // from binding to the same row.
        objectContext.clear();
        return obj;
    }

    // Returns the object itself if it already belongs to this realm, otherwise a managed copy
    public static com.elmera.commons.database.model.LocalContent d(Realm realm, a_2 columnInfo, com.elmera.commons.database.model.LocalContent object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (!RealmObject.isFrozen(object) && realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other"
                            + " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already made during this copy, so a source met
        // twice yields one row, not two.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.elmera.commons.database.model.LocalContent) cachedRealmObject;
        }

        return c(realm, columnInfo, object, update, cache, flags);
    }

    // Copies an object into the realm as a new row
    public static com.elmera.commons.database.model.LocalContent c(Realm realm, a_2 columnInfo, com.elmera.commons.database.model.LocalContent newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checks the cache again because c is public and may be reached without going through d.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.elmera.commons.database.model.LocalContent) cachedRealmObject;
        } else {
            Table table = realm.getTable(com.elmera.commons.database.model.LocalContent.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.addString(columnInfo.e, newObject.realmGet$fileName());
            // Every value is read through the source's getters; for a managed source from another
            // realm each read does that realm's validity check.
            builder.addInteger(columnInfo.f, newObject.realmGet$fileSize());
            builder.addInteger(columnInfo.g, newObject.realmGet$uploadingStatus());
            builder.addInteger(columnInfo.h, newObject.realmGet$contentId());
            builder.addInteger(columnInfo.i, newObject.realmGet$albumId());
            builder.addInteger(columnInfo.j, newObject.realmGet$mediaId());

            // Create the underlying object and cache it
            Row row = builder.createNewObject();
            g5_2 realmObjectCopy = n(realm, row);
            // Caching under the source object is what lets d and c return this proxy if the same
            // source is copied again.
            cache.put(newObject, realmObjectCopy);

            return realmObjectCopy;
        }
    }

    // Inserts a new row; a null fileName is left unset
    public static long j(Realm realm, com.elmera.commons.database.model.LocalContent object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(com.elmera.commons.database.model.LocalContent.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(com.elmera.commons.database.model.LocalContent.class);
        long objKey = OsObject.createRow(table);
        // The new key is cached before fields are written, so other inserts sharing this cache see
        // this object as done.
        cache.put(object, objKey);
        String realmGet$fileName = object.realmGet$fileName();
        // A null fileName is skipped, leaving the new row's default in that column, while the five
        // integer columns are always written.
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, realmGet$fileName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.f, objKey, object.realmGet$fileSize(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, objKey, object.realmGet$uploadingStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.h, objKey, object.realmGet$contentId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.i, objKey, object.realmGet$albumId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.j, objKey, object.realmGet$mediaId(), false);
        return objKey;
    }

    /**
     * Bulk form of j: table pointer and column keys are fetched once and reused for every object
     * in the iterator.
     */
    public static void k(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.elmera.commons.database.model.LocalContent.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(com.elmera.commons.database.model.LocalContent.class);
        com.elmera.commons.database.model.LocalContent object = null;
        while (objects.hasNext()) {
            object = (com.elmera.commons.database.model.LocalContent) objects.next();
            // Objects already in the cache are skipped, so an object repeated in the iterator
            // produces one row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Managed objects from a realm at the same path contribute their existing key to
                // the cache and no new row.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$fileName = object.realmGet$fileName();
            if (realmGet$fileName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, realmGet$fileName, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.f, objKey, object.realmGet$fileSize(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.g, objKey, object.realmGet$uploadingStatus(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.h, objKey, object.realmGet$contentId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.i, objKey, object.realmGet$albumId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.j, objKey, object.realmGet$mediaId(), false);
        }
    }

    // Inserts a new row; a null fileName is written as null
    public static long l(Realm realm, com.elmera.commons.database.model.LocalContent object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(com.elmera.commons.database.model.LocalContent.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(com.elmera.commons.database.model.LocalContent.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$fileName = object.realmGet$fileName();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, realmGet$fileName, false);
        } else {
            // Writing null explicitly gives the same stored result whatever default the new row
            // started with.
            Table.nativeSetNull(tableNativePtr, columnInfo.e, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.f, objKey, object.realmGet$fileSize(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, objKey, object.realmGet$uploadingStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.h, objKey, object.realmGet$contentId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.i, objKey, object.realmGet$albumId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.j, objKey, object.realmGet$mediaId(), false);
        return objKey;
    }

    /**
     * Bulk form of l, with the same cache and same-realm skips as k.
     */
    public static void m(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.elmera.commons.database.model.LocalContent.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(com.elmera.commons.database.model.LocalContent.class);
        com.elmera.commons.database.model.LocalContent object = null;
        while (objects.hasNext()) {
            object = (com.elmera.commons.database.model.LocalContent) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$fileName = object.realmGet$fileName();
            if (realmGet$fileName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, realmGet$fileName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.e, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.f, objKey, object.realmGet$fileSize(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.g, objKey, object.realmGet$uploadingStatus(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.h, objKey, object.realmGet$contentId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.i, objKey, object.realmGet$albumId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.j, objKey, object.realmGet$mediaId(), false);
        }
    }

    // Creates an unmanaged copy, reusing cached copies made at a lower depth
    public static com.elmera.commons.database.model.LocalContent f(com.elmera.commons.database.model.LocalContent realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.elmera.commons.database.model.LocalContent unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.elmera.commons.database.model.LocalContent();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuses a cached copy made at the same or a shallower depth; for example, a copy
            // cached at depth 1 is returned as is when reached again at depth 2.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.elmera.commons.database.model.LocalContent) cachedObject.object;
            }
            // A copy cached deeper than now is refilled and its minDepth lowered: cached at 3 and
            // reached at 1, the fields are rewritten and minDepth becomes 1.
            unmanagedObject = (com.elmera.commons.database.model.LocalContent) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com.elmera.commons.database.model.LocalContent realmObjectSource = (com.elmera.commons.database.model.LocalContent) realmObject;
        Realm proxiedRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each field is read from the managed source, so the source's realm must be valid on this
        // thread.
        unmanagedObject.realmSet$fileName(realmObjectSource.realmGet$fileName());
        unmanagedObject.realmSet$fileSize(realmObjectSource.realmGet$fileSize());
        unmanagedObject.realmSet$uploadingStatus(realmObjectSource.realmGet$uploadingStatus());
        unmanagedObject.realmSet$contentId(realmObjectSource.realmGet$contentId());
        unmanagedObject.realmSet$albumId(realmObjectSource.realmGet$albumId());
        unmanagedObject.realmSet$mediaId(realmObjectSource.realmGet$mediaId());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // Invalid objects return fixed text without any getter being called, since reading the row
        // of an invalid object would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces, for example, LocalContent =
        // proxy[{fileName:a.jpg},{fileSize:10},{uploadingStatus:0},{contentId:5},{albumId:7},{mediaId:9}].
        StringBuilder stringBuilder = new StringBuilder("LocalContent = proxy[");
        stringBuilder.append("{fileName:");
        // A null fileName is printed as the text null, and the getter is called twice when the
        // value is non-null.
        stringBuilder.append(realmGet$fileName() != null ? realmGet$fileName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileSize:");
        stringBuilder.append(realmGet$fileSize());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uploadingStatus:");
        stringBuilder.append(realmGet$uploadingStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contentId:");
        stringBuilder.append(realmGet$contentId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{albumId:");
        stringBuilder.append(realmGet$albumId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mediaId:");
        stringBuilder.append(realmGet$mediaId());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns b, which stays null until realm$injectObjectContext has run on this instance.
        return b;
    }

}
