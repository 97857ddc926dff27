/*
 * Getters, then setters, for eleven fields. albumContent is a RealmList with no type argument, and
 * cover_photo_id is boxed, so it can be null. There are four long values (created_at, modified_at
 * and the min and max content_taken_at, as in b4_2), the ints hidden, id and user_id, a String
 * name, and suggested typed as a single byte.
 */
package io.realm;

/**
 * The accessors of {@link com.elmera.commons.database.model.Album}, as Realm's annotation processor
 * generates them for the model; the model implements them.
 */
public interface f4_2 {
    RealmList realmGet$albumContent();
    Integer realmGet$cover_photo_id();
    long realmGet$created_at();
    int realmGet$hidden();
    int realmGet$id();
    long realmGet$max_content_taken_at();
    long realmGet$min_content_taken_at();
    long realmGet$modified_at();
    String realmGet$name();
    byte realmGet$suggested();
    int realmGet$user_id();
    void realmSet$albumContent(RealmList albumContent);
    void realmSet$cover_photo_id(Integer cover_photo_id);
    void realmSet$created_at(long created_at);
    void realmSet$hidden(int hidden);
    void realmSet$id(int id);
    void realmSet$max_content_taken_at(long max_content_taken_at);
    void realmSet$min_content_taken_at(long min_content_taken_at);
    void realmSet$modified_at(long modified_at);
    void realmSet$name(String name);
    void realmSet$suggested(byte suggested);
    void realmSet$user_id(int user_id);
}
