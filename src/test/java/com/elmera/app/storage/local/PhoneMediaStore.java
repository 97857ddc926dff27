/*
 * Serves as the "media" content provider for tests, backed by an in-memory SQLite files table.
 * Tests call install() to register it, then add() to write a file to the cache folder and insert
 * its row. The app's queries then run straight against that table, whatever their URI. openFile
 * maps a URI's last segment to a row's _id and opens the real file stored in that row. call()
 * records the URIs of a delete request and answers with a PendingIntent.
 */
package com.elmera.app.storage.local;

import android.app.Application;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * Test helper: the phone's MediaStore, a files table that answers the app's queries, with files
 * on disk behind its rows.
 */
public class PhoneMediaStore extends ContentProvider {
    /**
     * The database is created in onCreate, so add, query, openFile and delete all need the
     * provider to be set up first.
     */
    private SQLiteDatabase db;

    /** Registers the store as the "media" authority of the application. */
    public static PhoneMediaStore install() {
        // Robolectric creates the provider and runs onCreate while registering it.
        return Robolectric.setupContentProvider(PhoneMediaStore.class, "media");
    }

    /** Adds a file of the given bytes to a folder (bucket) of the phone. */
    public File add(Application app, long id, String folder, long bucketId, String name, String mimeType,
                    byte[] bytes) throws IOException {
        final File dir = new File(app.getCacheDir(), folder);
        // mkdirs creates nested folders such as "DCIM/Camera" and does nothing when they already
        // exist.
        dir.mkdirs();
        final File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        final ContentValues values = new ContentValues();
        values.put("_id", id);
        // _data holds a phone-style path, while the file's real location goes in the "file"
        // column, which openFile reads.
        values.put("_data", "/storage/emulated/0/" + folder + "/" + name);
        values.put("file", file.getPath());
        // Each time taken is a fixed base plus the id, so sorting by datetaken follows id order;
        // id 3 gets the base plus 3.
        values.put("datetaken", 1_600_000_000_000L + id);
        values.put("mime_type", mimeType);
        values.put("_size", bytes.length);
        values.put("_display_name", name);
        values.put("bucket_id", bucketId);
        // Only the last folder segment is shown: "DCIM/Camera" gives "Camera", and "Camera" stays
        // as it is.
        values.put("bucket_display_name", folder.substring(folder.lastIndexOf('/') + 1));
        // These are MediaStore's media type values: 3 for video and 1 for image, chosen by the
        // MIME type's "video/" prefix.
        values.put("media_type", mimeType.startsWith("video/") ? 3 : 1);
        values.put("date_modified", System.currentTimeMillis() / 1000);
        values.put("date_added", System.currentTimeMillis() / 1000);
        // An _id that already exists makes insert return -1 without a row, but the file above is
        // still written.
        db.insert("files", null, values);
        return file;
    }

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database, which is lost when the provider goes.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, file TEXT, datetaken INTEGER,"
                + " mime_type TEXT, _size INTEGER, _display_name TEXT, bucket_id INTEGER,"
                + " bucket_display_name TEXT, media_type INTEGER, date_modified INTEGER, date_added INTEGER)");
        return true;
    }

    /** The files of the last delete request (Android 11 on), which the system asks the user about. */
    public final List<Uri> deleteRequest = new ArrayList<>();

    /** The system's side of MediaStore.createDeleteRequest: takes the files, hands back its screen. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"create_delete_request".equals(method)) return null;
        final ClipData files = extras.getParcelable("clip_data");
        // Only the most recent request is kept.
        deleteRequest.clear();
        for (int i = 0; i < files.getItemCount(); i++) deleteRequest.add(files.getItemAt(i).getUri());
        final Bundle result = new Bundle();
        // The returned PendingIntent wraps an empty intent.
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        // The URI is ignored, so every content URI queries the same files table.
        return db.query("files", projection, selection, args, null, null, sort);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor cursor = db.query("files", new String[] {"file"}, "_id = ?",
                new String[] {uri.getLastPathSegment()}, null, null, null)) {
            // An id with no row in the table is reported as a missing file.
            if (!cursor.moveToFirst()) throw new FileNotFoundException(uri.toString());
            // the mode as Android's MediaStore reads it ("r", "w", "rw", ...; anything else is refused)
            return ParcelFileDescriptor.open(new File(cursor.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // The URI is ignored here too; a null selection deletes every row, and the files on disk
        // remain.
        return db.delete("files", selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        throw new UnsupportedOperationException();
    }
}
