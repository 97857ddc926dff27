/*
 * Maps the TimeMachineItem model onto a table keyed by its integer year column. A proxy subclass
 * answers every realmGet$ and realmSet$ call from its backing object, and static helpers copy,
 * insert, upsert, detach and JSON-load instances. The nested a_2 holds the twelve column keys, and
 * each proxy reaches them through columnInfo. proxyState carries the per-instance state that every
 * accessor uses. The copy and insert helpers share one identity cache with the Content and Person
 * helpers u4_2 and q5_2, so an object reached twice through the two link lists is written only
 * once.
 */
package io.realm;

import com.elmera.commons.database.model.Content;
import com.elmera.commons.database.model.Person;
import com.elmera.commons.database.model.TimeMachineItem;

import io.realm.exceptions.RealmException;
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
 * Subclasses the model so that a managed instance can stand wherever a TimeMachineItem is
 * expected. Every field accessor is overridden to go through proxyState and the column keys in
 * columnInfo rather than the Java fields of the superclass.
 */
public class c6_2 extends TimeMachineItem
        implements RealmObjectProxy {

    /**
     * Hands out the per-instance state. The static helpers call b() on incoming objects to compare
     * their BaseRealm path and to read their object key, so a proxy with a null proxyState cannot
     * pass through them.
     */
    @Override
    public ProxyState<?> b() {
        return proxyState;
    }

    /**
     * Loads columnInfo and proxyState from the context held in BaseRealm.o. The early return makes
     * a second call harmless, because the first loaded state stays. The context must already hold
     * the Realm, row and column info before a proxy is constructed, which is why newProxyInstance,
     * copyOrUpdate and the JSON loader all call objectContext.g() before new c6_2().
     */
    @Override
    public void a() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        // The cast requires the context's column info to be this class's a_2. Column info for
        // another model would raise ClassCastException here, before any state is stored.
        this.columnInfo = (a_2) context.c();
        // proxyState is created only after columnInfo is assigned, so the early-return guard above
        // depends on proxyState alone and not on columnInfo.
        this.proxyState = new ProxyState<TimeMachineItem>(this);
        proxyState.o(context.e());
        proxyState.p(context.f());
        proxyState.l(context.b());
        proxyState.n(context.d());
    }
    /**
     * Caches the native column key of each of the twelve persisted fields, so accessors and bulk
     * writers never look columns up by name. Every long here is a key passed straight to Table,
     * OsList and the row getters and setters.
     */
    static final class a_2 extends io.realm.ColumnInfo {
        long yearIndex;
        long yearAgoIndex;
        long startMonthIndex;
        long endMonthIndex;
        long startDayIndex;
        long endDayIndex;
        long locationIdIndex;
        long hasMoreLocationsIndex;
        long placeIndex;
        long timeMachineContentIndex;
        long timeMachinePeopleIndex;
        long createdAtIndex;

        a_2(OsSchemaInfo osSchemaInfo) {
            // The count passed to super must equal the number of key fields below, which is
            // twelve. Adding a persisted field means raising it, adding a field and an assignment
            // here, adding a copy line in c(), and adding the column to
            // createExpectedObjectSchemaInfo.
            super(12);
            // Looks up the live schema under "TimeMachineItem", the same class name that
            // createExpectedObjectSchemaInfo registers. A mismatch between the two names would
            // leave every key lookup below without its table.
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.b("TimeMachineItem");
            // Each key comes from b() with the field name passed as both arguments. The
            // assignments follow the column order of the expected schema, but only the name ties a
            // key to its column.
            this.yearIndex = b("year", "year", objectSchemaInfo);
            this.yearAgoIndex = b("yearAgo", "yearAgo", objectSchemaInfo);
            this.startMonthIndex = b("startMonth", "startMonth", objectSchemaInfo);
            this.endMonthIndex = b("endMonth", "endMonth", objectSchemaInfo);
            this.startDayIndex = b("startDay", "startDay", objectSchemaInfo);
            this.endDayIndex = b("endDay", "endDay", objectSchemaInfo);
            this.locationIdIndex = b("locationId", "locationId", objectSchemaInfo);
            this.hasMoreLocationsIndex = b("hasMoreLocations", "hasMoreLocations", objectSchemaInfo);
            this.placeIndex = b("place", "place", objectSchemaInfo);
            this.timeMachineContentIndex = b("timeMachineContent", "timeMachineContent", objectSchemaInfo);
            this.timeMachinePeopleIndex = b("timeMachinePeople", "timeMachinePeople", objectSchemaInfo);
            this.createdAtIndex = b("createdAt", "createdAt", objectSchemaInfo);
        }

        @Override
        protected final void c(io.realm.ColumnInfo rawSrc, io.realm.ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.yearIndex = src.yearIndex;
            dst.yearAgoIndex = src.yearAgoIndex;
            dst.startMonthIndex = src.startMonthIndex;
            dst.endMonthIndex = src.endMonthIndex;
            dst.startDayIndex = src.startDayIndex;
            dst.endDayIndex = src.endDayIndex;
            dst.locationIdIndex = src.locationIdIndex;
            dst.hasMoreLocationsIndex = src.hasMoreLocationsIndex;
            dst.placeIndex = src.placeIndex;
            dst.timeMachineContentIndex = src.timeMachineContentIndex;
            dst.timeMachinePeopleIndex = src.timeMachinePeopleIndex;
            dst.createdAtIndex = src.createdAtIndex;
        }
    }

    /**
     * Filled only by a(), and read by every accessor. It stays null on an instance that never
     * received a context, so any accessor would then fail on its first key lookup.
     */
    private a_2 columnInfo;
    /**
     * Created once in a() and never replaced. equals, hashCode and every accessor dereference it,
     * so it must be set before any of them run.
     */
    private ProxyState<TimeMachineItem> proxyState;
    /**
     * Lazily built wrapper over the stored Content link list. realmGet$timeMachineContent creates
     * it on the first call and returns the same instance afterwards, so callers share one list
     * object per proxy.
     */
    private RealmList<Content> timeMachineContentList;
    /**
     * Same lazy, shared wrapper as timeMachineContentList, but over the Person link list.
     */
    private RealmList<Person> timeMachinePeopleList;
    /**
     * Built once when the class is initialised. getExpectedObjectSchemaInfo returns this same
     * instance on every call instead of rebuilding the schema.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * The body dereferences proxyState, so the object context must already have been loaded into
     * this instance through a(). Constructing a proxy without first filling BaseRealm.o through
     * objectContext.g() therefore fails.
     */
    c6_2() {
        proxyState.m();
    }

    /**
     * Binds a new proxy to an existing row. The steps run in a fixed order: objectContext.g()
     * stores the Realm, the row and this model's column info, the constructor picks them up, and
     * objectContext.a() runs afterwards. The empty list and false are passed through unchanged.
     */
    static c6_2 newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // The column info comes from realm.Y().g(TimeMachineItem.class), so the proxy uses the
        // same a_2 that the bulk writers fetch.
        objectContext.g(realm, row, realm.Y().g(TimeMachineItem.class), false, Collections.<String> emptyList());
        c6_2 proxy = new c6_2();
        objectContext.a();
        return proxy;
    }

    /**
     * Returns a managed TimeMachineItem for object. The input is returned unchanged when it is
     * already a live proxy on a Realm with the same path. A proxy already in cache is returned as
     * is. With update set and an existing row whose year matches, that row is overwritten through
     * update(). In every other case a new row is created through copy(). Children in both link
     * lists go through the same cache.
     */
    public static TimeMachineItem copyOrUpdate(Realm realm, a_2 columnInfo, TimeMachineItem object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A frozen proxy, or one whose b().f() is null, skips this block and is handled like plain
        // data, so its field values get copied into this Realm.
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).b().f() != null) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).b().f();
            // The two Realms' b fields are compared first. When they differ,
            // IllegalArgumentException is thrown before any path comparison or write happens.
            if (otherRealm.b != realm.b) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // A proxy from the same Realm path is already stored there, so it is returned without
            // touching the cache or the table.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // The cache maps each source object to its managed result. A second visit to the same
        // source, for example one Content listed twice, yields the first result instead of a
        // second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TimeMachineItem) cachedRealmObject;
        }

        TimeMachineItem realmObject = null;
        boolean canUpdate = update;
        // Only the update path looks for an existing row. With update false, a new row is always
        // built, and a clash on year is then up to the builder in copy().
        if (canUpdate) {
            Table table = realm.n1(TimeMachineItem.class);
            long pkColumnIndex = columnInfo.yearIndex;
            // Finds the first row whose year column equals the source year. For a source year of 7
            // with no stored row having 7, the result is Table.NO_MATCH and the method falls
            // through to copy().
            long rowIndex = table.h(pkColumnIndex, object.realmGet$year());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Binds the context to the matching row, constructs the proxy, and caches it.
                    // The finally block resets the context even if construction throws, so a
                    // failed bind does not leak into the next proxy creation.
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new c6_2();
                    // The proxy is cached before update() copies the children, so any child path
                    // that leads back to this source object resolves to this proxy rather than
                    // starting a second update.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // Example: with update true and a stored row for year 7, canUpdate stays true and update()
        // overwrites that row. If no row has year 7, canUpdate turns false and copy() runs, still
        // receiving the caller's original update flag, which it hands on to the children.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates one new row holding newObject's values and returns the proxy bound to it. Scalar
     * columns are written together through an OsObjectBuilder, and the two link lists are filled
     * afterwards, element by element.
     */
    public static TimeMachineItem copy(Realm realm, a_2 columnInfo, TimeMachineItem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A repeat visit returns the earlier copy, which keeps shared or cyclic references from
        // producing duplicate rows.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TimeMachineItem) cachedRealmObject;
        }

        Table table = realm.n1(TimeMachineItem.class);
        // The caller's flags go to the builder, so import options apply to the scalar write as
        // well as to the child copies below.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.d(columnInfo.yearIndex, newObject.realmGet$year());
        builder.d(columnInfo.yearAgoIndex, newObject.realmGet$yearAgo());
        builder.i(columnInfo.startMonthIndex, newObject.realmGet$startMonth());
        builder.i(columnInfo.endMonthIndex, newObject.realmGet$endMonth());
        builder.d(columnInfo.startDayIndex, newObject.realmGet$startDay());
        builder.d(columnInfo.endDayIndex, newObject.realmGet$endDay());
        builder.d(columnInfo.locationIdIndex, newObject.realmGet$locationId());
        builder.a(columnInfo.hasMoreLocationsIndex, newObject.realmGet$hasMoreLocations());
        builder.i(columnInfo.placeIndex, newObject.realmGet$place());
        // createdAt is added with the other plain values, even though the schema lists it after
        // the two link columns.
        builder.i(columnInfo.createdAtIndex, newObject.realmGet$createdAt());

        // Create the underlying object and cache it before setting any list references
        Row row = builder.j();
        // The row returned by builder.j() exists before any list is touched. newProxyInstance
        // binds a fresh proxy to it, and that proxy's list accessors are then used to fill the
        // links.
        c6_2 realmObjectCopy = newProxyInstance(realm, row);
        // Caching here, before the lists, lets any nested path that reaches newObject again reuse
        // this proxy instead of creating another row.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects through a list
        RealmList<Content> timeMachineContentList = newObject.realmGet$timeMachineContent();
        // A null source list leaves the new row's list as the builder created it. A non-null list
        // is cleared and then refilled in source order.
        if (timeMachineContentList != null) {
            RealmList<Content> timeMachineContentRealmList = realmObjectCopy.realmGet$timeMachineContent();
            timeMachineContentRealmList.clear();
            for (int i = 0; i < timeMachineContentList.size(); i++) {
                Content timeMachineContentItem = timeMachineContentList.get(i);
                // Elements already copied earlier in this run are reused straight from the cache,
                // so a Content appearing twice becomes two references to one row.
                Content cachetimeMachineContent = (Content) cache.get(timeMachineContentItem);
                if (cachetimeMachineContent != null) {
                    timeMachineContentRealmList.add(cachetimeMachineContent);
                } else {
                    // Uncached elements are copied recursively through the Content helper. It
                    // receives this call's update flag and the shared cache and flags, so deep
                    // structures follow the same rules as the root.
                    timeMachineContentRealmList.add(u4_2.copyOrUpdate(realm, (u4_2.a_2) realm.Y().g(Content.class), timeMachineContentItem, update, cache, flags));
                }
            }
        }

        RealmList<Person> timeMachinePeopleList = newObject.realmGet$timeMachinePeople();
        if (timeMachinePeopleList != null) {
            RealmList<Person> timeMachinePeopleRealmList = realmObjectCopy.realmGet$timeMachinePeople();
            timeMachinePeopleRealmList.clear();
            for (int i = 0; i < timeMachinePeopleList.size(); i++) {
                Person timeMachinePeopleItem = timeMachinePeopleList.get(i);
                // Same lookup as for Content. A cached Person is linked directly, and only unseen
                // ones recurse into q5_2.copyOrUpdate.
                Person cachetimeMachinePeople = (Person) cache.get(timeMachinePeopleItem);
                if (cachetimeMachinePeople != null) {
                    timeMachinePeopleRealmList.add(cachetimeMachinePeople);
                } else {
                    timeMachinePeopleRealmList.add(q5_2.copyOrUpdate(realm, (q5_2.a_2) realm.Y().g(Person.class), timeMachinePeopleItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object's values straight into the native table without creating proxies, and returns
     * the row index. Callers use that value as the key when they append object to a link list. The
     * cache maps already written objects to their index, so a shared child is inserted once.
     */
    public static long insert(Realm realm, TimeMachineItem object, Map<RealmModel,Long> cache) {
        // A live proxy already in this Realm (same path) is not rewritten. Its own object key is
        // returned, so a parent can still link it.
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).b().f() != null
                && ((RealmObjectProxy) object).b().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).b().g().getObjectKey();
        }
        Table table = realm.n1(TimeMachineItem.class);
        long tableNativePtr = table.getNativePtr();
        // Column keys are fetched from the Realm's registry on each call instead of relying on a
        // proxy's columnInfo, because object may be an ordinary unmanaged instance.
        a_2 columnInfo = (a_2) realm.Y().g(TimeMachineItem.class);
        long pkColumnKey = columnInfo.yearIndex;
        Integer primaryKeyValue = object.realmGet$year();
        long rowIndex = Table.NO_MATCH;
        // The year lookup runs only for a non-null boxed key. Without a match, the row is created
        // with that key by OsObject.createRowWithPrimaryKey.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$year());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$year());
        } else {
            // When a row with this year already exists, Table.Q receives the key instead of a new
            // row being created.
            Table.Q(primaryKeyValue);
        }
        // The object is cached before its lists are walked, so a child list that leads back to it
        // reuses this index rather than inserting again.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.yearAgoIndex, rowIndex, object.realmGet$yearAgo(), false);
        String realmGet$startMonth = object.realmGet$startMonth();
        // Null strings are skipped, not written as null, so insert only ever sets the string
        // columns it has values for.
        if (realmGet$startMonth != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startMonthIndex, rowIndex, realmGet$startMonth, false);
        }
        String realmGet$endMonth = object.realmGet$endMonth();
        if (realmGet$endMonth != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endMonthIndex, rowIndex, realmGet$endMonth, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.startDayIndex, rowIndex, object.realmGet$startDay(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.endDayIndex, rowIndex, object.realmGet$endDay(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.locationIdIndex, rowIndex, object.realmGet$locationId(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasMoreLocationsIndex, rowIndex, object.realmGet$hasMoreLocations(), false);
        String realmGet$place = object.realmGet$place();
        if (realmGet$place != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.placeIndex, rowIndex, realmGet$place, false);
        }

        RealmList<Content> timeMachineContentList = object.realmGet$timeMachineContent();
        if (timeMachineContentList != null) {
            // An OsList over this row's Content column is built only when the source list is
            // non-null. Each element's index is then handed to l() in source order, with nothing
            // cleared beforehand.
            OsList timeMachineContentOsList = new OsList(table.x(rowIndex), columnInfo.timeMachineContentIndex);
            for (Content timeMachineContentItem : timeMachineContentList) {
                Long cacheItemIndextimeMachineContent = cache.get(timeMachineContentItem);
                if (cacheItemIndextimeMachineContent == null) {
                    // An element not yet in the cache is inserted through the Content helper,
                    // which adds it to the shared cache as well. Example: a Content used by two
                    // items is inserted on the first visit, and the second visit just reuses the
                    // cached index.
                    cacheItemIndextimeMachineContent = u4_2.insert(realm, timeMachineContentItem, cache);
                }
                timeMachineContentOsList.l(cacheItemIndextimeMachineContent);
            }
        }

        RealmList<Person> timeMachinePeopleList = object.realmGet$timeMachinePeople();
        if (timeMachinePeopleList != null) {
            OsList timeMachinePeopleOsList = new OsList(table.x(rowIndex), columnInfo.timeMachinePeopleIndex);
            for (Person timeMachinePeopleItem : timeMachinePeopleList) {
                Long cacheItemIndextimeMachinePeople = cache.get(timeMachinePeopleItem);
                if (cacheItemIndextimeMachinePeople == null) {
                    cacheItemIndextimeMachinePeople = q5_2.insert(realm, timeMachinePeopleItem, cache);
                }
                timeMachinePeopleOsList.l(cacheItemIndextimeMachinePeople);
            }
        }
        // createdAt is written last, after both lists, and like the other strings it is skipped
        // when null.
        String realmGet$createdAt = object.realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt, false);
        }
        // The index returned here is what parents feed to their own OsList, so it must refer to
        // the row just written or found.
        return rowIndex;
    }

    /**
     * Batch form of insert for an iterator of TimeMachineItem. Every element must be a
     * TimeMachineItem, or the cast below throws. Table, table pointer and column keys are looked
     * up once for the whole batch instead of once per object.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.n1(TimeMachineItem.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.Y().g(TimeMachineItem.class);
        long pkColumnKey = columnInfo.yearIndex;
        TimeMachineItem object = null;
        while (objects.hasNext()) {
            object = (TimeMachineItem) objects.next();
            // Objects already in the cache, whether from an earlier element or from a child
            // insert, are skipped entirely, so duplicates in the iterator are written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy) object).b().f() != null
                        && ((RealmObjectProxy) object).b().f().getPath().equals(realm.getPath())) {
                    // A live proxy of this Realm only records its existing key, and the loop moves
                    // on without writing anything.
                    cache.put(object, ((RealmObjectProxy) object).b().g().getObjectKey());
                    continue;
                }

                // From here each object follows the same steps as insert(): find or create the row
                // by year, cache it, write non-null values, append both link lists, then write
                // createdAt.
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = object.realmGet$year();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$year());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$year());
                } else {
                    // As in insert(), an existing year sends the key to Table.Q instead of
                    // creating a row.
                    Table.Q(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.yearAgoIndex, rowIndex, object.realmGet$yearAgo(), false);
                String realmGet$startMonth = object.realmGet$startMonth();
                if (realmGet$startMonth != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.startMonthIndex, rowIndex, realmGet$startMonth, false);
                }
                String realmGet$endMonth = object.realmGet$endMonth();
                if (realmGet$endMonth != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.endMonthIndex, rowIndex, realmGet$endMonth, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.startDayIndex, rowIndex, object.realmGet$startDay(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.endDayIndex, rowIndex, object.realmGet$endDay(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.locationIdIndex, rowIndex, object.realmGet$locationId(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasMoreLocationsIndex, rowIndex, object.realmGet$hasMoreLocations(), false);
                String realmGet$place = object.realmGet$place();
                if (realmGet$place != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.placeIndex, rowIndex, realmGet$place, false);
                }

                RealmList<Content> timeMachineContentList = object.realmGet$timeMachineContent();
                if (timeMachineContentList != null) {
                    // Link indices are appended without clearing the list first, exactly as in
                    // insert().
                    OsList timeMachineContentOsList = new OsList(table.x(rowIndex), columnInfo.timeMachineContentIndex);
                    for (Content timeMachineContentItem : timeMachineContentList) {
                        Long cacheItemIndextimeMachineContent = cache.get(timeMachineContentItem);
                        if (cacheItemIndextimeMachineContent == null) {
                            cacheItemIndextimeMachineContent = u4_2.insert(realm, timeMachineContentItem, cache);
                        }
                        timeMachineContentOsList.l(cacheItemIndextimeMachineContent);
                    }
                }

                RealmList<Person> timeMachinePeopleList = object.realmGet$timeMachinePeople();
                if (timeMachinePeopleList != null) {
                    OsList timeMachinePeopleOsList = new OsList(table.x(rowIndex), columnInfo.timeMachinePeopleIndex);
                    for (Person timeMachinePeopleItem : timeMachinePeopleList) {
                        Long cacheItemIndextimeMachinePeople = cache.get(timeMachinePeopleItem);
                        if (cacheItemIndextimeMachinePeople == null) {
                            cacheItemIndextimeMachinePeople = q5_2.insert(realm, timeMachinePeopleItem, cache);
                        }
                        timeMachinePeopleOsList.l(cacheItemIndextimeMachinePeople);
                    }
                }
                String realmGet$createdAt = object.realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt, false);
                }
            }
        }
    }

    /**
     * Upsert of one object into the native table, returning its row index. It differs from
     * insert() in three ways: an existing year simply reuses that row, null strings are written as
     * null, and both link lists are made to match the source exactly, with a null source list
     * leaving the stored list empty.
     */
    public static long insertOrUpdate(Realm realm, TimeMachineItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).b().f() != null
                && ((RealmObjectProxy) object).b().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).b().g().getObjectKey();
        }
        Table table = realm.n1(TimeMachineItem.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.Y().g(TimeMachineItem.class);
        long pkColumnKey = columnInfo.yearIndex;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = object.realmGet$year();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$year());
        }
        // With no row for this year, one is created. An existing row is reused silently, with no
        // Table.Q call as in insert().
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$year());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.yearAgoIndex, rowIndex, object.realmGet$yearAgo(), false);
        String realmGet$startMonth = object.realmGet$startMonth();
        if (realmGet$startMonth != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startMonthIndex, rowIndex, realmGet$startMonth, false);
        } else {
            // Writing null explicitly means an upsert with a null startMonth clears whatever value
            // the row held before.
            Table.nativeSetNull(tableNativePtr, columnInfo.startMonthIndex, rowIndex, false);
        }
        String realmGet$endMonth = object.realmGet$endMonth();
        if (realmGet$endMonth != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endMonthIndex, rowIndex, realmGet$endMonth, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endMonthIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.startDayIndex, rowIndex, object.realmGet$startDay(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.endDayIndex, rowIndex, object.realmGet$endDay(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.locationIdIndex, rowIndex, object.realmGet$locationId(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasMoreLocationsIndex, rowIndex, object.realmGet$hasMoreLocations(), false);
        String realmGet$place = object.realmGet$place();
        if (realmGet$place != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.placeIndex, rowIndex, realmGet$place, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.placeIndex, rowIndex, false);
        }

        // The OsList is built before the null check because even a null source list must reset the
        // stored Content links in the else branch.
        OsList timeMachineContentOsList = new OsList(table.x(rowIndex), columnInfo.timeMachineContentIndex);
        RealmList<Content> timeMachineContentList = object.realmGet$timeMachineContent();
        // Only an equal size takes the positional path. Example: 3 stored links and 3 source items
        // overwrite slots 0 to 2 through X(). 3 stored and 2 source items take the else branch
        // instead.
        if (timeMachineContentList != null && timeMachineContentList.size() == timeMachineContentOsList.a0()) {
            // For lists of equal lengths, each element is set directly
            int objectCount = timeMachineContentList.size();
            for (int i = 0; i < objectCount; i++) {
                Content timeMachineContentItem = timeMachineContentList.get(i);
                Long cacheItemIndextimeMachineContent = cache.get(timeMachineContentItem);
                if (cacheItemIndextimeMachineContent == null) {
                    // Uncached children are upserted recursively, so changes inside a Content
                    // reach its own row as well as this link.
                    cacheItemIndextimeMachineContent = u4_2.insertOrUpdate(realm, timeMachineContentItem, cache);
                }
                timeMachineContentOsList.X(i, cacheItemIndextimeMachineContent);
            }
        } else {
            // L() runs before any append, so the final list holds exactly the source items, in
            // order. A null source list stops right after this call.
            timeMachineContentOsList.L();
            if (timeMachineContentList != null) {
                for (Content timeMachineContentItem : timeMachineContentList) {
                    Long cacheItemIndextimeMachineContent = cache.get(timeMachineContentItem);
                    if (cacheItemIndextimeMachineContent == null) {
                        cacheItemIndextimeMachineContent = u4_2.insertOrUpdate(realm, timeMachineContentItem, cache);
                    }
                    timeMachineContentOsList.l(cacheItemIndextimeMachineContent);
                }
            }
        }

        OsList timeMachinePeopleOsList = new OsList(table.x(rowIndex), columnInfo.timeMachinePeopleIndex);
        RealmList<Person> timeMachinePeopleList = object.realmGet$timeMachinePeople();
        // The Person list follows the same rule: equal sizes are overwritten in place, anything
        // else goes through L() and a rebuild.
        if (timeMachinePeopleList != null && timeMachinePeopleList.size() == timeMachinePeopleOsList.a0()) {
            // For lists of equal lengths, each element is set directly
            int objectCount = timeMachinePeopleList.size();
            for (int i = 0; i < objectCount; i++) {
                Person timeMachinePeopleItem = timeMachinePeopleList.get(i);
                Long cacheItemIndextimeMachinePeople = cache.get(timeMachinePeopleItem);
                if (cacheItemIndextimeMachinePeople == null) {
                    cacheItemIndextimeMachinePeople = q5_2.insertOrUpdate(realm, timeMachinePeopleItem, cache);
                }
                timeMachinePeopleOsList.X(i, cacheItemIndextimeMachinePeople);
            }
        } else {
            timeMachinePeopleOsList.L();
            if (timeMachinePeopleList != null) {
                for (Person timeMachinePeopleItem : timeMachinePeopleList) {
                    Long cacheItemIndextimeMachinePeople = cache.get(timeMachinePeopleItem);
                    if (cacheItemIndextimeMachinePeople == null) {
                        cacheItemIndextimeMachinePeople = q5_2.insertOrUpdate(realm, timeMachinePeopleItem, cache);
                    }
                    timeMachinePeopleOsList.l(cacheItemIndextimeMachinePeople);
                }
            }
        }
        String realmGet$createdAt = object.realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt, false);
        } else {
            // A null createdAt is written as null here, after both lists, matching the other
            // nullable strings.
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch upsert: the steps of insertOrUpdate are applied to each TimeMachineItem from the
     * iterator. Table lookups happen once for the batch, and the shared cache both skips repeats
     * and links children inserted earlier in the batch.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.n1(TimeMachineItem.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.Y().g(TimeMachineItem.class);
        long pkColumnKey = columnInfo.yearIndex;
        TimeMachineItem object = null;
        while (objects.hasNext()) {
            object = (TimeMachineItem) objects.next();
            // Objects already in the cache are not upserted a second time within one batch.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy) object).b().f() != null
                        && ((RealmObjectProxy) object).b().f().getPath().equals(realm.getPath())) {
                    // A live proxy of this Realm contributes only its current object key, so its
                    // stored values are left as they are.
                    cache.put(object, ((RealmObjectProxy) object).b().g().getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = object.realmGet$year();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$year());
                }
                // An existing row for the year is reused as is. Only a missing year creates a row.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$year());
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.yearAgoIndex, rowIndex, object.realmGet$yearAgo(), false);
                String realmGet$startMonth = object.realmGet$startMonth();
                if (realmGet$startMonth != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.startMonthIndex, rowIndex, realmGet$startMonth, false);
                } else {
                    // Null is written, not skipped, so values from an earlier import are cleared.
                    Table.nativeSetNull(tableNativePtr, columnInfo.startMonthIndex, rowIndex, false);
                }
                String realmGet$endMonth = object.realmGet$endMonth();
                if (realmGet$endMonth != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.endMonthIndex, rowIndex, realmGet$endMonth, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.endMonthIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.startDayIndex, rowIndex, object.realmGet$startDay(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.endDayIndex, rowIndex, object.realmGet$endDay(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.locationIdIndex, rowIndex, object.realmGet$locationId(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasMoreLocationsIndex, rowIndex, object.realmGet$hasMoreLocations(), false);
                String realmGet$place = object.realmGet$place();
                if (realmGet$place != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.placeIndex, rowIndex, realmGet$place, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.placeIndex, rowIndex, false);
                }

                // As in insertOrUpdate, the list is reset even when the source list is null.
                OsList timeMachineContentOsList = new OsList(table.x(rowIndex), columnInfo.timeMachineContentIndex);
                RealmList<Content> timeMachineContentList = object.realmGet$timeMachineContent();
                if (timeMachineContentList != null && timeMachineContentList.size() == timeMachineContentOsList.a0()) {
                    // For lists of equal lengths, each element is set directly
                    int objectCount = timeMachineContentList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Content timeMachineContentItem = timeMachineContentList.get(i);
                        Long cacheItemIndextimeMachineContent = cache.get(timeMachineContentItem);
                        if (cacheItemIndextimeMachineContent == null) {
                            cacheItemIndextimeMachineContent = u4_2.insertOrUpdate(realm, timeMachineContentItem, cache);
                        }
                        timeMachineContentOsList.X(i, cacheItemIndextimeMachineContent);
                    }
                } else {
                    // L() runs before the appends, so a shorter or longer source list replaces the
                    // stored links completely.
                    timeMachineContentOsList.L();
                    if (timeMachineContentList != null) {
                        for (Content timeMachineContentItem : timeMachineContentList) {
                            Long cacheItemIndextimeMachineContent = cache.get(timeMachineContentItem);
                            if (cacheItemIndextimeMachineContent == null) {
                                cacheItemIndextimeMachineContent = u4_2.insertOrUpdate(realm, timeMachineContentItem, cache);
                            }
                            timeMachineContentOsList.l(cacheItemIndextimeMachineContent);
                        }
                    }
                }

                OsList timeMachinePeopleOsList = new OsList(table.x(rowIndex), columnInfo.timeMachinePeopleIndex);
                RealmList<Person> timeMachinePeopleList = object.realmGet$timeMachinePeople();
                if (timeMachinePeopleList != null && timeMachinePeopleList.size() == timeMachinePeopleOsList.a0()) {
                    // For lists of equal lengths, each element is set directly
                    int objectCount = timeMachinePeopleList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Person timeMachinePeopleItem = timeMachinePeopleList.get(i);
                        Long cacheItemIndextimeMachinePeople = cache.get(timeMachinePeopleItem);
                        if (cacheItemIndextimeMachinePeople == null) {
                            cacheItemIndextimeMachinePeople = q5_2.insertOrUpdate(realm, timeMachinePeopleItem, cache);
                        }
                        timeMachinePeopleOsList.X(i, cacheItemIndextimeMachinePeople);
                    }
                } else {
                    // Same rebuild for Person links when sizes differ or the source list is null.
                    timeMachinePeopleOsList.L();
                    if (timeMachinePeopleList != null) {
                        for (Person timeMachinePeopleItem : timeMachinePeopleList) {
                            Long cacheItemIndextimeMachinePeople = cache.get(timeMachinePeopleItem);
                            if (cacheItemIndextimeMachinePeople == null) {
                                cacheItemIndextimeMachinePeople = q5_2.insertOrUpdate(realm, timeMachinePeopleItem, cache);
                            }
                            timeMachinePeopleOsList.l(cacheItemIndextimeMachinePeople);
                        }
                    }
                }
                String realmGet$createdAt = object.realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed item, following links down to maxDepth. Example: with
     * maxDepth 1, the root at depth 0 gets both lists, each child is copied at depth 1 with its
     * own lists set to null, and anything at depth 2 or deeper becomes null. realmObject must be a
     * proxy, since b() is called on it.
     */
    public static TimeMachineItem createDetachedCopy(TimeMachineItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth is checked before the cache, so an object reached only beyond maxDepth becomes a
        // null list element rather than a partial copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        TimeMachineItem unmanagedObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // A first visit creates the copy and records it in the cache, together with the depth it
        // was reached at, before its fields are filled. Cyclic links therefore come back to this
        // same copy.
        if (cachedObject == null) {
            unmanagedObject = new TimeMachineItem();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // If the object was already copied at the same or a smaller depth, that copy is
            // returned. Reaching it again at a smaller depth refills the same copy, so its links
            // now go deeper. Example: first seen at depth 2 and now at depth 1, it is copied again
            // from depth 1.
            if (currentDepth >= cachedObject.a) {
                return (TimeMachineItem) cachedObject.b;
            }
            unmanagedObject = (TimeMachineItem) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm baseRealm = (Realm) ((RealmObjectProxy) realmObject).b().f();
        unmanagedObject.realmSet$year(realmObject.realmGet$year());
        unmanagedObject.realmSet$yearAgo(realmObject.realmGet$yearAgo());
        unmanagedObject.realmSet$startMonth(realmObject.realmGet$startMonth());
        unmanagedObject.realmSet$endMonth(realmObject.realmGet$endMonth());
        unmanagedObject.realmSet$startDay(realmObject.realmGet$startDay());
        unmanagedObject.realmSet$endDay(realmObject.realmGet$endDay());
        unmanagedObject.realmSet$locationId(realmObject.realmGet$locationId());
        unmanagedObject.realmSet$hasMoreLocations(realmObject.realmGet$hasMoreLocations());
        unmanagedObject.realmSet$place(realmObject.realmGet$place());

        // Deep copy of timeMachineContent
        if (currentDepth == maxDepth) {
            // At exactly maxDepth the links are not followed, and the copy's Content list is set
            // to null rather than to an empty list.
            unmanagedObject.realmSet$timeMachineContent(null);
        } else {
            RealmList<Content> managedtimeMachineContentList = realmObject.realmGet$timeMachineContent();
            // The new unmanaged list is attached to the copy before its items are filled, so the
            // copy is already complete structurally if a child path comes back to it.
            RealmList<Content> unmanagedtimeMachineContentList = new RealmList<Content>();
            unmanagedObject.realmSet$timeMachineContent(unmanagedtimeMachineContentList);
            int nextDepth = currentDepth + 1;
            int size = managedtimeMachineContentList.size();
            for (int i = 0; i < size; i++) {
                // Each child is copied one level deeper through the Content helper with the shared
                // cache. A child past maxDepth comes back as null and is still added as an
                // element.
                Content item = u4_2.createDetachedCopy(managedtimeMachineContentList.get(i), nextDepth, maxDepth, cache);
                unmanagedtimeMachineContentList.add(item);
            }
        }

        // Deep copy of timeMachinePeople
        if (currentDepth == maxDepth) {
            // Person links obey the same depth cut as Content links.
            unmanagedObject.realmSet$timeMachinePeople(null);
        } else {
            RealmList<Person> managedtimeMachinePeopleList = realmObject.realmGet$timeMachinePeople();
            RealmList<Person> unmanagedtimeMachinePeopleList = new RealmList<Person>();
            unmanagedObject.realmSet$timeMachinePeople(unmanagedtimeMachinePeopleList);
            int nextDepth = currentDepth + 1;
            int size = managedtimeMachinePeopleList.size();
            for (int i = 0; i < size; i++) {
                Person item = q5_2.createDetachedCopy(managedtimeMachinePeopleList.get(i), nextDepth, maxDepth, cache);
                unmanagedtimeMachinePeopleList.add(item);
            }
        }
        // createdAt is copied last. The copy's fields need no particular order, since the copy is
        // not written anywhere.
        unmanagedObject.realmSet$createdAt(realmObject.realmGet$createdAt());
        return unmanagedObject;
    }

    /**
     * Overwrites the stored row of realmObject with every value of newObject, then returns
     * realmObject. copyOrUpdate supplies realmObject already bound to the row whose year matches
     * newObject's, so the year written here is the same key.
     */
    static TimeMachineItem update(Realm realm, a_2 columnInfo, TimeMachineItem realmObject, TimeMachineItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.n1(TimeMachineItem.class);
        // All values, including both link lists, are collected in one builder and applied together
        // by builder.m() at the end.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.d(columnInfo.yearIndex, newObject.realmGet$year());
        builder.d(columnInfo.yearAgoIndex, newObject.realmGet$yearAgo());
        builder.i(columnInfo.startMonthIndex, newObject.realmGet$startMonth());
        builder.i(columnInfo.endMonthIndex, newObject.realmGet$endMonth());
        builder.d(columnInfo.startDayIndex, newObject.realmGet$startDay());
        builder.d(columnInfo.endDayIndex, newObject.realmGet$endDay());
        builder.d(columnInfo.locationIdIndex, newObject.realmGet$locationId());
        builder.a(columnInfo.hasMoreLocationsIndex, newObject.realmGet$hasMoreLocations());
        // String fields go to the builder even when null, so an update replaces old strings with
        // null rather than keeping them.
        builder.i(columnInfo.placeIndex, newObject.realmGet$place());

        // Add all object references
        RealmList<Content> timeMachineContentList = newObject.realmGet$timeMachineContent();
        // The list is rebuilt as a fresh RealmList of managed items. Cached items are reused, and
        // the others are copied with update forced to true.
        if (timeMachineContentList != null) {
            RealmList<Content> timeMachineContentManagedCopy = new RealmList<Content>();
            for (int i = 0; i < timeMachineContentList.size(); i++) {
                Content timeMachineContentItem = timeMachineContentList.get(i);
                Content cachetimeMachineContent = (Content) cache.get(timeMachineContentItem);
                if (cachetimeMachineContent != null) {
                    timeMachineContentManagedCopy.add(cachetimeMachineContent);
                } else {
                    // Children are always copied in update mode here, so a Content whose key
                    // already exists is overwritten rather than duplicated.
                    timeMachineContentManagedCopy.add(u4_2.copyOrUpdate(realm, (u4_2.a_2) realm.Y().g(Content.class), timeMachineContentItem, true, cache, flags));
                }
            }
            builder.h(columnInfo.timeMachineContentIndex, timeMachineContentManagedCopy);
        } else {
            // A null source list is turned into an empty list, so updating with null clears the
            // stored Content links.
            builder.h(columnInfo.timeMachineContentIndex, new RealmList<Content>());
        }
        RealmList<Person> timeMachinePeopleList = newObject.realmGet$timeMachinePeople();
        if (timeMachinePeopleList != null) {
            RealmList<Person> timeMachinePeopleManagedCopy = new RealmList<Person>();
            for (int i = 0; i < timeMachinePeopleList.size(); i++) {
                Person timeMachinePeopleItem = timeMachinePeopleList.get(i);
                Person cachetimeMachinePeople = (Person) cache.get(timeMachinePeopleItem);
                if (cachetimeMachinePeople != null) {
                    timeMachinePeopleManagedCopy.add(cachetimeMachinePeople);
                } else {
                    timeMachinePeopleManagedCopy.add(q5_2.copyOrUpdate(realm, (q5_2.a_2) realm.Y().g(Person.class), timeMachinePeopleItem, true, cache, flags));
                }
            }
            builder.h(columnInfo.timeMachinePeopleIndex, timeMachinePeopleManagedCopy);
        } else {
            // Likewise, a null Person list clears the stored people links.
            builder.h(columnInfo.timeMachinePeopleIndex, new RealmList<Person>());
        }
        builder.i(columnInfo.createdAtIndex, newObject.realmGet$createdAt());

        // Nothing is written to the row until builder.m() runs. The proxy passed in is returned,
        // and it now reflects the new values.
        builder.m();
        return realmObject;
    }

    /**
     * Two proxies are equal only when they are the same class, sit on Realms with the same path,
     * the same l0() value and the same version ID, live in tables with the same name, and point at
     * the same object key. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() rather than instanceof keeps equality symmetric: a plain TimeMachineItem is
        // never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        c6_2 aTimeMachineItem = (c6_2)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aTimeMachineItem.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-aware path comparison: two null paths count as equal, while one null path against a
        // non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.l0() != otherRealm.l0()) return false;
        // Proxies of the same row read at different versions compare unequal, since the version
        // IDs are compared as part of equality.
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().getTable().u();
        String otherTableName = aTimeMachineItem.proxyState.g().getTable().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same table and same object key identify the same stored item.
        return proxyState.g().getObjectKey() == aTimeMachineItem.proxyState.g().getObjectKey();
    }

    /**
     * Combines path, table name and object key, all of which equal proxies share, so equal objects
     * always hash alike. Version and l0() are left out, which only makes some unequal objects
     * collide. Example with both names null and key 5: 17*31=527, 527*31=16337, 16337*31=506447,
     * plus 5 gives 506452.
     */
    @Override
    public int hashCode() {
        String path = proxyState.f().getPath();
        String tableName = proxyState.g().getTable().u();
        long objKey = proxyState.g().getObjectKey();

        int result = 17;
        result = 31 * result + (path != null ? path.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. Key 2^32+1 gives 2^32 XOR 1 = 2^32, whose int cast is
        // 0, so it hashes like key 0 when the names match.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Renders every field as {name:value}, in schema order, inside "TimeMachineItem = proxy[...]".
     * Links show only a count, and an invalid object short-circuits to "Invalid object".
     */
    @Override
    public String toString() {
        // The validity check comes first because every getter below reads through proxyState and
        // would fail on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TimeMachineItem = proxy[");
        stringBuilder.append("{year:");
        stringBuilder.append(realmGet$year());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{yearAgo:");
        stringBuilder.append(realmGet$yearAgo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startMonth:");
        // Null strings are shown as the text null so the output stays in the same shape whatever
        // the values are.
        stringBuilder.append(realmGet$startMonth() != null ? realmGet$startMonth() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endMonth:");
        stringBuilder.append(realmGet$endMonth() != null ? realmGet$endMonth() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startDay:");
        stringBuilder.append(realmGet$startDay());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endDay:");
        stringBuilder.append(realmGet$endDay());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locationId:");
        stringBuilder.append(realmGet$locationId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasMoreLocations:");
        stringBuilder.append(realmGet$hasMoreLocations());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{place:");
        stringBuilder.append(realmGet$place() != null ? realmGet$place() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeMachineContent:");
        // Only the list size is printed, for example RealmList<Content>[2], so no linked objects
        // are loaded or recursed into.
        stringBuilder.append("RealmList<Content>[").append(realmGet$timeMachineContent().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeMachinePeople:");
        stringBuilder.append("RealmList<Person>[").append(realmGet$timeMachinePeople().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Declares the shape this class expects: twelve columns named as in a_2, with year flagged as
     * the primary key. The last flag passed to c() is true for every INTEGER and BOOLEAN column
     * and false for every STRING column, which matches the setters and the JSON loader, since only
     * the string fields accept null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 12 here must equal the column count below: ten c() calls for plain values and two
        // b() calls for link lists.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "TimeMachineItem", false, 12, 0);
        // year is the only column whose first flag is true, which fits its role as the lookup key
        // in copyOrUpdate, insert and the JSON loader.
        builder.c("", "year", RealmFieldType.INTEGER, true, false, true);
        builder.c("", "yearAgo", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "startMonth", RealmFieldType.STRING, false, false, false);
        builder.c("", "endMonth", RealmFieldType.STRING, false, false, false);
        builder.c("", "startDay", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "endDay", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "locationId", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "hasMoreLocations", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "place", RealmFieldType.STRING, false, false, false);
        // The two link columns point at the Content and Person classes by name, so those names
        // must match the classes that u4_2 and q5_2 map.
        builder.b("", "timeMachineContent", RealmFieldType.LIST, "Content");
        builder.b("", "timeMachinePeople", RealmFieldType.LIST, "Person");
        builder.c("", "createdAt", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    /**
     * Returns a new a_2 on each call, with keys resolved from the given schema.
     */
    public static a_2 createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new a_2(osSchemaInfo);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each getter first calls d() on the BaseRealm reached through proxyState.f(), then reads the
     * column whose key is in columnInfo.
     */
    @Override
    public int realmGet$year() {
        proxyState.f().d();
        // Stored as a long and narrowed with a cast. A long of 2^32+5 would read back as 5,
        // although the setters here only ever store int values.
        return (int) proxyState.g().getLong(columnInfo.yearIndex);
    }

    /**
     * year cannot be changed through a proxy. While h() reports true the call is ignored, and
     * otherwise it throws RealmException, after f().d() has run.
     */
    @Override
    public void realmSet$year(int value) {
        if (proxyState.h()) {
            // Primary Key
            return;
        } else {
            // d() runs before the throw, so any exception it raises takes precedence over the
            // primary-key message.
            proxyState.f().d();
            // Primary Key
            throw new RealmException("Primary key field 'year' cannot be changed after object was created.");
        }
    }

    @Override
    public int realmGet$yearAgo() {
        proxyState.f().d();
        return (int) proxyState.g().getLong(columnInfo.yearAgoIndex);
    }

    /**
     * Two paths: while h() reports true, the write goes through the table by object key with a
     * true flag, but only when d() allows it. Otherwise the row's setLong is used after f().d().
     */
    @Override
    public void realmSet$yearAgo(int value) {
        if (proxyState.h()) {
            // When d() reports false in the h() state, the call returns without writing anything.
            if (!proxyState.d()) {
                return;
            }
            proxyState.g().getTable().M(columnInfo.yearAgoIndex, proxyState.g().getObjectKey(), value, true);
        } else {
            proxyState.f().d();
            proxyState.g().setLong(columnInfo.yearAgoIndex, value);
        }
    }

    @Override
    public String realmGet$startMonth() {
        proxyState.f().d();
        return proxyState.g().getString(columnInfo.startMonthIndex);
    }

    /**
     * Nullable string setter: null clears the column through N() or setNull(), and any other value
     * is written through O() or setString(). The path choice depends on h(), as for the int
     * fields.
     */
    @Override
    public void realmSet$startMonth(String value) {
        if (proxyState.h()) {
            if (!proxyState.d()) {
                return;
            }
            // null needs its own call, because the string write calls take a value.
            if (value == null) {
                proxyState.g().getTable().N(columnInfo.startMonthIndex, proxyState.g().getObjectKey(), true);
            } else {
                proxyState.g().getTable().O(columnInfo.startMonthIndex, proxyState.g().getObjectKey(), value, true);
            }
        } else {
            proxyState.f().d();
            if (value == null) {
                proxyState.g().setNull(columnInfo.startMonthIndex);
            } else {
                proxyState.g().setString(columnInfo.startMonthIndex, value);
            }
        }
    }

    @Override
    public String realmGet$endMonth() {
        proxyState.f().d();
        return proxyState.g().getString(columnInfo.endMonthIndex);
    }

    @Override
    public void realmSet$endMonth(String value) {
        if (proxyState.h()) {
            if (!proxyState.d()) {
                return;
            }
            if (value == null) {
                proxyState.g().getTable().N(columnInfo.endMonthIndex, proxyState.g().getObjectKey(), true);
            } else {
                proxyState.g().getTable().O(columnInfo.endMonthIndex, proxyState.g().getObjectKey(), value, true);
            }
        } else {
            proxyState.f().d();
            if (value == null) {
                proxyState.g().setNull(columnInfo.endMonthIndex);
            } else {
                proxyState.g().setString(columnInfo.endMonthIndex, value);
            }
        }
    }

    @Override
    public int realmGet$startDay() {
        proxyState.f().d();
        return (int) proxyState.g().getLong(columnInfo.startDayIndex);
    }

    @Override
    public void realmSet$startDay(int value) {
        if (proxyState.h()) {
            if (!proxyState.d()) {
                return;
            }
            proxyState.g().getTable().M(columnInfo.startDayIndex, proxyState.g().getObjectKey(), value, true);
        } else {
            proxyState.f().d();
            proxyState.g().setLong(columnInfo.startDayIndex, value);
        }
    }

    @Override
    public int realmGet$endDay() {
        proxyState.f().d();
        return (int) proxyState.g().getLong(columnInfo.endDayIndex);
    }

    @Override
    public void realmSet$endDay(int value) {
        if (proxyState.h()) {
            if (!proxyState.d()) {
                return;
            }
            proxyState.g().getTable().M(columnInfo.endDayIndex, proxyState.g().getObjectKey(), value, true);
        } else {
            proxyState.f().d();
            proxyState.g().setLong(columnInfo.endDayIndex, value);
        }
    }

    @Override
    public int realmGet$locationId() {
        proxyState.f().d();
        return (int) proxyState.g().getLong(columnInfo.locationIdIndex);
    }

    @Override
    public void realmSet$locationId(int value) {
        if (proxyState.h()) {
            if (!proxyState.d()) {
                return;
            }
            proxyState.g().getTable().M(columnInfo.locationIdIndex, proxyState.g().getObjectKey(), value, true);
        } else {
            proxyState.f().d();
            proxyState.g().setLong(columnInfo.locationIdIndex, value);
        }
    }

    @Override
    public boolean realmGet$hasMoreLocations() {
        proxyState.f().d();
        return proxyState.g().getBoolean(columnInfo.hasMoreLocationsIndex);
    }

    /**
     * Boolean counterpart of the int setters. K() is the table-level write used while h() reports
     * true.
     */
    @Override
    public void realmSet$hasMoreLocations(boolean value) {
        if (proxyState.h()) {
            if (!proxyState.d()) {
                return;
            }
            proxyState.g().getTable().K(columnInfo.hasMoreLocationsIndex, proxyState.g().getObjectKey(), value, true);
        } else {
            proxyState.f().d();
            proxyState.g().setBoolean(columnInfo.hasMoreLocationsIndex, value);
        }
    }

    @Override
    public String realmGet$place() {
        proxyState.f().d();
        return proxyState.g().getString(columnInfo.placeIndex);
    }

    @Override
    public void realmSet$place(String value) {
        if (proxyState.h()) {
            if (!proxyState.d()) {
                return;
            }
            if (value == null) {
                proxyState.g().getTable().N(columnInfo.placeIndex, proxyState.g().getObjectKey(), true);
            } else {
                proxyState.g().getTable().O(columnInfo.placeIndex, proxyState.g().getObjectKey(), value, true);
            }
        } else {
            proxyState.f().d();
            if (value == null) {
                proxyState.g().setNull(columnInfo.placeIndex);
            } else {
                proxyState.g().setString(columnInfo.placeIndex, value);
            }
        }
    }

    /**
     * Returns the same RealmList on every call once it has been built, so changes made through one
     * reference are seen through all of them. f().d() still runs on every call, including cached
     * ones.
     */
    @Override
    public RealmList<Content> realmGet$timeMachineContent() {
        proxyState.f().d();
        if (timeMachineContentList != null) {
            return timeMachineContentList;
        }
        Class clazz = Content.class;
        // The wrapper is tied to this proxy's stored Content links and to the Realm from
        // proxyState.f().
        OsList osList = proxyState.g().getModelList(columnInfo.timeMachineContentIndex);
        timeMachineContentList = new RealmList<>(clazz, osList, proxyState.f());
        return timeMachineContentList;
    }

    /**
     * Replaces the stored Content links with value. Equal sizes are overwritten slot by slot,
     * other sizes go through a rebuild, and null empties the list. Every element must be a proxy
     * when the links are written, since its object key is read through RealmObjectProxy.
     */
    @Override
    public void realmSet$timeMachineContent(RealmList<Content> value) {
        if (proxyState.h()) {
            if (!proxyState.d()) {
                return;
            }
            // In the h() state, a field whose name appears in e() is left untouched. The JSON
            // loader puts these same list names in its exclude list when it creates a row.
            if (proxyState.e().contains("timeMachineContent")) {
                return;
            }
            // A list for which o() is false is copied into a new RealmList. Null and managed items
            // are kept as they are, and every other item is replaced by realm.P0(item). The
            // caller's list object is not modified.
            if (value != null && !value.o()) {
                final Realm realm = (Realm) proxyState.f();
                RealmList<Content> original = value;
                value = new RealmList<>();
                for (Content item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.P0(item));
                    }
                }
            }
        }

        // Both states arrive here: the h() path after preparing value, and the normal path
        // directly. d() is called before the link list is read.
        proxyState.f().d();
        OsList osList = proxyState.g().getModelList(columnInfo.timeMachineContentIndex);
        // A null value counts as zero objects, so the else branch below is taken whenever the
        // stored list is non-empty.
        int objects = (value == null) ? 0 : value.size();
        if (value != null && value.size() == osList.a0()) {
            // For lists of equal lengths, each element is set directly
            for (int i = 0; i < objects; i++) {
                Content linkedObject = value.get(i);
                // c() is given every element before its object key is read, so each linked item
                // passes the same call before it enters the list.
                proxyState.c(linkedObject);
                osList.X(i, ((RealmObjectProxy) linkedObject).b().g().getObjectKey());
            }
        } else {
            osList.L();
            // A null value stops right after L(), leaving the link list empty. Example: 2 stored
            // links and a null value end with 0 links.
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                Content linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.l(((RealmObjectProxy) linkedObject).b().g().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<Person> realmGet$timeMachinePeople() {
        proxyState.f().d();
        if (timeMachinePeopleList != null) {
            return timeMachinePeopleList;
        }
        Class clazz = Person.class;
        OsList osList = proxyState.g().getModelList(columnInfo.timeMachinePeopleIndex);
        timeMachinePeopleList = new RealmList<>(clazz, osList, proxyState.f());
        return timeMachinePeopleList;
    }

    /**
     * Same logic as the Content setter, applied to the Person links: an exclusion check,
     * conversion of non-managed items, then either slot-by-slot writes or L() followed by appends.
     */
    @Override
    public void realmSet$timeMachinePeople(RealmList<Person> value) {
        if (proxyState.h()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("timeMachinePeople")) {
                return;
            }
            // Items for which isManaged is false go through realm.P0 before linking, while null
            // and managed items are kept as they are.
            if (value != null && !value.o()) {
                final Realm realm = (Realm) proxyState.f();
                RealmList<Person> original = value;
                value = new RealmList<>();
                for (Person item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.P0(item));
                    }
                }
            }
        }

        proxyState.f().d();
        OsList osList = proxyState.g().getModelList(columnInfo.timeMachinePeopleIndex);
        int objects = (value == null) ? 0 : value.size();
        // Example: 2 stored people and a 2-item value overwrite slots 0 and 1. A 3-item value
        // clears the list and appends three keys.
        if (value != null && value.size() == osList.a0()) {
            // For lists of equal lengths, each element is set directly
            for (int i = 0; i < objects; i++) {
                Person linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.X(i, ((RealmObjectProxy) linkedObject).b().g().getObjectKey());
            }
        } else {
            osList.L();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                Person linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.l(((RealmObjectProxy) linkedObject).b().g().getObjectKey());
            }
        }
    }

    @Override
    public String realmGet$createdAt() {
        proxyState.f().d();
        return proxyState.g().getString(columnInfo.createdAtIndex);
    }

    /**
     * Nullable string setter like startMonth, here for createdAt.
     */
    @Override
    public void realmSet$createdAt(String value) {
        if (proxyState.h()) {
            if (!proxyState.d()) {
                return;
            }
            if (value == null) {
                proxyState.g().getTable().N(columnInfo.createdAtIndex, proxyState.g().getObjectKey(), true);
            } else {
                proxyState.g().getTable().O(columnInfo.createdAtIndex, proxyState.g().getObjectKey(), value, true);
            }
        } else {
            proxyState.f().d();
            if (value == null) {
                proxyState.g().setNull(columnInfo.createdAtIndex);
            } else {
                proxyState.g().setString(columnInfo.createdAtIndex, value);
            }
        }
    }

    /**
     * Creates or updates an item from JSON and returns the managed object. With update true and a
     * stored row matching "year", that row is reused. Otherwise a new object is made with the JSON
     * year, and a missing "year" key throws. Only keys present in the JSON are applied, so absent
     * fields keep their current values. Example: {"year":3,"yearAgo":1,"place":null} with update
     * true and a stored year 3 sets yearAgo to 1, clears place, and leaves the rest untouched.
     */
    public static TimeMachineItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Room for two names: at most the two link fields are ever excluded.
        final List<String> excludeFields = new ArrayList<String>(2);
        TimeMachineItem obj = null;
        if (update) {
            Table table = realm.n1(TimeMachineItem.class);
            long pkColumnIndex = ((a_2) realm.Y().g(TimeMachineItem.class)).yearIndex;
            long rowIndex = Table.NO_MATCH;
            // A null or absent "year" leaves rowIndex at NO_MATCH, so the create path runs even
            // when update is true.
            if (!json.isNull("year")) {
                // The key is read with getLong for the lookup here, but with getInt when a row is
                // created, so a year beyond int range behaves differently on the two paths.
                rowIndex = table.h(pkColumnIndex, json.getLong("year"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                try {
                    // The context is bound to the found row only while the proxy is constructed,
                    // and the finally block resets it even when construction throws.
                    objectContext.g(realm, table.x(rowIndex), realm.Y().g(TimeMachineItem.class), false, Collections.<String> emptyList());
                    obj = new c6_2();
                } finally {
                    objectContext.a();
                }
            }
        }
        // The create path runs when update is false or no matching row was found.
        if (obj == null) {
            // Link fields present in the JSON are listed for exclusion when the object is created,
            // and they are filled from the JSON arrays further down.
            if (json.has("timeMachineContent")) {
                excludeFields.add("timeMachineContent");
            }
            if (json.has("timeMachinePeople")) {
                excludeFields.add("timeMachinePeople");
            }
            if (json.has("year")) {
                if (json.isNull("year")) {
                    // A JSON null year is passed on as a null key instead of being rejected here.
                    obj = (c6_2) realm.X0(TimeMachineItem.class, null, true, excludeFields);
                } else {
                    obj = (c6_2) realm.X0(TimeMachineItem.class, json.getInt("year"), true, excludeFields);
                }
            } else {
                // Without a "year" key there is nothing to create the row with, so
                // IllegalArgumentException is thrown before any field is written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'year'.");
            }
        }
        if (json.has("yearAgo")) {
            if (json.isNull("yearAgo")) {
                // Non-nullable int fields reject an explicit JSON null with
                // IllegalArgumentException. Fields written before this point stay written.
                throw new IllegalArgumentException("Trying to set non-nullable field 'yearAgo' to null.");
            } else {
                obj.realmSet$yearAgo(json.getInt("yearAgo"));
            }
        }
        if (json.has("startMonth")) {
            if (json.isNull("startMonth")) {
                // Nullable string fields take a JSON null as a request to clear the column.
                obj.realmSet$startMonth(null);
            } else {
                obj.realmSet$startMonth(json.getString("startMonth"));
            }
        }
        if (json.has("endMonth")) {
            if (json.isNull("endMonth")) {
                obj.realmSet$endMonth(null);
            } else {
                obj.realmSet$endMonth(json.getString("endMonth"));
            }
        }
        if (json.has("startDay")) {
            if (json.isNull("startDay")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startDay' to null.");
            } else {
                obj.realmSet$startDay(json.getInt("startDay"));
            }
        }
        if (json.has("endDay")) {
            if (json.isNull("endDay")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'endDay' to null.");
            } else {
                obj.realmSet$endDay(json.getInt("endDay"));
            }
        }
        if (json.has("locationId")) {
            if (json.isNull("locationId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'locationId' to null.");
            } else {
                obj.realmSet$locationId(json.getInt("locationId"));
            }
        }
        if (json.has("hasMoreLocations")) {
            if (json.isNull("hasMoreLocations")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hasMoreLocations' to null.");
            } else {
                // getBoolean applies org.json's conversion, so a string such as "true" is also
                // accepted, as well as a real boolean.
                obj.realmSet$hasMoreLocations(json.getBoolean("hasMoreLocations"));
            }
        }
        if (json.has("place")) {
            if (json.isNull("place")) {
                obj.realmSet$place(null);
            } else {
                obj.realmSet$place(json.getString("place"));
            }
        }
        if (json.has("timeMachineContent")) {
            if (json.isNull("timeMachineContent")) {
                // A JSON null goes through realmSet$timeMachineContent(null), which leaves the
                // stored Content links empty.
                obj.realmSet$timeMachineContent(null);
            } else {
                // The existing links are cleared first, so the array replaces them completely.
                // Example: 3 stored links and a 2-item array end with 2.
                obj.realmGet$timeMachineContent().clear();
                JSONArray array = json.getJSONArray("timeMachineContent");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // Each array entry is created or updated through the Content helper with the
                    // same update flag, and it is appended in array order.
                    Content timeMachineContentItem = u4_2.createOrUpdateUsingJsonObject(realm, item, update);
                    obj.realmGet$timeMachineContent().add(timeMachineContentItem);
                }
            }
        }
        if (json.has("timeMachinePeople")) {
            if (json.isNull("timeMachinePeople")) {
                // Null empties the Person links, the same as for Content.
                obj.realmSet$timeMachinePeople(null);
            } else {
                obj.realmGet$timeMachinePeople().clear();
                JSONArray array = json.getJSONArray("timeMachinePeople");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // Each person entry is created or updated recursively through q5_2 with this
                    // call's update flag.
                    Person timeMachinePeopleItem = q5_2.createOrUpdateUsingJsonObject(realm, item, update);
                    obj.realmGet$timeMachinePeople().add(timeMachinePeopleItem);
                }
            }
        }
        if (json.has("createdAt")) {
            if (json.isNull("createdAt")) {
                obj.realmSet$createdAt(null);
            } else {
                obj.realmSet$createdAt(json.getString("createdAt"));
            }
        }
        // The returned object is the bound proxy, either reused from the lookup or newly created,
        // with every JSON key present applied to it.
        return obj;
    }

}
