/*
 * Maps the Camera model onto a Realm table of eight columns: instances of this class are managed
 * proxies whose accessors read and write a stored row instead of Java fields. The nested
 * column-info class resolves each column's key once from the schema, and every accessor passes
 * those keys to the row held in the proxy state. Static helpers move data across the boundary in
 * both directions. They copy a plain Camera in by creating a row or overwriting the row found by
 * its integer id, copy a managed one out to a detached object, and build one from JSON. Bulk
 * insert paths write columns directly through the table's native pointer. The schema description
 * is built once at class load, and the accessor messages name id as the primary key.
 */
package io.realm;

import com.elmera.commons.database.model.Camera;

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

public class k4_2 extends Camera
    implements RealmObjectProxy {

  /**
   * Holds the column key of each Camera field, looked up by name in the "Camera" object schema so
   * that accessors can address columns without repeated name lookups.
   */
  static final class a_2 extends ColumnInfo {

    /**
     * Column keys, in the order the constructor assigns them: e id, f make, g model, h
     * display_name, i type, j contentCount, k photoCount, l videoCount.
     */
    long e;

    long f;

    long g;

    long h;

    long i;

    long j;

    long k;

    long l;

    a_2(OsSchemaInfo schemaInfo) {
      // The 8 passed here matches the eight keys assigned below; a new column needs its own field,
      // lookup and line in copy.
      super(8);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Camera");
      this.e = this.b("id", "id", objectSchemaInfo);
      this.f = this.b("make", "make", objectSchemaInfo);
      this.g = this.b("model", "model", objectSchemaInfo);
      this.h = this.b("display_name", "display_name", objectSchemaInfo);
      this.i = this.b("type", "type", objectSchemaInfo);
      this.j = this.b("contentCount", "contentCount", objectSchemaInfo);
      this.k = this.b("photoCount", "photoCount", objectSchemaInfo);
      this.l = this.b("videoCount", "videoCount", objectSchemaInfo);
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
      dstInfo.k = srcInfo.k;
      dstInfo.l = srcInfo.l;
    }
  }

  /**
   * Built once at class load by g() and handed out unchanged by i().
   */
  private static final OsObjectSchemaInfo c = g();

  /**
   * Column keys used by every accessor of this instance; taken from the thread's object context
   * during injection.
   */
  private a_2 a;

  /**
   * Ties this proxy to its Realm and row; null until realm$injectObjectContext runs. That method
   * returns early once it is set, so an instance is injected at most once.
   */
  private ProxyState<Camera> b;

  k4_2() {
    b.m();
  }

  @Override
  public void realm$injectObjectContext() {
    // Guard against a second injection, which would replace the row this proxy already points at.
    if (b != null) {
      return;
    }
    // n, d and h pass the realm, row and column info into this per-thread context just before they
    // construct a proxy, so the values read here belong to that construction.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // Cast to this class's column info; a context filled for another model would throw
    // ClassCastException here.
    a = (a_2) context.c();
    b = new ProxyState<Camera>(this);
    b.o(context.e());
    b.p(context.f());
    b.l(context.b());
    b.n(context.d());
  }

  @SuppressWarnings("cast")
  public int realmGet$id() {
    // Every getter and setter that reaches the row calls b.f().d() first.
    b.f().d();
    // The column stores a long; the cast keeps only the low 32 bits, so a stored 4294967297 would
    // read back as 1.
    return (int) b.g().getLong(a.e);
  }

  /**
   * Never changes the column: when b.h() holds it returns with no effect, otherwise it throws
   * RealmException, so the id given at creation stays fixed for the row's lifetime.
   */
  public void realmSet$id(int value) {
    if (b.h()) {
      return;
    }

    b.f().d();
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @SuppressWarnings("cast")
  public String realmGet$make() {
    b.f().d();
    return (java.lang.String) b.g().getString(a.f);
  }

  /**
   * Two write paths. When b.h() holds, the value goes through the row's table with the object key,
   * and only if b.d() also holds, else the call does nothing; otherwise it is set straight on the
   * row. Both paths throw IllegalArgumentException on null before anything is written.
   */
  public void realmSet$make(String value) {
    if (b.h()) {
      if (!b.d()) {
        return;
      }
      final Row row = b.g();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'make' to null.");
      }
      row.getTable().O(a.f, row.getObjectKey(), value, true);
      return;
    }
    b.f().d();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'make' to null.");
    }
    b.g().setString(a.f, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$model() {
    b.f().d();
    return (java.lang.String) b.g().getString(a.g);
  }

  /**
   * Same two-path shape and null rejection as realmSet$make, applied to the model column.
   */
  public void realmSet$model(String value) {
    if (b.h()) {
      if (!b.d()) {
        return;
      }
      final Row row = b.g();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'model' to null.");
      }
      row.getTable().O(a.g, row.getObjectKey(), value, true);
      return;
    }
    b.f().d();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'model' to null.");
    }
    b.g().setString(a.g, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$display_name() {
    b.f().d();
    return (java.lang.String) b.g().getString(a.h);
  }

  /**
   * Same two-path shape and null rejection as realmSet$make, applied to the display_name column.
   */
  public void realmSet$display_name(String value) {
    if (b.h()) {
      if (!b.d()) {
        return;
      }
      final Row row = b.g();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'display_name' to null.");
      }
      row.getTable().O(a.h, row.getObjectKey(), value, true);
      return;
    }
    b.f().d();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'display_name' to null.");
    }
    b.g().setString(a.h, value);
  }

  @SuppressWarnings("cast")
  public int realmGet$type() {
    b.f().d();
    // Stored as long and narrowed to int, like id.
    return (int) b.g().getLong(a.i);
  }

  /**
   * Same two paths as the string setters but with no null check, since an int can't be null; the
   * value widens to long for storage, so any int round-trips unchanged.
   */
  public void realmSet$type(int value) {
    if (b.h()) {
      if (!b.d()) {
        return;
      }
      final Row row = b.g();
      row.getTable().M(a.i, row.getObjectKey(), value, true);
      return;
    }
    b.f().d();
    b.g().setLong(a.i, value);
  }

  @SuppressWarnings("cast")
  public int realmGet$contentCount() {
    b.f().d();
    return (int) b.g().getLong(a.j);
  }

  /**
   * Same pattern as realmSet$type, writing the contentCount column.
   */
  public void realmSet$contentCount(int value) {
    if (b.h()) {
      if (!b.d()) {
        return;
      }
      final Row row = b.g();
      row.getTable().M(a.j, row.getObjectKey(), value, true);
      return;
    }
    b.f().d();
    b.g().setLong(a.j, value);
  }

  @SuppressWarnings("cast")
  public int realmGet$photoCount() {
    b.f().d();
    return (int) b.g().getLong(a.k);
  }

  /**
   * Same pattern as realmSet$type, writing the photoCount column.
   */
  public void realmSet$photoCount(int value) {
    if (b.h()) {
      if (!b.d()) {
        return;
      }
      final Row row = b.g();
      row.getTable().M(a.k, row.getObjectKey(), value, true);
      return;
    }
    b.f().d();
    b.g().setLong(a.k, value);
  }

  @SuppressWarnings("cast")
  public int realmGet$videoCount() {
    b.f().d();
    return (int) b.g().getLong(a.l);
  }

  /**
   * Same pattern as realmSet$type, writing the videoCount column.
   */
  public void realmSet$videoCount(int value) {
    if (b.h()) {
      if (!b.d()) {
        return;
      }
      final Row row = b.g();
      row.getTable().M(a.l, row.getObjectKey(), value, true);
      return;
    }
    b.f().d();
    b.g().setLong(a.l, value);
  }

  /**
   * Creates a new managed Camera from a plain one. A cache hit for this source returns the proxy
   * made earlier in the same copy pass. Otherwise the builder is filled with all eight values
   * keyed by column, its result is wrapped as a proxy through n, and the proxy is cached.
   */
  @SuppressWarnings("cast")
  public static com.elmera.commons.database.model.Camera c(Realm realm,
      a_2 columnInfo, com.elmera.commons.database.model.Camera newObject,
      boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Keyed by the source object itself, so a list holding the same Camera twice yields one row
    // and one proxy.
    RealmObjectProxy realmObject = cache.get(newObject);
    if (realmObject != null) {
      return (com.elmera.commons.database.model.Camera) realmObject;
    }

    Table table = realm.n1(com.elmera.commons.database.model.Camera.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    // Integer values go through builder.d and strings through builder.i, each paired with its
    // column key from columnInfo.
    builder.d(columnInfo.e, newObject.realmGet$id());
    builder.i(columnInfo.f, newObject.realmGet$make());
    builder.i(columnInfo.g, newObject.realmGet$model());
    builder.i(columnInfo.h, newObject.realmGet$display_name());
    builder.d(columnInfo.i, newObject.realmGet$type());
    builder.d(columnInfo.j, newObject.realmGet$contentCount());
    builder.d(columnInfo.k, newObject.realmGet$photoCount());
    builder.d(columnInfo.l, newObject.realmGet$videoCount());

    realmObject = n(realm, builder.j());
    // Recorded after creation so any later reference to the same source in this pass resolves to
    // this proxy instead of inserting again.
    cache.put(newObject, (RealmObjectProxy) realmObject);
    return (com.elmera.commons.database.model.Camera) realmObject;
  }

  /**
   * Entry point for copying a Camera into a Realm. An unfrozen proxy already stored at this
   * realm's path is returned as it is, and one whose realm has a different b field is rejected. A
   * cache hit returns the earlier result. With update set, the id is looked up: a match is wrapped
   * in a proxy and overwritten through o, and no match or no update creates a new row through c.
   */
  @SuppressWarnings("cast")
  public static com.elmera.commons.database.model.Camera d(Realm realm,
      a_2 columnInfo, com.elmera.commons.database.model.Camera object,
      boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy objectProxy = (RealmObjectProxy) object;
      if (objectProxy.realmGet$proxyState().f() != null) {
        BaseRealm realm$proxyState = objectProxy.realmGet$proxyState().f();
        // The exception text ties this comparison of the two realms' b fields to objects owned by
        // Realm instances on other threads.
        if (realm$proxyState.b != realm.b) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same file path means the object is already stored here, so there is nothing to copy; a
        // different path with an equal b falls through and is copied as new data.
        if (realm$proxyState.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    RealmObjectProxy realmObject = cache.get(object);
    if (realmObject != null) {
      return (com.elmera.commons.database.model.Camera) realmObject;
    }

    com.elmera.commons.database.model.Camera realmObject2 = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.n1(com.elmera.commons.database.model.Camera.class);
      long pkColumnIndex = columnInfo.e;
      long rowIndex = table.h(pkColumnIndex, object.realmGet$id());
      // A lookup result of -1 makes the call create a row through c even though an update was
      // requested.
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        // The finally runs objectContext.a() after g on every path, including when the constructor
        // throws.
        try {
          objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String>emptyList());
          realmObject2 = new k4_2();
          // Cached before o runs so that later references to the same source in this pass reuse
          // this proxy.
          cache.put(object, (RealmObjectProxy) realmObject2);
        } finally {
          objectContext.a();
        }
      }
    }

    // Example: update true and a stored row with id 7 sends a source with id 7 to o, which
    // overwrites that row's columns and returns the existing proxy. With id 7 absent, or update
    // false, c inserts a new row instead.
    return (canUpdate) ? o(realm, columnInfo, realmObject2, object, cache, flags) : c(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Builds a detached Camera from a managed one, or returns null when realmObject is null or
   * currentDepth exceeds maxDepth. The cache remembers, for each source, the shallowest depth at
   * which it was filled. Example: first reached at depth 2, it is created and cached with minDepth
   * 2. Reached again at depth 1, the same detached object is refilled and minDepth becomes 1.
   * Reached at depth 3, the cached object is returned unchanged.
   */
  @SuppressWarnings("cast")
  public static com.elmera.commons.database.model.Camera f(
      com.elmera.commons.database.model.Camera realmObject, int currentDepth, int maxDepth,
      Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
    com.elmera.commons.database.model.Camera unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new com.elmera.commons.database.model.Camera();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Equal or deeper visits reuse the cached copy without reading the row again.
      if (currentDepth >= cachedObject.minDepth) {
        return (com.elmera.commons.database.model.Camera) cachedObject.object;
      }
      // A shallower visit keeps the same detached instance, so references handed out earlier still
      // see the refilled values.
      unmanagedObject = (com.elmera.commons.database.model.Camera) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    Realm realmSource = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().f();
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    unmanagedObject.realmSet$make(realmObject.realmGet$make());
    unmanagedObject.realmSet$model(realmObject.realmGet$model());
    unmanagedObject.realmSet$display_name(realmObject.realmGet$display_name());
    unmanagedObject.realmSet$type(realmObject.realmGet$type());
    unmanagedObject.realmSet$contentCount(realmObject.realmGet$contentCount());
    unmanagedObject.realmSet$photoCount(realmObject.realmGet$photoCount());
    unmanagedObject.realmSet$videoCount(realmObject.realmGet$videoCount());
    return unmanagedObject;
  }

  /**
   * Overwrites the row behind realmObject with every value of newObject, id included, and commits
   * the builder with builder.m(). It returns the proxy it was given, which still points at that
   * row, so the caller receives the existing managed object rather than a new one.
   */
  static com.elmera.commons.database.model.Camera o(Realm realm,
      a_2 columnInfo, com.elmera.commons.database.model.Camera realmObject,
      com.elmera.commons.database.model.Camera newObject,
      Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.n1(com.elmera.commons.database.model.Camera.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.d(columnInfo.e, newObject.realmGet$id());
    builder.i(columnInfo.f, newObject.realmGet$make());
    builder.i(columnInfo.g, newObject.realmGet$model());
    builder.i(columnInfo.h, newObject.realmGet$display_name());
    builder.d(columnInfo.i, newObject.realmGet$type());
    builder.d(columnInfo.j, newObject.realmGet$contentCount());
    builder.d(columnInfo.k, newObject.realmGet$photoCount());
    builder.d(columnInfo.l, newObject.realmGet$videoCount());

    builder.m();
    return realmObject;
  }

  @Override
  public String toString() {
    // Invalid objects print a fixed text without touching the row.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Output looks like Camera = proxy[{id:3},{make:...},...,{videoCount:0}], with fields in
    // schema order.
    StringBuilder stringBuilder = new StringBuilder("Camera = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{make:");
    stringBuilder.append(realmGet$make());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{model:");
    stringBuilder.append(realmGet$model());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{display_name:");
    stringBuilder.append(realmGet$display_name());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{type:");
    stringBuilder.append(realmGet$type());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{contentCount:");
    stringBuilder.append(realmGet$contentCount());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{photoCount:");
    stringBuilder.append(realmGet$photoCount());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{videoCount:");
    stringBuilder.append(realmGet$videoCount());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return b;
  }

  @Override
  public int hashCode() {
    String realmName = b.f().getPath();
    String tableName = b.g().getTable().u();
    long rowIndex = b.g().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into an int by XOR of its halves; key 5 contributes (int)(5 ^ 0) = 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    k4_2 aCamera = (k4_2)o;

    BaseRealm realm$proxyState = this.b.f();
    BaseRealm realm$otherState = aCamera.b.f();
    String path$proxyState = realm$proxyState.getPath();
    String path$otherState = realm$otherState.getPath();
    // Null-tolerant comparison: two null paths match, while null against non-null does not.
    if (path$proxyState != null ? !path$proxyState.equals(path$otherState) : path$otherState != null) return false;
    if (realm$proxyState.l0() != realm$otherState.l0()) return false;
    if (!realm$proxyState.e.getVersionID().equals(realm$otherState.e.getVersionID())) return false;

    String tableName$proxyState = this.b.g().getTable().u();
    String tableName$otherState = aCamera.b.g().getTable().u();
    if (tableName$proxyState != null ? !tableName$proxyState.equals(tableName$otherState) : tableName$otherState != null) return false;

    return this.b.g().getObjectKey() == aCamera.b.g().getObjectKey();

  }

  /**
   * Builds a managed Camera from JSON. With update set, the row matching the JSON id is wrapped in
   * a proxy; otherwise, or when no row matches, a new object is created through realm.X0 with the
   * id. JSON without an "id" key throws. Each remaining key is then applied only if present.
   */
  public static com.elmera.commons.database.model.Camera h(
      Realm realm, JSONObject json, boolean update) throws JSONException {
    final List<String> excludeFields = Collections.<String> emptyList();
    com.elmera.commons.database.model.Camera obj = null;
    if (update) {
      Table table = realm.n1(com.elmera.commons.database.model.Camera.class);
      a_2 columnInfo = (a_2) realm.Y().g(com.elmera.commons.database.model.Camera.class);
      long pkColumnIndex = columnInfo.e;
      long rowIndex = -1L;
      // A null JSON id skips the lookup, leaving rowIndex at -1 so the object is created below.
      if (!json.isNull("id")) {
        rowIndex = table.h(pkColumnIndex, json.getLong("id"));
      }
      if (rowIndex != -1L) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          // The column info is fetched again from realm.Y() rather than reusing the local
          // columnInfo.
          objectContext.g(realm, table.x(rowIndex), realm.Y().g(com.elmera.commons.database.model.Camera.class), false, Collections.<String> emptyList());
          obj = new k4_2();
        } finally {
          objectContext.a();
        }
      }
    }
    if (obj == null) {
      if (json.has("id")) {
        if (json.isNull("id")) {
          // A present but null id passes null as the id argument to realm.X0.
          obj = (k4_2) realm.X0(com.elmera.commons.database.model.Camera.class, null, true, excludeFields);
        } else {
          obj = (k4_2) realm.X0(com.elmera.commons.database.model.Camera.class, json.getInt("id"), true, excludeFields);
        }
      } else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
      }
    }
    // Absent keys leave the column as it is. A key that is present but null reaches the setter,
    // which throws IllegalArgumentException because these columns reject null.
    if (json.has("make")) {
      if (json.isNull("make")) {
        obj.realmSet$make(null);
      } else {
        obj.realmSet$make((String) json.getString("make"));
      }
    }
    if (json.has("model")) {
      if (json.isNull("model")) {
        obj.realmSet$model(null);
      } else {
        obj.realmSet$model((String) json.getString("model"));
      }
    }
    if (json.has("display_name")) {
      if (json.isNull("display_name")) {
        obj.realmSet$display_name(null);
      } else {
        obj.realmSet$display_name((String) json.getString("display_name"));
      }
    }
    // Integer columns can't hold null, so a JSON null is rejected here. Example:
    // {"id":3,"make":"x","type":null} throws after make has already been written.
    if (json.has("type")) {
      if (json.isNull("type")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
      } else {
        obj.realmSet$type((int) json.getInt("type"));
      }
    }
    if (json.has("contentCount")) {
      if (json.isNull("contentCount")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'contentCount' to null.");
      } else {
        obj.realmSet$contentCount((int) json.getInt("contentCount"));
      }
    }
    if (json.has("photoCount")) {
      if (json.isNull("photoCount")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'photoCount' to null.");
      } else {
        obj.realmSet$photoCount((int) json.getInt("photoCount"));
      }
    }
    if (json.has("videoCount")) {
      if (json.isNull("videoCount")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'videoCount' to null.");
      } else {
        obj.realmSet$videoCount((int) json.getInt("videoCount"));
      }
    }
    return obj;
  }

  @SuppressWarnings("cast")
  public static long j(Realm realm,
      com.elmera.commons.database.model.Camera object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy objectProxy = (RealmObjectProxy)object;
      if (objectProxy.realmGet$proxyState().f() != null && objectProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
        return objectProxy.realmGet$proxyState().g().getObjectKey();
      }
    }
    Table table = realm.n1(com.elmera.commons.database.model.Camera.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.Y().g(com.elmera.commons.database.model.Camera.class);
    long pkColumnIndex = columnInfo.e;
    long rowIndex = -1L;
    Integer primaryKeyValue = object.realmGet$id();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
    }
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
    } else {
      Table.Q(primaryKeyValue);
    }
    // Records the row key per source; k and m test this map to skip sources already written in the
    // same batch.
    cache.put(object, rowIndex);
    String realmGet$make = object.realmGet$make();
    // Unlike l, a null string here is not written, leaving whatever the row held.
    if (realmGet$make != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$make, false);
    }
    String realmGet$model = object.realmGet$model();
    if (realmGet$model != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$model, false);
    }
    String realmGet$display_name = object.realmGet$display_name();
    if (realmGet$display_name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$display_name, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$type(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$contentCount(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$photoCount(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$videoCount(), false);
    return rowIndex;
  }

  @SuppressWarnings("cast")
  public static void k(Realm realm,
      Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.n1(com.elmera.commons.database.model.Camera.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.Y().g(com.elmera.commons.database.model.Camera.class);
    long pkColumnIndex = columnInfo.e;
    com.elmera.commons.database.model.Camera object = null;
    while (objects.hasNext()) {
      object = (com.elmera.commons.database.model.Camera) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy objectProxy = (RealmObjectProxy)object;
        if (objectProxy.realmGet$proxyState().f() != null && objectProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
          cache.put(object, objectProxy.realmGet$proxyState().g().getObjectKey());
          continue;
        }
      }
      long rowIndex = -1L;
      Integer primaryKeyValue = object.realmGet$id();
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
      }
      if (rowIndex == -1L) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
      } else {
        Table.Q(primaryKeyValue);
      }
      cache.put(object, rowIndex);
      String realmGet$make = object.realmGet$make();
      if (realmGet$make != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$make, false);
      }
      String realmGet$model = object.realmGet$model();
      if (realmGet$model != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$model, false);
      }
      String realmGet$display_name = object.realmGet$display_name();
      if (realmGet$display_name != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$display_name, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$type(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$contentCount(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$photoCount(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$videoCount(), false);
    }
  }

  @SuppressWarnings("cast")
  public static long l(Realm realm,
      com.elmera.commons.database.model.Camera object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy objectProxy = (RealmObjectProxy)object;
      if (objectProxy.realmGet$proxyState().f() != null && objectProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
        return objectProxy.realmGet$proxyState().g().getObjectKey();
      }
    }
    Table table = realm.n1(com.elmera.commons.database.model.Camera.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.Y().g(com.elmera.commons.database.model.Camera.class);
    long pkColumnIndex = columnInfo.e;
    long rowIndex = -1L;
    Integer primaryKeyValue = object.realmGet$id();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
    }
    // A missing row is created with the id; a found row is overwritten in place below.
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
    }
    cache.put(object, rowIndex);
    String realmGet$make = object.realmGet$make();
    if (realmGet$make != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$make, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
    }
    String realmGet$model = object.realmGet$model();
    if (realmGet$model != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$model, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
    }
    String realmGet$display_name = object.realmGet$display_name();
    if (realmGet$display_name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$display_name, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$type(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$contentCount(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$photoCount(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$videoCount(), false);
    return rowIndex;
  }

  @SuppressWarnings("cast")
  public static void m(Realm realm,
      Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.n1(com.elmera.commons.database.model.Camera.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.Y().g(com.elmera.commons.database.model.Camera.class);
    long pkColumnIndex = columnInfo.e;
    com.elmera.commons.database.model.Camera object = null;
    while (objects.hasNext()) {
      object = (com.elmera.commons.database.model.Camera) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy objectProxy = (RealmObjectProxy)object;
        if (objectProxy.realmGet$proxyState().f() != null && objectProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
          cache.put(object, objectProxy.realmGet$proxyState().g().getObjectKey());
          continue;
        }
      }
      long rowIndex = -1L;
      Integer primaryKeyValue = object.realmGet$id();
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
      }
      if (rowIndex == -1L) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
      }
      cache.put(object, rowIndex);
      String realmGet$make = object.realmGet$make();
      if (realmGet$make != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$make, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
      }
      String realmGet$model = object.realmGet$model();
      if (realmGet$model != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$model, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
      }
      String realmGet$display_name = object.realmGet$display_name();
      if (realmGet$display_name != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$display_name, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$type(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$contentCount(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$photoCount(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$videoCount(), false);
    }
  }

  /**
   * Resolves all eight column keys for this schema through the a_2 constructor.
   */
  public static a_2 e(OsSchemaInfo schemaInfo) {
    return new a_2(schemaInfo);
  }

  @SuppressWarnings("cast")
  static k4_2 n(BaseRealm realm,
      Row row) {
    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.g(realm, row, realm.Y().g(com.elmera.commons.database.model.Camera.class), false, Collections.<String>emptyList());
    k4_2 obj = new k4_2();
    objectContext.a();
    return obj;
  }

  /**
   * Returns the one schema description built when the class loaded.
   */
  public static OsObjectSchemaInfo i() {
    return c;
  }

  /**
   * Describes the "Camera" table with eight columns, matching the 8 passed to the builder. Only id
   * passes true as its fourth argument, and the accessors treat id as the primary key;
   * contentCount is the only column passing true as its fifth. Column names here must match the
   * names a_2 looks up.
   */
  private static OsObjectSchemaInfo g() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Camera", false, 8, 0);
    builder.c("", "id", RealmFieldType.INTEGER, true, false, true);
    builder.c("", "make", RealmFieldType.STRING, false, false, true);
    builder.c("", "model", RealmFieldType.STRING, false, false, true);
    builder.c("", "display_name", RealmFieldType.STRING, false, false, true);
    builder.c("", "type", RealmFieldType.INTEGER, false, false, true);
    builder.c("", "contentCount", RealmFieldType.INTEGER, false, true, true);
    builder.c("", "photoCount", RealmFieldType.INTEGER, false, false, true);
    builder.c("", "videoCount", RealmFieldType.INTEGER, false, false, true);

    return builder.d();
  }
}
