/*
 * Binds the Content model to a Realm table: each instance wraps one row, and every
 * realmGet$/realmSet$ accessor reads or writes a column through the column keys held in
 * ContentColumnInfo. Static helpers cover each way an object enters or leaves the database:
 * building from JSON, copying or updating an unmanaged Content, bulk insert and insertOrUpdate
 * through native table calls, and detaching a managed row into a plain Content. A proxy is never
 * handed a row directly. Callers fill the thread's BaseRealm.objectContext, construct the proxy,
 * then clear the context, and realm$injectObjectContext pulls the row, Realm and column info from
 * it.
 */
package io.realm;

import com.elmera.commons.database.model.Album;
import com.elmera.commons.database.model.Content;
import com.elmera.commons.database.model.Person;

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

/**
 * Subclasses Content so a managed row can be used wherever the model is expected. The overridden
 * accessors replace plain field access with row reads and writes. Through RealmObjectProxy it
 * exposes the ProxyState that the static helpers inspect to tell a managed object from an
 * unmanaged one.
 */
public class ContentRealmProxy extends Content implements RealmObjectProxy {

    /**
     * Holds one column key per persisted field, looked up by name in the opened schema rather than
     * by fixed position. The accessors and static helpers never use raw column numbers; they
     * always go through these keys. The backlink registrations record which other classes hold
     * links to Content.
     */
    static final class ContentColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column. createOrUpdateUsingJsonObject, copyOrUpdate and both
         * insert variants search this column to map an id to an existing row.
         */
        long idIndex;
        long user_idIndex;
        long checksumIndex;
        long deleted_atIndex;
        long taken_atIndex;
        long takenIndex;
        long stored_atIndex;
        long taken_yearIndex;
        long taken_monthIndex;
        long taken_dayIndex;
        long taken_weekdayIndex;
        long taken_hourIndex;
        long taken_minuteIndex;
        long geo_latIndex;
        long geo_lonIndex;
        long location_idIndex;
        long heightIndex;
        long widthIndex;
        long typeIndex;
        long camera_idIndex;
        long volume_idIndex;
        long tzoIndex;
        long durationIndex;
        long filenameIndex;
        long filesizeIndex;
        long editedIndex;
        long isDownloadedIndex;
        long downloadedAtIndex;
        long isFavoriteIndex;
        long localMediaIdIndex;
        long visibleIndex;
        long refCountIndex;
        long optimizedIndex;
        long lens_idIndex;
        long apertureIndex;
        long exposure_timeIndex;
        long focal_lengthIndex;
        long isoIndex;
        long errorIndex;
        long encryption_keyIndex;
        long storage_versionIndex;
        long statusIndex;
        long captionIndex;

        ContentColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 43 equals the number of persisted columns registered below. A new
            // field needs a key field above, a matching addColumnDetails call here and a line in
            // copy; otherwise its key keeps Java's default of 0 and accessors would index the
            // wrong column.
            super(43);
            // Reads the Content entry from the schema of the file actually opened, so the keys
            // reflect that file rather than assumptions in this class.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Content");
            // Each call takes the Java field name and the stored column name, which are identical
            // for every field here, and returns the key that the accessors later pass to Row and
            // Table.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.user_idIndex = addColumnDetails("user_id", "user_id", objectSchemaInfo);
            this.checksumIndex = addColumnDetails("checksum", "checksum", objectSchemaInfo);
            this.deleted_atIndex = addColumnDetails("deleted_at", "deleted_at", objectSchemaInfo);
            this.taken_atIndex = addColumnDetails("taken_at", "taken_at", objectSchemaInfo);
            this.takenIndex = addColumnDetails("taken", "taken", objectSchemaInfo);
            this.stored_atIndex = addColumnDetails("stored_at", "stored_at", objectSchemaInfo);
            this.taken_yearIndex = addColumnDetails("taken_year", "taken_year", objectSchemaInfo);
            this.taken_monthIndex = addColumnDetails("taken_month", "taken_month", objectSchemaInfo);
            this.taken_dayIndex = addColumnDetails("taken_day", "taken_day", objectSchemaInfo);
            this.taken_weekdayIndex = addColumnDetails("taken_weekday", "taken_weekday", objectSchemaInfo);
            this.taken_hourIndex = addColumnDetails("taken_hour", "taken_hour", objectSchemaInfo);
            this.taken_minuteIndex = addColumnDetails("taken_minute", "taken_minute", objectSchemaInfo);
            this.geo_latIndex = addColumnDetails("geo_lat", "geo_lat", objectSchemaInfo);
            this.geo_lonIndex = addColumnDetails("geo_lon", "geo_lon", objectSchemaInfo);
            this.location_idIndex = addColumnDetails("location_id", "location_id", objectSchemaInfo);
            this.heightIndex = addColumnDetails("height", "height", objectSchemaInfo);
            this.widthIndex = addColumnDetails("width", "width", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.camera_idIndex = addColumnDetails("camera_id", "camera_id", objectSchemaInfo);
            this.volume_idIndex = addColumnDetails("volume_id", "volume_id", objectSchemaInfo);
            this.tzoIndex = addColumnDetails("tzo", "tzo", objectSchemaInfo);
            this.durationIndex = addColumnDetails("duration", "duration", objectSchemaInfo);
            this.filenameIndex = addColumnDetails("filename", "filename", objectSchemaInfo);
            this.filesizeIndex = addColumnDetails("filesize", "filesize", objectSchemaInfo);
            this.editedIndex = addColumnDetails("edited", "edited", objectSchemaInfo);
            this.isDownloadedIndex = addColumnDetails("isDownloaded", "isDownloaded", objectSchemaInfo);
            this.downloadedAtIndex = addColumnDetails("downloadedAt", "downloadedAt", objectSchemaInfo);
            this.isFavoriteIndex = addColumnDetails("isFavorite", "isFavorite", objectSchemaInfo);
            this.localMediaIdIndex = addColumnDetails("localMediaId", "localMediaId", objectSchemaInfo);
            this.visibleIndex = addColumnDetails("visible", "visible", objectSchemaInfo);
            this.refCountIndex = addColumnDetails("refCount", "refCount", objectSchemaInfo);
            this.optimizedIndex = addColumnDetails("optimized", "optimized", objectSchemaInfo);
            this.lens_idIndex = addColumnDetails("lens_id", "lens_id", objectSchemaInfo);
            this.apertureIndex = addColumnDetails("aperture", "aperture", objectSchemaInfo);
            this.exposure_timeIndex = addColumnDetails("exposure_time", "exposure_time", objectSchemaInfo);
            this.focal_lengthIndex = addColumnDetails("focal_length", "focal_length", objectSchemaInfo);
            this.isoIndex = addColumnDetails("iso", "iso", objectSchemaInfo);
            this.errorIndex = addColumnDetails("error", "error", objectSchemaInfo);
            this.encryption_keyIndex = addColumnDetails("encryption_key", "encryption_key", objectSchemaInfo);
            this.storage_versionIndex = addColumnDetails("storage_version", "storage_version", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", "status", objectSchemaInfo);
            this.captionIndex = addColumnDetails("caption", "caption", objectSchemaInfo);

            // Backlinks are computed, not stored. Each entry ties a field on this class to a link
            // field on the source class; for example, albums is made of every Album whose
            // albumContent field refers to this row.
            addBacklinkDetails(schemaInfo, "albums", "Album", "albumContent");
            addBacklinkDetails(schemaInfo, "persons", "Person", "personContent");
            addBacklinkDetails(schemaInfo, "faces", "Face", "faceContent");
            addBacklinkDetails(schemaInfo, "timeMachine", "TimeMachineItem", "timeMachineContent");
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final ContentColumnInfo src2 = (ContentColumnInfo) src;
            final ContentColumnInfo dst2 = (ContentColumnInfo) dst;
            dst2.idIndex = src2.idIndex;
            dst2.user_idIndex = src2.user_idIndex;
            dst2.checksumIndex = src2.checksumIndex;
            dst2.deleted_atIndex = src2.deleted_atIndex;
            dst2.taken_atIndex = src2.taken_atIndex;
            dst2.takenIndex = src2.takenIndex;
            dst2.stored_atIndex = src2.stored_atIndex;
            dst2.taken_yearIndex = src2.taken_yearIndex;
            dst2.taken_monthIndex = src2.taken_monthIndex;
            dst2.taken_dayIndex = src2.taken_dayIndex;
            dst2.taken_weekdayIndex = src2.taken_weekdayIndex;
            dst2.taken_hourIndex = src2.taken_hourIndex;
            dst2.taken_minuteIndex = src2.taken_minuteIndex;
            dst2.geo_latIndex = src2.geo_latIndex;
            dst2.geo_lonIndex = src2.geo_lonIndex;
            dst2.location_idIndex = src2.location_idIndex;
            dst2.heightIndex = src2.heightIndex;
            dst2.widthIndex = src2.widthIndex;
            dst2.typeIndex = src2.typeIndex;
            dst2.camera_idIndex = src2.camera_idIndex;
            dst2.volume_idIndex = src2.volume_idIndex;
            dst2.tzoIndex = src2.tzoIndex;
            dst2.durationIndex = src2.durationIndex;
            dst2.filenameIndex = src2.filenameIndex;
            dst2.filesizeIndex = src2.filesizeIndex;
            dst2.editedIndex = src2.editedIndex;
            dst2.isDownloadedIndex = src2.isDownloadedIndex;
            dst2.downloadedAtIndex = src2.downloadedAtIndex;
            dst2.isFavoriteIndex = src2.isFavoriteIndex;
            dst2.localMediaIdIndex = src2.localMediaIdIndex;
            dst2.visibleIndex = src2.visibleIndex;
            dst2.refCountIndex = src2.refCountIndex;
            dst2.optimizedIndex = src2.optimizedIndex;
            dst2.lens_idIndex = src2.lens_idIndex;
            dst2.apertureIndex = src2.apertureIndex;
            dst2.exposure_timeIndex = src2.exposure_timeIndex;
            dst2.focal_lengthIndex = src2.focal_lengthIndex;
            dst2.isoIndex = src2.isoIndex;
            dst2.errorIndex = src2.errorIndex;
            dst2.encryption_keyIndex = src2.encryption_keyIndex;
            dst2.storage_versionIndex = src2.storage_versionIndex;
            dst2.statusIndex = src2.statusIndex;
            dst2.captionIndex = src2.captionIndex;
        }
    }

    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo. It describes
     * the table shape this class expects: 43 persisted properties and 4 computed backlinks.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set only by realm$injectObjectContext. Every accessor indexes the row with these keys, so it
     * must be filled before any get or set.
     */
    private ContentColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs, and the null check there makes injection happen
     * at most once per instance. Holds the Realm, the bound row, the accept-default flag and the
     * excluded fields taken from the thread's object context.
     */
    private ProxyState<Content> proxyState;
    /**
     * Backlink results for albums, built on first access and then kept for this proxy, so repeated
     * calls return the same RealmResults instance.
     */
    private RealmResults<Album> albumsRealmList;
    /**
     * Same lazy caching as albumsRealmList, for the Person backlinks.
     */
    private RealmResults<Person> personsRealmList;

    ContentRealmProxy() {
        // Marks construction finished. From then on, setters write straight to the row instead of
        // taking the default-value path. This dereferences proxyState, so it depends on
        // realm$injectObjectContext having filled it already. For that reason, every creation site
        // in this class sets BaseRealm.objectContext immediately before calling new
        // ContentRealmProxy().
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call is a no-op, so the proxy keeps the first row it was bound to.
        if (proxyState != null) {
            return;
        }
        // objectContext is per thread. Callers set it just before construction and clear it just
        // after, so the values read here belong to the object being built.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ContentColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Content>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default flag decides whether setter calls made before construction finishes
        // reach the row. createObjectInternal is given true when creating from JSON, while the
        // paths that wrap an existing row pass false so the stored values stay untouched.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        // checkIfValid runs before every read, so a closed Realm or a wrong-thread access fails
        // before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // Integer columns are read as 64-bit longs, and the int cast keeps only the low 32 bits. A
        // stored 4294967297 would read back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(int value) {
        // the primary key can only be assigned while the object is being built
        if (!proxyState.isUnderConstruction()) {
            // Validity is checked first, so a closed Realm reports that error instead of the
            // primary-key error.
            proxyState.getRealm$realm().checkIfValid();
            // Changing id after creation would detach the row from the key that copyOrUpdate and
            // the insert helpers search for, so the setter refuses instead.
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$user_id() {
        proxyState.getRealm$realm().checkIfValid();
        // user_id is required and indexed in the expected schema, so the read never meets a null
        // cell.
        return (int) proxyState.getRow$realm().getLong(columnInfo.user_idIndex);
    }

    @Override
    public void realmSet$user_id(int value) {
        // Before construction finishes, the value reaches the table only when the context accepts
        // defaults, and it is written with the default flag set to true. Otherwise it is dropped,
        // and the row keeps whatever the creation call put there.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                // Goes through the table by object key because this write carries the default
                // flag, which the Row setter used below has no parameter for.
                row.getTable().setLong(columnInfo.user_idIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Once construction is done, the write goes through the bound row. user_id is a required
        // int column, so this setter has no null branch.
        proxyState.getRow$realm().setLong(columnInfo.user_idIndex, value);
    }

    @Override
    public String realmGet$checksum() {
        proxyState.getRealm$realm().checkIfValid();
        // checksum is an optional string column. getString returns null for a null cell, so no
        // separate isNull check is needed here, unlike the boxed number getters.
        return proxyState.getRow$realm().getString(columnInfo.checksumIndex);
    }

    @Override
    public void realmSet$checksum(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                // Null is stored with setNull because the column is optional. Returning here skips
                // the setString call below.
                if (value == null) {
                    row.getTable().setNull(columnInfo.checksumIndex, row.getObjectKey(), true);
                    return;
                }
                // Non-null strings are written flagged as defaults, matching the construction-time
                // rule used for every other field.
                row.getTable().setString(columnInfo.checksumIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Outside construction, a null clears the column through the row instead of calling
            // setString.
            proxyState.getRow$realm().setNull(columnInfo.checksumIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.checksumIndex, value);
    }

    @Override
    public Integer realmGet$deleted_at() {
        proxyState.getRealm$realm().checkIfValid();
        // Nullable integer: isNull is checked first because getLong has no way to express a
        // missing value. The Integer return type lets callers tell null apart from 0.
        if (proxyState.getRow$realm().isNull(columnInfo.deleted_atIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.deleted_atIndex);
    }

    @Override
    public void realmSet$deleted_at(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.deleted_atIndex, row.getObjectKey(), true);
                    return;
                }
                // value.intValue() unboxes only after the null check above, so the unboxing cannot
                // throw.
                row.getTable().setLong(columnInfo.deleted_atIndex, row.getObjectKey(), value.intValue(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deleted_atIndex);
            return;
        }
        // Stored as a long, widened from the int value; the getter narrows it back with an int
        // cast.
        proxyState.getRow$realm().setLong(columnInfo.deleted_atIndex, value.intValue());
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$taken_at() {
        proxyState.getRealm$realm().checkIfValid();
        // taken_at is a long field, so the cast is a no-op and the full 64-bit value comes back
        // unchanged.
        return (long) proxyState.getRow$realm().getLong(columnInfo.taken_atIndex);
    }

    @Override
    public void realmSet$taken_at(long value) {
        // Same construction rule as the other setters. Before setConstructionFinished, writes
        // happen only when defaults are accepted, and they are flagged as defaults.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.taken_atIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Direct row write after construction. taken_at is required and indexed, so it always
        // holds a number.
        proxyState.getRow$realm().setLong(columnInfo.taken_atIndex, value);
    }

    @Override
    public String realmGet$taken() {
        proxyState.getRealm$realm().checkIfValid();
        // taken is an optional string, read the same way as checksum.
        return proxyState.getRow$realm().getString(columnInfo.takenIndex);
    }

    @Override
    public void realmSet$taken(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                // A null taken value clears the column during construction as well, as long as
                // defaults are accepted.
                if (value == null) {
                    row.getTable().setNull(columnInfo.takenIndex, row.getObjectKey(), true);
                    return;
                }
                row.getTable().setString(columnInfo.takenIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.takenIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.takenIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$stored_at() {
        proxyState.getRealm$realm().checkIfValid();
        // stored_at is a required long that is not indexed. As with taken_at, the cast does not
        // change the value.
        return (long) proxyState.getRow$realm().getLong(columnInfo.stored_atIndex);
    }

    @Override
    public void realmSet$stored_at(long value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.stored_atIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Plain 64-bit write; there is no narrowing on the way in or out for long fields.
        proxyState.getRow$realm().setLong(columnInfo.stored_atIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$taken_year() {
        proxyState.getRealm$realm().checkIfValid();
        // taken_year through taken_weekday are required and indexed int columns; each read narrows
        // the stored long to int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.taken_yearIndex);
    }

    @Override
    public void realmSet$taken_year(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                // Construction-time write for taken_year, flagged as a default so it is treated
                // like an initial value.
                row.getTable().setLong(columnInfo.taken_yearIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.taken_yearIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$taken_month() {
        proxyState.getRealm$realm().checkIfValid();
        // Same int narrowing as taken_year. A month written as an int reads back exactly as
        // written.
        return (int) proxyState.getRow$realm().getLong(columnInfo.taken_monthIndex);
    }

    @Override
    public void realmSet$taken_month(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.taken_monthIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.taken_monthIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$taken_day() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads taken_day. Range checks are not made here; any int written earlier comes back as
        // is.
        return (int) proxyState.getRow$realm().getLong(columnInfo.taken_dayIndex);
    }

    @Override
    public void realmSet$taken_day(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.taken_dayIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.taken_dayIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$taken_weekday() {
        proxyState.getRealm$realm().checkIfValid();
        // taken_weekday follows the same required-int pattern as the other taken_ parts.
        return (int) proxyState.getRow$realm().getLong(columnInfo.taken_weekdayIndex);
    }

    @Override
    public void realmSet$taken_weekday(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.taken_weekdayIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.taken_weekdayIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$taken_hour() {
        proxyState.getRealm$realm().checkIfValid();
        // taken_hour and taken_minute are required ints but, unlike the year-to-weekday parts, are
        // not indexed in the expected schema.
        return (int) proxyState.getRow$realm().getLong(columnInfo.taken_hourIndex);
    }

    @Override
    public void realmSet$taken_hour(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.taken_hourIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Writes taken_hour directly to the row after construction.
        proxyState.getRow$realm().setLong(columnInfo.taken_hourIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$taken_minute() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.taken_minuteIndex);
    }

    @Override
    public void realmSet$taken_minute(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.taken_minuteIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Writes taken_minute directly to the row after construction.
        proxyState.getRow$realm().setLong(columnInfo.taken_minuteIndex, value);
    }

    @Override
    public Double realmGet$geo_lat() {
        proxyState.getRealm$realm().checkIfValid();
        // Optional double: a null cell is reported as null, because getDouble has no null value. A
        // stored 0.0 comes back as 0.0, not null.
        if (proxyState.getRow$realm().isNull(columnInfo.geo_latIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDouble(columnInfo.geo_latIndex);
    }

    @Override
    public void realmSet$geo_lat(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.geo_latIndex, row.getObjectKey(), true);
                    return;
                }
                // setDouble receives the unboxed Double; the null branch above guarantees that a
                // value is present.
                row.getTable().setDouble(columnInfo.geo_latIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.geo_latIndex);
            return;
        }
        // After construction, a non-null latitude goes straight to the row.
        proxyState.getRow$realm().setDouble(columnInfo.geo_latIndex, value);
    }

    @Override
    public Double realmGet$geo_lon() {
        proxyState.getRealm$realm().checkIfValid();
        // geo_lon mirrors geo_lat: an optional double whose null state is checked before reading.
        if (proxyState.getRow$realm().isNull(columnInfo.geo_lonIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDouble(columnInfo.geo_lonIndex);
    }

    @Override
    public void realmSet$geo_lon(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.geo_lonIndex, row.getObjectKey(), true);
                    return;
                }
                row.getTable().setDouble(columnInfo.geo_lonIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.geo_lonIndex);
            return;
        }
        // Same direct write as geo_lat, once the null case has returned.
        proxyState.getRow$realm().setDouble(columnInfo.geo_lonIndex, value);
    }

    @Override
    public Integer realmGet$location_id() {
        proxyState.getRealm$realm().checkIfValid();
        // location_id is an optional, indexed integer; null is kept distinct from 0.
        if (proxyState.getRow$realm().isNull(columnInfo.location_idIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.location_idIndex);
    }

    @Override
    public void realmSet$location_id(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.location_idIndex, row.getObjectKey(), true);
                    return;
                }
                // Unboxed only after the null check; stored as a long and narrowed back by the
                // getter.
                row.getTable().setLong(columnInfo.location_idIndex, row.getObjectKey(), value.intValue(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.location_idIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.location_idIndex, value.intValue());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$height() {
        proxyState.getRealm$realm().checkIfValid();
        // height and width are required ints and not indexed.
        return (int) proxyState.getRow$realm().getLong(columnInfo.heightIndex);
    }

    @Override
    public void realmSet$height(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.heightIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Direct write of height after construction; no null is possible for a primitive.
        proxyState.getRow$realm().setLong(columnInfo.heightIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$width() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads width with the same int narrowing as height.
        return (int) proxyState.getRow$realm().getLong(columnInfo.widthIndex);
    }

    @Override
    public void realmSet$width(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.widthIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.widthIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        // type is a required, indexed int read through getLong and narrowed.
        return (int) proxyState.getRow$realm().getLong(columnInfo.typeIndex);
    }

    @Override
    public void realmSet$type(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.typeIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Writes type directly once construction is finished.
        proxyState.getRow$realm().setLong(columnInfo.typeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$camera_id() {
        proxyState.getRealm$realm().checkIfValid();
        // camera_id is required and indexed, unlike lens_id, which is optional and not indexed.
        return (int) proxyState.getRow$realm().getLong(columnInfo.camera_idIndex);
    }

    @Override
    public void realmSet$camera_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.camera_idIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.camera_idIndex, value);
    }

    @Override
    public Integer realmGet$volume_id() {
        proxyState.getRealm$realm().checkIfValid();
        // volume_id is optional: a null cell yields null instead of 0.
        if (proxyState.getRow$realm().isNull(columnInfo.volume_idIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.volume_idIndex);
    }

    @Override
    public void realmSet$volume_id(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.volume_idIndex, row.getObjectKey(), true);
                    return;
                }
                // Unboxed only after the null check, then stored as a long with the default flag.
                row.getTable().setLong(columnInfo.volume_idIndex, row.getObjectKey(), value.intValue(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.volume_idIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.volume_idIndex, value.intValue());
    }

    @Override
    public Integer realmGet$tzo() {
        proxyState.getRealm$realm().checkIfValid();
        // tzo is an optional integer, read with the same null-first pattern as the other Integer
        // fields.
        if (proxyState.getRow$realm().isNull(columnInfo.tzoIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.tzoIndex);
    }

    @Override
    public void realmSet$tzo(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.tzoIndex, row.getObjectKey(), true);
                    return;
                }
                // Construction-time write of tzo, taken only when defaults are accepted.
                row.getTable().setLong(columnInfo.tzoIndex, row.getObjectKey(), value.intValue(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tzoIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.tzoIndex, value.intValue());
    }

    @Override
    public Double realmGet$duration() {
        proxyState.getRealm$realm().checkIfValid();
        // duration is an optional double, so isNull is checked before getDouble.
        if (proxyState.getRow$realm().isNull(columnInfo.durationIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDouble(columnInfo.durationIndex);
    }

    @Override
    public void realmSet$duration(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.durationIndex, row.getObjectKey(), true);
                    return;
                }
                // Non-null duration written with the default flag during construction.
                row.getTable().setDouble(columnInfo.durationIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.durationIndex);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.durationIndex, value);
    }

    @Override
    public String realmGet$filename() {
        proxyState.getRealm$realm().checkIfValid();
        // filename is an optional string but is indexed in the expected schema, unlike the other
        // string columns.
        return proxyState.getRow$realm().getString(columnInfo.filenameIndex);
    }

    @Override
    public void realmSet$filename(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                // A null filename clears the column instead of calling setString.
                if (value == null) {
                    row.getTable().setNull(columnInfo.filenameIndex, row.getObjectKey(), true);
                    return;
                }
                row.getTable().setString(columnInfo.filenameIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.filenameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.filenameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$filesize() {
        proxyState.getRealm$realm().checkIfValid();
        // filesize is a required long, returned at full 64-bit width.
        return (long) proxyState.getRow$realm().getLong(columnInfo.filesizeIndex);
    }

    @Override
    public void realmSet$filesize(long value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.filesizeIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Writes filesize directly; the long value is stored without narrowing.
        proxyState.getRow$realm().setLong(columnInfo.filesizeIndex, value);
    }

    @Override
    public boolean realmGet$edited() {
        proxyState.getRealm$realm().checkIfValid();
        // Boolean columns are required, so getBoolean always has a value to return.
        return proxyState.getRow$realm().getBoolean(columnInfo.editedIndex);
    }

    @Override
    public void realmSet$edited(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                // Booleans also go through the table during construction so the write can carry
                // the default flag.
                row.getTable().setBoolean(columnInfo.editedIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.editedIndex, value);
    }

    @Override
    public boolean realmGet$isDownloaded() {
        proxyState.getRealm$realm().checkIfValid();
        // isDownloaded is a required, indexed boolean.
        return proxyState.getRow$realm().getBoolean(columnInfo.isDownloadedIndex);
    }

    @Override
    public void realmSet$isDownloaded(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                row.getTable().setBoolean(columnInfo.isDownloadedIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isDownloadedIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$downloadedAt() {
        proxyState.getRealm$realm().checkIfValid();
        // downloadedAt is a required long; it is not nullable even though it may never be set.
        return (long) proxyState.getRow$realm().getLong(columnInfo.downloadedAtIndex);
    }

    @Override
    public void realmSet$downloadedAt(long value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.downloadedAtIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.downloadedAtIndex, value);
    }

    @Override
    public boolean realmGet$isFavorite() {
        proxyState.getRealm$realm().checkIfValid();
        // isFavorite is a required, indexed boolean.
        return proxyState.getRow$realm().getBoolean(columnInfo.isFavoriteIndex);
    }

    @Override
    public void realmSet$isFavorite(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                row.getTable().setBoolean(columnInfo.isFavoriteIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isFavoriteIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$localMediaId() {
        proxyState.getRealm$realm().checkIfValid();
        // localMediaId is a required long column, read without narrowing.
        return (long) proxyState.getRow$realm().getLong(columnInfo.localMediaIdIndex);
    }

    @Override
    public void realmSet$localMediaId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.localMediaIdIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.localMediaIdIndex, value);
    }

    @Override
    public boolean realmGet$visible() {
        proxyState.getRealm$realm().checkIfValid();
        // visible is a required, indexed boolean.
        return proxyState.getRow$realm().getBoolean(columnInfo.visibleIndex);
    }

    @Override
    public void realmSet$visible(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                row.getTable().setBoolean(columnInfo.visibleIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.visibleIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$refCount() {
        proxyState.getRealm$realm().checkIfValid();
        // refCount is a required int column, narrowed from the stored long like the other int
        // fields.
        return (int) proxyState.getRow$realm().getLong(columnInfo.refCountIndex);
    }

    @Override
    public void realmSet$refCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.refCountIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Writes the count as given; the value is not adjusted or range-checked here.
        proxyState.getRow$realm().setLong(columnInfo.refCountIndex, value);
    }

    @Override
    public Integer realmGet$optimized() {
        proxyState.getRealm$realm().checkIfValid();
        // optimized is an optional integer; null means the cell was never set or was cleared.
        if (proxyState.getRow$realm().isNull(columnInfo.optimizedIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.optimizedIndex);
    }

    @Override
    public void realmSet$optimized(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.optimizedIndex, row.getObjectKey(), true);
                    return;
                }
                // Construction-time write of optimized, taken only when defaults are accepted and
                // the value is non-null.
                row.getTable().setLong(columnInfo.optimizedIndex, row.getObjectKey(), value.intValue(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.optimizedIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.optimizedIndex, value.intValue());
    }

    @Override
    public Integer realmGet$lens_id() {
        proxyState.getRealm$realm().checkIfValid();
        // lens_id is optional and not indexed.
        if (proxyState.getRow$realm().isNull(columnInfo.lens_idIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.lens_idIndex);
    }

    @Override
    public void realmSet$lens_id(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.lens_idIndex, row.getObjectKey(), true);
                    return;
                }
                row.getTable().setLong(columnInfo.lens_idIndex, row.getObjectKey(), value.intValue(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lens_idIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.lens_idIndex, value.intValue());
    }

    @Override
    public Double realmGet$aperture() {
        proxyState.getRealm$realm().checkIfValid();
        // aperture, exposure_time and focal_length are optional doubles, each read with a null
        // check first.
        if (proxyState.getRow$realm().isNull(columnInfo.apertureIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDouble(columnInfo.apertureIndex);
    }

    @Override
    public void realmSet$aperture(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.apertureIndex, row.getObjectKey(), true);
                    return;
                }
                row.getTable().setDouble(columnInfo.apertureIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.apertureIndex);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.apertureIndex, value);
    }

    @Override
    public Double realmGet$exposure_time() {
        proxyState.getRealm$realm().checkIfValid();
        // exposure_time uses the same null-first read as aperture.
        if (proxyState.getRow$realm().isNull(columnInfo.exposure_timeIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDouble(columnInfo.exposure_timeIndex);
    }

    @Override
    public void realmSet$exposure_time(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.exposure_timeIndex, row.getObjectKey(), true);
                    return;
                }
                row.getTable().setDouble(columnInfo.exposure_timeIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.exposure_timeIndex);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.exposure_timeIndex, value);
    }

    @Override
    public Double realmGet$focal_length() {
        proxyState.getRealm$realm().checkIfValid();
        // focal_length uses the same null-first read as aperture.
        if (proxyState.getRow$realm().isNull(columnInfo.focal_lengthIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDouble(columnInfo.focal_lengthIndex);
    }

    @Override
    public void realmSet$focal_length(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.focal_lengthIndex, row.getObjectKey(), true);
                    return;
                }
                row.getTable().setDouble(columnInfo.focal_lengthIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.focal_lengthIndex);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.focal_lengthIndex, value);
    }

    @Override
    public Integer realmGet$iso() {
        proxyState.getRealm$realm().checkIfValid();
        // iso is an optional integer, narrowed from the stored long when present.
        if (proxyState.getRow$realm().isNull(columnInfo.isoIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.isoIndex);
    }

    @Override
    public void realmSet$iso(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.isoIndex, row.getObjectKey(), true);
                    return;
                }
                row.getTable().setLong(columnInfo.isoIndex, row.getObjectKey(), value.intValue(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isoIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.isoIndex, value.intValue());
    }

    @Override
    public Integer realmGet$error() {
        proxyState.getRealm$realm().checkIfValid();
        // error is an optional integer; null and 0 are stored differently.
        if (proxyState.getRow$realm().isNull(columnInfo.errorIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.errorIndex);
    }

    @Override
    public void realmSet$error(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.errorIndex, row.getObjectKey(), true);
                    return;
                }
                row.getTable().setLong(columnInfo.errorIndex, row.getObjectKey(), value.intValue(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.errorIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.errorIndex, value.intValue());
    }

    @Override
    public String realmGet$encryption_key() {
        proxyState.getRealm$realm().checkIfValid();
        // encryption_key is an optional string read the same way as checksum; the value is passed
        // through untouched.
        return proxyState.getRow$realm().getString(columnInfo.encryption_keyIndex);
    }

    @Override
    public void realmSet$encryption_key(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                // A null key clears the column rather than being written as a string.
                if (value == null) {
                    row.getTable().setNull(columnInfo.encryption_keyIndex, row.getObjectKey(), true);
                    return;
                }
                row.getTable().setString(columnInfo.encryption_keyIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.encryption_keyIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.encryption_keyIndex, value);
    }

    @Override
    public Integer realmGet$storage_version() {
        proxyState.getRealm$realm().checkIfValid();
        // storage_version is an optional integer read with the null-first pattern.
        if (proxyState.getRow$realm().isNull(columnInfo.storage_versionIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.storage_versionIndex);
    }

    @Override
    public void realmSet$storage_version(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.storage_versionIndex, row.getObjectKey(), true);
                    return;
                }
                row.getTable().setLong(columnInfo.storage_versionIndex, row.getObjectKey(), value.intValue(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.storage_versionIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.storage_versionIndex, value.intValue());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        // status is a required int; the JSON loader rejects an explicit null for it.
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusIndex);
    }

    @Override
    public void realmSet$status(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.statusIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.statusIndex, value);
    }

    @Override
    public String realmGet$caption() {
        proxyState.getRealm$realm().checkIfValid();
        // caption is an optional string, read the same way as checksum.
        return proxyState.getRow$realm().getString(columnInfo.captionIndex);
    }

    @Override
    public void realmSet$caption(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                // A null caption clears the column during construction when defaults are accepted.
                if (value == null) {
                    row.getTable().setNull(columnInfo.captionIndex, row.getObjectKey(), true);
                    return;
                }
                row.getTable().setString(columnInfo.captionIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.captionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.captionIndex, value);
    }

    @Override
    public RealmResults<Album> realmGet$albums() {
        BaseRealm realm = proxyState.getRealm$realm();
        // The checks run on every call, even when a cached result exists, so a closed Realm fails
        // here instead of returning the old results.
        realm.checkIfValid();
        // checkIfAttached throws when the row behind this proxy is no longer valid, for example
        // after it was deleted.
        proxyState.getRow$realm().checkIfAttached();
        // use the cached value if available
        if (albumsRealmList == null) {
            // Backlink results list every Album whose albumContent field refers to this row. They
            // are built once per proxy and then reused.
            albumsRealmList = RealmResults.createBacklinkResults(realm, proxyState.getRow$realm(), Album.class, "albumContent");
        }
        return albumsRealmList;
    }

    @Override
    public RealmResults<Person> realmGet$persons() {
        BaseRealm realm = proxyState.getRealm$realm();
        realm.checkIfValid();
        // Same guard as albums: the row must still be attached before the backlinks are queried or
        // returned.
        proxyState.getRow$realm().checkIfAttached();
        // use the cached value if available
        if (personsRealmList == null) {
            // Lists every Person whose personContent field refers to this row; cached after the
            // first call.
            personsRealmList = RealmResults.createBacklinkResults(realm, proxyState.getRow$realm(), Person.class, "personContent");
        }
        return personsRealmList;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the single instance built at class load; it is never rebuilt.
        return expectedObjectSchemaInfo;
    }

    public static ContentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Returns fresh column keys for the schema passed in. Nothing is cached here, so each call
        // resolves names again.
        return new ContentColumnInfo(schemaInfo);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Arguments name the class Content, mark it as not embedded, and reserve room for 43
        // persisted and 4 computed properties, matching the calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Content", false, 43, 4);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        // For each property the three flags are primary key, indexed and required. id is the only
        // primary key, and it is required because the field is a primitive int.
        builder.addPersistedProperty("", "id", integerType, true, false, true);
        // The indexed properties are id, user_id, deleted_at, taken_at, taken_year, taken_month,
        // taken_day, taken_weekday, location_id, type, camera_id, filename, isDownloaded,
        // isFavorite and visible.
        builder.addPersistedProperty("", "user_id", integerType, false, true, true);
        RealmFieldType stringType = RealmFieldType.STRING;
        // The required flag tracks the Java type. Primitive int, long and boolean fields are
        // required, while String, Integer and Double fields are not. This matches the accessors,
        // where only the boxed and string setters have null branches.
        builder.addPersistedProperty("", "checksum", stringType, false, false, false);
        builder.addPersistedProperty("", "deleted_at", integerType, false, true, false);
        builder.addPersistedProperty("", "taken_at", integerType, false, true, true);
        builder.addPersistedProperty("", "taken", stringType, false, false, false);
        builder.addPersistedProperty("", "stored_at", integerType, false, false, true);
        builder.addPersistedProperty("", "taken_year", integerType, false, true, true);
        builder.addPersistedProperty("", "taken_month", integerType, false, true, true);
        builder.addPersistedProperty("", "taken_day", integerType, false, true, true);
        builder.addPersistedProperty("", "taken_weekday", integerType, false, true, true);
        builder.addPersistedProperty("", "taken_hour", integerType, false, false, true);
        builder.addPersistedProperty("", "taken_minute", integerType, false, false, true);
        RealmFieldType doubleType = RealmFieldType.DOUBLE;
        builder.addPersistedProperty("", "geo_lat", doubleType, false, false, false);
        builder.addPersistedProperty("", "geo_lon", doubleType, false, false, false);
        builder.addPersistedProperty("", "location_id", integerType, false, true, false);
        builder.addPersistedProperty("", "height", integerType, false, false, true);
        builder.addPersistedProperty("", "width", integerType, false, false, true);
        builder.addPersistedProperty("", "type", integerType, false, true, true);
        builder.addPersistedProperty("", "camera_id", integerType, false, true, true);
        builder.addPersistedProperty("", "volume_id", integerType, false, false, false);
        builder.addPersistedProperty("", "tzo", integerType, false, false, false);
        builder.addPersistedProperty("", "duration", doubleType, false, false, false);
        builder.addPersistedProperty("", "filename", stringType, false, true, false);
        builder.addPersistedProperty("", "filesize", integerType, false, false, true);
        RealmFieldType booleanType = RealmFieldType.BOOLEAN;
        builder.addPersistedProperty("", "edited", booleanType, false, false, true);
        builder.addPersistedProperty("", "isDownloaded", booleanType, false, true, true);
        builder.addPersistedProperty("", "downloadedAt", integerType, false, false, true);
        builder.addPersistedProperty("", "isFavorite", booleanType, false, true, true);
        builder.addPersistedProperty("", "localMediaId", integerType, false, false, true);
        builder.addPersistedProperty("", "visible", booleanType, false, true, true);
        builder.addPersistedProperty("", "refCount", integerType, false, false, true);
        builder.addPersistedProperty("", "optimized", integerType, false, false, false);
        builder.addPersistedProperty("", "lens_id", integerType, false, false, false);
        builder.addPersistedProperty("", "aperture", doubleType, false, false, false);
        builder.addPersistedProperty("", "exposure_time", doubleType, false, false, false);
        builder.addPersistedProperty("", "focal_length", doubleType, false, false, false);
        builder.addPersistedProperty("", "iso", integerType, false, false, false);
        builder.addPersistedProperty("", "error", integerType, false, false, false);
        builder.addPersistedProperty("", "encryption_key", stringType, false, false, false);
        builder.addPersistedProperty("", "storage_version", integerType, false, false, false);
        builder.addPersistedProperty("", "status", integerType, false, false, true);
        builder.addPersistedProperty("", "caption", stringType, false, false, false);
        // Computed link properties mirror the addBacklinkDetails calls in ContentColumnInfo. The
        // field names and source fields must agree in both places.
        builder.addComputedLinkProperty("albums", "Album", "albumContent");
        builder.addComputedLinkProperty("persons", "Person", "personContent");
        builder.addComputedLinkProperty("faces", "Face", "faceContent");
        builder.addComputedLinkProperty("timeMachine", "TimeMachineItem", "timeMachineContent");
        return builder.build();
    }

    /**
     * Builds or updates a managed Content from JSON. With update true, an existing row with the
     * same id is reused; otherwise a new row is created with the JSON id. Only keys present in the
     * JSON are assigned, so absent keys keep the row's current or initial value. A null for a
     * required field throws IllegalArgumentException, and any fields assigned before that stay
     * written in the caller's write transaction.
     */
    public static Content createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // No fields are excluded when creating from JSON.
        List<String> excludeFields = Collections.emptyList();
        ContentRealmProxy obj;
        if (update) {
            Table table = realm.getTable(Content.class);
            // Key of the id column, taken from the Realm's own column info for Content.
            long pkColumnKey = ((ContentColumnInfo) realm.getSchema().getColumnInfo(Content.class)).idIndex;
            long objKey = -1L;
            // org.json's isNull is true both for an explicit null and for a missing key. In either
            // case no lookup runs and objKey stays -1.
            if (!json.isNull("id")) {
                objKey = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (objKey != -1L) {
                // The found row gets its proxy through the thread-local context. Passing false for
                // accept-default means setter calls during construction leave the existing row
                // untouched.
                BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), realm.getSchema().getColumnInfo(Content.class), false, Collections.<String>emptyList());
                    obj = new ContentRealmProxy();
                } finally {
                    // Cleared in finally, so a failed construction cannot leave this row in the
                    // thread's context for the next proxy built on this thread.
                    objectContext.clear();
                }
            } else {
                obj = null;
            }
        } else {
            obj = null;
        }
        if (obj == null) {
            // Reached when update is false or no row matched. has() separates a missing id, which
            // is rejected, from an explicit null, which is passed to createObjectInternal as a
            // null key.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                // createObjectInternal is given true for accept-default, so setter calls made
                // while the new object is under construction reach the row.
                obj = (ContentRealmProxy) realm.createObjectInternal(Content.class, null, true, excludeFields);
            } else {
                // getInt coerces numeric JSON, so an id of 7.9 becomes 7. A value that is not a
                // number throws JSONException.
                obj = (ContentRealmProxy) realm.createObjectInternal(Content.class, json.getInt("id"), true, excludeFields);
            }
        }
        // Required fields follow one pattern: an absent key means no change, an explicit null
        // throws, and any other value is converted and written through the setter.
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'user_id' to null.");
            }
            // The setter runs on a constructed proxy, so it writes straight to the row.
            obj.realmSet$user_id(json.getInt("user_id"));
        }
        // Optional fields accept an explicit null and pass it to the setter, which clears the
        // column.
        if (json.has("checksum")) {
            if (json.isNull("checksum")) {
                obj.realmSet$checksum(null);
            } else {
                obj.realmSet$checksum(json.getString("checksum"));
            }
        }
        if (json.has("deleted_at")) {
            if (json.isNull("deleted_at")) {
                obj.realmSet$deleted_at(null);
            } else {
                obj.realmSet$deleted_at(json.getInt("deleted_at"));
            }
        }
        if (json.has("taken_at")) {
            if (json.isNull("taken_at")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'taken_at' to null.");
            }
            // getLong keeps the full 64-bit range for long fields such as taken_at, unlike the
            // getInt used for int fields.
            obj.realmSet$taken_at(json.getLong("taken_at"));
        }
        if (json.has("taken")) {
            if (json.isNull("taken")) {
                obj.realmSet$taken(null);
            } else {
                obj.realmSet$taken(json.getString("taken"));
            }
        }
        if (json.has("stored_at")) {
            if (json.isNull("stored_at")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'stored_at' to null.");
            }
            obj.realmSet$stored_at(json.getLong("stored_at"));
        }
        if (json.has("taken_year")) {
            if (json.isNull("taken_year")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'taken_year' to null.");
            }
            obj.realmSet$taken_year(json.getInt("taken_year"));
        }
        if (json.has("taken_month")) {
            if (json.isNull("taken_month")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'taken_month' to null.");
            }
            obj.realmSet$taken_month(json.getInt("taken_month"));
        }
        if (json.has("taken_day")) {
            if (json.isNull("taken_day")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'taken_day' to null.");
            }
            obj.realmSet$taken_day(json.getInt("taken_day"));
        }
        if (json.has("taken_weekday")) {
            if (json.isNull("taken_weekday")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'taken_weekday' to null.");
            }
            obj.realmSet$taken_weekday(json.getInt("taken_weekday"));
        }
        if (json.has("taken_hour")) {
            if (json.isNull("taken_hour")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'taken_hour' to null.");
            }
            obj.realmSet$taken_hour(json.getInt("taken_hour"));
        }
        if (json.has("taken_minute")) {
            if (json.isNull("taken_minute")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'taken_minute' to null.");
            }
            obj.realmSet$taken_minute(json.getInt("taken_minute"));
        }
        if (json.has("geo_lat")) {
            if (json.isNull("geo_lat")) {
                obj.realmSet$geo_lat(null);
            } else {
                // getDouble also accepts integers in the JSON, so a value of 52 is stored as 52.0.
                obj.realmSet$geo_lat(json.getDouble("geo_lat"));
            }
        }
        if (json.has("geo_lon")) {
            if (json.isNull("geo_lon")) {
                obj.realmSet$geo_lon(null);
            } else {
                obj.realmSet$geo_lon(json.getDouble("geo_lon"));
            }
        }
        if (json.has("location_id")) {
            if (json.isNull("location_id")) {
                obj.realmSet$location_id(null);
            } else {
                obj.realmSet$location_id(json.getInt("location_id"));
            }
        }
        if (json.has("height")) {
            if (json.isNull("height")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'height' to null.");
            }
            obj.realmSet$height(json.getInt("height"));
        }
        if (json.has("width")) {
            if (json.isNull("width")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'width' to null.");
            }
            obj.realmSet$width(json.getInt("width"));
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            }
            obj.realmSet$type(json.getInt("type"));
        }
        if (json.has("camera_id")) {
            if (json.isNull("camera_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'camera_id' to null.");
            }
            obj.realmSet$camera_id(json.getInt("camera_id"));
        }
        if (json.has("volume_id")) {
            if (json.isNull("volume_id")) {
                obj.realmSet$volume_id(null);
            } else {
                obj.realmSet$volume_id(json.getInt("volume_id"));
            }
        }
        if (json.has("tzo")) {
            if (json.isNull("tzo")) {
                obj.realmSet$tzo(null);
            } else {
                obj.realmSet$tzo(json.getInt("tzo"));
            }
        }
        if (json.has("duration")) {
            if (json.isNull("duration")) {
                obj.realmSet$duration(null);
            } else {
                obj.realmSet$duration(json.getDouble("duration"));
            }
        }
        if (json.has("filename")) {
            if (json.isNull("filename")) {
                obj.realmSet$filename(null);
            } else {
                // getString coerces non-string JSON values to their text form, so a number given
                // for filename is stored as its string.
                obj.realmSet$filename(json.getString("filename"));
            }
        }
        if (json.has("filesize")) {
            if (json.isNull("filesize")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'filesize' to null.");
            }
            obj.realmSet$filesize(json.getLong("filesize"));
        }
        if (json.has("edited")) {
            if (json.isNull("edited")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'edited' to null.");
            }
            // getBoolean accepts JSON booleans and the strings true or false in any case; anything
            // else throws JSONException.
            obj.realmSet$edited(json.getBoolean("edited"));
        }
        if (json.has("isDownloaded")) {
            if (json.isNull("isDownloaded")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDownloaded' to null.");
            }
            obj.realmSet$isDownloaded(json.getBoolean("isDownloaded"));
        }
        if (json.has("downloadedAt")) {
            if (json.isNull("downloadedAt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'downloadedAt' to null.");
            }
            obj.realmSet$downloadedAt(json.getLong("downloadedAt"));
        }
        if (json.has("isFavorite")) {
            if (json.isNull("isFavorite")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isFavorite' to null.");
            }
            obj.realmSet$isFavorite(json.getBoolean("isFavorite"));
        }
        if (json.has("localMediaId")) {
            if (json.isNull("localMediaId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'localMediaId' to null.");
            }
            obj.realmSet$localMediaId(json.getLong("localMediaId"));
        }
        if (json.has("visible")) {
            if (json.isNull("visible")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'visible' to null.");
            }
            obj.realmSet$visible(json.getBoolean("visible"));
        }
        if (json.has("refCount")) {
            if (json.isNull("refCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'refCount' to null.");
            }
            obj.realmSet$refCount(json.getInt("refCount"));
        }
        if (json.has("optimized")) {
            if (json.isNull("optimized")) {
                obj.realmSet$optimized(null);
            } else {
                obj.realmSet$optimized(json.getInt("optimized"));
            }
        }
        if (json.has("lens_id")) {
            if (json.isNull("lens_id")) {
                obj.realmSet$lens_id(null);
            } else {
                obj.realmSet$lens_id(json.getInt("lens_id"));
            }
        }
        if (json.has("aperture")) {
            if (json.isNull("aperture")) {
                obj.realmSet$aperture(null);
            } else {
                obj.realmSet$aperture(json.getDouble("aperture"));
            }
        }
        if (json.has("exposure_time")) {
            if (json.isNull("exposure_time")) {
                obj.realmSet$exposure_time(null);
            } else {
                obj.realmSet$exposure_time(json.getDouble("exposure_time"));
            }
        }
        if (json.has("focal_length")) {
            if (json.isNull("focal_length")) {
                obj.realmSet$focal_length(null);
            } else {
                obj.realmSet$focal_length(json.getDouble("focal_length"));
            }
        }
        if (json.has("iso")) {
            if (json.isNull("iso")) {
                obj.realmSet$iso(null);
            } else {
                obj.realmSet$iso(json.getInt("iso"));
            }
        }
        if (json.has("error")) {
            if (json.isNull("error")) {
                obj.realmSet$error(null);
            } else {
                obj.realmSet$error(json.getInt("error"));
            }
        }
        if (json.has("encryption_key")) {
            if (json.isNull("encryption_key")) {
                obj.realmSet$encryption_key(null);
            } else {
                obj.realmSet$encryption_key(json.getString("encryption_key"));
            }
        }
        if (json.has("storage_version")) {
            if (json.isNull("storage_version")) {
                obj.realmSet$storage_version(null);
            } else {
                obj.realmSet$storage_version(json.getInt("storage_version"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            }
            // status is required: an explicit null was rejected above, as for the other primitive
            // fields.
            obj.realmSet$status(json.getInt("status"));
        }
        if (json.has("caption")) {
            if (json.isNull("caption")) {
                obj.realmSet$caption(null);
            } else {
                obj.realmSet$caption(json.getString("caption"));
            }
        }
        // The returned object is the managed proxy, whether it was found by id or newly created.
        return obj;
    }

    /**
     * Produces a managed Content for object. A live object already in this Realm's file is
     * returned unchanged. Otherwise, in update mode a row with the same id is overwritten through
     * update, and if there is none, or update is false, copy creates a new row. The cache links
     * each source object to its managed result for the length of the operation.
     */
    public static Content copyOrUpdate(Realm realm, ContentColumnInfo columnInfo, Content object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are treated like unmanaged ones, so their values
        // get copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Different thread ids throw even when the paths match, because a live object
                // cannot be used from another thread.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and same thread means the object already belongs here. A managed
                // object from another file falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object met twice in one operation yields the same managed copy instead of a second
        // row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Content) cachedRealmObject;
        }
        ContentRealmProxy realmObject = null;
        boolean canUpdate;
        if (update) {
            Table table = realm.getTable(Content.class);
            // Only update mode searches the primary key; -1 means no row has that id.
            long objKey = table.findFirstLong(columnInfo.idIndex, object.realmGet$id());
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The existing row gets a proxy through the thread context and is cached
                    // before update runs, so later references to the same source object resolve to
                    // it.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new ContentRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
                // canUpdate is true only when update was requested and a row was found; both other
                // branches leave it false.
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }
        // Example: with update true and a row with id 5 present, update overwrites that row. With
        // id 5 absent, or with update false, copy builds a new row from the object's values.
        return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from every field of newObject in one builder pass and returns a proxy for
     * it, registered in the cache so later references reuse it.
     */
    public static Content copy(Realm realm, ContentColumnInfo columnInfo, Content newObject, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Content) cachedRealmObject;
        }
        Table table = realm.getTable(Content.class);
        // Values are queued on the builder and written together by createNewObject; flags are
        // handed to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.idIndex, newObject.realmGet$id());
        builder.addInteger(columnInfo.user_idIndex, newObject.realmGet$user_id());
        builder.addString(columnInfo.checksumIndex, newObject.realmGet$checksum());
        // Boxed values such as deleted_at may be null and go to the builder as they are, which is
        // how a null cell reaches the new row.
        builder.addInteger(columnInfo.deleted_atIndex, newObject.realmGet$deleted_at());
        builder.addInteger(columnInfo.taken_atIndex, newObject.realmGet$taken_at());
        builder.addString(columnInfo.takenIndex, newObject.realmGet$taken());
        builder.addInteger(columnInfo.stored_atIndex, newObject.realmGet$stored_at());
        builder.addInteger(columnInfo.taken_yearIndex, newObject.realmGet$taken_year());
        builder.addInteger(columnInfo.taken_monthIndex, newObject.realmGet$taken_month());
        builder.addInteger(columnInfo.taken_dayIndex, newObject.realmGet$taken_day());
        builder.addInteger(columnInfo.taken_weekdayIndex, newObject.realmGet$taken_weekday());
        builder.addInteger(columnInfo.taken_hourIndex, newObject.realmGet$taken_hour());
        builder.addInteger(columnInfo.taken_minuteIndex, newObject.realmGet$taken_minute());
        builder.addDouble(columnInfo.geo_latIndex, newObject.realmGet$geo_lat());
        builder.addDouble(columnInfo.geo_lonIndex, newObject.realmGet$geo_lon());
        builder.addInteger(columnInfo.location_idIndex, newObject.realmGet$location_id());
        builder.addInteger(columnInfo.heightIndex, newObject.realmGet$height());
        builder.addInteger(columnInfo.widthIndex, newObject.realmGet$width());
        builder.addInteger(columnInfo.typeIndex, newObject.realmGet$type());
        builder.addInteger(columnInfo.camera_idIndex, newObject.realmGet$camera_id());
        builder.addInteger(columnInfo.volume_idIndex, newObject.realmGet$volume_id());
        builder.addInteger(columnInfo.tzoIndex, newObject.realmGet$tzo());
        builder.addDouble(columnInfo.durationIndex, newObject.realmGet$duration());
        builder.addString(columnInfo.filenameIndex, newObject.realmGet$filename());
        builder.addInteger(columnInfo.filesizeIndex, newObject.realmGet$filesize());
        builder.addBoolean(columnInfo.editedIndex, newObject.realmGet$edited());
        builder.addBoolean(columnInfo.isDownloadedIndex, newObject.realmGet$isDownloaded());
        builder.addInteger(columnInfo.downloadedAtIndex, newObject.realmGet$downloadedAt());
        builder.addBoolean(columnInfo.isFavoriteIndex, newObject.realmGet$isFavorite());
        builder.addInteger(columnInfo.localMediaIdIndex, newObject.realmGet$localMediaId());
        builder.addBoolean(columnInfo.visibleIndex, newObject.realmGet$visible());
        builder.addInteger(columnInfo.refCountIndex, newObject.realmGet$refCount());
        builder.addInteger(columnInfo.optimizedIndex, newObject.realmGet$optimized());
        builder.addInteger(columnInfo.lens_idIndex, newObject.realmGet$lens_id());
        builder.addDouble(columnInfo.apertureIndex, newObject.realmGet$aperture());
        builder.addDouble(columnInfo.exposure_timeIndex, newObject.realmGet$exposure_time());
        builder.addDouble(columnInfo.focal_lengthIndex, newObject.realmGet$focal_length());
        builder.addInteger(columnInfo.isoIndex, newObject.realmGet$iso());
        builder.addInteger(columnInfo.errorIndex, newObject.realmGet$error());
        builder.addString(columnInfo.encryption_keyIndex, newObject.realmGet$encryption_key());
        builder.addInteger(columnInfo.storage_versionIndex, newObject.realmGet$storage_version());
        builder.addInteger(columnInfo.statusIndex, newObject.realmGet$status());
        builder.addString(columnInfo.captionIndex, newObject.realmGet$caption());
        // createNewObject creates the row from the queued values, and newProxyInstance binds a
        // fresh proxy to it.
        ContentRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached under the source object, so a repeat of newObject in the same operation returns
        // this copy.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Writes every field of newObject onto the existing row behind realmObject. All 43 columns are
     * queued, nulls included, so the row ends up holding exactly newObject's values instead of a
     * merge.
     */
    static Content update(Realm realm, ContentColumnInfo columnInfo, Content realmObject, Content newObject,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(Content.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id is queued too. It equals the row's id because copyOrUpdate found the row by that
        // value.
        builder.addInteger(columnInfo.idIndex, newObject.realmGet$id());
        builder.addInteger(columnInfo.user_idIndex, newObject.realmGet$user_id());
        builder.addString(columnInfo.checksumIndex, newObject.realmGet$checksum());
        builder.addInteger(columnInfo.deleted_atIndex, newObject.realmGet$deleted_at());
        builder.addInteger(columnInfo.taken_atIndex, newObject.realmGet$taken_at());
        builder.addString(columnInfo.takenIndex, newObject.realmGet$taken());
        builder.addInteger(columnInfo.stored_atIndex, newObject.realmGet$stored_at());
        builder.addInteger(columnInfo.taken_yearIndex, newObject.realmGet$taken_year());
        builder.addInteger(columnInfo.taken_monthIndex, newObject.realmGet$taken_month());
        builder.addInteger(columnInfo.taken_dayIndex, newObject.realmGet$taken_day());
        builder.addInteger(columnInfo.taken_weekdayIndex, newObject.realmGet$taken_weekday());
        builder.addInteger(columnInfo.taken_hourIndex, newObject.realmGet$taken_hour());
        builder.addInteger(columnInfo.taken_minuteIndex, newObject.realmGet$taken_minute());
        builder.addDouble(columnInfo.geo_latIndex, newObject.realmGet$geo_lat());
        builder.addDouble(columnInfo.geo_lonIndex, newObject.realmGet$geo_lon());
        builder.addInteger(columnInfo.location_idIndex, newObject.realmGet$location_id());
        builder.addInteger(columnInfo.heightIndex, newObject.realmGet$height());
        builder.addInteger(columnInfo.widthIndex, newObject.realmGet$width());
        builder.addInteger(columnInfo.typeIndex, newObject.realmGet$type());
        builder.addInteger(columnInfo.camera_idIndex, newObject.realmGet$camera_id());
        builder.addInteger(columnInfo.volume_idIndex, newObject.realmGet$volume_id());
        builder.addInteger(columnInfo.tzoIndex, newObject.realmGet$tzo());
        builder.addDouble(columnInfo.durationIndex, newObject.realmGet$duration());
        builder.addString(columnInfo.filenameIndex, newObject.realmGet$filename());
        builder.addInteger(columnInfo.filesizeIndex, newObject.realmGet$filesize());
        builder.addBoolean(columnInfo.editedIndex, newObject.realmGet$edited());
        builder.addBoolean(columnInfo.isDownloadedIndex, newObject.realmGet$isDownloaded());
        builder.addInteger(columnInfo.downloadedAtIndex, newObject.realmGet$downloadedAt());
        builder.addBoolean(columnInfo.isFavoriteIndex, newObject.realmGet$isFavorite());
        builder.addInteger(columnInfo.localMediaIdIndex, newObject.realmGet$localMediaId());
        builder.addBoolean(columnInfo.visibleIndex, newObject.realmGet$visible());
        builder.addInteger(columnInfo.refCountIndex, newObject.realmGet$refCount());
        builder.addInteger(columnInfo.optimizedIndex, newObject.realmGet$optimized());
        builder.addInteger(columnInfo.lens_idIndex, newObject.realmGet$lens_id());
        builder.addDouble(columnInfo.apertureIndex, newObject.realmGet$aperture());
        builder.addDouble(columnInfo.exposure_timeIndex, newObject.realmGet$exposure_time());
        builder.addDouble(columnInfo.focal_lengthIndex, newObject.realmGet$focal_length());
        builder.addInteger(columnInfo.isoIndex, newObject.realmGet$iso());
        builder.addInteger(columnInfo.errorIndex, newObject.realmGet$error());
        builder.addString(columnInfo.encryption_keyIndex, newObject.realmGet$encryption_key());
        builder.addInteger(columnInfo.storage_versionIndex, newObject.realmGet$storage_version());
        builder.addInteger(columnInfo.statusIndex, newObject.realmGet$status());
        builder.addString(columnInfo.captionIndex, newObject.realmGet$caption());
        // Applies all queued values to the existing object in one step.
        builder.updateExistingTopLevelObject();
        // Returns the proxy created in copyOrUpdate, which already points at the updated row.
        return realmObject;
    }

    /**
     * Wraps an existing row in a new proxy: set the thread context, construct, then clear. Passing
     * false for accept-default means construction-time setters do not touch the row.
     */
    static ContentRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Content.class), false, Collections.<String>emptyList());
        ContentRealmProxy proxy = new ContentRealmProxy();
        objectContext.clear();
        return proxy;
    }

    /**
     * Copies a managed Content into a plain, unmanaged Content. The cache keyed by source object
     * records each copy and the smallest depth it was reached at, so a shared object is detached
     * once. Only column values are copied.
     */
    public static Content createDetachedCopy(Content realmObject, int currentDepth, int maxDepth,
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Objects deeper than maxDepth, and a null source, produce null. Example: with maxDepth 0
        // the top object at depth 0 is copied, and nothing deeper would be.
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
            Content unmanagedObject;
            // First sighting creates a plain Content and records it with its depth before any
            // field is copied.
            if (cachedObject == null) {
                unmanagedObject = new Content();
                cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
            } else {
                // already detached at this depth or shallower
                if (currentDepth >= cachedObject.minDepth) {
                    // Example: an object cached at depth 1 and met again at depth 2 returns the
                    // earlier copy. Met at depth 0 instead, it falls through, lowers minDepth to 0
                    // and refills the same instance.
                    return (Content) cachedObject.object;
                }
                unmanagedObject = (Content) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
            // Every persisted field is copied through the getters, which read the managed row. The
            // backlink results for albums and persons are not part of the copy.
            unmanagedObject.realmSet$id(realmObject.realmGet$id());
            unmanagedObject.realmSet$user_id(realmObject.realmGet$user_id());
            unmanagedObject.realmSet$checksum(realmObject.realmGet$checksum());
            unmanagedObject.realmSet$deleted_at(realmObject.realmGet$deleted_at());
            unmanagedObject.realmSet$taken_at(realmObject.realmGet$taken_at());
            unmanagedObject.realmSet$taken(realmObject.realmGet$taken());
            unmanagedObject.realmSet$stored_at(realmObject.realmGet$stored_at());
            unmanagedObject.realmSet$taken_year(realmObject.realmGet$taken_year());
            unmanagedObject.realmSet$taken_month(realmObject.realmGet$taken_month());
            unmanagedObject.realmSet$taken_day(realmObject.realmGet$taken_day());
            unmanagedObject.realmSet$taken_weekday(realmObject.realmGet$taken_weekday());
            unmanagedObject.realmSet$taken_hour(realmObject.realmGet$taken_hour());
            unmanagedObject.realmSet$taken_minute(realmObject.realmGet$taken_minute());
            unmanagedObject.realmSet$geo_lat(realmObject.realmGet$geo_lat());
            unmanagedObject.realmSet$geo_lon(realmObject.realmGet$geo_lon());
            unmanagedObject.realmSet$location_id(realmObject.realmGet$location_id());
            unmanagedObject.realmSet$height(realmObject.realmGet$height());
            unmanagedObject.realmSet$width(realmObject.realmGet$width());
            unmanagedObject.realmSet$type(realmObject.realmGet$type());
            unmanagedObject.realmSet$camera_id(realmObject.realmGet$camera_id());
            unmanagedObject.realmSet$volume_id(realmObject.realmGet$volume_id());
            unmanagedObject.realmSet$tzo(realmObject.realmGet$tzo());
            unmanagedObject.realmSet$duration(realmObject.realmGet$duration());
            unmanagedObject.realmSet$filename(realmObject.realmGet$filename());
            unmanagedObject.realmSet$filesize(realmObject.realmGet$filesize());
            unmanagedObject.realmSet$edited(realmObject.realmGet$edited());
            unmanagedObject.realmSet$isDownloaded(realmObject.realmGet$isDownloaded());
            unmanagedObject.realmSet$downloadedAt(realmObject.realmGet$downloadedAt());
            unmanagedObject.realmSet$isFavorite(realmObject.realmGet$isFavorite());
            unmanagedObject.realmSet$localMediaId(realmObject.realmGet$localMediaId());
            unmanagedObject.realmSet$visible(realmObject.realmGet$visible());
            unmanagedObject.realmSet$refCount(realmObject.realmGet$refCount());
            unmanagedObject.realmSet$optimized(realmObject.realmGet$optimized());
            unmanagedObject.realmSet$lens_id(realmObject.realmGet$lens_id());
            unmanagedObject.realmSet$aperture(realmObject.realmGet$aperture());
            unmanagedObject.realmSet$exposure_time(realmObject.realmGet$exposure_time());
            unmanagedObject.realmSet$focal_length(realmObject.realmGet$focal_length());
            unmanagedObject.realmSet$iso(realmObject.realmGet$iso());
            unmanagedObject.realmSet$error(realmObject.realmGet$error());
            unmanagedObject.realmSet$encryption_key(realmObject.realmGet$encryption_key());
            unmanagedObject.realmSet$storage_version(realmObject.realmGet$storage_version());
            unmanagedObject.realmSet$status(realmObject.realmGet$status());
            unmanagedObject.realmSet$caption(realmObject.realmGet$caption());
            return unmanagedObject;
        }
        return null;
    }

    /**
     * Inserts one Content as a new row through native table calls, without building a proxy, and
     * returns the row key. It never overwrites: an id that is already present throws. For a
     * managed object already in this Realm's file, the existing key is returned and nothing is
     * written.
     */
    public static long insert(Realm realm, Content object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Frozen proxies skip this shortcut and are inserted as if unmanaged.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Content.class);
        long tableNativePtr = table.getNativePtr();
        ContentColumnInfo columnInfo = (ContentColumnInfo) realm.getSchema().getColumnInfo(Content.class);
        long pkColumnKey = columnInfo.idIndex;
        // Boxing the id into primaryKeyValue lets the duplicate-key exception report the value.
        Integer primaryKeyValue = object.realmGet$id();
        long objKey;
        if (primaryKeyValue != null) {
            // Looks up the id; a hit means the key is already taken.
            objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
        } else {
            objKey = -1L;
        }
        if (objKey == -1L) {
            // Creates the row with the id already set; the other columns are written afterwards.
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
        } else {
            // Unlike insertOrUpdate, an existing id is an error here rather than a row to reuse.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the field writes, so the object counts as inserted for the rest
        // of this operation.
        cache.put(object, objKey);
        // The final false marks each value as explicit rather than a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.user_idIndex, objKey, object.realmGet$user_id(), false);
        String checksum = object.realmGet$checksum();
        // Null optional values are skipped rather than written, since the row was created just
        // above and has no earlier value to clear.
        if (checksum != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.checksumIndex, objKey, checksum, false);
        }
        Number deletedAt = object.realmGet$deleted_at();
        if (deletedAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deleted_atIndex, objKey, deletedAt.longValue(), false);
        }
        // Required primitives are written every time; there is no null to skip.
        Table.nativeSetLong(tableNativePtr, columnInfo.taken_atIndex, objKey, object.realmGet$taken_at(), false);
        String taken = object.realmGet$taken();
        if (taken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.takenIndex, objKey, taken, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.stored_atIndex, objKey, object.realmGet$stored_at(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.taken_yearIndex, objKey, object.realmGet$taken_year(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.taken_monthIndex, objKey, object.realmGet$taken_month(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.taken_dayIndex, objKey, object.realmGet$taken_day(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.taken_weekdayIndex, objKey, object.realmGet$taken_weekday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.taken_hourIndex, objKey, object.realmGet$taken_hour(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.taken_minuteIndex, objKey, object.realmGet$taken_minute(), false);
        Double geoLat = object.realmGet$geo_lat();
        if (geoLat != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.geo_latIndex, objKey, geoLat, false);
        }
        Double geoLon = object.realmGet$geo_lon();
        if (geoLon != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.geo_lonIndex, objKey, geoLon, false);
        }
        Number locationId = object.realmGet$location_id();
        if (locationId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.location_idIndex, objKey, locationId.longValue(), false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.heightIndex, objKey, object.realmGet$height(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.widthIndex, objKey, object.realmGet$width(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, objKey, object.realmGet$type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.camera_idIndex, objKey, object.realmGet$camera_id(), false);
        Number volumeId = object.realmGet$volume_id();
        if (volumeId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.volume_idIndex, objKey, volumeId.longValue(), false);
        }
        Number tzo = object.realmGet$tzo();
        if (tzo != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.tzoIndex, objKey, tzo.longValue(), false);
        }
        Double duration = object.realmGet$duration();
        if (duration != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.durationIndex, objKey, duration, false);
        }
        String filename = object.realmGet$filename();
        if (filename != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.filenameIndex, objKey, filename, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.filesizeIndex, objKey, object.realmGet$filesize(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.editedIndex, objKey, object.realmGet$edited(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDownloadedIndex, objKey, object.realmGet$isDownloaded(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.downloadedAtIndex, objKey, object.realmGet$downloadedAt(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteIndex, objKey, object.realmGet$isFavorite(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.localMediaIdIndex, objKey, object.realmGet$localMediaId(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.visibleIndex, objKey, object.realmGet$visible(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.refCountIndex, objKey, object.realmGet$refCount(), false);
        Number optimized = object.realmGet$optimized();
        if (optimized != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.optimizedIndex, objKey, optimized.longValue(), false);
        }
        Number lensId = object.realmGet$lens_id();
        if (lensId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.lens_idIndex, objKey, lensId.longValue(), false);
        }
        Double aperture = object.realmGet$aperture();
        if (aperture != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.apertureIndex, objKey, aperture, false);
        }
        Double exposureTime = object.realmGet$exposure_time();
        if (exposureTime != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.exposure_timeIndex, objKey, exposureTime, false);
        }
        Double focalLength = object.realmGet$focal_length();
        if (focalLength != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.focal_lengthIndex, objKey, focalLength, false);
        }
        Number iso = object.realmGet$iso();
        if (iso != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.isoIndex, objKey, iso.longValue(), false);
        }
        Number error = object.realmGet$error();
        if (error != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.errorIndex, objKey, error.longValue(), false);
        }
        String encryptionKey = object.realmGet$encryption_key();
        if (encryptionKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.encryption_keyIndex, objKey, encryptionKey, false);
        }
        Number storageVersion = object.realmGet$storage_version();
        if (storageVersion != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.storage_versionIndex, objKey, storageVersion.longValue(), false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, objKey, object.realmGet$status(), false);
        String caption = object.realmGet$caption();
        if (caption != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.captionIndex, objKey, caption, false);
        }
        return objKey;
    }

    /**
     * Batch form of insert. The table, native pointer and column keys are resolved once, and each
     * object is then inserted by the same steps as the single-object version.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Content.class);
        long tableNativePtr = table.getNativePtr();
        ContentColumnInfo columnInfo = (ContentColumnInfo) realm.getSchema().getColumnInfo(Content.class);
        long pkColumnKey = columnInfo.idIndex;
        while (objects.hasNext()) {
            Content object = (Content) objects.next();
            // Objects already in the cache are skipped, so the same instance appearing twice is
            // inserted once. Two different instances with the same id still throw on the second.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object in this file is recorded under its existing key and nothing
                    // is written for it.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            Integer primaryKeyValue = object.realmGet$id();
            long objKey;
            if (primaryKeyValue != null) {
                objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
            } else {
                objKey = -1L;
            }
            if (objKey == -1L) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
            } else {
                // A duplicate id throws mid-loop, and rows for the objects processed earlier in
                // the batch have already been created.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.user_idIndex, objKey, object.realmGet$user_id(), false);
            String checksum = object.realmGet$checksum();
            // As in the single insert, null optional values are skipped because the row is new.
            if (checksum != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.checksumIndex, objKey, checksum, false);
            }
            Number deletedAt = object.realmGet$deleted_at();
            if (deletedAt != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.deleted_atIndex, objKey, deletedAt.longValue(), false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.taken_atIndex, objKey, object.realmGet$taken_at(), false);
            String taken = object.realmGet$taken();
            if (taken != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.takenIndex, objKey, taken, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.stored_atIndex, objKey, object.realmGet$stored_at(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.taken_yearIndex, objKey, object.realmGet$taken_year(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.taken_monthIndex, objKey, object.realmGet$taken_month(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.taken_dayIndex, objKey, object.realmGet$taken_day(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.taken_weekdayIndex, objKey, object.realmGet$taken_weekday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.taken_hourIndex, objKey, object.realmGet$taken_hour(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.taken_minuteIndex, objKey, object.realmGet$taken_minute(), false);
            Double geoLat = object.realmGet$geo_lat();
            if (geoLat != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.geo_latIndex, objKey, geoLat, false);
            }
            Double geoLon = object.realmGet$geo_lon();
            if (geoLon != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.geo_lonIndex, objKey, geoLon, false);
            }
            Number locationId = object.realmGet$location_id();
            if (locationId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.location_idIndex, objKey, locationId.longValue(), false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.heightIndex, objKey, object.realmGet$height(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.widthIndex, objKey, object.realmGet$width(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, objKey, object.realmGet$type(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.camera_idIndex, objKey, object.realmGet$camera_id(), false);
            Number volumeId = object.realmGet$volume_id();
            if (volumeId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.volume_idIndex, objKey, volumeId.longValue(), false);
            }
            Number tzo = object.realmGet$tzo();
            if (tzo != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.tzoIndex, objKey, tzo.longValue(), false);
            }
            Double duration = object.realmGet$duration();
            if (duration != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.durationIndex, objKey, duration, false);
            }
            String filename = object.realmGet$filename();
            if (filename != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.filenameIndex, objKey, filename, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.filesizeIndex, objKey, object.realmGet$filesize(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.editedIndex, objKey, object.realmGet$edited(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDownloadedIndex, objKey, object.realmGet$isDownloaded(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.downloadedAtIndex, objKey, object.realmGet$downloadedAt(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteIndex, objKey, object.realmGet$isFavorite(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.localMediaIdIndex, objKey, object.realmGet$localMediaId(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.visibleIndex, objKey, object.realmGet$visible(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.refCountIndex, objKey, object.realmGet$refCount(), false);
            Number optimized = object.realmGet$optimized();
            if (optimized != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.optimizedIndex, objKey, optimized.longValue(), false);
            }
            Number lensId = object.realmGet$lens_id();
            if (lensId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.lens_idIndex, objKey, lensId.longValue(), false);
            }
            Double aperture = object.realmGet$aperture();
            if (aperture != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.apertureIndex, objKey, aperture, false);
            }
            Double exposureTime = object.realmGet$exposure_time();
            if (exposureTime != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.exposure_timeIndex, objKey, exposureTime, false);
            }
            Double focalLength = object.realmGet$focal_length();
            if (focalLength != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.focal_lengthIndex, objKey, focalLength, false);
            }
            Number iso = object.realmGet$iso();
            if (iso != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.isoIndex, objKey, iso.longValue(), false);
            }
            Number error = object.realmGet$error();
            if (error != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.errorIndex, objKey, error.longValue(), false);
            }
            String encryptionKey = object.realmGet$encryption_key();
            if (encryptionKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.encryption_keyIndex, objKey, encryptionKey, false);
            }
            Number storageVersion = object.realmGet$storage_version();
            if (storageVersion != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.storage_versionIndex, objKey, storageVersion.longValue(), false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, objKey, object.realmGet$status(), false);
            String caption = object.realmGet$caption();
            if (caption != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.captionIndex, objKey, caption, false);
            }
        }
    }

    /**
     * Writes one Content into the table, creating a row for a new id or overwriting the row that
     * already has it, and returns the row key. For a managed object already in this Realm's file,
     * the existing key is returned and nothing is written.
     */
    public static long insertOrUpdate(Realm realm, Content object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Content.class);
        long tableNativePtr = table.getNativePtr();
        ContentColumnInfo columnInfo = (ContentColumnInfo) realm.getSchema().getColumnInfo(Content.class);
        long pkColumnKey = columnInfo.idIndex;
        long foundKey;
        // Looks up the id; foundKey is -1 when no row has it.
        if (Integer.valueOf(object.realmGet$id()) != null) {
            foundKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
        } else {
            foundKey = -1L;
        }
        // A missing id gets a new row; a present id reuses the existing row, which the writes
        // below then overwrite.
        long objKey = foundKey == -1L
                ? OsObject.createRowWithPrimaryKey(table, pkColumnKey, Integer.valueOf(object.realmGet$id()))
                : foundKey;
        // The key is cached before writing so a repeat of the same instance maps to this row.
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.user_idIndex, objKey, object.realmGet$user_id(), false);
        String checksum = object.realmGet$checksum();
        if (checksum != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.checksumIndex, objKey, checksum, false);
        } else {
            // Unlike insert, null values are written explicitly, because an existing row may hold
            // an old value that must be cleared. Example: a row whose checksum is set, updated
            // from an object whose checksum is null, ends with a null checksum.
            Table.nativeSetNull(tableNativePtr, columnInfo.checksumIndex, objKey, false);
        }
        Number deletedAt = object.realmGet$deleted_at();
        if (deletedAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deleted_atIndex, objKey, deletedAt.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deleted_atIndex, objKey, false);
        }
        // Required primitives always overwrite the stored value.
        Table.nativeSetLong(tableNativePtr, columnInfo.taken_atIndex, objKey, object.realmGet$taken_at(), false);
        String taken = object.realmGet$taken();
        if (taken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.takenIndex, objKey, taken, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.takenIndex, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.stored_atIndex, objKey, object.realmGet$stored_at(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.taken_yearIndex, objKey, object.realmGet$taken_year(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.taken_monthIndex, objKey, object.realmGet$taken_month(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.taken_dayIndex, objKey, object.realmGet$taken_day(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.taken_weekdayIndex, objKey, object.realmGet$taken_weekday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.taken_hourIndex, objKey, object.realmGet$taken_hour(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.taken_minuteIndex, objKey, object.realmGet$taken_minute(), false);
        Double geoLat = object.realmGet$geo_lat();
        if (geoLat != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.geo_latIndex, objKey, geoLat, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.geo_latIndex, objKey, false);
        }
        Double geoLon = object.realmGet$geo_lon();
        if (geoLon != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.geo_lonIndex, objKey, geoLon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.geo_lonIndex, objKey, false);
        }
        Number locationId = object.realmGet$location_id();
        if (locationId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.location_idIndex, objKey, locationId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.location_idIndex, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.heightIndex, objKey, object.realmGet$height(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.widthIndex, objKey, object.realmGet$width(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, objKey, object.realmGet$type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.camera_idIndex, objKey, object.realmGet$camera_id(), false);
        Number volumeId = object.realmGet$volume_id();
        if (volumeId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.volume_idIndex, objKey, volumeId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.volume_idIndex, objKey, false);
        }
        Number tzo = object.realmGet$tzo();
        if (tzo != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.tzoIndex, objKey, tzo.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tzoIndex, objKey, false);
        }
        Double duration = object.realmGet$duration();
        if (duration != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.durationIndex, objKey, duration, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.durationIndex, objKey, false);
        }
        String filename = object.realmGet$filename();
        if (filename != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.filenameIndex, objKey, filename, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.filenameIndex, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.filesizeIndex, objKey, object.realmGet$filesize(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.editedIndex, objKey, object.realmGet$edited(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDownloadedIndex, objKey, object.realmGet$isDownloaded(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.downloadedAtIndex, objKey, object.realmGet$downloadedAt(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteIndex, objKey, object.realmGet$isFavorite(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.localMediaIdIndex, objKey, object.realmGet$localMediaId(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.visibleIndex, objKey, object.realmGet$visible(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.refCountIndex, objKey, object.realmGet$refCount(), false);
        Number optimized = object.realmGet$optimized();
        if (optimized != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.optimizedIndex, objKey, optimized.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.optimizedIndex, objKey, false);
        }
        Number lensId = object.realmGet$lens_id();
        if (lensId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.lens_idIndex, objKey, lensId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lens_idIndex, objKey, false);
        }
        Double aperture = object.realmGet$aperture();
        if (aperture != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.apertureIndex, objKey, aperture, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.apertureIndex, objKey, false);
        }
        Double exposureTime = object.realmGet$exposure_time();
        if (exposureTime != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.exposure_timeIndex, objKey, exposureTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.exposure_timeIndex, objKey, false);
        }
        Double focalLength = object.realmGet$focal_length();
        if (focalLength != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.focal_lengthIndex, objKey, focalLength, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.focal_lengthIndex, objKey, false);
        }
        Number iso = object.realmGet$iso();
        if (iso != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.isoIndex, objKey, iso.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isoIndex, objKey, false);
        }
        Number error = object.realmGet$error();
        if (error != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.errorIndex, objKey, error.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.errorIndex, objKey, false);
        }
        String encryptionKey = object.realmGet$encryption_key();
        if (encryptionKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.encryption_keyIndex, objKey, encryptionKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.encryption_keyIndex, objKey, false);
        }
        Number storageVersion = object.realmGet$storage_version();
        if (storageVersion != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.storage_versionIndex, objKey, storageVersion.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.storage_versionIndex, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, objKey, object.realmGet$status(), false);
        String caption = object.realmGet$caption();
        if (caption != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.captionIndex, objKey, caption, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.captionIndex, objKey, false);
        }
        // Returns the key of the row that now holds the object's values, new or reused.
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate. Column keys are resolved once, and each object either creates
     * a row or overwrites the one with its id.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Content.class);
        long tableNativePtr = table.getNativePtr();
        ContentColumnInfo columnInfo = (ContentColumnInfo) realm.getSchema().getColumnInfo(Content.class);
        long pkColumnKey = columnInfo.idIndex;
        while (objects.hasNext()) {
            Content object = (Content) objects.next();
            // Instances already handled in this operation are skipped.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object in this file keeps its row and is only recorded in the
                    // cache.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey;
            if (Integer.valueOf(object.realmGet$id()) != null) {
                objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
            } else {
                objKey = -1L;
            }
            // There is no duplicate check here. A found row is reused, so a later object in the
            // batch with the same id overwrites an earlier one.
            if (objKey == -1L) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
            }
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.user_idIndex, objKey, object.realmGet$user_id(), false);
            String checksum = object.realmGet$checksum();
            if (checksum != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.checksumIndex, objKey, checksum, false);
            } else {
                // Nulls are written so that stale values in a reused row are cleared, as in the
                // single-object version.
                Table.nativeSetNull(tableNativePtr, columnInfo.checksumIndex, objKey, false);
            }
            Number deletedAt = object.realmGet$deleted_at();
            if (deletedAt != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.deleted_atIndex, objKey, deletedAt.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deleted_atIndex, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.taken_atIndex, objKey, object.realmGet$taken_at(), false);
            String taken = object.realmGet$taken();
            if (taken != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.takenIndex, objKey, taken, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.takenIndex, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.stored_atIndex, objKey, object.realmGet$stored_at(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.taken_yearIndex, objKey, object.realmGet$taken_year(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.taken_monthIndex, objKey, object.realmGet$taken_month(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.taken_dayIndex, objKey, object.realmGet$taken_day(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.taken_weekdayIndex, objKey, object.realmGet$taken_weekday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.taken_hourIndex, objKey, object.realmGet$taken_hour(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.taken_minuteIndex, objKey, object.realmGet$taken_minute(), false);
            Double geoLat = object.realmGet$geo_lat();
            if (geoLat != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.geo_latIndex, objKey, geoLat, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.geo_latIndex, objKey, false);
            }
            Double geoLon = object.realmGet$geo_lon();
            if (geoLon != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.geo_lonIndex, objKey, geoLon, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.geo_lonIndex, objKey, false);
            }
            Number locationId = object.realmGet$location_id();
            if (locationId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.location_idIndex, objKey, locationId.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.location_idIndex, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.heightIndex, objKey, object.realmGet$height(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.widthIndex, objKey, object.realmGet$width(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, objKey, object.realmGet$type(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.camera_idIndex, objKey, object.realmGet$camera_id(), false);
            Number volumeId = object.realmGet$volume_id();
            if (volumeId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.volume_idIndex, objKey, volumeId.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.volume_idIndex, objKey, false);
            }
            Number tzo = object.realmGet$tzo();
            if (tzo != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.tzoIndex, objKey, tzo.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tzoIndex, objKey, false);
            }
            Double duration = object.realmGet$duration();
            if (duration != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.durationIndex, objKey, duration, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.durationIndex, objKey, false);
            }
            String filename = object.realmGet$filename();
            if (filename != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.filenameIndex, objKey, filename, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.filenameIndex, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.filesizeIndex, objKey, object.realmGet$filesize(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.editedIndex, objKey, object.realmGet$edited(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDownloadedIndex, objKey, object.realmGet$isDownloaded(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.downloadedAtIndex, objKey, object.realmGet$downloadedAt(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteIndex, objKey, object.realmGet$isFavorite(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.localMediaIdIndex, objKey, object.realmGet$localMediaId(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.visibleIndex, objKey, object.realmGet$visible(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.refCountIndex, objKey, object.realmGet$refCount(), false);
            Number optimized = object.realmGet$optimized();
            if (optimized != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.optimizedIndex, objKey, optimized.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.optimizedIndex, objKey, false);
            }
            Number lensId = object.realmGet$lens_id();
            if (lensId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.lens_idIndex, objKey, lensId.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lens_idIndex, objKey, false);
            }
            Double aperture = object.realmGet$aperture();
            if (aperture != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.apertureIndex, objKey, aperture, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.apertureIndex, objKey, false);
            }
            Double exposureTime = object.realmGet$exposure_time();
            if (exposureTime != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.exposure_timeIndex, objKey, exposureTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.exposure_timeIndex, objKey, false);
            }
            Double focalLength = object.realmGet$focal_length();
            if (focalLength != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.focal_lengthIndex, objKey, focalLength, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.focal_lengthIndex, objKey, false);
            }
            Number iso = object.realmGet$iso();
            if (iso != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.isoIndex, objKey, iso.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isoIndex, objKey, false);
            }
            Number error = object.realmGet$error();
            if (error != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.errorIndex, objKey, error.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.errorIndex, objKey, false);
            }
            String encryptionKey = object.realmGet$encryption_key();
            if (encryptionKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.encryption_keyIndex, objKey, encryptionKey, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.encryption_keyIndex, objKey, false);
            }
            Number storageVersion = object.realmGet$storage_version();
            if (storageVersion != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.storage_versionIndex, objKey, storageVersion.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.storage_versionIndex, objKey, false);
            }
            // status is required, so it is always overwritten with the object's current value.
            Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, objKey, object.realmGet$status(), false);
            String caption = object.realmGet$caption();
            if (caption != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.captionIndex, objKey, caption, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.captionIndex, objKey, false);
            }
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the proxy state to the static helpers, which read its Realm and row to decide
        // whether an object is already managed in a given Realm.
        return proxyState;
    }
}
