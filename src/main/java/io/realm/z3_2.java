/*
 * Getters, then setters, for the ints album_id, folder_id, id and user_id, and a boxed Integer
 * added_by that, unlike the others, can be null.
 */
package io.realm;

/**
 * The accessors of {@link com.elmera.commons.database.model.AlbumFolderAlbum}, as Realm's annotation processor
 * generates them for the model; the model implements them.
 */
public interface z3_2 {
    Integer realmGet$added_by();
    int realmGet$album_id();
    int realmGet$folder_id();
    int realmGet$id();
    int realmGet$user_id();
    void realmSet$added_by(Integer added_by);
    void realmSet$album_id(int album_id);
    void realmSet$folder_id(int folder_id);
    void realmSet$id(int id);
    void realmSet$user_id(int user_id);
}
