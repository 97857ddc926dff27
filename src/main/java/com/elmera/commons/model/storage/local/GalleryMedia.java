/*
 * Models one media file read from a MediaStore cursor row: from builds it, keeps only rows with a
 * nonzero size, and otherwise logs and returns null. The id, album bucket, size, date taken, file
 * name and MIME type are fixed at construction, while callers set the formatted date and the
 * selected and uploaded flags later. Identity rests on the id alone, which both equals and
 * hashCode use.
 */
package com.elmera.commons.model.storage.local;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.provider.MediaStore;

import util.SortType;

import logging.Logger;

public class GalleryMedia {

    private String formattedDate;
    private boolean isSelected;
    private boolean isUploaded;

    private final long id;
    private final long bucketId;
    private final long fileSize;
    private final long dateTaken;
    private final String fileName;
    private final String mimeType;

    /**
     * Any exception raised by these column reads reaches the catch in from, which turns it into a
     * null result.
     */
    private GalleryMedia(final Cursor cursor) {
        this.id = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
        this.bucketId = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_ID));
        this.dateTaken = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_TAKEN));
        this.fileSize = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE));

        this.fileName = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME));
        final String mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE));
        // Falls back to guessing the type from the file name
        this.mimeType = mimeType != null ? mimeType : SortType.mimeTypeFromFileName(fileName);
    }

    /**
     * A size of 0 counts as a failed read: the row is logged and null is returned, just as for an
     * exception.
     */
    public static GalleryMedia from(final Cursor cursor) {
        try {
            GalleryMedia media = new GalleryMedia(cursor);
            if (media.getSize() != 0) {
                return media;
            }

            Logger.warn("Failed to get the size column from the cursor: %s",
                         DatabaseUtils.dumpCurrentRowToString(cursor));
        } catch (Exception e) {
            Logger.error(e, "Failed to parse the cursor");
        }

        return null;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        // Using getClass rather than instanceof means an instance of a subclass never equals a
        // GalleryMedia with the same id.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        return id == ((GalleryMedia)other).id;
    }

    public long getAlbumId() {
        return bucketId;
    }

    public long getDateTaken() {
        return dateTaken;
    }

    public String getFormattedDate() {
        return formattedDate;
    }

    public long getId() {
        return id;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getName() {
        return fileName;
    }

    public long getSize() {
        return fileSize;
    }

    /**
     * Folds the 64-bit id into an int by XOR of its high and low halves, the same result as
     * Long.hashCode; for id 4294967301, which is 2^32 plus 5, the halves 1 and 5 give 4.
     */
    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isUploaded() {
        return isUploaded;
    }

    public void setFormattedDate(final String formattedDate) {
        this.formattedDate = formattedDate;
    }

    public void setSelected(final boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setUploaded(final boolean isUploaded) {
        this.isUploaded = isUploaded;
    }

    @Override
    public String toString() {
        return "GalleryMedia{" +
                "id=" + id +
                ", bucketId=" + bucketId +
                ", fileSize=" + fileSize +
                ", dateTaken=" + dateTaken +
                ", fileName='" + fileName + '\'' +
                ", mimeType='" + mimeType + '\'' +
                '}';
    }
}
