/*
 * A read-only Gson model of one volume's answer, holding space, progress, import and state fields
 * alongside the nested ContentDirInfo.
 */
package com.elmera.commons.model.volumes;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The live state of one storage volume; the stored part of a volume comes through sync.
 */
public class GetVolumesResponse {

    @SerializedName("id")
    private int id;

    @SerializedName("available")
    private int available;

    /**
     * The two capacity fields are long, unlike the other numbers, so sizes beyond
     * Integer.MAX_VALUE still fit.
     */
    @SerializedName("capacity")
    private long capacity;

    @SerializedName("capacity_free")
    private long capacityFree;

    @SerializedName("port_number")
    private int portNumber;

    @SerializedName("backup_progress")
    private int backupProgress;

    @SerializedName("migration_progress")
    private int migrationProgress;

    @SerializedName("last_sync_time")
    private int lastSyncTime;

    /**
     * Reference fields such as this list and contentDirInfo stay null when their key is absent
     * from the answer.
     */
    @SerializedName("content_dirs")
    private List<String> contentDirs;

    @SerializedName("content_dir_info")
    private ContentDirInfo contentDirInfo;

    @SerializedName("import_allowed")
    private boolean importAllowed;

    @SerializedName("paused")
    private boolean paused;

    @SerializedName("full")
    private boolean full;

    public int getId() {
        return id;
    }

    public int getAvailable() {
        return available;
    }

    public long getCapacity() {
        return capacity;
    }

    public long getCapacityFree() {
        return capacityFree;
    }

    public int getPortNumber() {
        return portNumber;
    }

    public int getBackupProgress() {
        return backupProgress;
    }

    public int getMigrationProgress() {
        return migrationProgress;
    }

    public int getLastSyncTime() {
        return lastSyncTime;
    }

    public List<String> getContentDirs() {
        return contentDirs;
    }

    public ContentDirInfo getContentDirInfo() {
        return contentDirInfo;
    }

    public boolean isImportAllowed() {
        return importAllowed;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isFull() {
        return full;
    }
}
