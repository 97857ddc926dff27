/*
 * Models a folder in an album tree for Realm: it holds lists of child albums and child folders, a
 * parent id and parent-folder results, a running content count and a taken-at time range. Reads
 * and writes go through the realmGet$/realmSet$ accessors, which a managed proxy overrides to use
 * the database, so the public methods act the same on stored and in-memory folders. The
 * constructor sets the range empty, and appendContentCount and the range setters update these
 * aggregates.
 */
package com.elmera.commons.database.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.b4_2;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

public class AlbumFolder extends RealmObject implements b4_2 {
    /**
     * Child albums; setAlbums replaces the whole list rather than merging into it.
     */
    private RealmList<Album> albums;
    private int content_count;
    private long created_at;
    /**
     * Child folders of this same type, which lets folders nest inside folders.
     */
    private RealmList<AlbumFolder> folders;
    @PrimaryKey
    private int id;
    private long max_content_taken_at;
    private long min_content_taken_at;
    private long modified_at;
    private String name;
    /**
     * Boxed Integers: original_folder_id and owner_id may be null, and getOriginalFolderId and
     * getOwnerId hand that null back unchanged.
     */
    private Integer original_folder_id;
    private Integer owner_id;
    private RealmResults<AlbumFolder> parentFolder;
    /**
     * Parent kept as a plain int id, separate from the parentFolder results; setParentId changes
     * only this id.
     */
    private int parent_id;

    public AlbumFolder() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Clears the parent-folder results, so a new in-memory folder returns null from
        // getParentFolder.
        realmSet$parentFolder(null);
        // Long.MAX_VALUE for min and Long.MIN_VALUE for max make min > max, an empty range; a
        // first folded timestamp such as 2000 is below the one and above the other, so it becomes
        // both ends.
        realmSet$min_content_taken_at(Long.MAX_VALUE);
        realmSet$max_content_taken_at(Long.MIN_VALUE);
    }

    /**
     * Adds count to the stored total by reading and writing through the accessors, so a managed
     * folder must be inside a write transaction; with 10 stored, appendContentCount(3) leaves 13,
     * and a negative count subtracts. The int sum wraps on overflow, so Integer.MAX_VALUE plus 1
     * becomes Integer.MIN_VALUE.
     */
    public void appendContentCount(int count) {
        realmSet$content_count(realmGet$content_count() + count);
    }

    public RealmList<Album> getAlbums() {
        return realmGet$albums();
    }

    public int getContentCount() {
        return realmGet$content_count();
    }

    /**
     * On an unmanaged folder this returns the stored child-folder list itself, so adding to it
     * adds a child.
     */
    public RealmList<AlbumFolder> getFolders() {
        return realmGet$folders();
    }

    public int getId() {
        return realmGet$id();
    }

    public long getMaxContentTakenAt() {
        return realmGet$max_content_taken_at();
    }

    public long getMinContentTakenAt() {
        return realmGet$min_content_taken_at();
    }

    public long getModifiedAt() {
        return realmGet$modified_at();
    }

    public String getName() {
        return realmGet$name();
    }

    public Integer getOriginalFolderId() {
        return realmGet$original_folder_id();
    }

    public Integer getOwnerId() {
        return realmGet$owner_id();
    }

    public RealmResults<AlbumFolder> getParentFolder() {
        return realmGet$parentFolder();
    }

    public int getParentId() {
        return realmGet$parent_id();
    }

    public void setAlbums(RealmList<Album> albums) {
        realmSet$albums(albums);
    }

    public void setFolders(RealmList<AlbumFolder> folders) {
        realmSet$folders(folders);
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setMaxContentTakenAt(long maxContentTakenAt) {
        realmSet$max_content_taken_at(maxContentTakenAt);
    }

    public void setMinContentTakenAt(long minContentTakenAt) {
        realmSet$min_content_taken_at(minContentTakenAt);
    }

    public void setModifiedAt(long modifiedAt) {
        realmSet$modified_at(modifiedAt);
    }

    public void setParentId(int parentId) {
        realmSet$parent_id(parentId);
    }

    @Override
    public RealmList realmGet$albums() {
        return this.albums;
    }

    @Override
    public int realmGet$content_count() {
        return this.content_count;
    }

    @Override
    public long realmGet$created_at() {
        return this.created_at;
    }

    @Override
    public RealmList realmGet$folders() {
        return this.folders;
    }

    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public long realmGet$max_content_taken_at() {
        return this.max_content_taken_at;
    }

    @Override
    public long realmGet$min_content_taken_at() {
        return this.min_content_taken_at;
    }

    @Override
    public long realmGet$modified_at() {
        return this.modified_at;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public Integer realmGet$original_folder_id() {
        return this.original_folder_id;
    }

    @Override
    public Integer realmGet$owner_id() {
        return this.owner_id;
    }

    public RealmResults realmGet$parentFolder() {
        return this.parentFolder;
    }

    @Override
    public int realmGet$parent_id() {
        return this.parent_id;
    }

    @Override
    public void realmSet$albums(RealmList albums) {
        this.albums = albums;
    }

    @Override
    public void realmSet$content_count(int content_count) {
        this.content_count = content_count;
    }

    @Override
    public void realmSet$created_at(long created_at) {
        this.created_at = created_at;
    }

    @Override
    public void realmSet$folders(RealmList folders) {
        this.folders = folders;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$max_content_taken_at(long max_content_taken_at) {
        this.max_content_taken_at = max_content_taken_at;
    }

    @Override
    public void realmSet$min_content_taken_at(long min_content_taken_at) {
        this.min_content_taken_at = min_content_taken_at;
    }

    @Override
    public void realmSet$modified_at(long modified_at) {
        this.modified_at = modified_at;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$original_folder_id(Integer original_folder_id) {
        this.original_folder_id = original_folder_id;
    }

    @Override
    public void realmSet$owner_id(Integer owner_id) {
        this.owner_id = owner_id;
    }

    public void realmSet$parentFolder(RealmResults parentFolder) {
        this.parentFolder = parentFolder;
    }

    @Override
    public void realmSet$parent_id(int parent_id) {
        this.parent_id = parent_id;
    }
}
