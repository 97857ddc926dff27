/*
 * Stores one face record as a Realm object: integer links to a face, a person and a content item,
 * four integer geometry values and a deletion flag, keyed by id. Public getters and setDeleted go
 * through the realmGet$/realmSet$ accessors rather than the fields. On a managed proxy instance,
 * Realm's overriding accessors reach the stored row. On an unmanaged instance, the same accessors
 * read and write the plain fields. toString joins every column into one line for logging.
 */
package com.elmera.commons.database.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.z4_2;
import io.realm.annotations.PrimaryKey;

public class FaceContent extends RealmObject implements z4_2 {
    /**
     * Realm treats id as the unique key. copyToRealmOrUpdate replaces the row that has this id,
     * while a plain insert of a duplicate id fails.
     */
    @PrimaryKey
    private int id;
    private int face_id;
    private int person_id;
    private int content_id;
    /**
     * posx, posy, width and height are stored exactly as given, with no range or sign checks.
     */
    private int posx;
    private int posy;
    private int width;
    private int height;
    private boolean is_deleted;

    public FaceContent() {
        // True only when the object is a Realm-generated proxy subclass, which then attaches its
        // database context before any accessor runs. A plain new FaceContent() skips this and
        // stays unmanaged.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getContentId() {
        return realmGet$content_id();
    }

    public int getFaceId() {
        return realmGet$face_id();
    }

    public int getHeight() {
        return realmGet$height();
    }

    public int getId() {
        return realmGet$id();
    }

    public int getPersonId() {
        return realmGet$person_id();
    }

    public int getPosx() {
        return realmGet$posx();
    }

    public int getPosy() {
        return realmGet$posy();
    }

    public int getWidth() {
        return realmGet$width();
    }

    @Override
    public int realmGet$content_id() {
        return content_id;
    }

    @Override
    public int realmGet$face_id() {
        return face_id;
    }

    @Override
    public int realmGet$height() {
        return height;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$is_deleted() {
        return is_deleted;
    }

    @Override
    public int realmGet$person_id() {
        return person_id;
    }

    @Override
    public int realmGet$posx() {
        return posx;
    }

    @Override
    public int realmGet$posy() {
        return posy;
    }

    @Override
    public int realmGet$width() {
        return width;
    }

    @Override
    public void realmSet$content_id(int content_id) {
        this.content_id = content_id;
    }

    @Override
    public void realmSet$face_id(int face_id) {
        this.face_id = face_id;
    }

    @Override
    public void realmSet$height(int height) {
        this.height = height;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$is_deleted(boolean is_deleted) {
        this.is_deleted = is_deleted;
    }

    @Override
    public void realmSet$person_id(int person_id) {
        this.person_id = person_id;
    }

    @Override
    public void realmSet$posx(int posx) {
        this.posx = posx;
    }

    @Override
    public void realmSet$posy(int posy) {
        this.posy = posy;
    }

    @Override
    public void realmSet$width(int width) {
        this.width = width;
    }

    /**
     * The only public way to change is_deleted. There is no public getter, so readers go through
     * realmGet$is_deleted or toString.
     */
    public void setDeleted(boolean deleted) {
        realmSet$is_deleted(deleted);
    }

    @Override
    public String toString() {
        // Reads through the accessors, so a managed object prints its stored values. is_deleted
        // prints as true or false.
        return "id=" + realmGet$id() +
               ", face_id=" + realmGet$face_id() +
               ", person_id=" + realmGet$person_id() +
               ", content_id=" + realmGet$content_id() +
               ", posx=" + realmGet$posx() +
               ", posy=" + realmGet$posy() +
               ", width=" + realmGet$width() +
               ", height=" + realmGet$height() +
               ", is_deleted=" + realmGet$is_deleted();
    }
}
