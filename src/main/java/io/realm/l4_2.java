/*
 * Getters, then setters, for an int id and type, the Strings display_name, make and model, and
 * three int counts, contentCount, photoCount and videoCount. Every int is primitive, so none can
 * be null.
 */
package io.realm;

/**
 * The accessors of {@link com.elmera.commons.database.model.Camera}, as Realm's annotation processor
 * generates them for the model; the model implements them.
 */
public interface l4_2 {
    int realmGet$contentCount();
    String realmGet$display_name();
    int realmGet$id();
    String realmGet$make();
    String realmGet$model();
    int realmGet$photoCount();
    int realmGet$type();
    int realmGet$videoCount();
    void realmSet$contentCount(int contentCount);
    void realmSet$display_name(String display_name);
    void realmSet$id(int id);
    void realmSet$make(String make);
    void realmSet$model(String model);
    void realmSet$photoCount(int photoCount);
    void realmSet$type(int type);
    void realmSet$videoCount(int videoCount);
}
