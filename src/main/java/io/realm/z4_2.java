/*
 * Getters, then setters, for nine fields: the int ids content_id, face_id, person_id and id, a
 * boolean is_deleted, and the ints posx, posy, width and height. All are primitives, so none can
 * be null. The Face accessors carry an is_deleted flag of the same type.
 */
package io.realm;

/**
 * The accessors of {@link com.elmera.commons.database.model.FaceContent}, as Realm's annotation processor
 * generates them for the model; the model implements them.
 */
public interface z4_2 {
    int realmGet$content_id();
    int realmGet$face_id();
    int realmGet$height();
    int realmGet$id();
    boolean realmGet$is_deleted();
    int realmGet$person_id();
    int realmGet$posx();
    int realmGet$posy();
    int realmGet$width();
    void realmSet$content_id(int content_id);
    void realmSet$face_id(int face_id);
    void realmSet$height(int height);
    void realmSet$id(int id);
    void realmSet$is_deleted(boolean is_deleted);
    void realmSet$person_id(int person_id);
    void realmSet$posx(int posx);
    void realmSet$posy(int posy);
    void realmSet$width(int width);
}
