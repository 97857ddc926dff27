/*
 * Maps Album objects to rows of a Realm table and exposes each stored row as a proxy object. The
 * table has eleven stored properties, with id as the primary key, plus parentFolder, which is
 * computed from the albums property of AlbumFolder. The static methods move data into the table in
 * three ways: by copying an object (c, d, o), by reading JSON (h), or by writing native columns
 * directly (j, k, l, m); f goes the other way and makes a detached copy. Every one of these
 * recurses into u4_2 for the albumContent list of Content and passes the caller's cache down, so
 * an object met twice in one operation is written only once. A proxy reads its row and column keys
 * from the thread-local BaseRealm.o context in a(), so that context must be filled before `new
 * e4_2()` and cleared afterwards, as n(), d() and h() do.
 */
package io.realm;

import com.elmera.commons.database.model.Album;
import com.elmera.commons.database.model.AlbumFolder;
import com.elmera.commons.database.model.Content;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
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
 * Proxy bound to one Album row; every accessor below reads or writes that row through the column
 * keys held in a.
 */
public class e4_2 extends Album implements RealmObjectProxy {

  /**
   * Built once when the class loads, by g(), and handed out by i(); it is shared by every
   * instance.
   */
  private static final OsObjectSchemaInfo e = g();
  /**
   * Column keys for this proxy's table, taken from the object context in a().
   */
  private a_2 a;
  /**
   * Row, realm and flags for this proxy; a() fills it only while it is still null, so later calls
   * keep the first state.
   */
  private ProxyState<Album> b;
  /**
   * Managed wrapper around the albumContent list, created on the first read and returned from then
   * on, so all callers see the same RealmList.
   */
  private RealmList<Content> c;
  /**
   * Backlink results for parentFolder, created on the first read and reused afterwards.
   */
  private RealmResults<AlbumFolder> d;

  e4_2() {
    b.m();
  }

  /**
   * Always creates a new row from an unmanaged Album, copying the ten scalar columns through an
   * OsObjectBuilder and then filling albumContent on the managed side. When cache already maps
   * newObject, that earlier copy is returned and no row is written, which keeps an object that is
   * reachable twice in the graph from producing a second row with the same id.
   */
  public static Album c(Realm realm, a_2 columnInfo, Album newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Album) cachedRealmObject;
    }

    // The builder collects every scalar value first; albumContent is left out here because its
    // items need row keys that may not exist yet.
    Table table = realm.n1(Album.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.d(columnInfo.e, newObject.realmGet$id());
    builder.i(columnInfo.f, newObject.realmGet$name());
    builder.c(columnInfo.g, newObject.realmGet$suggested());
    builder.e(columnInfo.h, newObject.realmGet$created_at());
    builder.d(columnInfo.i, newObject.realmGet$user_id());
    builder.d(columnInfo.j, newObject.realmGet$hidden());
    builder.d(columnInfo.k, newObject.realmGet$cover_photo_id());
    builder.e(columnInfo.m, newObject.realmGet$modified_at());
    builder.e(columnInfo.n, newObject.realmGet$min_content_taken_at());
    builder.e(columnInfo.o, newObject.realmGet$max_content_taken_at());

    // The row is created from the collected values here, so everything after this point works on a
    // managed object.
    Row row = builder.j();
    e4_2 realmObject = e4_2.n(realm, row);
    // The cache entry is stored before recursing into the Content items, so a nested copy that
    // reaches this same Album finds the new proxy instead of inserting it again.
    cache.put(newObject, realmObject);

    // A null source list skips this block and leaves the managed list as the row was built.
    RealmList<Content> albumContentList = newObject.realmGet$albumContent();
    if (albumContentList != null) {
      RealmList<Content> realmContent = realmObject.realmGet$albumContent();
      // The managed list is cleared before the loop, so its final contents are exactly the source
      // items in source order.
      realmContent.clear();
      for (int i = 0; i < albumContentList.size(); i++) {
        Content item = albumContentList.get(i);
        Content cachecontent = (Content) cache.get(item);
        if (cachecontent != null) {
          realmContent.add(cachecontent);
        } else {
          // A Content not yet copied in this operation is copied through u4_2.d, with the same
          // update flag, cache and import flags.
          realmContent.add(u4_2.d(realm, (u4_2.a_2) realm.Y().g(Content.class), item, update, cache, flags));
        }
      }
    }

    // The returned value is the managed proxy, not the unmanaged input.
    return realmObject;
  }

  /**
   * Entry point for copying or updating an Album into realm. A live proxy already managed by a
   * realm with the same path is returned unchanged. A frozen proxy goes through the copy path
   * instead. With update set and a row already holding the same id, the existing row is
   * overwritten by o(); otherwise c() inserts a new row.
   */
  public static Album d(Realm realm, a_2 columnInfo, Album object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A frozen object skips this shortcut, so it is always copied by value even when it comes from
    // the same file.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.b().f() != null) {
        final BaseRealm otherRealm = proxy.b().f();
        // A managed object is only accepted when the two realms' b fields are equal; otherwise the
        // copy fails with the message below.
        if (otherRealm.b != realm.b) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same path means the object already lives in this realm, so it needs no copy.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
    // Checked after the managed shortcut, so an object already copied earlier in this operation
    // returns its earlier proxy.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Album) cachedRealmObject;
    }

    Album realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.n1(Album.class);
      long pkColumnIndex = columnInfo.e;
      // The result is -1 when no row holds this id. For example, id 42 with no stored row gives
      // -1, update is turned off, and c() inserts a fresh row.
      long key = table.h(pkColumnIndex, object.realmGet$id());
      if (key == -1L) {
        canUpdate = false;
      } else {
        try {
          // The context must name the existing row before the constructor runs, because a() reads
          // it from there.
          objectContext.g(realm, table.x(key), columnInfo, false, Collections.<String> emptyList());
          realmObject = new e4_2();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          // Cleared in finally, so a failure while building the proxy does not leave a stale row
          // in the thread-local context for the next proxy made on this thread.
          objectContext.a();
        }
      }
    }

    // canUpdate is true only when update was requested and a row was found; in that case
    // realmObject is already a proxy over that row and o() overwrites its columns.
    return (canUpdate) ? o(realm, columnInfo, realmObject, object, cache, flags) : c(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Builds an unmanaged copy of a managed Album, following albumContent at most maxDepth -
   * currentDepth levels. With maxDepth 0, the scalars are copied and albumContent is set to null.
   * With maxDepth 1, each Content is copied at depth 1, and the Content copies stop there.
   */
  public static Album f(Album realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Returns null once the depth budget is used up or when there is nothing to copy.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    Album unmanagedObject;
    // The cache maps each managed object to its copy and the depth at which it was filled, so an
    // object that appears several times in the graph gets a single unmanaged copy.
    if (cachedObject == null) {
      unmanagedObject = new Album();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse the cached object, or refill it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (Album) cachedObject.b;
      }
      unmanagedObject = (Album) cachedObject.b;
      cachedObject.a = currentDepth;
    }
    ProxyState<?> realmSource = ((RealmObjectProxy) realmObject).b();
    Realm realm = (Realm) realmSource.f();
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    unmanagedObject.realmSet$name(realmObject.realmGet$name());
    unmanagedObject.realmSet$suggested(realmObject.realmGet$suggested());
    unmanagedObject.realmSet$created_at(realmObject.realmGet$created_at());
    unmanagedObject.realmSet$user_id(realmObject.realmGet$user_id());
    unmanagedObject.realmSet$hidden(realmObject.realmGet$hidden());
    unmanagedObject.realmSet$cover_photo_id(realmObject.realmGet$cover_photo_id());

    // Deep copy of albumContent
    if (currentDepth == maxDepth) {
      // At the depth limit the list is set to null rather than left empty, so a copy whose list
      // was cut off can be told apart from an album that has no content.
      unmanagedObject.realmSet$albumContent(null);
    } else {
      RealmList<Content> managedalbumContentList = realmObject.realmGet$albumContent();
      RealmList<Content> unmanagedalbumContentList = new RealmList<Content>();
      unmanagedObject.realmSet$albumContent(unmanagedalbumContentList);
      // Each child is copied one level deeper; u4_2.f returns null for a child that falls past
      // maxDepth.
      int nextDepth = currentDepth + 1;
      int size = managedalbumContentList.size();
      for (int i = 0; i < size; i++) {
        Content item = u4_2.f(managedalbumContentList.get(i), nextDepth, maxDepth, cache);
        unmanagedalbumContentList.add(item);
      }
    }
    unmanagedObject.realmSet$modified_at(realmObject.realmGet$modified_at());
    unmanagedObject.realmSet$min_content_taken_at(realmObject.realmGet$min_content_taken_at());
    unmanagedObject.realmSet$max_content_taken_at(realmObject.realmGet$max_content_taken_at());
    return unmanagedObject;
  }

  /**
   * Describes the Album table to the object store. The counts 11 and 1 match the eleven persisted
   * properties and the one computed property declared below.
   */
  private static OsObjectSchemaInfo g() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Album", false, 11, 1);
    builder.c("", "id", RealmFieldType.INTEGER, true, false, true);
    builder.c("", "name", RealmFieldType.STRING, false, false, true);
    builder.c("", "suggested", RealmFieldType.INTEGER, false, false, true);
    builder.c("", "created_at", RealmFieldType.INTEGER, false, true, true);
    builder.c("", "user_id", RealmFieldType.INTEGER, false, false, true);
    builder.c("", "hidden", RealmFieldType.INTEGER, false, false, true);
    builder.c("", "cover_photo_id", RealmFieldType.INTEGER, false, false, false);
    // albumContent is a list of links to the Content table, not a scalar column.
    builder.b("", "albumContent", RealmFieldType.LIST, "Content");
    builder.c("", "modified_at", RealmFieldType.INTEGER, false, false, true);
    builder.c("", "min_content_taken_at", RealmFieldType.INTEGER, false, false, true);
    builder.c("", "max_content_taken_at", RealmFieldType.INTEGER, false, false, true);
    // parentFolder has no stored column; it lists the AlbumFolder rows whose albums property links
    // to this Album.
    builder.a("parentFolder", "AlbumFolder", "albums");
    return builder.d();
  }

  /**
   * Creates or updates an Album from JSON. Only keys present in the JSON are written, so absent
   * keys keep their current value on an updated row. A JSON null for a non-nullable scalar throws
   * IllegalArgumentException. With update, a row whose id matches is reused; otherwise a new row
   * is created, and a JSON object with no "id" key is rejected.
   */
  public static Album h(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    List<String> excludeFields = new ArrayList<String>(1);
    Album obj = null;
    if (update) {
      Table table = realm.n1(Album.class);
      a_2 columnInfo = (a_2) realm.Y().g(Album.class);
      long pkColumnIndex = columnInfo.e;
      long rowIndex = -1L;
      // isNull also returns true for an absent key, so without an id the lookup is skipped and
      // rowIndex stays -1.
      if (!json.isNull("id")) {
        rowIndex = table.h(pkColumnIndex, json.getLong("id"));
      }
      if (rowIndex != -1L) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        try {
          objectContext.g(realm, table.x(rowIndex), realm.Y().g(Album.class), false, Collections.<String> emptyList());
          obj = new e4_2();
        } finally {
          objectContext.a();
        }
      }
    }
    if (obj == null) {
      // When the JSON carries albumContent, the name is passed in excludeFields to X0, and the
      // list is filled further down from the array itself.
      if (json.has("albumContent")) {
        excludeFields.add("albumContent");
      }
      // The primary key must be given when the row is created; a JSON null id is passed on to X0
      // as null.
      if (json.has("id")) {
        if (json.isNull("id")) {
          obj = (e4_2) realm.X0(Album.class, null, true, excludeFields);
        } else {
          obj = (e4_2) realm.X0(Album.class, json.getInt("id"), true, excludeFields);
        }
      } else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
      }
    }
    if (json.has("name")) {
      if (json.isNull("name")) {
        ((e4_2) obj).realmSet$name(null);
      } else {
        ((e4_2) obj).realmSet$name((String) json.getString("name"));
      }
    }
    // The int is narrowed to a byte, so only the low eight bits are kept: 300 is stored as 44.
    if (json.has("suggested")) {
      if (json.isNull("suggested")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'suggested' to null.");
      } else {
        ((e4_2) obj).realmSet$suggested((byte) json.getInt("suggested"));
      }
    }
    if (json.has("created_at")) {
      if (json.isNull("created_at")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'created_at' to null.");
      } else {
        ((e4_2) obj).realmSet$created_at((long) json.getLong("created_at"));
      }
    }
    if (json.has("user_id")) {
      if (json.isNull("user_id")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'user_id' to null.");
      } else {
        ((e4_2) obj).realmSet$user_id((int) json.getInt("user_id"));
      }
    }
    if (json.has("hidden")) {
      if (json.isNull("hidden")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'hidden' to null.");
      } else {
        ((e4_2) obj).realmSet$hidden((int) json.getInt("hidden"));
      }
    }
    if (json.has("cover_photo_id")) {
      if (json.isNull("cover_photo_id")) {
        ((e4_2) obj).realmSet$cover_photo_id(null);
      } else {
        ((e4_2) obj).realmSet$cover_photo_id((int) json.getInt("cover_photo_id"));
      }
    }
    // A JSON null sets the list to null through the setter. An array replaces the stored list: it
    // is cleared, then each element is created or updated by u4_2.h with the same update flag.
    if (json.has("albumContent")) {
      if (json.isNull("albumContent")) {
        ((e4_2) obj).realmSet$albumContent(null);
      } else {
        ((e4_2) obj).realmGet$albumContent().clear();
        JSONArray array = json.getJSONArray("albumContent");
        for (int i = 0; i < array.length(); i++) {
          Content item = u4_2.h(realm, array.getJSONObject(i), update);
          ((e4_2) obj).realmGet$albumContent().add(item);
        }
      }
    }
    if (json.has("modified_at")) {
      if (json.isNull("modified_at")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'modified_at' to null.");
      } else {
        ((e4_2) obj).realmSet$modified_at((long) json.getLong("modified_at"));
      }
    }
    if (json.has("min_content_taken_at")) {
      if (json.isNull("min_content_taken_at")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'min_content_taken_at' to null.");
      } else {
        ((e4_2) obj).realmSet$min_content_taken_at((long) json.getLong("min_content_taken_at"));
      }
    }
    if (json.has("max_content_taken_at")) {
      if (json.isNull("max_content_taken_at")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'max_content_taken_at' to null.");
      } else {
        ((e4_2) obj).realmSet$max_content_taken_at((long) json.getLong("max_content_taken_at"));
      }
    }
    return obj;
  }

  /**
   * Inserts one Album by native table writes, with no proxy or builder involved, and returns its
   * row key. A live object already managed by this realm is not written; its key is returned
   * instead. The cache maps each written object to its row key and is shared with u4_2.j for the
   * Content items.
   */
  public static long j(Realm realm, Album object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
        && ((RealmObjectProxy) object).b().f() != null
        && ((RealmObjectProxy) object).b().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).b().g().getObjectKey();
    }
    Table table = realm.n1(Album.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.Y().g(Album.class);
    long pkColumnIndex = columnInfo.e;
    Number primaryKeyValue = object.realmGet$id();
    // The id is looked up first so that an existing row is detected; -1 means the id is free and a
    // new row is created with that key.
    long rowIndex = (primaryKeyValue != null) ? Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id()) : -1;
    if (rowIndex == -1) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
    } else {
      // Reached only when a row with this id is already present; Table.Q receives the key value.
      Table.Q(primaryKeyValue);
    }
    // Cached before the list is written, so a Content that links back to this Album reuses this
    // key.
    cache.put(object, rowIndex);
    // A null name is not written here, so the column keeps the value the row already has.
    String realmGet$name = object.realmGet$name();
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$name, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$suggested(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$created_at(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$user_id(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$hidden(), false);
    Integer realmGet$cover_photo_id = object.realmGet$cover_photo_id();
    if (realmGet$cover_photo_id != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, realmGet$cover_photo_id, false);
    }
    // Each item is appended to the row's list by key; items already in the cache are not written
    // again.
    RealmList<Content> albumContentList = object.realmGet$albumContent();
    if (albumContentList != null) {
      OsList albumContentOsList = new OsList(table.x(rowIndex), columnInfo.l);
      for (Content albumContentItem : albumContentList) {
        Long cacheItemIndexalbumContent = cache.get(albumContentItem);
        if (cacheItemIndexalbumContent == null) {
          cacheItemIndexalbumContent = u4_2.j(realm, albumContentItem, cache);
        }
        albumContentOsList.l(cacheItemIndexalbumContent);
      }
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$modified_at(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$min_content_taken_at(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$max_content_taken_at(), false);
    return rowIndex;
  }

  /**
   * Runs the same insert logic as j() over many objects, fetching the table, column keys and
   * native pointer once for the whole batch.
   */
  public static void k(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.n1(Album.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.Y().g(Album.class);
    long pkColumnIndex = columnInfo.e;
    Album object = null;
    while (objects.hasNext()) {
      object = (Album) objects.next();
      // An object already handled earlier in this batch, or through a link from another object, is
      // skipped, so no row is written twice.
      if(cache.containsKey(object)) {
        continue;
      }
      // A live object already managed by this realm is only recorded with its existing key; its
      // columns are not rewritten.
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
          && ((RealmObjectProxy) object).b().f() != null
          && ((RealmObjectProxy) object).b().f().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy) object).b().g().getObjectKey());
        continue;
      }
      Number primaryKeyValue = object.realmGet$id();
      long rowIndex = (primaryKeyValue != null) ? Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id()) : -1;
      if (rowIndex == -1) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
      } else {
        Table.Q(primaryKeyValue);
      }
      cache.put(object, rowIndex);
      String realmGet$name = object.realmGet$name();
      if (realmGet$name != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$name, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$suggested(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$created_at(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$user_id(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$hidden(), false);
      Integer realmGet$cover_photo_id = object.realmGet$cover_photo_id();
      if (realmGet$cover_photo_id != null) {
        Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, realmGet$cover_photo_id, false);
      }
      RealmList<Content> albumContentList = object.realmGet$albumContent();
      if (albumContentList != null) {
        OsList albumContentOsList = new OsList(table.x(rowIndex), columnInfo.l);
        for (Content albumContentItem : albumContentList) {
          Long cacheItemIndexalbumContent = cache.get(albumContentItem);
          if (cacheItemIndexalbumContent == null) {
            cacheItemIndexalbumContent = u4_2.j(realm, albumContentItem, cache);
          }
          albumContentOsList.l(cacheItemIndexalbumContent);
        }
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$modified_at(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$min_content_taken_at(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$max_content_taken_at(), false);
    }
  }

  /**
   * Inserts or updates one Album by native writes and returns its row key. Unlike j(), an existing
   * row with the same id is overwritten without complaint. Nullable columns are written as null
   * when the value is null, so stale values do not survive. Content items go through u4_2.l, so
   * they are upserted as well.
   */
  public static long l(Realm realm, Album object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
        && ((RealmObjectProxy) object).b().f() != null
        && ((RealmObjectProxy) object).b().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).b().g().getObjectKey();
    }
    Table table = realm.n1(Album.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.Y().g(Album.class);
    long pkColumnIndex = columnInfo.e;
    Number primaryKeyValue = object.realmGet$id();
    long rowIndex = (primaryKeyValue != null) ? Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id()) : -1;
    if (rowIndex == -1) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
    }
    // Cached before the list is written, so a Content that links back here reuses this key.
    cache.put(object, rowIndex);
    String realmGet$name = object.realmGet$name();
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$name, false);
    } else {
      // A null name clears the column explicitly, which j() does not do.
      Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$suggested(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$created_at(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$user_id(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$hidden(), false);
    Integer realmGet$cover_photo_id = object.realmGet$cover_photo_id();
    if (realmGet$cover_photo_id != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, realmGet$cover_photo_id, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
    }
    // The stored list is read before writing, so its length can be compared with the new one.
    OsList albumContentOsList = new OsList(table.x(rowIndex), columnInfo.l);
    RealmList<Content> albumContentList = object.realmGet$albumContent();
    // Equal lengths are overwritten slot by slot. For example, a stored list of 3 and a new list
    // of 3 gives X(0..2, key). A new list of 2, or a null list, takes the else branch: the stored
    // list is rebuilt with L() and the items are appended again.
    if (albumContentList != null && albumContentList.size() == albumContentOsList.a0()) {
      int objects = albumContentList.size();
      for (int i = 0; i < objects; i++) {
        Content albumContentItem = albumContentList.get(i);
        Long cacheItemIndexalbumContent = cache.get(albumContentItem);
        if (cacheItemIndexalbumContent == null) {
          cacheItemIndexalbumContent = u4_2.l(realm, albumContentItem, cache);
        }
        albumContentOsList.X(i, cacheItemIndexalbumContent);
      }
    } else {
      // A null albumContent ends here with L() as the only change, and nothing is appended
      // afterwards.
      albumContentOsList.L();
      if (albumContentList != null) {
        for (Content albumContentItem : albumContentList) {
          Long cacheItemIndexalbumContent = cache.get(albumContentItem);
          if (cacheItemIndexalbumContent == null) {
            cacheItemIndexalbumContent = u4_2.l(realm, albumContentItem, cache);
          }
          albumContentOsList.l(cacheItemIndexalbumContent);
        }
      }
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$modified_at(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$min_content_taken_at(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$max_content_taken_at(), false);
    return rowIndex;
  }

  /**
   * Runs the same upsert logic as l() over many objects, sharing a single table lookup for the
   * whole batch.
   */
  public static void m(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.n1(Album.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.Y().g(Album.class);
    long pkColumnIndex = columnInfo.e;
    Album object = null;
    while (objects.hasNext()) {
      object = (Album) objects.next();
      // Objects already in the cache were written earlier in this batch or reached through a link,
      // so they are not written again.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
          && ((RealmObjectProxy) object).b().f() != null
          && ((RealmObjectProxy) object).b().f().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy) object).b().g().getObjectKey());
        continue;
      }
      Number primaryKeyValue = object.realmGet$id();
      long rowIndex = (primaryKeyValue != null) ? Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id()) : -1;
      if (rowIndex == -1) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
      }
      cache.put(object, rowIndex);
      String realmGet$name = object.realmGet$name();
      if (realmGet$name != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$name, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$suggested(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$created_at(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$user_id(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$hidden(), false);
      Integer realmGet$cover_photo_id = object.realmGet$cover_photo_id();
      if (realmGet$cover_photo_id != null) {
        Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, realmGet$cover_photo_id, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
      }
      OsList albumContentOsList = new OsList(table.x(rowIndex), columnInfo.l);
      RealmList<Content> albumContentList = object.realmGet$albumContent();
      if (albumContentList != null && albumContentList.size() == albumContentOsList.a0()) {
        int size = albumContentList.size();
        for (int i = 0; i < size; i++) {
          Content albumContentItem = albumContentList.get(i);
          Long cacheItemIndexalbumContent = cache.get(albumContentItem);
          if (cacheItemIndexalbumContent == null) {
            cacheItemIndexalbumContent = u4_2.l(realm, albumContentItem, cache);
          }
          albumContentOsList.X(i, cacheItemIndexalbumContent);
        }
      } else {
        albumContentOsList.L();
        if (albumContentList != null) {
          for (Content albumContentItem : albumContentList) {
            Long cacheItemIndexalbumContent = cache.get(albumContentItem);
            if (cacheItemIndexalbumContent == null) {
              cacheItemIndexalbumContent = u4_2.l(realm, albumContentItem, cache);
            }
            albumContentOsList.l(cacheItemIndexalbumContent);
          }
        }
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$modified_at(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$min_content_taken_at(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$max_content_taken_at(), false);
    }
  }

  /**
   * Wraps an existing row in a new proxy: the context is filled, the constructor's a() reads it,
   * and the context is then cleared. Unlike d() and h(), this method has no try/finally around the
   * constructor.
   */
  static e4_2 n(BaseRealm realm, Row row) {
    // Default values are not applied to the new proxy
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
    objectContext.g(realm, row, realm.Y().g(Album.class), false, Collections.<String> emptyList());
    e4_2 obj = new e4_2();
    objectContext.a();
    return obj;
  }

  /**
   * Overwrites every column of the row behind realmObject with the values from newObject and
   * returns realmObject. A null albumContent is written as an empty list. Content items not yet in
   * the cache are copied with update true, so Contents whose ids already exist are updated rather
   * than duplicated.
   */
  static Album o(Realm realm, a_2 columnInfo, Album realmObject, Album newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.n1(Album.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.d(columnInfo.e, newObject.realmGet$id());
    builder.i(columnInfo.f, newObject.realmGet$name());
    builder.c(columnInfo.g, newObject.realmGet$suggested());
    builder.e(columnInfo.h, newObject.realmGet$created_at());
    builder.d(columnInfo.i, newObject.realmGet$user_id());
    builder.d(columnInfo.j, newObject.realmGet$hidden());
    builder.d(columnInfo.k, newObject.realmGet$cover_photo_id());
    // Unlike c(), the list is handed to the builder together with the scalars, because the row
    // already exists and every value is applied in one pass by builder.m().
    RealmList<Content> albumContentList = newObject.realmGet$albumContent();
    if (albumContentList != null) {
      RealmList<Content> albumContentManagedCopy = new RealmList<Content>();
      for (int i = 0; i < albumContentList.size(); i++) {
        Content albumContentItem = albumContentList.get(i);
        Content cachecontent = (Content) cache.get(albumContentItem);
        if (cachecontent != null) {
          albumContentManagedCopy.add(cachecontent);
        } else {
          albumContentManagedCopy.add(u4_2.d(realm, (u4_2.a_2) realm.Y().g(Content.class), albumContentItem, true, cache, flags));
        }
      }
      builder.h(columnInfo.l, albumContentManagedCopy);
    } else {
      builder.h(columnInfo.l, new RealmList<Content>());
    }
    builder.e(columnInfo.m, newObject.realmGet$modified_at());
    builder.e(columnInfo.n, newObject.realmGet$min_content_taken_at());
    builder.e(columnInfo.o, newObject.realmGet$max_content_taken_at());
    builder.m();
    return realmObject;
  }

  /**
   * Sets up this proxy from the thread-local object context on first use. The column info and the
   * four context values are copied into a fresh ProxyState. Once b is set, later calls return at
   * once, so a proxy never rebinds to another row.
   */
  @Override
  public void a() {
    if (this.b != null) {
      return;
    }
    BaseRealm.RealmObjectContext context = BaseRealm.o.get();
    this.a = (a_2) context.c();
    this.b = new ProxyState<Album>(this);
    b.o(context.e());
    b.p(context.f());
    b.l(context.b());
    b.n(context.d());
  }

  /**
   * Combines the realm path, the table name and the object key, the same three values equals()
   * compares, so equal proxies hash alike. A key of 5 adds (int)(5 ^ 0) = 5 to the last step.
   */
  @Override
  public int hashCode() {
    String realmName = b.f().getPath();
    String tableName = b.g().getTable().u();
    long rowIndex = b.g().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal when they share realm path, realm l0() value, version ID, table name and
   * object key. A proxy is never equal to an unmanaged Album, because the class check rejects any
   * other runtime class.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    e4_2 aAlbum = (e4_2) o;

    BaseRealm realm = this.b.f();
    BaseRealm otherRealm = aAlbum.b.f();
    String path1 = realm.getPath();
    String path2 = otherRealm.getPath();
    if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
    if (realm.l0() != otherRealm.l0()) {
      return false;
    }

    // Comparing version IDs makes the same row read at two different versions unequal.
    if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
      return false;
    }

    String tableName = b.g().getTable().u();
    String otherTableName = aAlbum.b.g().getTable().u();
    if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

    if (b.g().getObjectKey() != aAlbum.b.g().getObjectKey()) {
      return false;
    }

    return true;
  }

  /**
   * Stored as a long; the cast keeps the low 32 bits.
   */
  @Override
  public int realmGet$id() {
    b.f().d();
    return (int) b.g().getLong(a.e);
  }

  /**
   * When b.h() is true the call is ignored. In every other case it throws after the realm check,
   * because the primary key of a stored row cannot change.
   */
  @Override
  public void realmSet$id(int value) {
    if (b.h()) {
      // default value of the primary key is always ignored.
      return;
    }

    // Primary Key
    b.f().d();
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  /**
   * The cast is on the result of getString, taken from column a.f.
   */
  @Override
  public String realmGet$name() {
    b.f().d();
    return (java.lang.String) b.g().getString(a.f);
  }

  /**
   * Null is rejected on both paths before anything is written. When b.h() is true, the value goes
   * through the table call O with the row key, and nothing is written when b.d() is false.
   */
  @Override
  public void realmSet$name(String value) {
    if (b.h()) {
      if (!b.d()) {
        return;
      }
      Row row = b.g();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
      }
      row.getTable().O(a.f, row.getObjectKey(), value, true);
      return;
    }
    b.f().d();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
    }
    b.g().setString(a.f, value);
  }

  /**
   * The stored long is narrowed to a byte, so a stored 200 reads back as -56.
   */
  @Override
  public byte realmGet$suggested() {
    b.f().d();
    return (byte) b.g().getLong(a.g);
  }

  /**
   * Same two write paths as the other scalar setters: a table call M with the row key when b.h()
   * is true (skipped when b.d() is false), otherwise a direct row write.
   */
  @Override
  public void realmSet$suggested(byte value) {
    if (b.h()) {
      if (!b.d()) {
        return;
      }
      Row row = b.g();
      row.getTable().M(a.g, row.getObjectKey(), value, true);
      return;
    }
    b.f().d();
    b.g().setLong(a.g, value);
  }

  @Override
  public long realmGet$created_at() {
    b.f().d();
    return (long) b.g().getLong(a.h);
  }

  @Override
  public void realmSet$created_at(long value) {
    if (b.h()) {
      if (!b.d()) {
        return;
      }
      Row row = b.g();
      row.getTable().M(a.h, row.getObjectKey(), value, true);
      return;
    }
    b.f().d();
    b.g().setLong(a.h, value);
  }

  @Override
  public int realmGet$user_id() {
    b.f().d();
    return (int) b.g().getLong(a.i);
  }

  @Override
  public void realmSet$user_id(int value) {
    if (b.h()) {
      if (!b.d()) {
        return;
      }
      Row row = b.g();
      row.getTable().M(a.i, row.getObjectKey(), value, true);
      return;
    }
    b.f().d();
    b.g().setLong(a.i, value);
  }

  @Override
  public int realmGet$hidden() {
    b.f().d();
    return (int) b.g().getLong(a.j);
  }

  @Override
  public void realmSet$hidden(int value) {
    if (b.h()) {
      if (!b.d()) {
        return;
      }
      Row row = b.g();
      row.getTable().M(a.j, row.getObjectKey(), value, true);
      return;
    }
    b.f().d();
    b.g().setLong(a.j, value);
  }

  /**
   * Checked for null first, because this is the only nullable integer column; null maps back to a
   * null Integer.
   */
  @Override
  public Integer realmGet$cover_photo_id() {
    b.f().d();
    if (b.g().isNull(a.k)) {
      return null;
    }
    return (int) b.g().getLong(a.k);
  }

  /**
   * A null value clears the column, through N on the table path or setNull on the row, instead of
   * being rejected.
   */
  @Override
  public void realmSet$cover_photo_id(Integer value) {
    if (b.h()) {
      if (!b.d()) {
        return;
      }
      Row row = b.g();
      if (value == null) {
        row.getTable().N(a.k, row.getObjectKey(), true);
        return;
      }
      row.getTable().M(a.k, row.getObjectKey(), value, true);
      return;
    }
    b.f().d();
    if (value == null) {
      b.g().setNull(a.k);
      return;
    }
    b.g().setLong(a.k, value);
  }

  /**
   * The wrapper is built on the first call and cached in c, so later reads return the same
   * RealmList without another native lookup.
   */
  @Override
  public RealmList<Content> realmGet$albumContent() {
    b.f().d();
    // use the cached value if available
    if (c != null) {
      return c;
    } else {
      OsList osList = b.g().getModelList(a.l);
      c = new RealmList<Content>(Content.class, osList, b.f());
      return c;
    }
  }

  /**
   * Replaces the stored albumContent list with the given items. Null leaves the stored list empty
   * after L(). Every item must end up managed by this proxy's realm before its key can be linked.
   */
  @Override
  public void realmSet$albumContent(RealmList<Content> value) {
    if (b.h()) {
      if (!b.d()) {
        return;
      }
      // Nothing is written when b.e() contains "albumContent".
      if (b.e().contains("albumContent")) {
        return;
      }
      // Unmanaged items are copied into the realm with P0 before linking, because only managed
      // objects have row keys. Null and already-managed items are added as they are. A list for
      // which o() is true is used unchanged.
      if (value != null && !value.o()) {
        final Realm realm = (Realm) b.f();
        final RealmList<Content> original = value;
        value = new RealmList<Content>();
        for (Content item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.P0(item));
          }
        }
      }
    }

    b.f().d();
    OsList osList = b.g().getModelList(a.l);
    int objects = (value == null) ? 0 : value.size();
    // Three new items over three stored ones gives X(0), X(1), X(2). Two new items over three
    // stored ones takes the else branch: L() first, then two appends.
    if (value != null && value.size() == osList.a0()) {
      // Lists of equal length are updated element by element.
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = value.get(i);
        // b.c is called with each item before its row key is read.
        b.c(linkedObject);
        osList.X(i, ((RealmObjectProxy) linkedObject).b().g().getObjectKey());
      }
    } else {
      osList.L();
      if (value == null) {
        return;
      }
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = value.get(i);
        b.c(linkedObject);
        osList.l(((RealmObjectProxy) linkedObject).b().g().getObjectKey());
      }
    }
  }

  @Override
  public long realmGet$modified_at() {
    b.f().d();
    return (long) b.g().getLong(a.m);
  }

  @Override
  public void realmSet$modified_at(long value) {
    if (b.h()) {
      if (!b.d()) {
        return;
      }
      Row row = b.g();
      row.getTable().M(a.m, row.getObjectKey(), value, true);
      return;
    }
    b.f().d();
    b.g().setLong(a.m, value);
  }

  @Override
  public long realmGet$min_content_taken_at() {
    b.f().d();
    return (long) b.g().getLong(a.n);
  }

  @Override
  public void realmSet$min_content_taken_at(long value) {
    if (b.h()) {
      if (!b.d()) {
        return;
      }
      Row row = b.g();
      row.getTable().M(a.n, row.getObjectKey(), value, true);
      return;
    }
    b.f().d();
    b.g().setLong(a.n, value);
  }

  @Override
  public long realmGet$max_content_taken_at() {
    b.f().d();
    return (long) b.g().getLong(a.o);
  }

  @Override
  public void realmSet$max_content_taken_at(long value) {
    if (b.h()) {
      if (!b.d()) {
        return;
      }
      Row row = b.g();
      row.getTable().M(a.o, row.getObjectKey(), value, true);
      return;
    }
    b.f().d();
    b.g().setLong(a.o, value);
  }

  /**
   * Returns the AlbumFolder rows whose albums property links to this Album. The results are
   * created on the first call and kept in d. Both the realm and the row are checked on every call,
   * even when the cached results are returned.
   */
  @Override
  public RealmResults<AlbumFolder> realmGet$parentFolder() {
    final BaseRealm realm = b.f();
    realm.d();
    final Row row = b.g();
    row.checkIfAttached();
    if (d == null) {
      d = RealmResults.x(realm, row, AlbumFolder.class, "albums");
    }
    return d;
  }

  /**
   * An invalid proxy prints only "Invalid object" and reads no columns. Otherwise each property
   * appears as {name:value}; albumContent is printed as its size only, for example
   * RealmList<Content>[3], so no Content is loaded.
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("Album = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{name:");
    stringBuilder.append(realmGet$name());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{suggested:");
    stringBuilder.append(realmGet$suggested());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{created_at:");
    stringBuilder.append(realmGet$created_at());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{user_id:");
    stringBuilder.append(realmGet$user_id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{hidden:");
    stringBuilder.append(realmGet$hidden());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{cover_photo_id:");
    // The null check prints "null" for an empty cover_photo_id.
    stringBuilder.append(realmGet$cover_photo_id() != null ? realmGet$cover_photo_id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{albumContent:");
    stringBuilder.append("RealmList<Content>[").append(realmGet$albumContent().size()).append("]");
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
   * Returns the state set by a(); it is null until a() has run.
   */
  @Override
  @SuppressWarnings("cast")
  public ProxyState<?> b() {
    return b;
  }

  /**
   * Builds a fresh set of column keys from schemaInfo; it needs the "Album" schema to be present.
   */
  public static a_2 e(OsSchemaInfo schemaInfo) {
      return new a_2(schemaInfo);
  }

  /**
   * Returns the static schema built once by g().
   */
  public static OsObjectSchemaInfo i() {
    return e;
  }

  /**
   * Holds the table column key of each Album property, looked up by property name. Fields e
   * through o follow the property order in g(): e is id, l is albumContent, and o is
   * max_content_taken_at.
   */
  static final class a_2 extends ColumnInfo {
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
    long o;

    a_2(OsSchemaInfo schemaInfo) {
      // 11 matches the number of column keys read below.
      super(11);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Album");
      this.e = b("id", "id", objectSchemaInfo);
      this.f = b("name", "name", objectSchemaInfo);
      this.g = b("suggested", "suggested", objectSchemaInfo);
      this.h = b("created_at", "created_at", objectSchemaInfo);
      this.i = b("user_id", "user_id", objectSchemaInfo);
      this.j = b("hidden", "hidden", objectSchemaInfo);
      this.k = b("cover_photo_id", "cover_photo_id", objectSchemaInfo);
      this.l = b("albumContent", "albumContent", objectSchemaInfo);
      this.m = b("modified_at", "modified_at", objectSchemaInfo);
      this.n = b("min_content_taken_at", "min_content_taken_at", objectSchemaInfo);
      this.o = b("max_content_taken_at", "max_content_taken_at", objectSchemaInfo);

      // Registers parentFolder as a computed link from the albums property of AlbumFolder; it has
      // no column key.
      a(schemaInfo, "parentFolder", "AlbumFolder", "albums");
    }

    /**
     * Copies all eleven column keys from src to dst. Both must be a_2 instances; any other
     * ColumnInfo fails the casts.
     */
    @Override
    protected final void c(ColumnInfo src, ColumnInfo dst) {
      final a_2 srcInfo = (a_2) src;
      final a_2 dstInfo = (a_2) dst;
      dstInfo.e = srcInfo.e;
      dstInfo.f = srcInfo.f;
      dstInfo.g = srcInfo.g;
      dstInfo.h = srcInfo.h;
      dstInfo.i = srcInfo.i;
      dstInfo.j = srcInfo.j;
      dstInfo.k = srcInfo.k;
      dstInfo.l = srcInfo.l;
      dstInfo.m = srcInfo.m;
      dstInfo.n = srcInfo.n;
      dstInfo.o = srcInfo.o;
    }
  }
}
