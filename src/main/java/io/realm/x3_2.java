/*
 * Getters, then setters, for the ints album_id, content_id and id, and a boxed Integer added_by
 * that can be null; z3_2 carries the same boxed added_by.
 */
package io.realm;

/**
 * The accessors of {@link com.elmera.commons.database.model.AlbumContent}, as Realm's annotation processor
 * generates them for the model; the model implements them.
 */
public interface x3_2 {
    Integer realmGet$added_by();
    int realmGet$album_id();
    int realmGet$content_id();
    int realmGet$id();
    void realmSet$added_by(Integer added_by);
    void realmSet$album_id(int album_id);
    void realmSet$content_id(int content_id);
    void realmSet$id(int id);
}
