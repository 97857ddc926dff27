/*
 * Models an album record for Realm with its content list, cover id, timestamps, hidden and
 * suggested flags, owner id and parent-folder results. Public getters and the three setters go
 * through the realmGet$/realmSet$ accessors, which a managed proxy overrides to read and write the
 * database; on an unmanaged instance they touch the fields directly. The constructor starts the
 * taken-at range empty, and setMinContentTakenAt and setMaxContentTakenAt replace its ends.
 */
package com.elmera.commons.database.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.f4_2;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

public class Album extends RealmObject implements f4_2 {
    private RealmList<Content> albumContent;
    /**
     * Boxed Integer so an album can have no cover photo; getCoverPhotoId passes that null through
     * unchanged, so unboxing it without a check can throw.
     */
    private Integer cover_photo_id;
    private long created_at;
    private int hidden;
    @PrimaryKey
    private int id;
    private long max_content_taken_at;
    private long min_content_taken_at;
    private long modified_at;
    private String name;
    private RealmResults<AlbumFolder> parentFolder;
    /**
     * Byte-sized flag with no public getter or setter; only realmGet$suggested and
     * realmSet$suggested reach it.
     */
    private byte suggested;
    private int user_id;

    public Album() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Clears the parent-folder results, so an album built in memory reports null until some
        // are assigned.
        realmSet$parentFolder(null);
        // Min at Long.MAX_VALUE and max at Long.MIN_VALUE make min > max, an empty range; every
        // timestamp t satisfies t <= MAX_VALUE and t >= MIN_VALUE, so folding a first value of
        // 1500 into a running min and max makes both 1500.
        realmSet$min_content_taken_at(Long.MAX_VALUE);
        realmSet$max_content_taken_at(Long.MIN_VALUE);
    }

    /**
     * On an unmanaged album this is the stored list object itself, so edits made through it change
     * the album's content.
     */
    public RealmList<Content> getContent() {
        return realmGet$albumContent();
    }

    public Integer getCoverPhotoId() {
        return realmGet$cover_photo_id();
    }

    public long getCreatedAt() {
        return realmGet$created_at();
    }

    public int getHidden() {
        return realmGet$hidden();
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

    public RealmResults<AlbumFolder> getParentFolder() {
        return realmGet$parentFolder();
    }

    public int getUserId() {
        return realmGet$user_id();
    }

    /**
     * Setters write through realmSet$, so a managed album persists the new value, which Realm only
     * allows inside a write transaction.
     */
    public void setMaxContentTakenAt(long maxContentTakenAt) {
        realmSet$max_content_taken_at(maxContentTakenAt);
    }

    public void setMinContentTakenAt(long minContentTakenAt) {
        realmSet$min_content_taken_at(minContentTakenAt);
    }

    public void setModifiedAt(long modifiedAt) {
        realmSet$modified_at(modifiedAt);
    }

    @Override
    public RealmList realmGet$albumContent() {
        return this.albumContent;
    }

    @Override
    public Integer realmGet$cover_photo_id() {
        return this.cover_photo_id;
    }

    @Override
    public long realmGet$created_at() {
        return this.created_at;
    }

    @Override
    public int realmGet$hidden() {
        return this.hidden;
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

    public RealmResults realmGet$parentFolder() {
        return this.parentFolder;
    }

    @Override
    public byte realmGet$suggested() {
        return this.suggested;
    }

    @Override
    public int realmGet$user_id() {
        return this.user_id;
    }

    @Override
    public void realmSet$albumContent(RealmList albumContent) {
        this.albumContent = albumContent;
    }

    @Override
    public void realmSet$cover_photo_id(Integer cover_photo_id) {
        this.cover_photo_id = cover_photo_id;
    }

    @Override
    public void realmSet$created_at(long created_at) {
        this.created_at = created_at;
    }

    @Override
    public void realmSet$hidden(int hidden) {
        this.hidden = hidden;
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

    public void realmSet$parentFolder(RealmResults parentFolder) {
        this.parentFolder = parentFolder;
    }

    @Override
    public void realmSet$suggested(byte suggested) {
        this.suggested = suggested;
    }

    @Override
    public void realmSet$user_id(int user_id) {
        this.user_id = user_id;
    }
}
