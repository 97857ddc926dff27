/*
 * Tracks a media item from the device gallery in Realm: its media id, file name, size and album
 * id, plus an uploading status and a content id set later. Instances are built from a GalleryMedia
 * or from the four values directly, then updated through setStatus, setContentId and setMediaId.
 * There is no primary key. Equality and hashing use only mediaId, so two objects for the same
 * media compare equal in Java collections even if their status or names differ.
 */
package com.elmera.commons.database.model;

import com.elmera.commons.model.storage.local.GalleryMedia;

import io.realm.RealmObject;
import io.realm.h5_2;
import io.realm.internal.RealmObjectProxy;

public class LocalContent extends RealmObject implements h5_2 {
    private long mediaId;
    private String fileName;
    private long fileSize;
    private long albumId;

    /**
     * Holds DELETED (0) or UPLOADED (2); any other value reads as UNKNOWN. An unmanaged instance
     * starts at 0, so it reports DELETED until setStatus is called.
     */
    private int uploadingStatus;
    private int contentId;

    public LocalContent() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Copies id, name, size and album id out of the gallery item. A null media throws
     * NullPointerException before anything is set.
     */
    public LocalContent(GalleryMedia media) {
        this(media.getId(), media.getName(), media.getSize(), media.getAlbumId());
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public LocalContent(long mediaId, String fileName, long fileSize, long albumId) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Writes go through the accessors so that a managed proxy stores them in its row.
        realmSet$mediaId(mediaId);
        realmSet$fileName(fileName);
        realmSet$fileSize(fileSize);
        realmSet$albumId(albumId);
    }

    public String getName() {
        return realmGet$fileName();
    }

    public long getSize() {
        return realmGet$fileSize();
    }

    public void setMediaId(long mediaId) {
        realmSet$mediaId(mediaId);
    }

    public void setStatus(int status) {
        realmSet$uploadingStatus(status);
    }

    public String getStatusString() {
        String status;
        switch (realmGet$uploadingStatus()) {
            case UPLOADED:
                status = "UPLOADED";
                break;
            case DELETED:
                status = "DELETED";
                break;
            default:
                status = "UNKNOWN";
        }
        return status;
    }

    public void setContentId(int contentId) {
        realmSet$contentId(contentId);
    }

    @Override
    public long realmGet$albumId() {
        return albumId;
    }

    @Override
    public int realmGet$contentId() {
        return contentId;
    }

    @Override
    public String realmGet$fileName() {
        return fileName;
    }

    @Override
    public long realmGet$fileSize() {
        return fileSize;
    }

    @Override
    public long realmGet$mediaId() {
        return mediaId;
    }

    @Override
    public int realmGet$uploadingStatus() {
        return uploadingStatus;
    }

    @Override
    public void realmSet$albumId(long albumId) {
        this.albumId = albumId;
    }

    @Override
    public void realmSet$contentId(int contentId) {
        this.contentId = contentId;
    }

    @Override
    public void realmSet$fileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public void realmSet$fileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    @Override
    public void realmSet$mediaId(long mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public void realmSet$uploadingStatus(int uploadingStatus) {
        this.uploadingStatus = uploadingStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LocalContent that = (LocalContent) o;

        // Only mediaId decides equality, matching hashCode below.
        return realmGet$mediaId() == that.realmGet$mediaId();

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits the way Long.hashCode does. For example, mediaId
        // 0x100000002 shifted right by 32 gives 0x1, and XOR gives 0x100000003, which casts to int
        // 3.
        return (int) (realmGet$mediaId() ^ (realmGet$mediaId() >>> 32));
    }

    /**
     * Uploading status values
     */
    public static final int DELETED = 0;
    public static final int UPLOADED = 2;

}
