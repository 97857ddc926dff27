/*
 * Maps one media item onto a Realm row: owner, timestamps (with the capture time also split into
 * calendar parts), location, size, camera exposure data, local download and favorite state, a
 * caption, and four related-object result sets. Every public getter and setter goes through the
 * matching realmGet$ or realmSet$ accessor instead of the field. That way the same call works on a
 * plain instance and on a managed RealmObjectProxy subclass. Identity is the id alone, since
 * equals and hashCode read nothing else. The status int is a bit set, and only bit 4 is
 * interpreted here.
 */
package com.elmera.commons.database.model;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.com_elmera_commons_database_model_ContentRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

public class Content extends RealmObject implements com_elmera_commons_database_model_ContentRealmProxyInterface {
    /**
     * The primary key is the sole identity of a Content: two instances with id 42 are equal and
     * hash alike whatever their other fields hold.
     */
    @PrimaryKey
    private int id;
    private int user_id;
    private String checksum;
    /**
     * Boxed so it can be null; isDeleted treats any non-null value, 0 included, as deleted, and
     * setDeletedAt(null) clears the mark.
     */
    private Integer deleted_at;
    private long stored_at;
    /**
     * getTakenAtMillis multiplies this by 1000, so it is held in units a thousand times coarser
     * than milliseconds.
     */
    private long taken_at;
    /**
     * Stored next to taken_at but read only by toString in this class.
     */
    private String taken;
    /**
     * The calendar parts are stored as given, and nothing here derives them from taken_at, so a
     * writer must keep them consistent. taken_weekday has no public getter and is read only by
     * toString.
     */
    private int taken_year;
    private int taken_month;
    private int taken_day;
    private int taken_weekday;
    private int taken_hour;
    private int taken_minute;
    /**
     * Latitude and longitude are boxed and may be null; their getters return the Double as is, so
     * unboxing to double at a call site throws NullPointerException when a value is absent.
     */
    private Double geo_lat;
    private Double geo_lon;
    private Integer location_id;
    /**
     * Both dimensions share one declaration, but each has its own accessor pair and getter.
     */
    private int height, width;
    /**
     * Returned as a raw int by getType; no value of it is interpreted in this class.
     */
    private int type;
    private int camera_id;
    private Integer volume_id;
    private Integer tzo;
    private Double duration;
    private String filename;
    private long filesize;
    /**
     * setDownloaded and setDownloadedAt write independent columns; changing one leaves the other
     * untouched, so callers set both when they must agree.
     */
    private boolean isDownloaded;
    private long downloadedAt;
    private boolean isFavorite;
    private long localMediaId;
    private boolean visible;
    /**
     * setRefCount writes this with no range check, so a negative or any other int is stored as
     * given.
     */
    private int refCount;
    /**
     * Boxed, so setOptimized(null) stores an absent value rather than 0.
     */
    private Integer optimized;
    private Integer lens_id;
    private Double aperture;
    private Double exposure_time;
    private Double focal_length;
    private Integer iso;
    private Integer error;
    private String encryption_key;
    private Integer storage_version;
    // Location processed (0x04)
    private int status;
    private boolean edited;
    private String caption;
    /**
     * The constructor starts all four result sets as null; only albums and persons have public
     * getters, while faces and timeMachine are reachable only through their realmSet$ methods.
     */
    private RealmResults<Album> albums;
    private RealmResults<Person> persons;
    private RealmResults<Face> faces;
    private RealmResults<TimeMachineItem> timeMachine;

    /**
     * Realm needs a public no-argument constructor to create instances of the model.
     */
    public Content() {
        // Sets up the Realm object context when this is a managed proxy
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The result sets are cleared through realmSet$ only after the context is injected, so a
        // managed proxy has its context before any accessor runs; on a plain instance getAlbums
        // and getPersons then return null.
        realmSet$albums(null);
        realmSet$persons(null);
        realmSet$faces(null);
        realmSet$timeMachine(null);
    }

    /**
     * Uses the id directly as the hash, matching equals: id 7 hashes to 7. Changing the id after
     * the object is put in a hash-based collection would leave the entry under the old hash.
     */
    @Override
    public int hashCode() {
        return realmGet$id();
    }

    /**
     * Compares runtime classes with getClass rather than instanceof, so only objects of exactly
     * the same class can be equal; after that only the ids are compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        Content other = (Content) obj;

        return realmGet$id() == other.realmGet$id();
    }

    /**
     * Tests bit 0x04 of status whatever the other bits are: status 6 (binary 110) masks to 4 and
     * gives true, status 3 (binary 011) masks to 0 and gives false.
     */
    public boolean isLocationProcessed() {
        return (realmGet$status() & 4) == 4;
    }

    public int getId() {
        return realmGet$id();
    }

    public int getUserId() {
        return realmGet$user_id();
    }

    public void setRefCount(int refCount) {
        realmSet$refCount(refCount);
    }

    /**
     * True for any non-null deleted_at including 0; only null means not deleted.
     */
    public boolean isDeleted() {
        return getDeletedAt() != null;
    }

    public Integer getDeletedAt() {
        return realmGet$deleted_at();
    }

    public void setDeletedAt(Integer deletedAt) {
        realmSet$deleted_at(deletedAt);
    }

    public int getTakenYear() {
        return realmGet$taken_year();
    }

    public int getTakenMonth() {
        return realmGet$taken_month();
    }

    public int getTakenDay() {
        return realmGet$taken_day();
    }

    public int getTakenHour() {
        return realmGet$taken_hour();
    }

    public int getTakenMinute() {
        return realmGet$taken_minute();
    }

    public long getTakenAt() {
        return realmGet$taken_at();
    }

    /**
     * Both operands are long, so the product is computed in long arithmetic: taken_at 1500 gives
     * 1,500,000 with no int overflow.
     */
    public long getTakenAtMillis() {
        return realmGet$taken_at() * 1000;
    }

    public Double getGeoLat() {
        return realmGet$geo_lat();
    }

    public Double getGeoLon() {
        return realmGet$geo_lon();
    }

    public int getHeight() {
        return realmGet$height();
    }

    public int getWidth() {
        return realmGet$width();
    }

    public int getType() {
        return realmGet$type();
    }

    public String getFilename() {
        return realmGet$filename();
    }

    public boolean isDownloaded() {
        return realmGet$isDownloaded();
    }

    public void setDownloaded(boolean downloaded) {
        realmSet$isDownloaded(downloaded);
    }

    public long getDownloadedAt() {
        return realmGet$downloadedAt();
    }

    public void setDownloadedAt(long downloadedAt) {
        realmSet$downloadedAt(downloadedAt);
    }

    public boolean isFavorite() {
        return realmGet$isFavorite();
    }

    public void setFavorite(boolean favorite) {
        realmSet$isFavorite(favorite);
    }

    public long getLocalMediaId() {
        return realmGet$localMediaId();
    }

    public void setLocalMediaId(long localMediaId) {
        realmSet$localMediaId(localMediaId);
    }

    /**
     * The raw RealmResults from the accessor is returned as RealmResults<Album> by unchecked
     * conversion; on a plain instance it is the null set by the constructor.
     */
    public RealmResults<Album> getAlbums() {
        return realmGet$albums();
    }

    /**
     * Same unchecked conversion as getAlbums, here to RealmResults<Person>.
     */
    public RealmResults<Person> getPersons() {
        return realmGet$persons();
    }

    public boolean isEdited() {
        return realmGet$edited();
    }

    public void setEdited(boolean edited) {
        realmSet$edited(edited);
    }

    public boolean isVisible() {
        return realmGet$visible();
    }

    public void setVisible(boolean visible) {
        realmSet$visible(visible);
    }

    public long getStoredAt() {
        return realmGet$stored_at();
    }

    public int getRefCount() {
        return realmGet$refCount();
    }

    public Double getDuration() {
        return realmGet$duration();
    }

    public String getCaption() {
        return realmGet$caption();
    }

    public void setCaption(String caption) {
        realmSet$caption(caption);
    }

    public Integer getLocationId() {
        return realmGet$location_id();
    }

    public String getEncryptionKey() {
        return realmGet$encryption_key();
    }

    public int getCameraId() {
        return realmGet$camera_id();
    }

    public void setDuration(Double duration) {
        realmSet$duration(duration);
    }

    public void setOptimized(Integer optimized) {
        realmSet$optimized(optimized);
    }

    public Double getAperture() {
        return realmGet$aperture();
    }

    public Double getExposureTime() {
        return realmGet$exposure_time();
    }

    public Double getFocalLength() {
        return realmGet$focal_length();
    }

    public Integer getIso() {
        return realmGet$iso();
    }

    public Integer getOptimized() {
        return realmGet$optimized();
    }

    /**
     * Concatenates every scalar column as name=value pairs separated by commas, using column names
     * rather than getter names; edited and the four result sets are left out, and null columns
     * print as null.
     */
    @Override
    public String toString() {
        String str = "id=" + realmGet$id()
                + ", user_id=" + realmGet$user_id()
                + ", checksum=" + realmGet$checksum()
                + ", deleted_at=" + realmGet$deleted_at()
                + ", taken_at=" + realmGet$taken_at()
                + ", taken=" + realmGet$taken()
                + ", stored_at=" + realmGet$stored_at()
                + ", taken_year=" + realmGet$taken_year()
                + ", taken_month=" + realmGet$taken_month()
                + ", taken_day=" + realmGet$taken_day()
                + ", taken_weekday=" + realmGet$taken_weekday()
                + ", taken_hour=" + realmGet$taken_hour()
                + ", taken_minute=" + realmGet$taken_minute()
                + ", geo_lat=" + realmGet$geo_lat()
                + ", geo_lon=" + realmGet$geo_lon()
                + ", location_id=" + realmGet$location_id()
                + ", height=" + realmGet$height()
                + ", width=" + realmGet$width()
                + ", type=" + realmGet$type()
                + ", camera_id=" + realmGet$camera_id()
                + ", volume_id=" + realmGet$volume_id()
                + ", tzo=" + realmGet$tzo()
                + ", duration=" + realmGet$duration()
                + ", filename=" + realmGet$filename()
                + ", filesize=" + realmGet$filesize()
                + ", isDownloaded=" + realmGet$isDownloaded()
                + ", downloadedAt=" + realmGet$downloadedAt()
                + ", isFavorite=" + realmGet$isFavorite()
                + ", localMediaId=" + realmGet$localMediaId()
                + ", visible=" + realmGet$visible()
                + ", refCount=" + realmGet$refCount()
                + ", optimized=" + realmGet$optimized()
                + ", lens_id=" + realmGet$lens_id()
                + ", aperture=" + realmGet$aperture()
                + ", exposure_time=" + realmGet$exposure_time()
                + ", focal_length=" + realmGet$focal_length()
                + ", iso=" + realmGet$iso()
                + ", error=" + realmGet$error()
                + ", encryption_key=" + realmGet$encryption_key()
                + ", storage_version=" + realmGet$storage_version()
                + ", status=" + realmGet$status()
                + ", caption=" + realmGet$caption();

        return str;
    }

    public RealmResults realmGet$albums() {
        return this.albums;
    }

    public void realmSet$albums(RealmResults albums) {
        this.albums = albums;
    }

    @Override
    public Double realmGet$aperture() {
        return this.aperture;
    }

    @Override
    public void realmSet$aperture(Double aperture) {
        this.aperture = aperture;
    }

    @Override
    public int realmGet$camera_id() {
        return this.camera_id;
    }

    @Override
    public void realmSet$camera_id(int camera_id) {
        this.camera_id = camera_id;
    }

    @Override
    public String realmGet$caption() {
        return this.caption;
    }

    @Override
    public void realmSet$caption(String caption) {
        this.caption = caption;
    }

    @Override
    public String realmGet$checksum() {
        return this.checksum;
    }

    @Override
    public void realmSet$checksum(String checksum) {
        this.checksum = checksum;
    }

    @Override
    public Integer realmGet$deleted_at() {
        return this.deleted_at;
    }

    @Override
    public void realmSet$deleted_at(Integer deleted_at) {
        this.deleted_at = deleted_at;
    }

    @Override
    public long realmGet$downloadedAt() {
        return this.downloadedAt;
    }

    @Override
    public void realmSet$downloadedAt(long downloadedAt) {
        this.downloadedAt = downloadedAt;
    }

    @Override
    public Double realmGet$duration() {
        return this.duration;
    }

    @Override
    public void realmSet$duration(Double duration) {
        this.duration = duration;
    }

    @Override
    public boolean realmGet$edited() {
        return this.edited;
    }

    @Override
    public void realmSet$edited(boolean edited) {
        this.edited = edited;
    }

    @Override
    public String realmGet$encryption_key() {
        return this.encryption_key;
    }

    @Override
    public void realmSet$encryption_key(String encryption_key) {
        this.encryption_key = encryption_key;
    }

    @Override
    public Integer realmGet$error() {
        return this.error;
    }

    @Override
    public void realmSet$error(Integer error) {
        this.error = error;
    }

    @Override
    public Double realmGet$exposure_time() {
        return this.exposure_time;
    }

    @Override
    public void realmSet$exposure_time(Double exposure_time) {
        this.exposure_time = exposure_time;
    }

    /**
     * faces has only this setter in this class; the constructor calls it with null.
     */
    public void realmSet$faces(RealmResults faces) {
        this.faces = faces;
    }

    @Override
    public String realmGet$filename() {
        return this.filename;
    }

    @Override
    public void realmSet$filename(String filename) {
        this.filename = filename;
    }

    @Override
    public long realmGet$filesize() {
        return this.filesize;
    }

    @Override
    public void realmSet$filesize(long filesize) {
        this.filesize = filesize;
    }

    @Override
    public Double realmGet$focal_length() {
        return this.focal_length;
    }

    @Override
    public void realmSet$focal_length(Double focal_length) {
        this.focal_length = focal_length;
    }

    @Override
    public Double realmGet$geo_lat() {
        return this.geo_lat;
    }

    @Override
    public void realmSet$geo_lat(Double geo_lat) {
        this.geo_lat = geo_lat;
    }

    @Override
    public Double realmGet$geo_lon() {
        return this.geo_lon;
    }

    @Override
    public void realmSet$geo_lon(Double geo_lon) {
        this.geo_lon = geo_lon;
    }

    @Override
    public int realmGet$height() {
        return this.height;
    }

    @Override
    public void realmSet$height(int height) {
        this.height = height;
    }

    /**
     * Read by getId, hashCode and equals, so every identity check in this class depends on this
     * accessor.
     */
    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public boolean realmGet$isDownloaded() {
        return this.isDownloaded;
    }

    @Override
    public void realmSet$isDownloaded(boolean isDownloaded) {
        this.isDownloaded = isDownloaded;
    }

    @Override
    public boolean realmGet$isFavorite() {
        return this.isFavorite;
    }

    @Override
    public void realmSet$isFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    @Override
    public Integer realmGet$iso() {
        return this.iso;
    }

    @Override
    public void realmSet$iso(Integer iso) {
        this.iso = iso;
    }

    @Override
    public Integer realmGet$lens_id() {
        return this.lens_id;
    }

    @Override
    public void realmSet$lens_id(Integer lens_id) {
        this.lens_id = lens_id;
    }

    @Override
    public long realmGet$localMediaId() {
        return this.localMediaId;
    }

    @Override
    public void realmSet$localMediaId(long localMediaId) {
        this.localMediaId = localMediaId;
    }

    @Override
    public Integer realmGet$location_id() {
        return this.location_id;
    }

    @Override
    public void realmSet$location_id(Integer location_id) {
        this.location_id = location_id;
    }

    @Override
    public Integer realmGet$optimized() {
        return this.optimized;
    }

    @Override
    public void realmSet$optimized(Integer optimized) {
        this.optimized = optimized;
    }

    public RealmResults realmGet$persons() {
        return this.persons;
    }

    public void realmSet$persons(RealmResults persons) {
        this.persons = persons;
    }

    @Override
    public int realmGet$refCount() {
        return this.refCount;
    }

    @Override
    public void realmSet$refCount(int refCount) {
        this.refCount = refCount;
    }

    /**
     * Source of the bit test in isLocationProcessed.
     */
    @Override
    public int realmGet$status() {
        return this.status;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public Integer realmGet$storage_version() {
        return this.storage_version;
    }

    @Override
    public void realmSet$storage_version(Integer storage_version) {
        this.storage_version = storage_version;
    }

    @Override
    public long realmGet$stored_at() {
        return this.stored_at;
    }

    @Override
    public void realmSet$stored_at(long stored_at) {
        this.stored_at = stored_at;
    }

    @Override
    public String realmGet$taken() {
        return this.taken;
    }

    @Override
    public void realmSet$taken(String taken) {
        this.taken = taken;
    }

    /**
     * getTakenAt returns this unchanged, and getTakenAtMillis multiplies it by 1000.
     */
    @Override
    public long realmGet$taken_at() {
        return this.taken_at;
    }

    @Override
    public void realmSet$taken_at(long taken_at) {
        this.taken_at = taken_at;
    }

    @Override
    public int realmGet$taken_day() {
        return this.taken_day;
    }

    @Override
    public void realmSet$taken_day(int taken_day) {
        this.taken_day = taken_day;
    }

    @Override
    public int realmGet$taken_hour() {
        return this.taken_hour;
    }

    @Override
    public void realmSet$taken_hour(int taken_hour) {
        this.taken_hour = taken_hour;
    }

    @Override
    public int realmGet$taken_minute() {
        return this.taken_minute;
    }

    @Override
    public void realmSet$taken_minute(int taken_minute) {
        this.taken_minute = taken_minute;
    }

    @Override
    public int realmGet$taken_month() {
        return this.taken_month;
    }

    @Override
    public void realmSet$taken_month(int taken_month) {
        this.taken_month = taken_month;
    }

    @Override
    public int realmGet$taken_weekday() {
        return this.taken_weekday;
    }

    @Override
    public void realmSet$taken_weekday(int taken_weekday) {
        this.taken_weekday = taken_weekday;
    }

    @Override
    public int realmGet$taken_year() {
        return this.taken_year;
    }

    @Override
    public void realmSet$taken_year(int taken_year) {
        this.taken_year = taken_year;
    }

    /**
     * timeMachine has only this setter in this class; the constructor calls it with null.
     */
    public void realmSet$timeMachine(RealmResults timeMachine) {
        this.timeMachine = timeMachine;
    }

    @Override
    public int realmGet$type() {
        return this.type;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    @Override
    public Integer realmGet$tzo() {
        return this.tzo;
    }

    @Override
    public void realmSet$tzo(Integer tzo) {
        this.tzo = tzo;
    }

    @Override
    public int realmGet$user_id() {
        return this.user_id;
    }

    @Override
    public void realmSet$user_id(int user_id) {
        this.user_id = user_id;
    }

    @Override
    public boolean realmGet$visible() {
        return this.visible;
    }

    @Override
    public void realmSet$visible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public Integer realmGet$volume_id() {
        return this.volume_id;
    }

    @Override
    public void realmSet$volume_id(Integer volume_id) {
        this.volume_id = volume_id;
    }

    @Override
    public int realmGet$width() {
        return this.width;
    }

    @Override
    public void realmSet$width(int width) {
        this.width = width;
    }
}
