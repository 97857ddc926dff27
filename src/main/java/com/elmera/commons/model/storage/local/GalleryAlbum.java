/*
 * Models one folder of device media built from a MediaStore cursor row: from reads the path and
 * bucket columns and returns null on any problem, otherwise an album with a fixed id, path and
 * name. The caller attaches the media list afterwards through setMedia, which also picks the
 * cover, so count and cover depend on that call. NameComparator orders albums by name, ignoring
 * case.
 */
package com.elmera.commons.model.storage.local;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.provider.MediaStore;

import util.PersonsListener;

import logging.Logger;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class GalleryAlbum {
    private GalleryMedia cover;
    private boolean isSelected = false;
    private List<GalleryMedia> media;

    private final long id;
    private final String path;
    private final String name;

    private GalleryAlbum(final Cursor cursor, final String path) {
        this.id = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_ID));
        this.path = path;

        final String name = cursor.getString(cursor.getColumnIndex(
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
        // A missing bucket name becomes the string 0, so getName and NameComparator never see
        // null.
        this.name = name == null ? "0" : name;
    }

    /**
     * Returns null, after logging the row, when the data column is absent or the normalized path
     * is null or empty; any exception while reading is logged and also yields null.
     */
    public static GalleryAlbum from(final Cursor cursor) {
        try {
            final int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (index == -1) {
                Logger.warn("Failed to get the data column from the cursor: %s",
                             DatabaseUtils.dumpCurrentRowToString(cursor));
                return null;
            }

            final String path = PersonsListener.normalizePath(cursor.getString(index));
            if (path == null || path.isEmpty()) {
                Logger.warn("Failed to extract folder path from the cursor: %s",
                             DatabaseUtils.dumpCurrentRowToString(cursor));
                return null;
            }

            return new GalleryAlbum(cursor, path);
        } catch (Exception e) {
            Logger.error(e, "Failed to parse the cursor");
        }

        return null;
    }

    public void setMedia(final List<GalleryMedia> media) {
        this.media = media;

        // The loop runs only while cover is null, so it takes the first non-null entry; a cover
        // set by an earlier call is kept, and an empty or all-null list leaves it null.
        for (int i = 0; i < media.size() && cover == null; i++) {
            cover = media.get(i);
        }
    }

    /**
     * Zero until setMedia has been called.
     */
    public int getCount() {
        return media != null ? media.size() : 0;
    }

    public GalleryMedia getCover() {
        return cover;
    }

    public long getId() {
        return id;
    }

    public List<GalleryMedia> getMedia() {
        return media;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(final boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public String toString() {
        return "GalleryAlbum{" +
                "id=" + id +
                ", path='" + path + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    public static class NameComparator implements Comparator<GalleryAlbum> {
        /**
         * Both names are lowercased with Locale.ROOT, so Alpha sorts before beta.
         */
        public int compare(GalleryAlbum firstItem, GalleryAlbum secondItem) {
            return firstItem.getName().toLowerCase(Locale.ROOT)
                    .compareTo(secondItem.getName().toLowerCase(Locale.ROOT));
        }
    }
}
