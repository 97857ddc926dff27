/*
 * Storage volume record that Realm persists by integer id, combined with live status copied from a
 * volumes response. Persisted fields describe the device: filesystem, uuid, label, vendor, model,
 * capacity and added time. The @Ignore fields hold availability, free space, port, progress
 * counters, content directories and flags, and they live only on the in-memory object. setFrom
 * fills that status in one pass, and the getters and derived checks such as percent occupied and
 * backup done then read it. Equality and hash use only the id, so a refreshed copy matches the
 * stored one.
 */
package com.elmera.commons.database.model;

import com.elmera.commons.model.volumes.ContentDirInfo;
import com.elmera.commons.model.volumes.GetVolumesResponse;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class Volume extends RealmObject {

    @PrimaryKey
    private int id;

    private int user_id;

    private int type;

    private String fstype;

    private String uuid;

    private String label;

    private String vendor;

    private String model;

    /**
     * Persisted, yet setFrom also overwrites it, and getCapacityOccupied divides by it.
     */
    private long capacity;

    private long added_at;

    /**
     * Temporary fields, not persisted. Filled by setFrom.
     */

    @Ignore
    private int available;

    @Ignore
    private long capacityFree;

    @Ignore
    private int portNumber;

    @Ignore
    private int backupProgress;

    @Ignore
    private int folderProcessedFileCount;

    @Ignore
    private int foldersFileCount;

    @Ignore
    private int foldersStatus;

    @Ignore
    private int migrationProgress;

    @Ignore
    private int lastSyncTime;

    /**
     * Holds whatever list setContentDirs was given; null until it is set.
     */
    @Ignore
    private List<String> contentDirs;

    @Ignore
    private boolean isImportAllowed;

    @Ignore
    private boolean paused;

    @Ignore
    private boolean isFull;

    public int getAvailable() {
        return available;
    }

    public int getBackupProgress() {
        return backupProgress;
    }

    public long getCapacity() {
        return capacity;
    }

    /**
     * Not persisted, so it stays 0 until setFrom runs; getCapacityOccupied then reports 100 for
     * any nonzero capacity (1000 with free 0 gives 100).
     */
    public long getCapacityFree() {
        return capacityFree;
    }

    /**
     * Percent of capacity in use, rounded down: capacity 1000 and capacityFree 250 give 75.
     * Capacity zero (not reported yet) gives 0.
     */
    public int getCapacityOccupied() {
        // 100 times the long difference is computed in long before dividing, so large capacities
        // neither overflow int nor lose the fraction before the cast.
        return capacity == 0 ? 0 : (int) (100 * (capacity - capacityFree) / capacity);
    }

    public List<String> getContentDirs() {
        return contentDirs;
    }

    public int getFolderProcessedFileCount() {
        return folderProcessedFileCount;
    }

    public int getFoldersFileCount() {
        return foldersFileCount;
    }

    public int getFoldersStatus() {
        return foldersStatus;
    }

    public String getFstype() {
        return fstype;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public int getLastSyncTime() {
        return lastSyncTime;
    }

    public int getMigrationProgress() {
        return migrationProgress;
    }

    public String getModel() {
        return model;
    }

    public int getPortNumber() {
        return portNumber;
    }

    public int getType() {
        return type;
    }

    public boolean isBackupDone() {
        // Only exactly 100 counts as done; 99 or any value above 100 gives false.
        return backupProgress == 100;
    }

    public boolean isFull() {
        return isFull;
    }

    public boolean isImportAllowed() {
        return isImportAllowed;
    }

    public boolean isPaused() {
        return paused;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Volume volume = (Volume) o;
        // Identity is the primary key alone, so two objects with the same id but different live
        // status compare equal.
        return id == volume.id;
    }

    @Override
    public int hashCode() {
        // Hashes only the id to stay consistent with equals.
        return id;
    }

    /**
     * Initializes temporary fields from a volumes response.
     */
    public void setFrom(GetVolumesResponse response) {
        // Each value is overwritten unconditionally, so whatever the response reports, including
        // zero, false or a null list, replaces earlier values.
        setAvailable(response.getAvailable());
        // Capacity is persisted, unlike the other values copied here, so this is the one write in
        // setFrom that targets stored data.
        setCapacity(response.getCapacity());
        setCapacityFree(response.getCapacityFree());
        setPortNumber(response.getPortNumber());
        setBackupProgress(response.getBackupProgress());
        setMigrationProgress(response.getMigrationProgress());
        setLastSyncTime(response.getLastSyncTime());
        setContentDirs(response.getContentDirs());
        setImportAllowed(response.isImportAllowed());
        setPaused(response.isPaused());
        setFull(response.isFull());
        // Folder counters change only when the response carries folder info; otherwise they keep
        // their previous values rather than being reset.
        ContentDirInfo contentDirInfo = response.getContentDirInfo();
        if (contentDirInfo != null) {
            setFoldersStatus(contentDirInfo.getStatus());
            setFoldersFileCount(contentDirInfo.getFileCount());
            setFolderProcessedFileCount(contentDirInfo.getProcessedFileCount());
        }
    }

    /**
     * These setters assign plainly with no checks, and setFrom calls each of them.
     */
    public void setAvailable(int available) {
        this.available = available;
    }

    public void setBackupProgress(int backupProgress) {
        this.backupProgress = backupProgress;
    }

    public void setCapacity(long capacity) {
        this.capacity = capacity;
    }

    public void setCapacityFree(long capacityFree) {
        this.capacityFree = capacityFree;
    }

    public void setContentDirs(List<String> contentDirs) {
        this.contentDirs = contentDirs;
    }

    public void setFolderProcessedFileCount(int folderProcessedFileCount) {
        this.folderProcessedFileCount = folderProcessedFileCount;
    }

    public void setFoldersFileCount(int foldersFileCount) {
        this.foldersFileCount = foldersFileCount;
    }

    public void setFoldersStatus(int foldersStatus) {
        this.foldersStatus = foldersStatus;
    }

    public void setFull(boolean full) {
        isFull = full;
    }

    public void setImportAllowed(boolean importAllowed) {
        isImportAllowed = importAllowed;
    }

    public void setLastSyncTime(int lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public void setMigrationProgress(int migrationProgress) {
        this.migrationProgress = migrationProgress;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setPortNumber(int portNumber) {
        this.portNumber = portNumber;
    }
}
