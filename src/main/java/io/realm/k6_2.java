/*
 * Maps the Volume model onto a Realm table of ten required columns and lets one proxy instance
 * read and write one row of it. The nested column-info class looks up each column key by name
 * once. Each proxy gets its realm, row and column info from BaseRealm.objectContext in
 * realm$injectObjectContext, and its accessors then go through those keys. Static helpers cover
 * the rest of the object's life: building the schema (g, exposed through i), importing from JSON
 * (h), copying an unmanaged object in by updating the row with the same id or creating a new one
 * (d, which hands off to o or c), writing rows straight through native table calls (j, k, l, m),
 * and copying a managed object back out (f). The copy and insert helpers record each source object
 * they handle in a cache that the caller supplies.
 */
package io.realm;

import com.elmera.commons.database.model.Volume;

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

// Realm proxy for Volume.
public class k6_2 extends com.elmera.commons.database.model.Volume
    implements RealmObjectProxy {

  /**
   * Holds one column key per persisted property, looked up by name in the "Volume" object schema.
   * Every accessor and helper below addresses cells through these keys rather than through fixed
   * column positions.
   */
  static final class a_2 extends ColumnInfo {
    // Column keys in schema order: id, uuid, type, label, fstype, vendor, model, capacity, user_id, added_at.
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

    a_2(OsSchemaInfo schemaInfo) {
      // 10 equals the number of addColumnDetails calls that follow; adding or removing a property
      // means changing both.
      super(10);
      // The name passed here must equal the class name given to the schema builder in g(), or the
      // lookup finds nothing to register.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Volume");
      this.e = addColumnDetails("id", "id", objectSchemaInfo);
      this.f = addColumnDetails("uuid", "uuid", objectSchemaInfo);
      this.g = addColumnDetails("type", "type", objectSchemaInfo);
      this.h = addColumnDetails("label", "label", objectSchemaInfo);
      this.i = addColumnDetails("fstype", "fstype", objectSchemaInfo);
      this.j = addColumnDetails("vendor", "vendor", objectSchemaInfo);
      this.k = addColumnDetails("model", "model", objectSchemaInfo);
      this.l = addColumnDetails("capacity", "capacity", objectSchemaInfo);
      this.m = addColumnDetails("user_id", "user_id", objectSchemaInfo);
      this.n = addColumnDetails("added_at", "added_at", objectSchemaInfo);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      // Both arguments must really be a_2 instances or these casts throw ClassCastException; every
      // key in dst is then replaced by the matching key from src.
      final k6_2.a_2 src = (k6_2.a_2) rawSrc;
      final k6_2.a_2 dst = (k6_2.a_2) rawDst;
      dst.e = src.e;
      dst.f = src.f;
      dst.g = src.g;
      dst.h = src.h;
      dst.i = src.i;
      dst.j = src.j;
      dst.k = src.k;
      dst.l = src.l;
      dst.m = src.m;
      dst.n = src.n;
    }
  }

  /**
   * Built once, when the class is initialised, by g(); i() hands out this same instance on every
   * call.
   */
  private static final OsObjectSchemaInfo c = g();

  /**
   * Column keys for this proxy's table, taken from the object context in
   * realm$injectObjectContext; every accessor dereferences it.
   */
  private k6_2.a_2 a;
  /**
   * Per-proxy state: owning realm, backing row, whether default values are accepted during
   * construction, and the excluded fields.
   */
  private ProxyState<com.elmera.commons.database.model.Volume> b;

  /**
   * The helpers n, d and h create proxies only between objectContext.set and clear, so the context
   * holds the realm and row that this instance is meant to wrap.
   */
  k6_2() {
    b.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // A proxy whose state is already set keeps it, so calling this a second time does not rebind
    // it to whatever row the context now holds.
    if (this.b != null) {
      return;
    }
    // Reads the context the creating helper filled in just before construction; the column info is
    // cast to a_2, so it must have come from this class's schema.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.a = (k6_2.a_2) context.getColumnInfo();
    this.b = new ProxyState<com.elmera.commons.database.model.Volume>(this);
    b.setRow$realm(context.getRow());
    b.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    b.setRealm$realm(context.getRealm());
    b.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  public int realmGet$id() {
    // checkIfValid throws when the Realm has been closed or is used on the wrong thread, before
    // any cell is read.
    b.getRealm$realm().checkIfValid();
    // The cell is stored as a long and narrowed to int, so a stored 4294967297 (2^32 + 1) would
    // come back as 1.
    return (int) b.getRow$realm().getLong(a.e);
  }

  @Override
  public void realmSet$id(int value) {
    if (b.isUnderConstruction()) {
      // default value of the primary key is always ignored.
      return;
    }

    // As this is a primary key, it can not be changed.
    b.getRealm$realm().checkIfValid();
    // Once construction has finished, every call throws, even one that passes the current id,
    // after the realm check has run.
    throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  public String realmGet$uuid() {
    b.getRealm$realm().checkIfValid();
    return b.getRow$realm().getString(a.f);
  }

  @Override
  public void realmSet$uuid(String value) {
    // While the object is being built, setter calls that come from the model's own initialisers
    // only reach the row when the context allowed default values; otherwise they return without
    // writing.
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = b.getRow$realm();
      // uuid is registered as required in g(), so null is rejected on both paths, during
      // construction and afterwards.
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field \'uuid\' to null.");
      }
      // The final true marks this write as a default value, unlike the plain row write used once
      // construction has finished.
      row.getTable().setString(a.f, row.getObjectKey(), value, true);
      return;
    }
    b.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field \'uuid\' to null.");
    }
    // Direct write to the bound row; the realm must be in a write transaction for this to be
    // accepted.
    b.getRow$realm().setString(a.f, value);
  }

  @Override
  public int realmGet$type() {
    b.getRealm$realm().checkIfValid();
    return (int) b.getRow$realm().getLong(a.g);
  }

  @Override
  public void realmSet$type(int value) {
    // type is a primitive int, so unlike the string setters there is no null check; the
    // construction path follows the same default-value rule as uuid.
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
  public String realmGet$label() {
    b.getRealm$realm().checkIfValid();
    return b.getRow$realm().getString(a.h);
  }

  @Override
  public void realmSet$label(String value) {
    // Same two-path pattern as uuid: a default-value write during construction and a direct row
    // write afterwards, with null rejected on both because label is required.
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = b.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field \'label\' to null.");
      }
      row.getTable().setString(a.h, row.getObjectKey(), value, true);
      return;
    }
    b.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field \'label\' to null.");
    }
    b.getRow$realm().setString(a.h, value);
  }

  @Override
  public String realmGet$fstype() {
    b.getRealm$realm().checkIfValid();
    return b.getRow$realm().getString(a.i);
  }

  @Override
  public void realmSet$fstype(String value) {
    // fstype follows the uuid pattern: default-value write while under construction, direct write
    // afterwards, null always rejected.
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = b.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field \'fstype\' to null.");
      }
      row.getTable().setString(a.i, row.getObjectKey(), value, true);
      return;
    }
    b.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field \'fstype\' to null.");
    }
    b.getRow$realm().setString(a.i, value);
  }

  @Override
  public String realmGet$vendor() {
    b.getRealm$realm().checkIfValid();
    return b.getRow$realm().getString(a.j);
  }

  @Override
  public void realmSet$vendor(String value) {
    // vendor follows the uuid pattern, including rejection of null on both paths.
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = b.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field \'vendor\' to null.");
      }
      row.getTable().setString(a.j, row.getObjectKey(), value, true);
      return;
    }
    b.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field \'vendor\' to null.");
    }
    b.getRow$realm().setString(a.j, value);
  }

  @Override
  public String realmGet$model() {
    b.getRealm$realm().checkIfValid();
    return b.getRow$realm().getString(a.k);
  }

  @Override
  public void realmSet$model(String value) {
    // model follows the uuid pattern, including rejection of null on both paths.
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = b.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field \'model\' to null.");
      }
      row.getTable().setString(a.k, row.getObjectKey(), value, true);
      return;
    }
    b.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field \'model\' to null.");
    }
    b.getRow$realm().setString(a.k, value);
  }

  @Override
  public long realmGet$capacity() {
    b.getRealm$realm().checkIfValid();
    // capacity is read as a full long, so unlike id, type and user_id no narrowing takes place.
    return b.getRow$realm().getLong(a.l);
  }

  @Override
  public void realmSet$capacity(long value) {
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = b.getRow$realm();
      row.getTable().setLong(a.l, row.getObjectKey(), value, true);
      return;
    }
    b.getRealm$realm().checkIfValid();
    b.getRow$realm().setLong(a.l, value);
  }

  @Override
  public int realmGet$user_id() {
    b.getRealm$realm().checkIfValid();
    // Narrowed from the stored long to int in the same way as id.
    return (int) b.getRow$realm().getLong(a.m);
  }

  @Override
  public void realmSet$user_id(int value) {
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = b.getRow$realm();
      row.getTable().setLong(a.m, row.getObjectKey(), value, true);
      return;
    }
    b.getRealm$realm().checkIfValid();
    b.getRow$realm().setLong(a.m, value);
  }

  @Override
  public long realmGet$added_at() {
    b.getRealm$realm().checkIfValid();
    return b.getRow$realm().getLong(a.n);
  }

  @Override
  public void realmSet$added_at(long value) {
    // added_at is a long and is stored without conversion on both paths.
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = b.getRow$realm();
      row.getTable().setLong(a.n, row.getObjectKey(), value, true);
      return;
    }
    b.getRealm$realm().checkIfValid();
    b.getRow$realm().setLong(a.n, value);
  }

  // Property flags: primary key, indexed, required.
  private static OsObjectSchemaInfo g() {
    // 10 is the number of persisted properties added below and 0 the number of computed ones.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Volume", false, 10, 0);
    // id is the only primary key. Every property, this one included, is passed as required, which
    // is why the string setters reject null.
    builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
    builder.addPersistedProperty("", "uuid", RealmFieldType.STRING, false, false, true);
    // type is the only non-key column flagged as indexed.
    builder.addPersistedProperty("", "type", RealmFieldType.INTEGER, false, true, true);
    builder.addPersistedProperty("", "label", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("", "fstype", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("", "vendor", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("", "model", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("", "capacity", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "user_id", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "added_at", RealmFieldType.INTEGER, false, false, true);
    return builder.build();
  }

  public static OsObjectSchemaInfo i() {
    return c;
  }

  /**
   * Builds a new column-info object on each call, resolving all ten keys against the given schema.
   */
  public static k6_2.a_2 e(OsSchemaInfo schemaInfo) {
    return new k6_2.a_2(schemaInfo);
  }

  /**
   * Imports one JSON object. With update set, a row whose id matches json "id" is wrapped and
   * changed in place; otherwise a new object is created with that id, and a missing "id" key
   * throws. After that, each key present in the JSON is applied through the setters, and absent
   * keys leave the field as it was. For example, {"id":7,"label":"Data"} with update true and row
   * 7 present changes only label.
   */
  public static Volume h(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // Empty, so no field is excluded when a new object is created.
    final List<String> excludeFields = Collections.<String> emptyList();
    com.elmera.commons.database.model.Volume obj = null;
    if (update) {
      Table table = realm.getTable(com.elmera.commons.database.model.Volume.class);
      k6_2.a_2 columnInfo = (k6_2.a_2) realm.getSchema().getColumnInfo(com.elmera.commons.database.model.Volume.class);
      long pkColumnIndex = columnInfo.e;
      long rowIndex = Table.NO_MATCH;
      if (!json.isNull("id")) {
        rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
      }
      if (rowIndex != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          // false disables default values, so initialisers in the model constructor cannot
          // overwrite the matched row. The finally clear keeps this row from staying in the
          // context if construction fails.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.elmera.commons.database.model.Volume.class), false, Collections.<String> emptyList());
          obj = new k6_2();
        } finally {
          objectContext.clear();
        }
      }
    }
    if (obj == null) {
      if (json.has("id")) {
        if (json.isNull("id")) {
          obj = realm.createObjectInternal(com.elmera.commons.database.model.Volume.class, null, true, excludeFields);
        } else {
          obj = realm.createObjectInternal(com.elmera.commons.database.model.Volume.class, json.getInt("id"), true, excludeFields);
        }
      } else {
        // The id is needed both to find and to create a row, so JSON without it is rejected before
        // any field is written.
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
      }
    }
    if (json.has("uuid")) {
      if (json.isNull("uuid")) {
        // Null is passed on to the setter, which throws because uuid is required.
        obj.realmSet$uuid(null);
      } else {
        obj.realmSet$uuid((String) json.getString("uuid"));
      }
    }
    if (json.has("type")) {
      if (json.isNull("type")) {
        // Numeric fields are checked for null here, because their setters take primitives and
        // could not receive null.
        throw new IllegalArgumentException("Trying to set non-nullable field \'type\' to null.");
      } else {
        obj.realmSet$type(json.getInt("type"));
      }
    }
    if (json.has("label")) {
      if (json.isNull("label")) {
        obj.realmSet$label(null);
      } else {
        obj.realmSet$label((String) json.getString("label"));
      }
    }
    if (json.has("fstype")) {
      if (json.isNull("fstype")) {
        obj.realmSet$fstype(null);
      } else {
        obj.realmSet$fstype((String) json.getString("fstype"));
      }
    }
    if (json.has("vendor")) {
      if (json.isNull("vendor")) {
        obj.realmSet$vendor(null);
      } else {
        obj.realmSet$vendor((String) json.getString("vendor"));
      }
    }
    if (json.has("model")) {
      if (json.isNull("model")) {
        obj.realmSet$model(null);
      } else {
        obj.realmSet$model((String) json.getString("model"));
      }
    }
    if (json.has("capacity")) {
      if (json.isNull("capacity")) {
        // Same null rule as type: capacity, user_id and added_at all throw when the JSON value is
        // null.
        throw new IllegalArgumentException("Trying to set non-nullable field \'capacity\' to null.");
      } else {
        obj.realmSet$capacity((long) json.getLong("capacity"));
      }
    }
    if (json.has("user_id")) {
      if (json.isNull("user_id")) {
        throw new IllegalArgumentException("Trying to set non-nullable field \'user_id\' to null.");
      } else {
        obj.realmSet$user_id(json.getInt("user_id"));
      }
    }
    if (json.has("added_at")) {
      if (json.isNull("added_at")) {
        throw new IllegalArgumentException("Trying to set non-nullable field \'added_at\' to null.");
      } else {
        obj.realmSet$added_at((long) json.getLong("added_at"));
      }
    }
    return obj;
  }

  /**
   * Copies an object into this Realm, or updates the row with its id when update is set. A live
   * proxy from a Realm on another thread is rejected, and one already in this Realm file is
   * returned unchanged. A source found in the cache returns its earlier result. Otherwise the id
   * lookup picks between o (row found) and c (new row).
   */
  public static com.elmera.commons.database.model.Volume d(Realm realm,
      k6_2.a_2 columnInfo, com.elmera.commons.database.model.Volume object,
      boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Frozen objects and unmanaged ones skip this block and are copied by value like any other
    // source.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
      final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
      if (otherRealm.threadId != realm.threadId) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
          " threads cannot be copied into this Realm instance.");
      }
      // A matching file path means the object already lives in this Realm, so there is nothing to
      // copy.
      if (otherRealm.getPath().equals(realm.getPath())) {
        return object;
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    RealmModel cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (com.elmera.commons.database.model.Volume) cachedRealmObject;
    }
    com.elmera.commons.database.model.Volume realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(com.elmera.commons.database.model.Volume.class);
      long pkColumnIndex = columnInfo.e;
      long rowIndex = table.findFirstLong(pkColumnIndex, object.realmGet$id());
      // With no row for this id, the method falls back to creating a new row even though an update
      // was requested.
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new k6_2();
          // The wrapper is cached before o writes to it, so a second reference to the same source
          // during this call gets this proxy back.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }
    return (canUpdate) ? o(realm, columnInfo, realmObject, object, cache, flags) : c(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates a new row from all ten getters of newObject and caches the resulting proxy under the
   * source object. A source that is already cached returns its earlier copy without adding a row.
   */
  public static com.elmera.commons.database.model.Volume c(Realm realm,
      k6_2.a_2 columnInfo, com.elmera.commons.database.model.Volume newObject,
      boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (com.elmera.commons.database.model.Volume) cachedRealmObject;
    }
    Table table = realm.getTable(com.elmera.commons.database.model.Volume.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.addInteger(columnInfo.e, newObject.realmGet$id());
    builder.addString(columnInfo.f, newObject.realmGet$uuid());
    builder.addInteger(columnInfo.g, newObject.realmGet$type());
    builder.addString(columnInfo.h, newObject.realmGet$label());
    builder.addString(columnInfo.i, newObject.realmGet$fstype());
    builder.addString(columnInfo.j, newObject.realmGet$vendor());
    builder.addString(columnInfo.k, newObject.realmGet$model());
    builder.addInteger(columnInfo.l, newObject.realmGet$capacity());
    builder.addInteger(columnInfo.m, newObject.realmGet$user_id());
    builder.addInteger(columnInfo.n, newObject.realmGet$added_at());
    // createNewObject writes the collected values as one new row, and n then wraps that row in a
    // proxy.
    k6_2 managedCopy = n(realm, builder.createNewObject());
    cache.put(newObject, managedCopy);
    return managedCopy;
  }

  // Wraps an existing row in a new proxy.
  static k6_2 n(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // false disables default values, so setter calls made by the model constructor return early
    // and leave the stored values untouched.
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.elmera.commons.database.model.Volume.class), false, Collections.<String> emptyList());
    k6_2 proxy = new k6_2();
    objectContext.clear();
    return proxy;
  }

  /**
   * Inserts one object and returns its row key. An object already managed by this Realm returns
   * its key without any write. Otherwise a row with the object's id is created and each field is
   * written straight through the native table.
   */
  public static long j(Realm realm, com.elmera.commons.database.model.Volume object,
      Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.getTable(com.elmera.commons.database.model.Volume.class);
    long tableNativePtr = table.getNativePtr();
    k6_2.a_2 columnInfo = (k6_2.a_2) realm.getSchema().getColumnInfo(com.elmera.commons.database.model.Volume.class);
    long pkColumnIndex = columnInfo.e;
    Object primaryKeyValue = object.realmGet$id();
    long rowIndex = (primaryKeyValue == null) ? Table.NO_MATCH : Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
    if (rowIndex == Table.NO_MATCH) {
      // The variable named rowIndex holds the object key returned for the newly created row, and
      // that key is what later writes and the cache use.
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
    } else {
      // An id already present is passed to Table.throwDuplicatePrimaryKeyException rather than
      // reused, which is what separates j and k from the update variants l and m.
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // The key is recorded before the field writes, so the cache maps the source object to its row.
    cache.put(object, rowIndex);
    String realmGet$uuid = object.realmGet$uuid();
    // Null strings are skipped rather than written, so those columns keep whatever the new row
    // started with; false means an ordinary, not a default, write.
    if (realmGet$uuid != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$uuid, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$type(), false);
    String realmGet$label = object.realmGet$label();
    if (realmGet$label != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$label, false);
    }
    String realmGet$fstype = object.realmGet$fstype();
    if (realmGet$fstype != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$fstype, false);
    }
    String realmGet$vendor = object.realmGet$vendor();
    if (realmGet$vendor != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$vendor, false);
    }
    String realmGet$model = object.realmGet$model();
    if (realmGet$model != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$model, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$capacity(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$user_id(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$added_at(), false);
    return rowIndex;
  }

  /**
   * Batch form of j. Table, native pointer and column info are looked up once before the loop.
   * Objects already in the cache are skipped, so a source that appears twice in the iterator is
   * inserted once.
   */
  public static void k(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.getTable(com.elmera.commons.database.model.Volume.class);
    long tableNativePtr = table.getNativePtr();
    k6_2.a_2 columnInfo = (k6_2.a_2) realm.getSchema().getColumnInfo(com.elmera.commons.database.model.Volume.class);
    long pkColumnIndex = columnInfo.e;
    com.elmera.commons.database.model.Volume object = null;
    while (objects.hasNext()) {
      object = (com.elmera.commons.database.model.Volume) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          // A same-Realm managed object only has its existing key recorded, and no cell is
          // written.
          cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
        Object primaryKeyValue = object.realmGet$id();
        long rowIndex = (primaryKeyValue == null) ? Table.NO_MATCH : Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
          // As in j, a repeated id goes to the duplicate-key path instead of being overwritten.
          Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$uuid = object.realmGet$uuid();
        if (realmGet$uuid != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$uuid, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$type(), false);
        String realmGet$label = object.realmGet$label();
        if (realmGet$label != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$label, false);
        }
        String realmGet$fstype = object.realmGet$fstype();
        if (realmGet$fstype != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$fstype, false);
        }
        String realmGet$vendor = object.realmGet$vendor();
        if (realmGet$vendor != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$vendor, false);
        }
        String realmGet$model = object.realmGet$model();
        if (realmGet$model != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$model, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$capacity(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$user_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$added_at(), false);
      }
    }
  }

  /**
   * Insert-or-update for one object. A row with the same id is reused if there is one and created
   * if not, and then every column is overwritten from the source.
   */
  public static long l(Realm realm, com.elmera.commons.database.model.Volume object,
      Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.getTable(com.elmera.commons.database.model.Volume.class);
    long tableNativePtr = table.getNativePtr();
    k6_2.a_2 columnInfo = (k6_2.a_2) realm.getSchema().getColumnInfo(com.elmera.commons.database.model.Volume.class);
    long pkColumnIndex = columnInfo.e;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = object.realmGet$id();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
    }
    // Only a missing id creates a row; an existing one is reused without the duplicate-key call
    // that j makes.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
    }
    cache.put(object, rowIndex);
    String realmGet$uuid = object.realmGet$uuid();
    if (realmGet$uuid != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$uuid, false);
    } else {
      // Unlike j, a null string is written explicitly with nativeSetNull instead of being skipped,
      // so the row fully reflects the source. For example, an existing id 3 with label "A" and a
      // source label of null leads to a nativeSetNull call on that cell.
      Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$type(), false);
    String realmGet$label = object.realmGet$label();
    if (realmGet$label != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$label, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
    }
    String realmGet$fstype = object.realmGet$fstype();
    if (realmGet$fstype != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$fstype, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
    }
    String realmGet$vendor = object.realmGet$vendor();
    if (realmGet$vendor != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$vendor, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
    }
    String realmGet$model = object.realmGet$model();
    if (realmGet$model != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$model, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$capacity(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$user_id(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$added_at(), false);
    return rowIndex;
  }

  /**
   * Batch form of l: one table and column-info lookup, cache entries skipped, and existing rows
   * with the same id reused and overwritten.
   */
  public static void m(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.getTable(com.elmera.commons.database.model.Volume.class);
    long tableNativePtr = table.getNativePtr();
    k6_2.a_2 columnInfo = (k6_2.a_2) realm.getSchema().getColumnInfo(com.elmera.commons.database.model.Volume.class);
    long pkColumnIndex = columnInfo.e;
    com.elmera.commons.database.model.Volume object = null;
    while (objects.hasNext()) {
      object = (com.elmera.commons.database.model.Volume) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        // A row is created only when no row has this id; otherwise the found key is overwritten
        // field by field, as in l.
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$uuid = object.realmGet$uuid();
        if (realmGet$uuid != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$uuid, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$type(), false);
        String realmGet$label = object.realmGet$label();
        if (realmGet$label != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$label, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        String realmGet$fstype = object.realmGet$fstype();
        if (realmGet$fstype != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$fstype, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        String realmGet$vendor = object.realmGet$vendor();
        if (realmGet$vendor != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$vendor, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        String realmGet$model = object.realmGet$model();
        if (realmGet$model != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$model, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$capacity(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$user_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$added_at(), false);
      }
    }
  }

  /**
   * Makes an unmanaged copy of a managed object, going no deeper than maxDepth. A null object, or
   * a depth beyond the limit, gives null: with maxDepth 0, depth 0 is copied and depth 1 returns
   * null. The cache keeps the shallowest depth at which each source was reached.
   */
  public static com.elmera.commons.database.model.Volume f(
      com.elmera.commons.database.model.Volume realmObject, int currentDepth, int maxDepth,
      Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    com.elmera.commons.database.model.Volume unmanagedObject;
    if (cachedObject != null) {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (com.elmera.commons.database.model.Volume) cachedObject.object;
      }
      unmanagedObject = (com.elmera.commons.database.model.Volume) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    } else {
      // The copy is made with the model's own constructor, so it is not a proxy and is not bound
      // to any row.
      unmanagedObject = new com.elmera.commons.database.model.Volume();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    }
    final Realm realmSource = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    unmanagedObject.realmSet$uuid(realmObject.realmGet$uuid());
    unmanagedObject.realmSet$type(realmObject.realmGet$type());
    unmanagedObject.realmSet$label(realmObject.realmGet$label());
    unmanagedObject.realmSet$fstype(realmObject.realmGet$fstype());
    unmanagedObject.realmSet$vendor(realmObject.realmGet$vendor());
    unmanagedObject.realmSet$model(realmObject.realmGet$model());
    unmanagedObject.realmSet$capacity(realmObject.realmGet$capacity());
    unmanagedObject.realmSet$user_id(realmObject.realmGet$user_id());
    unmanagedObject.realmSet$added_at(realmObject.realmGet$added_at());
    return unmanagedObject;
  }

  /**
   * Overwrites the row behind realmObject with all ten values read from newObject and returns
   * realmObject itself, the proxy that d created for the matched row.
   */
  static com.elmera.commons.database.model.Volume o(Realm realm,
      k6_2.a_2 columnInfo, com.elmera.commons.database.model.Volume realmObject,
      com.elmera.commons.database.model.Volume newObject, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    Table table = realm.getTable(com.elmera.commons.database.model.Volume.class);
    final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.addInteger(columnInfo.e, newObject.realmGet$id());
    builder.addString(columnInfo.f, newObject.realmGet$uuid());
    builder.addInteger(columnInfo.g, newObject.realmGet$type());
    builder.addString(columnInfo.h, newObject.realmGet$label());
    builder.addString(columnInfo.i, newObject.realmGet$fstype());
    builder.addString(columnInfo.j, newObject.realmGet$vendor());
    builder.addString(columnInfo.k, newObject.realmGet$model());
    builder.addInteger(columnInfo.l, newObject.realmGet$capacity());
    builder.addInteger(columnInfo.m, newObject.realmGet$user_id());
    builder.addInteger(columnInfo.n, newObject.realmGet$added_at());
    // Applies the collected values to the row that already exists instead of inserting one.
    builder.updateExistingObject();
    return realmObject;
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    // Returns null until realm$injectObjectContext has run.
    return b;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // A deleted object, or one whose Realm is closed, prints a fixed text instead of reading
    // cells, which would throw.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Produces text such as "Volume = proxy[{id:1},{uuid:abc},{type:2},...]", with one braced
    // entry per column in schema order.
    StringBuilder stringBuilder = new StringBuilder("Volume = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{uuid:");
    stringBuilder.append(realmGet$uuid());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{type:");
    stringBuilder.append(realmGet$type());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{label:");
    stringBuilder.append(realmGet$label());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{fstype:");
    stringBuilder.append(realmGet$fstype());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{vendor:");
    stringBuilder.append(realmGet$vendor());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{model:");
    stringBuilder.append(realmGet$model());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{capacity:");
    stringBuilder.append(realmGet$capacity());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{user_id:");
    stringBuilder.append(realmGet$user_id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{added_at:");
    stringBuilder.append(realmGet$added_at());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }
}
