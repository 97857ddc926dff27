/*
 * Three int fields, folder_id, id and user_id, with getters before setters; h4_2 has the same
 * shape, with album_id in place of folder_id.
 */
package io.realm;

/**
 * The accessors of {@link com.elmera.commons.database.model.AlbumFolderShare}, as Realm's annotation processor
 * generates them for the model; the model implements them.
 */
public interface d4_2 {
    int realmGet$folder_id();
    int realmGet$id();
    int realmGet$user_id();
    void realmSet$folder_id(int folder_id);
    void realmSet$id(int id);
    void realmSet$user_id(int user_id);
}
