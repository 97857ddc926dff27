/*
 * Models a camera record for Realm with make, model, display name and type, plus content, photo
 * and video counters. Only the three counters have public setters, so the descriptive fields are
 * written solely through the realmSet$ accessors. Every public call goes through the accessor
 * layer that a managed proxy overrides to reach the database.
 */
package com.elmera.commons.database.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.l4_2;
import io.realm.annotations.PrimaryKey;

public class Camera extends RealmObject implements l4_2 {
    /**
     * The three counts are stored independently; nothing in this class keeps contentCount equal to
     * photoCount plus videoCount, so a caller updating one must set the others itself.
     */
    private int contentCount;
    private String display_name;
    @PrimaryKey
    private int id;
    private String make;
    private String model;
    private int photoCount;
    private int type;
    private int videoCount;

    public Camera() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getContentCount() {
        return realmGet$contentCount();
    }

    public String getDisplayName() {
        return realmGet$display_name();
    }

    public int getId() {
        return realmGet$id();
    }

    public String getMake() {
        return realmGet$make();
    }

    public String getModel() {
        return realmGet$model();
    }

    public int getPhotoCount() {
        return realmGet$photoCount();
    }

    public int getType() {
        return realmGet$type();
    }

    public int getVideoCount() {
        return realmGet$videoCount();
    }

    /**
     * Each counter setter writes through realmSet$, so on a managed camera it must run inside a
     * write transaction; there is no increment helper, so callers read, add and set.
     */
    public void setContentCount(int contentCount) {
        realmSet$contentCount(contentCount);
    }

    public void setPhotoCount(int photoCount) {
        realmSet$photoCount(photoCount);
    }

    public void setVideoCount(int videoCount) {
        realmSet$videoCount(videoCount);
    }

    @Override
    public int realmGet$contentCount() {
        return this.contentCount;
    }

    @Override
    public String realmGet$display_name() {
        return this.display_name;
    }

    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$make() {
        return this.make;
    }

    @Override
    public String realmGet$model() {
        return this.model;
    }

    @Override
    public int realmGet$photoCount() {
        return this.photoCount;
    }

    @Override
    public int realmGet$type() {
        return this.type;
    }

    @Override
    public int realmGet$videoCount() {
        return this.videoCount;
    }

    @Override
    public void realmSet$contentCount(int contentCount) {
        this.contentCount = contentCount;
    }

    @Override
    public void realmSet$display_name(String display_name) {
        this.display_name = display_name;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$make(String make) {
        this.make = make;
    }

    @Override
    public void realmSet$model(String model) {
        this.model = model;
    }

    @Override
    public void realmSet$photoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    @Override
    public void realmSet$videoCount(int videoCount) {
        this.videoCount = videoCount;
    }
}
