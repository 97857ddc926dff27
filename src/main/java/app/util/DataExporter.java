/*
 * Gathers diagnostic data into a caller-supplied folder: it copies database files, preference
 * files with two key lines filtered out, and the default Realm file when under a size cap, and it
 * writes text and CSV reports on the device, storage, gallery albums, MediaStore media and Realm
 * tables. Each public method works on its own and writes its own fixed file name inside the
 * destination, so callers pick which ones to run and in what order. The Realm-based methods use a
 * Realm instance that the caller opens and closes. formatByteSize is shared by the size reports,
 * and two helpers turn sync action and event codes into names.
 */
package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.UriPermission;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import annotations.ExcludeFromExport;

import com.elmera.app.storage.local.MediaStoreRepository;
import com.elmera.commons.database.model.Content;
import com.elmera.commons.database.model.Face;
import com.elmera.commons.database.model.LocalContent;
import com.elmera.commons.database.model.LocalNotification;
import com.elmera.commons.database.model.Person;
import com.elmera.commons.database.model.User;
import com.elmera.commons.model.storage.local.GalleryAlbum;

import app.util2.CollectionUtils;

import io.realm.RealmQuery;
import io.realm.RealmConfiguration;
import io.realm.RealmModel;
import io.realm.Realm;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;

import app.permission.PermissionChecker;

public class DataExporter {

    /**
     * Copies every file in the app's databases folder whose name starts with the prefix. Companion
     * files that share the prefix, such as a journal file, also match.
     */
    public static void copyDatabases(Context context, File destination, final String databaseNamePrefix) throws IOException {
        String dataDir = context.getApplicationInfo().dataDir;
        File sharedDir = new File(dataDir + "/databases/");

        File[] files = sharedDir.listFiles((dir, name) -> name.startsWith(databaseNamePrefix));
        // listFiles returns null when the folder is missing or unreadable, so nothing is copied.
        if (files == null) {
            return;
        }

        for (File inputFile : files) {
            File outputFile = new File(destination, inputFile.getName());
            // Re-checks existence because a file can vanish between listing and copying.
            if (inputFile.exists()) {
                FileUtils.copyFile(inputFile, outputFile);
            }
        }
    }

    /**
     * Copies the two named preference XML files line by line and drops each line that contains
     * either key name. A preference file that does not exist is skipped without error.
     */
    public static void copyPreferences(Context context, File destination) throws IOException {
        String[] prefNames = {"monument.multiprocess_preferences.xml", "monument.preferences.xml"};

        String dataDir = context.getApplicationInfo().dataDir;
        File sharedDir = new File(dataDir, "shared_prefs");

        for (String prefName : prefNames) {
            File inputFile = new File(sharedDir, prefName);

            File outputFile = new File(destination, prefName);

            if (inputFile.exists()) {
                try (BufferedSource bufferedSource = Okio.buffer(Okio.source(inputFile))) {
                    try (BufferedSink bufferedSink = Okio.buffer(Okio.sink(outputFile))) {
                        String line;
                        while ((line = bufferedSource.readUtf8Line()) != null) {
                            if (line.contains("monument.key.cloud_api_key") || line.contains("monument.key.secret_key")) {
                                continue;
                            }
                            // Every kept line is written with "\n", including the last line, even
                            // if the source has no trailing newline.
                            bufferedSink.writeUtf8(line).writeUtf8("\n");
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies the default Realm file only if it is smaller than 50 MiB (52,428,800 bytes). Larger
     * files are only logged with their formatted size.
     */
    public static void copyRealmFile(File destinationDir) throws IOException {
        RealmConfiguration realm = Realm.getDefaultConfiguration();
        // Returns quietly when no default configuration has been set.
        if (realm == null) {
            return;
        }
        String realmFileName = realm.getPath();
        final File realmFile = new File(realmFileName);
        if (realmFile.exists()) {
            long size = realmFile.length();
            if (size < 50 * 1024 * 1024) {
                File outputFile = new File(destinationDir, realmFile.getName());
                FileUtils.copyFile(realmFile, outputFile);
            } else {
                timber.log.Timber.w("Realm file exceeds the limit, size=%s", formatByteSize(size));
            }
        } else {
            timber.log.Timber.d("Realm file doesn't exist");
        }
    }

    /**
     * Writes one album as "id,name,path". The newline comes before the row, so the file written by
     * writeGalleryAlbums has no trailing newline. Values are joined as-is, without quoting.
     */
    private static void writeAlbumRow(GalleryAlbum galleryAlbum, BufferedSink bufferedSink) throws IOException {
        bufferedSink.writeUtf8("\n");
        String joinedRow = TextUtils.join(",", new String[]{
                String.valueOf(galleryAlbum.getId()),
                galleryAlbum.getName(),
                galleryAlbum.getPath()
        });
        bufferedSink.writeUtf8(joinedRow);
    }

    /**
     * Writes every column of the current row as text, separated by commas and ended by "\n".
     */
    private static void writeCursorRow(Cursor cursor, BufferedSink bufferedSink) throws IOException {
        final int N = cursor.getColumnCount();
        for (int i = 0; i < N; i++) {
            String text;
            try {
                text = cursor.getString(i);
                // A SQL NULL is written as the literal text "null", so it can't be told apart from
                // a stored string "null".
                if (text == null) {
                    text = "null";
                }
            } catch (SQLiteException exception) {
                text = "<unprintable>";
            }
            bufferedSink.writeUtf8(text);
            if (i != N - 1) {
                bufferedSink.writeUtf8(",");
            }
        }
        bufferedSink.writeUtf8("\n");
    }

    /**
     * Writes a header from the column names, then every row. A null cursor writes nothing at all,
     * not even a header.
     */
    private static void writeCursor(Cursor cursor, BufferedSink bufferedSink) throws IOException {
        if (cursor == null) {
            return;
        }
        int originalPosition = cursor.getPosition();
        String joinedColumnsString = TextUtils.join(",", cursor.getColumnNames());
        bufferedSink.writeUtf8(joinedColumnsString);
        bufferedSink.writeUtf8("\n");

        // Moving to -1 makes the first moveToNext land on row 0 whatever the caller's position
        // was. The saved position is restored afterwards.
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            writeCursorRow(cursor, bufferedSink);
        }
        cursor.moveToPosition(originalPosition);
    }

    /**
     * Writes DeviceInfo.txt in a fixed order: app version, build fields, locales, storage state,
     * persisted URI permissions, storage permission grants, external files dirs, external volume
     * names on API 29 and above, and IP address.
     */
    public static void writeDeviceInfo(Context context, File destination) throws IOException {
        File outputFile = new File(destination, "DeviceInfo.txt");

        try (BufferedSink bufferedSink = Okio.buffer(Okio.sink(outputFile))) {
            String deviceInfo = "App version name: 4.3.5"
                    + "\nApp version code: 683"
                    + "\nManufacturer: " + Build.MANUFACTURER
                    + "\nModel: " + Build.MODEL
                    + "\nDevice: " + Build.DEVICE
                    + "\nSDK version: " + Build.VERSION.SDK_INT
                    + "\nOS version: " + Build.VERSION.RELEASE;
            bufferedSink.writeUtf8(deviceInfo);

            String localeInfo = "\nLocales: " + LocaleUtils.INSTANCE.getLocales2(context);
            bufferedSink.writeUtf8(localeInfo);

            bufferedSink.writeUtf8("\n\nStorage info:");
            String sdcardInfo = "\nHas sdcard: " + StorageUtils.hasExternalStorage(context);
            bufferedSink.writeUtf8(sdcardInfo);
            bufferedSink.writeUtf8("\nHas sdcard access: " + StorageUtils.hasSdCardPermission(context));
            bufferedSink.writeUtf8("\nSdcard name: " + StorageUtils.getSdCardUuid(context));

            bufferedSink.writeUtf8("\n\nPersisted uri permissions:\n");
            for (UriPermission permission: StorageUtils.getPersistedUriPermissions2(context)) {
                // The permissions are written back to back, with no separator between them.
                bufferedSink.writeUtf8(permission.toString());
            }

            bufferedSink.writeUtf8("\n\nStorage permissions:\n");
            for (String permission: PermissionChecker.getStoragePermissions()) {
                boolean granted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
                bufferedSink.writeUtf8(permission + ": " + granted);
                bufferedSink.writeUtf8("\n");
            }

            bufferedSink.writeUtf8("\nExternal files dirs:\n");
            for (File dir: ContextCompat.getExternalFilesDirs(context, null)) {
                // getExternalFilesDirs can return null entries for volumes that are unavailable,
                // and these are written as "NULL".
                bufferedSink.writeUtf8(dir != null ? dir.getAbsolutePath() : "NULL");
                bufferedSink.writeUtf8("\n");
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                bufferedSink.writeUtf8("\nExternal volume names:\n");
                bufferedSink.writeUtf8(CollectionUtils.join(", ", MediaStore.getExternalVolumeNames(context)));
                bufferedSink.writeUtf8("\n");
            }

            bufferedSink.writeUtf8("\nNetwork info:");
            bufferedSink.writeUtf8("\nIP address: " + NetworkUtils.getIpAddress());
        }
    }

    /**
     * Writes the folder path, then one line per child entry. Files show their byte length and
     * formatted size. Anything that is not a regular file is treated as a directory and sized with
     * StorageUtils.getDirectorySize. A missing folder writes only its path.
     */
    private static void writeFileListing(File folder, BufferedSink bufferedSink) throws IOException {
        File[] files = folder.listFiles();
        bufferedSink.writeUtf8(folder.getAbsolutePath());
        bufferedSink.writeUtf8("\n");
        if (files != null) {
            for (File file: files) {
                if (file.isFile()) {
                    bufferedSink.writeUtf8("file name=" + file.getName() + ", size=" + file.length() + " (" + formatByteSize(file.length()) + ")");
                } else {
                    long folderSize = StorageUtils.getDirectorySize(file);
                    bufferedSink.writeUtf8("dir name=" + file.getName() + ", size=" + folderSize + " (" + formatByteSize(folderSize) + ")");
                }
                bufferedSink.writeUtf8("\n");
            }
        }
    }

    /**
     * Writes DataSize.txt with listings of the app data folder and its cache, files and databases
     * subfolders, with a blank line between each listing.
     */
    public static void writeDataSize(Context context, File destination) throws IOException {
        File outputFile = new File(destination, "DataSize.txt");

        String dataDirFileName = context.getApplicationInfo().dataDir;
        File dataDirFile = new File(dataDirFileName);

        try (BufferedSink bufferedSink = Okio.buffer(Okio.sink(outputFile))) {
            writeFileListing(dataDirFile, bufferedSink);
            bufferedSink.writeUtf8("\n");
            writeFileListing(new File(dataDirFile, "cache"), bufferedSink);
            bufferedSink.writeUtf8("\n");
            writeFileListing(new File(dataDirFile, "files"), bufferedSink);
            bufferedSink.writeUtf8("\n");
            writeFileListing(new File(dataDirFile, "databases"), bufferedSink);
        }
    }

    /**
     * Writes GalleryAlbums.csv from the repository's freshly reloaded album list. The header is
     * followed by one newline-prefixed row per album.
     */
    public static void writeGalleryAlbums(File destination, MediaStoreRepository mediaStoreRepository) throws IOException {
        File outputFile = new File(destination, "GalleryAlbums.csv");

        // The outer try closes the raw sink even if creating the buffer fails. Closing the buffer
        // first flushes any pending bytes.
        try (Sink sink = Okio.sink(outputFile)) {
            try (BufferedSink bufferedSink = Okio.buffer(sink)) {
                List<GalleryAlbum> albums = mediaStoreRepository.reloadAlbums();
                bufferedSink.writeUtf8("id,name,path");
                for (GalleryAlbum album: albums) {
                    writeAlbumRow(album, bufferedSink);
                }
            }
        }
    }

    /**
     * Writes GalleryFiles.csv from the MediaStore query. If the query returns null, the file is
     * created empty.
     */
    public static void writeGalleryFiles(Context context, File destination) throws IOException {
        ContentResolver contentResolver = context.getApplicationContext().getContentResolver();
        File outputFile = new File(destination, "GalleryFiles.csv");
        try (Sink sink = Okio.sink(outputFile)) {
            try (BufferedSink bufferedSink = Okio.buffer(sink)) {
                Cursor cursor = queryMediaFiles(contentResolver);
                writeCursor(cursor, bufferedSink);
                // The cursor is closed only after writeCursor returns. If writing throws, this
                // close is skipped.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    private static void writeRealmTable(
            Realm realm,
            RealmQuery<? extends RealmModel> query,
            Class<? extends RealmModel> type,
            BufferedSink bufferedSink) throws IOException, IllegalAccessException {
        List<? extends RealmModel> items = query.findAll();
        Field[] fields = type.getDeclaredFields();
        List<String> fieldNames = new ArrayList<>(fields.length);
        for (Field field : fields) {
            // Makes private model fields readable by the field.get call below.
            field.setAccessible(true);
            if (field.getAnnotation(ExcludeFromExport.class) == null) {
                fieldNames.add(field.getName());
            }
        }
        String joinedFiledString = TextUtils.join(",", fieldNames);
        bufferedSink.writeUtf8(joinedFiledString);
        for (RealmModel item : items) {
            // Values are read from a detached copy because reflection reads Java fields directly,
            // while a managed Realm object serves its data through accessors.
            RealmModel itemCopy = realm.copyFromRealm(item);
            List<String> values = new ArrayList<>(fields.length);
            for (Field field : fields) {
                if (field.getAnnotation(ExcludeFromExport.class) != null) {
                    continue;
                }
                final String fieldName = field.getName();
                Object value = field.get(itemCopy);
                // For these model types, selected fields are replaced by readable strings from the
                // model's own helpers. For example, a LocalNotification's "type" field becomes
                // getTypeString() instead of its raw stored value.
                if (item instanceof LocalContent) {
                    LocalContent localContent = (LocalContent) item;
                    if (fieldName.equals("uploadingStatus")) {
                        value = localContent.getStatusString();
                    }
                } else if (item instanceof Person) {
                    Person person = (Person) item;
                    if (fieldName.equals("verified")) {
                        value = person.getVerifiedString();
                    }
                } else if (item instanceof Face) {
                    Face face = (Face) item;
                    if (fieldName.equals("status")) {
                        value = face.getStatusString();
                    }
                } else if (item instanceof LocalNotification) {
                    LocalNotification notification = (LocalNotification) item;
                    switch (fieldName) {
                        case "type":
                            value = notification.getTypeString();
                            break;
                        case "memoryDateMillis":
                            value = notification.getMemoryDateString();
                            break;
                        case "scheduledDay":
                            value = notification.getScheduledDayString();
                            break;
                    }
                }
                // A list field is written as, for example, "List[a, b]". Its inner ", " separators
                // will look like extra columns in the CSV.
                if (value instanceof List) {
                    value = "List[" + CollectionUtils.join(", ", (List<?>) value) + "]";
                }
                values.add(String.valueOf(value));
            }

            bufferedSink.writeUtf8("\n");
            bufferedSink.writeUtf8(TextUtils.join(",", values));
        }
    }

    /**
     * Writes the table for one Realm model class to "table_<SimpleName>.csv", for example
     * "table_Person.csv", and exports every row of that class.
     */
    public static void exportRealmTable(Realm realm, Class<? extends RealmModel> tableClass, File destination) throws IOException, IllegalAccessException {
        String outputFileName = "table_" + tableClass.getSimpleName() + ".csv";
        File outputFile = new File(destination, outputFileName);

        try (Sink sink = Okio.sink(outputFile)) {
            try (BufferedSink bufferedSink = Okio.buffer(sink)) {
                writeRealmTable(realm, realm.where(tableClass), tableClass, bufferedSink);
            }
        }
    }

    /**
     * Writes table_all_sizes.txt. It starts with a row count for each model class in the Realm's
     * schema, then gives Content counts by flag and by user, and Person counts by verified value.
     */
    public static void writeTableSizes(Realm realm, File destination) throws IOException {
        File outputFile = new File(destination, "table_all_sizes.txt");

        try (Sink sink = Okio.sink(outputFile)) {
            try (BufferedSink bufferedSink = Okio.buffer(sink)) {
                List<Class<? extends RealmModel>> classList = new ArrayList<>(realm.getConfiguration().getRealmObjectClasses());
                // Sorts the classes by simple name, ignoring case, so the listing order does not
                // depend on how the schema set is ordered.
                Collections.sort(classList, (o1, o2) -> o1.getSimpleName().compareToIgnoreCase(o2.getSimpleName()));
                for (Class<? extends RealmModel> tableClass : classList) {
                    long count = realm.where(tableClass).count();
                    bufferedSink.writeUtf8(tableClass.getSimpleName()).writeUtf8(": ").writeUtf8(String.valueOf(count)).writeUtf8("\n");
                }

                bufferedSink.writeUtf8("\nContent table info:");
                bufferedSink.writeUtf8("\nTotal records: ").writeUtf8(String.valueOf(realm.where(Content.class).count()));
                bufferedSink.writeUtf8("\nIS_DOWNLOADED is TRUE: ").writeUtf8(String.valueOf(realm.where(Content.class).equalTo("isDownloaded", Boolean.TRUE).count()));
                bufferedSink.writeUtf8("\nDELETED_AT is not NULL: ").writeUtf8(String.valueOf(realm.where(Content.class).isNotNull("deleted_at").count()));
                bufferedSink.writeUtf8("\nVISIBLE is TRUE: ").writeUtf8(String.valueOf(realm.where(Content.class).equalTo("visible", Boolean.TRUE).count()));
                // A snapshot gives a fixed list of users to iterate while further queries run
                // inside the loop.
                for (User user : realm.where(User.class).findAll().createSnapshot()) {
                    bufferedSink.writeUtf8("\n" + user.getName() + "(id=" + user.getId() + "): ")
                            .writeUtf8(String.valueOf(realm.where(Content.class).equalTo("user_id", Integer.valueOf(user.getId())).count()));
                }

                bufferedSink.writeUtf8("\n\nPerson table info:");
                // Counts the verified field's stored values 1 and 0 under the labels VERIFIED and
                // NOT_VERIFIED.
                bufferedSink.writeUtf8("\nVERIFIED is VERIFIED: ").writeUtf8(String.valueOf(realm.where(Person.class).equalTo("verified", Integer.valueOf(1)).count()));
                bufferedSink.writeUtf8("\nVERIFIED is NOT_VERIFIED: ").writeUtf8(String.valueOf(realm.where(Person.class).equalTo("verified", Integer.valueOf(0)).count()));
            }
        }
    }

    /**
     * Scales by powers of 1024 and keeps up to two decimals. For example, 1536 gives
     * log10(1536)/log10(1024) ≈ 1.06, which truncates to 1, so 1536/1024 = 1.5 and the result is
     * "1.5 kB". Zero or negative input gives "0".
     */
    public static String formatByteSize(long bytes) {
        if (bytes <= 0) return "0";
        final String[] units = new String[]{"B", "kB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(bytes)/Math.log10(1024));
        return new DecimalFormat("#,##0.##").format(bytes/Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Queries the external MediaStore files collection for image or video rows only, sorted by
     * date taken in ascending order. The result can be null, which callers must handle.
     */
    private static Cursor queryMediaFiles(ContentResolver contentResolver) {
        final Uri externalUri = MediaStore.Files.getContentUri("external");

        String[] projection = new String[]{MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DATE_TAKEN, MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.BUCKET_ID, MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME};
        return contentResolver.query(externalUri, projection, "(media_type=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO + ")",
                null, MediaStore.Files.FileColumns.DATE_TAKEN);
    }

    /* Sync action codes. */
    public static String syncActionName(int actionCode) {
        switch (actionCode) {
            case 0:
                return "STOP_SYNC";
            case 1:
                return "START_SYNC";
            case 2:
                return "ADD_CLIENT";
            case 3:
                return "REMOVE_CLIENT";
            case 4:
                return "PAUSE_SYNC";
            case 5:
                return "RESUME_SYNC";
            default:
                return "UNKNOWN, action=" + actionCode;
        }
    }

    /* Sync event codes. */
    public static String syncEventName(int eventCode) {
        switch (eventCode) {
            case 10:
                return "SYNC_STARTED";
            case 11:
                return "SYNC_FINISHED";
            case 12:
                return "SHOW_SYNC_PROGRESS";
            case 13:
                return "HIDE_SYNC_PROGRESS";
            case 14:
                return "VOLUME_AVAILABLE";
            case 15:
                return "VOLUME_NOT_AVAILABLE";
            case 16:
                return "MONUMENT_DISCONNECTED";
            case 17:
                return "FORCE_UPDATE";
            case 18:
                return "INVALID_CLIENT";
            case 19:
                return "UPDATE_API_SPEC";
            default:
                return "UNKNOWN, code=" + eventCode;
        }
    }

}
