/*
 * Getters, then setters, for long albumId, fileSize and mediaId, int contentId and
 * uploadingStatus, and a String fileName. The names here are camelCase, and albumId is a long,
 * where the album_id of h4_2 and x3_2 is an int.
 */
package io.realm;

/**
 * The accessors of {@link com.elmera.commons.database.model.LocalContent}, as Realm's annotation processor
 * generates them for the model; the model implements them.
 */
public interface h5_2 {
    long realmGet$albumId();
    int realmGet$contentId();
    String realmGet$fileName();
    long realmGet$fileSize();
    long realmGet$mediaId();
    int realmGet$uploadingStatus();
    void realmSet$albumId(long albumId);
    void realmSet$contentId(int contentId);
    void realmSet$fileName(String fileName);
    void realmSet$fileSize(long fileSize);
    void realmSet$mediaId(long mediaId);
    void realmSet$uploadingStatus(int uploadingStatus);
}
