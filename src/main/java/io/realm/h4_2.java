/*
 * Three int fields, album_id, id and user_id, with getters before setters; none is boxed, so none
 * can be null.
 */
package io.realm;

/**
 * The accessors of {@link com.elmera.commons.database.model.AlbumShare}, as Realm's annotation processor
 * generates them for the model; the model implements them.
 */
public interface h4_2 {
    int realmGet$album_id();
    int realmGet$id();
    int realmGet$user_id();
    void realmSet$album_id(int album_id);
    void realmSet$id(int id);
    void realmSet$user_id(int user_id);
}
