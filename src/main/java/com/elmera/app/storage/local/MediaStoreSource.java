/*
 * Base for reading image and video albums from the device media store through the Files content
 * URI of a volume, which defaults to external storage. Subclasses supply getAlbums and getAlbum,
 * and can use addAlbum to turn a cursor row into an album with all its media attached. addAlbum
 * also keeps albums whose path ends in the camera directory in a separate list returned by
 * getCameraAlbums. getLatestMediaId returns the newest image or video row id, so callers can tell
 * whether the store has changed.
 */
package com.elmera.app.storage.local;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.provider.MediaStore.Files.FileColumns;

import androidx.annotation.NonNull;

import com.elmera.commons.model.storage.local.GalleryAlbum;
import com.elmera.commons.model.storage.local.GalleryMedia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class MediaStoreSource {

    /**
     * Evaluates to "DCIM/Camera" and is matched as a path suffix.
     */
    public static final String CAMERA_DIRECTORY = Environment.DIRECTORY_DCIM + "/Camera";

    /**
     * Columns read for each media row in getMediaInAlbum, with the resulting cursor passed to
     * GalleryMedia.from.
     */
    private static final String[] MEDIA_PROJECTION = {
            BaseColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DATE_TAKEN,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.BUCKET_ID,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME
    };

    /**
     * Narrower projection for album-level queries in subclasses, whose rows addAlbum hands to
     * GalleryAlbum.from.
     */
    protected static final String[] ALBUM_PROJECTION = {
            BaseColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.BUCKET_ID,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME
    };

    protected final Context context;

    /**
     * Collects albums added through addAlbum whose path ends with CAMERA_DIRECTORY;
     * getCameraAlbums returns this list itself.
     */
    private final List<GalleryAlbum> albums = new ArrayList<>();

    MediaStoreSource(Context context) {
        this.context = context;
    }

    public static boolean isCameraAlbumPath(String path) {
        // "/storage/emulated/0/DCIM/Camera" matches, while ".../DCIM/Camera/sub" does not, because
        // only the end of the path is compared.
        return path.endsWith(CAMERA_DIRECTORY);
    }

    protected int getLatestMediaId() {
        // Sorting by DATE_ADDED in descending order puts the newest image or video first, so only
        // the first row is read.
        String sortBy = String.format("%s DESC",  MediaStore.Files.FileColumns.DATE_ADDED);
        String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                + " OR "
                + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        final String[] projection = new String[]{
                BaseColumns._ID,
                MediaStore.Files.FileColumns.DATE_ADDED
        };
        // try-with-resources closes the cursor on every path. A null cursor or no matching rows
        // falls through to -1.
        try (Cursor cursor = context.getContentResolver().query(getMediaUri(), projection, selection, null, sortBy)) {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    return cursor.getInt(cursor.getColumnIndexOrThrow(BaseColumns._ID));
                }
            }
        }
        return -1;
    }

    /**
     * Obtains all media items for the specified album from
     * the device media store.
     *
     * @param albumId      The albumId to get.
     * @param modifiedFrom Only media items modified at or after this value are returned; not applied when it is not positive.
     * @return The list of media items.
     */
    protected List<GalleryMedia> getMediaInAlbum(long albumId, long modifiedFrom) {
        String selection;
        // A positive modifiedFrom adds a DATE_MODIFIED lower bound; zero or a negative value, such
        // as the -1 passed by addAlbum, loads the whole album.
        if (modifiedFrom > 0) {
            selection = "( " + FileColumns.MEDIA_TYPE + "=" + FileColumns.MEDIA_TYPE_IMAGE + " OR " +
                    FileColumns.MEDIA_TYPE + "=" + FileColumns.MEDIA_TYPE_VIDEO + ") AND " +
                    MediaStore.MediaColumns.DATE_MODIFIED + " >=" + modifiedFrom + " ";
        } else {
            selection = "( " + FileColumns.MEDIA_TYPE + "=" + FileColumns.MEDIA_TYPE_IMAGE + " OR " +
                    FileColumns.MEDIA_TYPE + "=" + FileColumns.MEDIA_TYPE_VIDEO + ") ";
        }
        // The album id is bound as a selection argument instead of being concatenated into the
        // SQL.
        selection += "AND " + MediaStore.MediaColumns.BUCKET_ID + " =?";

        ContentResolver mediaResolver = context.getContentResolver();
        // Rows come back newest first by DATE_TAKEN, and the list keeps that order.
        Cursor cursor = mediaResolver.query(getMediaUri(), MEDIA_PROJECTION, selection,
                new String[]{String.valueOf(albumId)}, MediaStore.MediaColumns.DATE_TAKEN + " DESC");
        if (cursor == null) {
            return Collections.emptyList();
        }
        List<GalleryMedia> mediaList = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            GalleryMedia media = GalleryMedia.from(cursor);
            // Rows that GalleryMedia.from returns null for are skipped, so the list may be shorter
            // than the cursor count.
            if (media != null) {
                mediaList.add(media);
            }
        }
        // The cursor is closed only on this normal path; an exception while iterating skips this
        // close.
        cursor.close();
        return mediaList;
    }

    protected abstract List<GalleryAlbum> getAlbums();

    protected List<GalleryAlbum> getCameraAlbums() {
        return albums;
    }

    /**
     * Return the files content uri of the media store volume.
     * @return The media store uri.
     */
    protected final Uri getMediaUri() {
        // Built from getVolumeName, so a subclass that overrides the volume also changes the URI
        // used by every query here.
        return MediaStore.Files.getContentUri(getVolumeName());
    }

    /**
     * Overridable to query a volume other than external storage.
     */
    protected String getVolumeName() {
        return MediaStore.VOLUME_EXTERNAL;
    }

    /**
     * The search runs from the end, so the last album with a matching name is moved. For example,
     * moving C to 0 in [A, B, C] gives [C, A, B]. When no album matches, the list is left
     * unchanged; a position greater than the size after removal makes add throw.
     */
    protected void moveAlbumToPosition(@NonNull List<GalleryAlbum> albums, @NonNull String albumName, int position) {
        int index = -1;
        for (int i = albums.size() - 1; i >= 0; i--) {
            if (albums.get(i).getName().equals(albumName)) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            GalleryAlbum album = albums.remove(index);
            albums.add(position, album);
        }
    }

    protected void addAlbum(@NonNull Cursor cursor, @NonNull List<GalleryAlbum> albums) {
        GalleryAlbum album = GalleryAlbum.from(cursor);
        if (album != null) {
            // -1 disables the date filter, so each album is loaded with all its media at once, in
            // a separate query per album.
            album.setMedia(getMediaInAlbum(album.getId(), -1));
            albums.add(album);
            // A camera album is added both to the caller's list and to the camera list, so the two
            // lists share the same object.
            if (isCameraAlbumPath(album.getPath())) {
                this.albums.add(album);
            }
        }
    }

    protected abstract GalleryAlbum getAlbum(long albumId, long modifiedFrom);
}
