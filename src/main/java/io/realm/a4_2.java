/*
 * Maps AlbumFolder objects onto a Realm table of twelve stored columns plus a parentFolder result
 * declared against the folders list, and moves data between that table and plain AlbumFolder
 * instances. The nested column info resolves each column key once per schema, and the field
 * accessors read or write the row held by proxyState through those keys, caching the albums list,
 * the folders list and the parentFolder result in instance fields on first use. Static methods
 * cover the bulk paths: JSON import, copyOrUpdate with its copy and update branches, the insert
 * families that write through native table calls, and createDetachedCopy for unmanaged copies cut
 * off at a depth limit. Nested albums go to the matching methods of e4_2 and nested folders
 * recurse into this class. An identity cache map is passed down every recursive call, so an object
 * met twice resolves to one row or one copy.
 */
package io.realm;

import com.elmera.commons.database.model.Album;
import com.elmera.commons.database.model.AlbumFolder;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm proxy backing managed {@link AlbumFolder} objects.
 */
public class a4_2 extends AlbumFolder
    implements RealmObjectProxy {

    /**
     * Holds the column key of each of the twelve stored AlbumFolder fields, fetched by field name
     * from the schema. All proxies and static writers index rows through these keys, so a new
     * field needs a key field here, a lookup in the constructor, a line in c and a matching entry
     * in createExpectedObjectSchemaInfo.
     */
    static final class a_2 extends ColumnInfo {
        long idColKey;
        long parentIdColKey;
        long originalFolderIdColKey;
        long nameColKey;
        long ownerIdColKey;
        long createdAtColKey;
        long albumsColKey;
        long foldersColKey;
        long contentCountColKey;
        long modifiedAtColKey;
        long minContentTakenAtColKey;
        long maxContentTakenAtColKey;

        /**
         * Passes 12 to super to match the twelve key fields and fetches each key with b from the
         * AlbumFolder schema entry. The string names must equal those declared in
         * createExpectedObjectSchemaInfo, because that is the only link between a key field and
         * its column.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(12);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("AlbumFolder");
            this.idColKey = b("id", "id", objectSchemaInfo);
            this.parentIdColKey = b("parent_id", "parent_id", objectSchemaInfo);
            this.originalFolderIdColKey = b("original_folder_id", "original_folder_id", objectSchemaInfo);
            this.nameColKey = b("name", "name", objectSchemaInfo);
            this.ownerIdColKey = b("owner_id", "owner_id", objectSchemaInfo);
            this.createdAtColKey = b("created_at", "created_at", objectSchemaInfo);
            this.albumsColKey = b("albums", "albums", objectSchemaInfo);
            this.foldersColKey = b("folders", "folders", objectSchemaInfo);
            this.contentCountColKey = b("content_count", "content_count", objectSchemaInfo);
            this.modifiedAtColKey = b("modified_at", "modified_at", objectSchemaInfo);
            this.minContentTakenAtColKey = b("min_content_taken_at", "min_content_taken_at", objectSchemaInfo);
            this.maxContentTakenAtColKey = b("max_content_taken_at", "max_content_taken_at", objectSchemaInfo);

            // parentFolder gets no key field of its own; it is registered against the folders
            // field of AlbumFolder with the same three names that createExpectedObjectSchemaInfo
            // passes to builder.a.
            a(schemaInfo, "parentFolder", "AlbumFolder", "folders");
        }

        /**
         * Copies every key from src to dst. Both arguments must be a_2 or the casts throw
         * ClassCastException, and a key left out here would keep its old value in dst while the
         * others change.
         */
        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.idColKey = srcInfo.idColKey;
            dstInfo.parentIdColKey = srcInfo.parentIdColKey;
            dstInfo.originalFolderIdColKey = srcInfo.originalFolderIdColKey;
            dstInfo.nameColKey = srcInfo.nameColKey;
            dstInfo.ownerIdColKey = srcInfo.ownerIdColKey;
            dstInfo.createdAtColKey = srcInfo.createdAtColKey;
            dstInfo.albumsColKey = srcInfo.albumsColKey;
            dstInfo.foldersColKey = srcInfo.foldersColKey;
            dstInfo.contentCountColKey = srcInfo.contentCountColKey;
            dstInfo.modifiedAtColKey = srcInfo.modifiedAtColKey;
            dstInfo.minContentTakenAtColKey = srcInfo.minContentTakenAtColKey;
            dstInfo.maxContentTakenAtColKey = srcInfo.maxContentTakenAtColKey;
        }
    }

    /**
     * Built once when the class is loaded and returned as the same instance by each call to
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the table this proxy reads, cast from the context's column info inside a().
     */
    private a_2 columnInfo;
    /**
     * Stays null until a() runs, and a() uses that null as its sign that setup has not happened
     * yet.
     */
    private ProxyState<AlbumFolder> proxyState;
    /**
     * Filled on the first realmGet$albums and returned on every later call; realmSet$albums writes
     * to the row's list directly and leaves this field alone.
     */
    private RealmList<Album> albumsRealmList;
    private RealmList<AlbumFolder> foldersRealmList;
    /**
     * Built on the first realmGet$parentFolder call and reused afterwards.
     */
    private RealmResults<AlbumFolder> parentFolderBacklink;

    a4_2() {
        proxyState.m();
    }

    /**
     * Copies the column info, realm, row and two further context values from BaseRealm.o's current
     * context onto a new ProxyState. The early return keeps a second call from replacing state
     * that is already set. Every construction in this file brackets new a4_2() between the
     * context's g(...) and its a(), so the context holds this proxy's row while it is built.
     */
    @Override
    public void a() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        // The cast requires the context to carry AlbumFolder's column info; any other ColumnInfo
        // subclass throws ClassCastException here.
        columnInfo = (a_2) context.c();
        proxyState = new ProxyState<AlbumFolder>(this);
        proxyState.o(context.e());
        proxyState.p(context.f());
        proxyState.l(context.b());
        proxyState.n(context.d());
    }

    /**
     * Every field getter first calls d() on the BaseRealm from proxyState.f() and then reads the
     * Row from proxyState.g(). The stored long is narrowed to int, so a stored value of 4294967297
     * comes back as 1.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.f().d();
        return (int) proxyState.g().getLong(columnInfo.idColKey);
    }

    /**
     * While h() is true the call is ignored and nothing is written. In every other state d() runs
     * and the method always throws, because id is the primary key and cannot change once the row
     * exists.
     */
    @Override
    public void realmSet$id(int value) {
        if (proxyState.h()) {
            // Primary Key
            return;
        }
        proxyState.f().d();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public int realmGet$parent_id() {
        proxyState.f().d();
        return (int) proxyState.g().getLong(columnInfo.parentIdColKey);
    }

    /**
     * Every scalar setter after this one follows the same two paths. When h() is true the value is
     * written only if d() also holds, through the row's Table using the row's object key;
     * otherwise d() is called on the realm and the value goes through the Row's own setter.
     */
    @Override
    public void realmSet$parent_id(int value) {
        if (proxyState.h()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            row.getTable().M(columnInfo.parentIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.f().d();
        proxyState.g().setLong(columnInfo.parentIdColKey, value);
    }

    /**
     * Tests isNull before reading, so an empty column comes back as null; only a non-null value is
     * read and narrowed to int. owner_id follows the same steps.
     */
    @Override
    public Integer realmGet$original_folder_id() {
        proxyState.f().d();
        if (proxyState.g().isNull(columnInfo.originalFolderIdColKey)) {
            return null;
        }
        return (int) proxyState.g().getLong(columnInfo.originalFolderIdColKey);
    }

    /**
     * A null value takes the clearing path (N on the table, setNull on the row) and any other
     * value is stored as a long, so the column keeps the nullability declared for it in the
     * schema.
     */
    @Override
    public void realmSet$original_folder_id(Integer value) {
        if (proxyState.h()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            if (value == null) {
                row.getTable().N(columnInfo.originalFolderIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().M(columnInfo.originalFolderIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.f().d();
        if (value == null) {
            proxyState.g().setNull(columnInfo.originalFolderIdColKey);
        } else {
            proxyState.g().setLong(columnInfo.originalFolderIdColKey, value);
        }
    }

    @Override
    public String realmGet$name() {
        proxyState.f().d();
        return proxyState.g().getString(columnInfo.nameColKey);
    }

    /**
     * Same two-path shape as the integer setters, with O on the table and setString on the row for
     * non-null text; null clears the column, which the schema declares as nullable.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.h()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            if (value == null) {
                row.getTable().N(columnInfo.nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().O(columnInfo.nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.f().d();
        if (value == null) {
            proxyState.g().setNull(columnInfo.nameColKey);
        } else {
            proxyState.g().setString(columnInfo.nameColKey, value);
        }
    }

    @Override
    public Integer realmGet$owner_id() {
        proxyState.f().d();
        if (proxyState.g().isNull(columnInfo.ownerIdColKey)) {
            return null;
        }
        return (int) proxyState.g().getLong(columnInfo.ownerIdColKey);
    }

    @Override
    public void realmSet$owner_id(Integer value) {
        if (proxyState.h()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            if (value == null) {
                row.getTable().N(columnInfo.ownerIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().M(columnInfo.ownerIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.f().d();
        if (value == null) {
            proxyState.g().setNull(columnInfo.ownerIdColKey);
        } else {
            proxyState.g().setLong(columnInfo.ownerIdColKey, value);
        }
    }

    /**
     * Returned as the full stored long with no narrowing, unlike the int fields; modified_at and
     * both content_taken_at getters work the same way.
     */
    @Override
    public long realmGet$created_at() {
        proxyState.f().d();
        return proxyState.g().getLong(columnInfo.createdAtColKey);
    }

    @Override
    public void realmSet$created_at(long value) {
        if (proxyState.h()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            row.getTable().M(columnInfo.createdAtColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.f().d();
        proxyState.g().setLong(columnInfo.createdAtColKey, value);
    }

    /**
     * The first call wraps the row's model list for albumsColKey in a RealmList bound to this
     * realm and stores it; every later call returns that same instance, so all callers share one
     * live list.
     */
    @Override
    public RealmList<Album> realmGet$albums() {
        proxyState.f().d();
        // use the cached value if available
        if (albumsRealmList != null) {
            return albumsRealmList;
        } else {
            OsList osList = proxyState.g().getModelList(columnInfo.albumsColKey);
            albumsRealmList = new RealmList<Album>(Album.class, osList, proxyState.f());
            return albumsRealmList;
        }
    }

    /**
     * In the h() branch nothing is written unless d() holds, and a call for a field name listed in
     * e() does nothing. After those checks the value is written to the row's list in place.
     */
    @Override
    public void realmSet$albums(RealmList<Album> value) {
        if (proxyState.h()) {
            if (!proxyState.d()) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (proxyState.e().contains("albums")) {
                return;
            }
            // A list for which o() is true skips conversion, and a null value also skips it and
            // goes on to the clearing step below.
            if (value != null && !value.o()) {
                final Realm realm = (Realm) proxyState.f();
                final RealmList<Album> originalList = value;

                RealmList<Album> managedList = new RealmList<Album>();
                for (Album item : originalList) {
                    if (item == null || RealmObject.isManaged(item)) {
                        managedList.add(item);
                    } else {
                        // Non-managed items are swapped for realm.P0(item) in a new list while
                        // nulls and managed items keep their place; the caller's list is only read
                        // and is never changed.
                        managedList.add(realm.P0(item));
                    }
                }
                value = managedList;
            }
        }

        proxyState.f().d();
        OsList osList = proxyState.g().getModelList(columnInfo.albumsColKey);
        // Trace: a value of 3 items over an OsList whose a0() is 3 skips L and passes each index
        // to X; over an a0() of 5, L runs first and each item is then placed by l. A null value
        // runs L and returns before the loop, and an empty value over an empty list writes
        // nothing.
        int objects = (value != null) ? value.size() : 0;

        // Lists of equal size are overwritten in place; otherwise the list is cleared and refilled.
        if (value == null || objects != osList.a0()) {
            osList.L();
            if (value == null) {
                return;
            }
        }
        for (int i = 0; i < objects; i++) {
            long valueLong;
            Album linkedObject = value.get(i);
            // Each item is handed to proxyState.c before its row key is read, and the cast that
            // follows throws ClassCastException for any item that is not a RealmObjectProxy.
            proxyState.c(linkedObject);
            valueLong = ((RealmObjectProxy) linkedObject).b().g().getObjectKey();
            // The size test is repeated for each item, so the choice between X and l follows a0()
            // as it stands at that step, not only the result of the check made before the loop.
            if (objects == osList.a0()) {
                osList.X(i, valueLong);
            } else {
                osList.l(valueLong);
            }
        }
    }

    /**
     * Same caching as realmGet$albums, for the folders column and the foldersRealmList field.
     */
    @Override
    public RealmList<AlbumFolder> realmGet$folders() {
        proxyState.f().d();
        // use the cached value if available
        if (foldersRealmList != null) {
            return foldersRealmList;
        } else {
            OsList osList = proxyState.g().getModelList(columnInfo.foldersColKey);
            foldersRealmList = new RealmList<AlbumFolder>(AlbumFolder.class, osList, proxyState.f());
            return foldersRealmList;
        }
    }

    /**
     * Same steps as realmSet$albums for the folders column, including the e() check, the
     * conversion of non-managed items through realm.P0 and the size-based choice between X, L and
     * l.
     */
    @Override
    public void realmSet$folders(RealmList<AlbumFolder> value) {
        if (proxyState.h()) {
            if (!proxyState.d()) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (proxyState.e().contains("folders")) {
                return;
            }
            if (value != null && !value.o()) {
                final Realm realm = (Realm) proxyState.f();
                final RealmList<AlbumFolder> originalList = value;

                RealmList<AlbumFolder> managedList = new RealmList<AlbumFolder>();
                for (AlbumFolder item : originalList) {
                    if (item == null || RealmObject.isManaged(item)) {
                        managedList.add(item);
                    } else {
                        managedList.add(realm.P0(item));
                    }
                }
                value = managedList;
            }
        }

        proxyState.f().d();
        OsList osList = proxyState.g().getModelList(columnInfo.foldersColKey);
        int objects = (value != null) ? value.size() : 0;

        // Lists of equal size are overwritten in place; otherwise the list is cleared and refilled.
        if (value == null || objects != osList.a0()) {
            osList.L();
            if (value == null) {
                return;
            }
        }
        for (int i = 0; i < objects; i++) {
            long valueLong;
            AlbumFolder linkedObject = value.get(i);
            proxyState.c(linkedObject);
            valueLong = ((RealmObjectProxy) linkedObject).b().g().getObjectKey();
            if (objects == osList.a0()) {
                osList.X(i, valueLong);
            } else {
                osList.l(valueLong);
            }
        }
    }

    /**
     * Narrowed to int like id, so only the low 32 bits of the stored long are kept.
     */
    @Override
    public int realmGet$content_count() {
        proxyState.f().d();
        return (int) proxyState.g().getLong(columnInfo.contentCountColKey);
    }

    @Override
    public void realmSet$content_count(int value) {
        if (proxyState.h()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            row.getTable().M(columnInfo.contentCountColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.f().d();
        proxyState.g().setLong(columnInfo.contentCountColKey, value);
    }

    @Override
    public long realmGet$modified_at() {
        proxyState.f().d();
        return proxyState.g().getLong(columnInfo.modifiedAtColKey);
    }

    @Override
    public void realmSet$modified_at(long value) {
        if (proxyState.h()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            row.getTable().M(columnInfo.modifiedAtColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.f().d();
        proxyState.g().setLong(columnInfo.modifiedAtColKey, value);
    }

    @Override
    public long realmGet$min_content_taken_at() {
        proxyState.f().d();
        return proxyState.g().getLong(columnInfo.minContentTakenAtColKey);
    }

    @Override
    public void realmSet$min_content_taken_at(long value) {
        if (proxyState.h()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            row.getTable().M(columnInfo.minContentTakenAtColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.f().d();
        proxyState.g().setLong(columnInfo.minContentTakenAtColKey, value);
    }

    @Override
    public long realmGet$max_content_taken_at() {
        proxyState.f().d();
        return proxyState.g().getLong(columnInfo.maxContentTakenAtColKey);
    }

    @Override
    public void realmSet$max_content_taken_at(long value) {
        if (proxyState.h()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            row.getTable().M(columnInfo.maxContentTakenAtColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.f().d();
        proxyState.g().setLong(columnInfo.maxContentTakenAtColKey, value);
    }

    /**
     * Unlike the field getters, also calls checkIfAttached on the row before building the result.
     * The result is made once by RealmResults.x over AlbumFolder rows through their folders field
     * and cached. No setter exists, and copy, update and the insert methods never write it.
     */
    @Override
    public RealmResults<AlbumFolder> realmGet$parentFolder() {
        final BaseRealm realm = proxyState.f();
        realm.d();
        proxyState.g().checkIfAttached();
        if (parentFolderBacklink == null) {
            parentFolderBacklink = RealmResults.x(realm, proxyState.g(), AlbumFolder.class, "folders");
        }
        return parentFolderBacklink;
    }

    /**
     * Declares 12 persisted properties and 1 computed property in the same order as a_2. id is the
     * only call with true in the first boolean, and original_folder_id, name and owner_id are the
     * only ones with false in the last; those three are exactly the fields this class reads and
     * writes as nullable.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "AlbumFolder", false, 12, 1);
        builder.c("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.c("", "parent_id", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "original_folder_id", RealmFieldType.INTEGER, false, false, false);
        builder.c("", "name", RealmFieldType.STRING, false, false, false);
        builder.c("", "owner_id", RealmFieldType.INTEGER, false, false, false);
        builder.c("", "created_at", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "albums", RealmFieldType.LIST, "Album");
        builder.b("", "folders", RealmFieldType.LIST, "AlbumFolder");
        builder.c("", "content_count", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "modified_at", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "min_content_taken_at", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "max_content_taken_at", RealmFieldType.INTEGER, false, false, true);
        builder.a("parentFolder", "AlbumFolder", "folders");
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * With update true and a non-null "id" found by table.h, a proxy is bound to the existing row;
     * otherwise a new object is made through realm.X0 with the id and excludeFields. Each key
     * present in json is then applied through the setters. A null for a non-nullable field throws
     * IllegalArgumentException, a null for a nullable field clears it, and absent keys leave the
     * column unchanged.
     */
    @SuppressWarnings("cast")
    public static AlbumFolder createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // A capacity of 2 fits the most this list can ever hold: albums and folders.
        final List<String> excludeFields = new ArrayList<String>(2);
        AlbumFolder obj = null;
        if (update) {
            Table table = realm.n1(AlbumFolder.class);
            long pkColumnKey = ((a_2) realm.Y().g(AlbumFolder.class)).idColKey;
            // -1 marks no matching row; a null "id" with update true leaves it at -1 and falls
            // through to the create branch.
            long rowIndex = -1L;
            if (!json.isNull("id")) {
                rowIndex = table.h(pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != -1L) {
                // The context is set to the found row before the constructor runs and reset with
                // a() in finally, even if construction throws.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.Y().g(AlbumFolder.class), false, Collections.<String> emptyList());
                    obj = new a4_2();
                } finally {
                    objectContext.a();
                }
            }
        }
        // albums and folders are listed only when json contains them, so X0 is told about exactly
        // those lists that this method fills itself further down.
        if (obj == null) {
            if (json.has("albums")) {
                excludeFields.add("albums");
            }
            if (json.has("folders")) {
                excludeFields.add("folders");
            }
            // An "id" key holding JSON null is passed on to X0 as a null primary key; a missing
            // key throws before anything is written.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (a4_2) realm.X0(AlbumFolder.class, null, true, excludeFields);
                } else {
                    obj = (a4_2) realm.X0(AlbumFolder.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Only keys present in json are touched: for example {"id":7,"name":null} with update true
        // and an existing row 7 clears name and leaves every other column as it was.
        if (json.has("parent_id")) {
            if (json.isNull("parent_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'parent_id' to null.");
            } else {
                obj.realmSet$parent_id((int) json.getInt("parent_id"));
            }
        }
        if (json.has("original_folder_id")) {
            if (json.isNull("original_folder_id")) {
                obj.realmSet$original_folder_id(null);
            } else {
                obj.realmSet$original_folder_id((int) json.getInt("original_folder_id"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.realmSet$name(null);
            } else {
                obj.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("owner_id")) {
            if (json.isNull("owner_id")) {
                obj.realmSet$owner_id(null);
            } else {
                obj.realmSet$owner_id((int) json.getInt("owner_id"));
            }
        }
        if (json.has("created_at")) {
            if (json.isNull("created_at")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'created_at' to null.");
            } else {
                obj.realmSet$created_at((long) json.getLong("created_at"));
            }
        }
        // A non-null array replaces the list: the list is cleared, each element goes through
        // e4_2.createOrUpdateUsingJsonObject with the same update flag, and each returned object
        // is appended in array order.
        if (json.has("albums")) {
            if (json.isNull("albums")) {
                obj.realmSet$albums(null);
            } else {
                obj.realmGet$albums().clear();
                JSONArray array = json.getJSONArray("albums");
                for (int i = 0; i < array.length(); i++) {
                    Album item = e4_2.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$albums().add(item);
                }
            }
        }
        // Child folders recurse into this method with the same update flag, so nested folder JSON
        // of any depth is imported in one call.
        if (json.has("folders")) {
            if (json.isNull("folders")) {
                obj.realmSet$folders(null);
            } else {
                obj.realmGet$folders().clear();
                JSONArray array = json.getJSONArray("folders");
                for (int i = 0; i < array.length(); i++) {
                    AlbumFolder item = a4_2.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$folders().add(item);
                }
            }
        }
        if (json.has("content_count")) {
            if (json.isNull("content_count")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'content_count' to null.");
            } else {
                obj.realmSet$content_count((int) json.getInt("content_count"));
            }
        }
        if (json.has("modified_at")) {
            if (json.isNull("modified_at")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'modified_at' to null.");
            } else {
                obj.realmSet$modified_at((long) json.getLong("modified_at"));
            }
        }
        if (json.has("min_content_taken_at")) {
            if (json.isNull("min_content_taken_at")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'min_content_taken_at' to null.");
            } else {
                obj.realmSet$min_content_taken_at((long) json.getLong("min_content_taken_at"));
            }
        }
        if (json.has("max_content_taken_at")) {
            if (json.isNull("max_content_taken_at")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'max_content_taken_at' to null.");
            } else {
                obj.realmSet$max_content_taken_at((long) json.getLong("max_content_taken_at"));
            }
        }
        return obj;
    }

    /**
     * Returns object unchanged when it is a non-frozen proxy whose realm has the same path; one
     * whose realm's b differs from this realm's b throws first. Otherwise the cache is checked
     * next. With update true the id is looked up: a hit binds a proxy to that row, caches it and
     * passes it to update, while a miss or update false goes to copy.
     */
    public static AlbumFolder copyOrUpdate(Realm realm, a_2 columnInfo, AlbumFolder object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen((RealmModel) object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.b().f() != null) {
                final BaseRealm otherRealm = proxy.b().f();
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AlbumFolder) cachedRealmObject;
        }

        a4_2 realmObject = null;
        // canUpdate drops to false on a miss, but the caller's update flag still reaches copy, so
        // nested lists are copied with that flag.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.n1(AlbumFolder.class);
            // The id is read from whatever object is here: a plain AlbumFolder, a frozen proxy, or
            // a proxy from a realm at another path.
            long rowIndex = table.h(columnInfo.idColKey, object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new a4_2();
                    // Cached before update runs, so a nested list that refers back to object
                    // receives this proxy from the cache instead of recursing again.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes the ten scalar fields into an OsObjectBuilder, creates the row from builder.j() and
     * binds a proxy to it, then fills the two lists on the new managed copy.
     */
    public static AlbumFolder copy(Realm realm, a_2 columnInfo, AlbumFolder newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AlbumFolder) cachedRealmObject;
        }

        Table table = realm.n1(AlbumFolder.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.d(columnInfo.idColKey, newObject.realmGet$id());
        builder.d(columnInfo.parentIdColKey, newObject.realmGet$parent_id());
        builder.d(columnInfo.originalFolderIdColKey, newObject.realmGet$original_folder_id());
        builder.i(columnInfo.nameColKey, newObject.realmGet$name());
        builder.d(columnInfo.ownerIdColKey, newObject.realmGet$owner_id());
        builder.e(columnInfo.createdAtColKey, newObject.realmGet$created_at());
        builder.d(columnInfo.contentCountColKey, newObject.realmGet$content_count());
        builder.e(columnInfo.modifiedAtColKey, newObject.realmGet$modified_at());
        builder.e(columnInfo.minContentTakenAtColKey, newObject.realmGet$min_content_taken_at());
        builder.e(columnInfo.maxContentTakenAtColKey, newObject.realmGet$max_content_taken_at());

        a4_2 managedCopy = createRowBackedObject(realm, builder.j());
        // Cached before the lists are filled: a folder that lists itself, directly or through a
        // child, finds managedCopy in the cache instead of recursing without end.
        cache.put(newObject, managedCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<Album> albumsList = newObject.realmGet$albums();
        // A null list in newObject leaves the new row's list untouched. A non-null list is cleared
        // and refilled in order, each item taken from the cache or from e4_2.copyOrUpdate with the
        // same update flag.
        if (albumsList != null) {
            RealmList<Album> albumsRealmList = managedCopy.realmGet$albums();
            albumsRealmList.clear();
            for (int i = 0; i < albumsList.size(); i++) {
                Album albumsItem = albumsList.get(i);
                Album cacheAlbums = (Album) cache.get(albumsItem);
                if (cacheAlbums != null) {
                    albumsRealmList.add(cacheAlbums);
                } else {
                    albumsRealmList.add(e4_2.copyOrUpdate(realm, (e4_2.a_2) realm.Y().g(Album.class), albumsItem, update, cache, flags));
                }
            }
        }

        // Same steps as the albums block, with uncached child folders going back through
        // copyOrUpdate so the same-realm, cache and update checks apply to each child.
        RealmList<AlbumFolder> foldersList = newObject.realmGet$folders();
        if (foldersList != null) {
            RealmList<AlbumFolder> foldersRealmList = managedCopy.realmGet$folders();
            foldersRealmList.clear();
            for (int i = 0; i < foldersList.size(); i++) {
                AlbumFolder foldersItem = foldersList.get(i);
                AlbumFolder cacheFolders = (AlbumFolder) cache.get(foldersItem);
                if (cacheFolders != null) {
                    foldersRealmList.add(cacheFolders);
                } else {
                    foldersRealmList.add(copyOrUpdate(realm, (a_2) realm.Y().g(AlbumFolder.class), foldersItem, update, cache, flags));
                }
            }
        }

        return managedCopy;
    }

    /**
     * Returns the existing object key for a non-frozen proxy whose realm path equals this realm's.
     * Otherwise the method finds or creates the row by id, records it in cache, and writes each
     * field with native setters. Nullable fields are written only when non-null, so a null leaves
     * whatever value the row already holds.
     */
    public static long insert(Realm realm, AlbumFolder object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen((RealmModel) object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.b().f() != null
                    && proxy.b().f().getPath().equals(realm.getPath())) {
                return proxy.b().g().getObjectKey();
            }
        }
        Table table = realm.n1(AlbumFolder.class);
        // The native pointer and column keys are fetched once and reused for every native set call
        // below, each of which passes false as its last argument.
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.Y().g(AlbumFolder.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = -1L;
        Integer primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
        } else {
            Table.Q(primaryKeyValue);
        }
        // Recorded before the lists are written, so a child that refers back to object reuses
        // rowIndex instead of inserting it again.
        cache.put(object, rowIndex);
        // parent_id and created_at are non-nullable and always written; the int from the getter
        // widens to long for nativeSetLong.
        Table.nativeSetLong(tableNativePtr, columnInfo.parentIdColKey, rowIndex, object.realmGet$parent_id(), false);
        Number originalFolderId = object.realmGet$original_folder_id();
        if (originalFolderId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.originalFolderIdColKey, rowIndex, originalFolderId.longValue(), false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }
        Number ownerId = object.realmGet$owner_id();
        if (ownerId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.ownerIdColKey, rowIndex, ownerId.longValue(), false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.createdAtColKey, rowIndex, object.realmGet$created_at(), false);

        // Items already in cache reuse their stored key and the rest are inserted through
        // e4_2.insert; every key is passed to l on a new OsList for this row, with no L call
        // beforehand.
        RealmList<Album> albumsList = object.realmGet$albums();
        if (albumsList != null) {
            OsList albumsOsList = new OsList(table.x(rowIndex), columnInfo.albumsColKey);
            for (Album albumsListItem : albumsList) {
                Long cacheItemIndexAlbums = cache.get(albumsListItem);
                if (cacheItemIndexAlbums == null) {
                    cacheItemIndexAlbums = e4_2.insert(realm, albumsListItem, cache);
                }
                albumsOsList.l(cacheItemIndexAlbums);
            }
        }

        // Uncached child folders recurse into insert with the same cache, and the returned key is
        // passed to l just as in the albums loop.
        RealmList<AlbumFolder> foldersList = object.realmGet$folders();
        if (foldersList != null) {
            OsList foldersOsList = new OsList(table.x(rowIndex), columnInfo.foldersColKey);
            for (AlbumFolder foldersListItem : foldersList) {
                Long cacheItemIndexFolders = cache.get(foldersListItem);
                if (cacheItemIndexFolders == null) {
                    cacheItemIndexFolders = a4_2.insert(realm, foldersListItem, cache);
                }
                foldersOsList.l(cacheItemIndexFolders);
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.contentCountColKey, rowIndex, object.realmGet$content_count(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.modifiedAtColKey, rowIndex, object.realmGet$modified_at(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.minContentTakenAtColKey, rowIndex, object.realmGet$min_content_taken_at(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.maxContentTakenAtColKey, rowIndex, object.realmGet$max_content_taken_at(), false);
        return rowIndex;
    }

    /**
     * Runs the steps of insert for each object from the iterator. Objects already in cache are
     * skipped, and same-path proxies only record their existing key and move on without any write.
     * The table, pointer and column keys are fetched once before the loop.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.n1(AlbumFolder.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.Y().g(AlbumFolder.class);
        long pkColumnKey = columnInfo.idColKey;
        AlbumFolder object = null;
        while (objects.hasNext()) {
            object = (AlbumFolder) objects.next();
            // An object that appears twice in the iterator is written once, because the second
            // time it is already in cache.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && !RealmObject.isFrozen((RealmModel) object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.b().f() != null
                            && proxy.b().f().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.b().g().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = -1L;
                Integer primaryKeyValue = object.realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
                } else {
                    Table.Q(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.parentIdColKey, rowIndex, object.realmGet$parent_id(), false);
                Number originalFolderId = object.realmGet$original_folder_id();
                if (originalFolderId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.originalFolderIdColKey, rowIndex, originalFolderId.longValue(), false);
                }
                String realmGet$name = object.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                }
                Number ownerId = object.realmGet$owner_id();
                if (ownerId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.ownerIdColKey, rowIndex, ownerId.longValue(), false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.createdAtColKey, rowIndex, object.realmGet$created_at(), false);

                RealmList<Album> albumsList = object.realmGet$albums();
                if (albumsList != null) {
                    OsList albumsOsList = new OsList(table.x(rowIndex), columnInfo.albumsColKey);
                    for (Album albumsItem : albumsList) {
                        Long cacheItemIndexAlbums = cache.get(albumsItem);
                        if (cacheItemIndexAlbums == null) {
                            cacheItemIndexAlbums = e4_2.insert(realm, albumsItem, cache);
                        }
                        albumsOsList.l(cacheItemIndexAlbums);
                    }
                }

                RealmList<AlbumFolder> foldersList = object.realmGet$folders();
                if (foldersList != null) {
                    OsList foldersOsList = new OsList(table.x(rowIndex), columnInfo.foldersColKey);
                    for (AlbumFolder foldersItem : foldersList) {
                        Long cacheItemIndexFolders = cache.get(foldersItem);
                        if (cacheItemIndexFolders == null) {
                            cacheItemIndexFolders = a4_2.insert(realm, foldersItem, cache);
                        }
                        foldersOsList.l(cacheItemIndexFolders);
                    }
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.contentCountColKey, rowIndex, object.realmGet$content_count(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.modifiedAtColKey, rowIndex, object.realmGet$modified_at(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.minContentTakenAtColKey, rowIndex, object.realmGet$min_content_taken_at(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.maxContentTakenAtColKey, rowIndex, object.realmGet$max_content_taken_at(), false);
            }
        }
    }

    /**
     * Same as insert, except that a found row is reused without the Table.Q call and null values
     * for original_folder_id, name and owner_id are written as nulls, so old values on an existing
     * row are cleared.
     */
    public static long insertOrUpdate(Realm realm, AlbumFolder object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen((RealmModel) object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.b().f() != null
                    && proxy.b().f().getPath().equals(realm.getPath())) {
                return proxy.b().g().getObjectKey();
            }
        }
        Table table = realm.n1(AlbumFolder.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.Y().g(AlbumFolder.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = -1L;
        Integer primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.parentIdColKey, rowIndex, object.realmGet$parent_id(), false);
        Number originalFolderId = object.realmGet$original_folder_id();
        if (originalFolderId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.originalFolderIdColKey, rowIndex, originalFolderId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.originalFolderIdColKey, rowIndex, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        Number ownerId = object.realmGet$owner_id();
        if (ownerId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.ownerIdColKey, rowIndex, ownerId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ownerIdColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.createdAtColKey, rowIndex, object.realmGet$created_at(), false);

        // The source list is compared with the row's list by size. Equal sizes keep the list and
        // pass each key to X at its index; any difference, or a null source, runs L first and then
        // appends with l. For example, a source of 2 over a stored 2 uses X twice, over a stored 4
        // it runs L and then l twice, and a null source runs only L.
        OsList albumsOsList = new OsList(table.x(rowIndex), columnInfo.albumsColKey);
        RealmList<Album> albumsList = object.realmGet$albums();
        if (albumsList != null && albumsList.size() == albumsOsList.a0()) {
            // Equal lengths: overwrite each element in place.
            int objects = albumsList.size();
            for (int i = 0; i < objects; i++) {
                Album albumsItem = albumsList.get(i);
                Long cacheItemIndexAlbums = cache.get(albumsItem);
                if (cacheItemIndexAlbums == null) {
                    // Uncached albums go through e4_2.insertOrUpdate with this same cache map
                    // passed on.
                    cacheItemIndexAlbums = e4_2.insertOrUpdate(realm, albumsItem, cache);
                }
                albumsOsList.X(i, cacheItemIndexAlbums);
            }
        } else {
            albumsOsList.L();
            if (albumsList != null) {
                for (Album albumsItem : albumsList) {
                    Long cacheItemIndexAlbums = cache.get(albumsItem);
                    if (cacheItemIndexAlbums == null) {
                        cacheItemIndexAlbums = e4_2.insertOrUpdate(realm, albumsItem, cache);
                    }
                    albumsOsList.l(cacheItemIndexAlbums);
                }
            }
        }

        // Same size-based handling as the albums block; uncached child folders recurse into
        // insertOrUpdate with the same cache.
        OsList foldersOsList = new OsList(table.x(rowIndex), columnInfo.foldersColKey);
        RealmList<AlbumFolder> foldersList = object.realmGet$folders();
        if (foldersList != null && foldersList.size() == foldersOsList.a0()) {
            // Equal lengths: overwrite each element in place.
            int objects = foldersList.size();
            for (int i = 0; i < objects; i++) {
                AlbumFolder foldersItem = foldersList.get(i);
                Long cacheItemIndexFolders = cache.get(foldersItem);
                if (cacheItemIndexFolders == null) {
                    cacheItemIndexFolders = a4_2.insertOrUpdate(realm, foldersItem, cache);
                }
                foldersOsList.X(i, cacheItemIndexFolders);
            }
        } else {
            foldersOsList.L();
            if (foldersList != null) {
                for (AlbumFolder foldersItem : foldersList) {
                    Long cacheItemIndexFolders = cache.get(foldersItem);
                    if (cacheItemIndexFolders == null) {
                        cacheItemIndexFolders = a4_2.insertOrUpdate(realm, foldersItem, cache);
                    }
                    foldersOsList.l(cacheItemIndexFolders);
                }
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.contentCountColKey, rowIndex, object.realmGet$content_count(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.modifiedAtColKey, rowIndex, object.realmGet$modified_at(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.minContentTakenAtColKey, rowIndex, object.realmGet$min_content_taken_at(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.maxContentTakenAtColKey, rowIndex, object.realmGet$max_content_taken_at(), false);
        return rowIndex;
    }

    /**
     * Per-object form of insertOrUpdate over an iterator, with the same skip rules as insertList.
     * The inner count is named objects2 because a local named objects would clash with the
     * iterator parameter.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.n1(AlbumFolder.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.Y().g(AlbumFolder.class);
        long pkColumnKey = columnInfo.idColKey;
        AlbumFolder object = null;
        while (objects.hasNext()) {
            object = (AlbumFolder) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && !RealmObject.isFrozen((RealmModel) object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.b().f() != null
                            && proxy.b().f().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.b().g().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = -1L;
                Integer primaryKeyValue = object.realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.parentIdColKey, rowIndex, object.realmGet$parent_id(), false);
                Number originalFolderId = object.realmGet$original_folder_id();
                if (originalFolderId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.originalFolderIdColKey, rowIndex, originalFolderId.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.originalFolderIdColKey, rowIndex, false);
                }
                String realmGet$name = object.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
                }
                Number ownerId = object.realmGet$owner_id();
                if (ownerId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.ownerIdColKey, rowIndex, ownerId.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ownerIdColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.createdAtColKey, rowIndex, object.realmGet$created_at(), false);

                OsList albumsOsList = new OsList(table.x(rowIndex), columnInfo.albumsColKey);
                RealmList<Album> albumsList = object.realmGet$albums();
                if (albumsList != null && albumsList.size() == albumsOsList.a0()) {
                    // Equal lengths: overwrite each element in place.
                    int objects2 = albumsList.size();
                    for (int i = 0; i < objects2; i++) {
                        Album albumsItem = albumsList.get(i);
                        Long cacheItemIndexAlbums = cache.get(albumsItem);
                        if (cacheItemIndexAlbums == null) {
                            cacheItemIndexAlbums = e4_2.insertOrUpdate(realm, albumsItem, cache);
                        }
                        albumsOsList.X(i, cacheItemIndexAlbums);
                    }
                } else {
                    albumsOsList.L();
                    if (albumsList != null) {
                        for (Album albumsItem : albumsList) {
                            Long cacheItemIndexAlbums = cache.get(albumsItem);
                            if (cacheItemIndexAlbums == null) {
                                cacheItemIndexAlbums = e4_2.insertOrUpdate(realm, albumsItem, cache);
                            }
                            albumsOsList.l(cacheItemIndexAlbums);
                        }
                    }
                }

                OsList foldersOsList = new OsList(table.x(rowIndex), columnInfo.foldersColKey);
                RealmList<AlbumFolder> foldersList = object.realmGet$folders();
                if (foldersList != null && foldersList.size() == foldersOsList.a0()) {
                    // Equal lengths: overwrite each element in place.
                    int objects2 = foldersList.size();
                    for (int i = 0; i < objects2; i++) {
                        AlbumFolder foldersItem = foldersList.get(i);
                        Long cacheItemIndexFolders = cache.get(foldersItem);
                        if (cacheItemIndexFolders == null) {
                            cacheItemIndexFolders = a4_2.insertOrUpdate(realm, foldersItem, cache);
                        }
                        foldersOsList.X(i, cacheItemIndexFolders);
                    }
                } else {
                    foldersOsList.L();
                    if (foldersList != null) {
                        for (AlbumFolder foldersItem : foldersList) {
                            Long cacheItemIndexFolders = cache.get(foldersItem);
                            if (cacheItemIndexFolders == null) {
                                cacheItemIndexFolders = a4_2.insertOrUpdate(realm, foldersItem, cache);
                            }
                            foldersOsList.l(cacheItemIndexFolders);
                        }
                    }
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.contentCountColKey, rowIndex, object.realmGet$content_count(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.modifiedAtColKey, rowIndex, object.realmGet$modified_at(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.minContentTakenAtColKey, rowIndex, object.realmGet$min_content_taken_at(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.maxContentTakenAtColKey, rowIndex, object.realmGet$max_content_taken_at(), false);
            }
        }
    }

    /**
     * Sets the context to the given row with this realm's AlbumFolder column info, constructs the
     * proxy, then resets the context with a() before returning.
     */
    static a4_2 createRowBackedObject(BaseRealm realm, io.realm.internal.Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(realm, row, realm.Y().g(AlbumFolder.class), false, Collections.<String> emptyList());
        a4_2 obj = new a4_2();
        objectContext.a();
        return obj;
    }

    /**
     * Returns null past maxDepth or for a null input. Each managed object maps in cache to one
     * unmanaged AlbumFolder and the depth it was filled at. A later visit at the same or a deeper
     * depth returns that instance, while a shallower visit refills it so its lists reach further
     * down.
     */
    public static AlbumFolder createDetachedCopy(AlbumFolder realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AlbumFolder unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AlbumFolder();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            //  Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (AlbumFolder) cachedObject.b;
            }
            unmanagedObject = (AlbumFolder) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).b().f();
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$parent_id(realmObject.realmGet$parent_id());
        unmanagedObject.realmSet$original_folder_id(realmObject.realmGet$original_folder_id());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$owner_id(realmObject.realmGet$owner_id());
        unmanagedObject.realmSet$created_at(realmObject.realmGet$created_at());

        // At maxDepth both lists become null rather than empty; below it each child is copied at
        // currentDepth + 1 into a new RealmList that is set on the copy before the loop adds items
        // to it.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$albums(null);
        } else {
            RealmList<Album> managedalbumsList = realmObject.realmGet$albums();
            RealmList<Album> unmanagedalbumsList = new RealmList<Album>();
            unmanagedObject.realmSet$albums(unmanagedalbumsList);
            int nextDepth = currentDepth + 1;
            int size = managedalbumsList.size();
            for (int i = 0; i < size; i++) {
                Album item = e4_2.createDetachedCopy(managedalbumsList.get(i), nextDepth, maxDepth, cache);
                unmanagedalbumsList.add(item);
            }
        }

        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$folders(null);
        } else {
            RealmList<AlbumFolder> managedfoldersList = realmObject.realmGet$folders();
            RealmList<AlbumFolder> unmanagedfoldersList = new RealmList<AlbumFolder>();
            unmanagedObject.realmSet$folders(unmanagedfoldersList);
            int nextDepth = currentDepth + 1;
            int size = managedfoldersList.size();
            for (int i = 0; i < size; i++) {
                AlbumFolder item = a4_2.createDetachedCopy(managedfoldersList.get(i), nextDepth, maxDepth, cache);
                unmanagedfoldersList.add(item);
            }
        }
        unmanagedObject.realmSet$content_count(realmObject.realmGet$content_count());
        unmanagedObject.realmSet$modified_at(realmObject.realmGet$modified_at());
        unmanagedObject.realmSet$min_content_taken_at(realmObject.realmGet$min_content_taken_at());
        unmanagedObject.realmSet$max_content_taken_at(realmObject.realmGet$max_content_taken_at());
        return unmanagedObject;
    }

    /**
     * Rewrites every column of the existing row in realmObject from newObject in one builder pass
     * and returns realmObject itself. Nested items come from the cache or from copyOrUpdate with
     * update forced to true, so a nested folder whose id already has a row is sent back through
     * update rather than copied.
     */
    static AlbumFolder update(Realm realm, a_2 columnInfo, AlbumFolder realmObject, AlbumFolder newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.n1(AlbumFolder.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.d(columnInfo.idColKey, newObject.realmGet$id());
        builder.d(columnInfo.parentIdColKey, newObject.realmGet$parent_id());
        builder.d(columnInfo.originalFolderIdColKey, newObject.realmGet$original_folder_id());
        builder.i(columnInfo.nameColKey, newObject.realmGet$name());
        builder.d(columnInfo.ownerIdColKey, newObject.realmGet$owner_id());
        builder.e(columnInfo.createdAtColKey, newObject.realmGet$created_at());

        // Add all "object reference fields"
        RealmList<Album> albumsList = newObject.realmGet$albums();
        if (albumsList != null) {
            RealmList<Album> albumsRealmList = new RealmList<Album>();
            for (int i = 0; i < albumsList.size(); i++) {
                Album albumsItem = albumsList.get(i);
                Album cacheAlbums = (Album) cache.get(albumsItem);
                if (cacheAlbums != null) {
                    albumsRealmList.add(cacheAlbums);
                } else {
                    albumsRealmList.add(e4_2.copyOrUpdate(realm, (e4_2.a_2) realm.Y().g(Album.class), albumsItem, true, cache, flags));
                }
            }
            builder.h(columnInfo.albumsColKey, albumsRealmList);
        } else {
            // A null list in newObject is handed to the builder as an empty RealmList, in the same
            // way as an empty source list.
            builder.h(columnInfo.albumsColKey, new RealmList<Album>());
        }

        RealmList<AlbumFolder> foldersList = newObject.realmGet$folders();
        if (foldersList != null) {
            RealmList<AlbumFolder> foldersRealmList = new RealmList<AlbumFolder>();
            for (int i = 0; i < foldersList.size(); i++) {
                AlbumFolder foldersItem = foldersList.get(i);
                AlbumFolder cacheFolders = (AlbumFolder) cache.get(foldersItem);
                if (cacheFolders != null) {
                    foldersRealmList.add(cacheFolders);
                } else {
                    foldersRealmList.add(a4_2.copyOrUpdate(realm, (a_2) realm.Y().g(AlbumFolder.class), foldersItem, true, cache, flags));
                }
            }
            builder.h(columnInfo.foldersColKey, foldersRealmList);
        } else {
            builder.h(columnInfo.foldersColKey, new RealmList<AlbumFolder>());
        }
        builder.d(columnInfo.contentCountColKey, newObject.realmGet$content_count());
        builder.e(columnInfo.modifiedAtColKey, newObject.realmGet$modified_at());
        builder.e(columnInfo.minContentTakenAtColKey, newObject.realmGet$min_content_taken_at());
        builder.e(columnInfo.maxContentTakenAtColKey, newObject.realmGet$max_content_taken_at());

        builder.m();
        return realmObject;
    }

    /**
     * An invalid object prints only "Invalid object". Otherwise each field prints as {name:value}
     * in schema order, nullable fields print the text null when empty, and the two lists show only
     * their size, for example RealmList<Album>[3].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AlbumFolder = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parent_id:");
        stringBuilder.append(realmGet$parent_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{original_folder_id:");
        stringBuilder.append(realmGet$original_folder_id() != null ? realmGet$original_folder_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{owner_id:");
        stringBuilder.append(realmGet$owner_id() != null ? realmGet$owner_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created_at:");
        stringBuilder.append(realmGet$created_at());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{albums:");
        stringBuilder.append("RealmList<Album>[").append(realmGet$albums().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{folders:");
        stringBuilder.append("RealmList<AlbumFolder>[").append(realmGet$folders().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content_count:");
        stringBuilder.append(realmGet$content_count());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{modified_at:");
        stringBuilder.append(realmGet$modified_at());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{min_content_taken_at:");
        stringBuilder.append(realmGet$min_content_taken_at());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{max_content_taken_at:");
        stringBuilder.append(realmGet$max_content_taken_at());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes proxyState; the static methods reach a proxy's BaseRealm through b().f() and its Row
     * through b().g().
     */
    @Override
    public ProxyState<?> b() {
        return proxyState;
    }

    /**
     * Two proxies are equal only when their realm paths, l0() results, version IDs from e, table
     * names and object keys all match. The same-class check means a plain AlbumFolder never equals
     * a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        a4_2 aAlbumFolder = (a4_2) o;

        BaseRealm otherRealm = aAlbumFolder.proxyState.f();
        String path = proxyState.f().getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (proxyState.f().l0() != otherRealm.l0()) return false;
        if (!proxyState.f().e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        String tableName = proxyState.g().getTable().u();
        String otherTableName = aAlbumFolder.proxyState.g().getTable().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().getObjectKey() != aAlbumFolder.proxyState.g().getObjectKey()) return false;

        return true;
    }

    /**
     * Mixes path, table name and object key with the 17 and 31 scheme; l0() and the version, which
     * equals also checks, are left out, so equal proxies still hash alike. The key is folded to
     * int by XOR of its halves: 4294967298 shifted right by 32 gives 1, the XOR is 4294967299, and
     * its low 32 bits give 3.
     */
    @Override
    public int hashCode() {
        String path = proxyState.f().getPath();
        String tableName = proxyState.g().getTable().u();
        long objectKey = proxyState.g().getObjectKey();

        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));

        return result;
    }

}
