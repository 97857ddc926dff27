/*
 * A getter and setter for each of twelve fields, with all getters listed before the setters.
 * original_folder_id and owner_id are boxed Integer, so they can be null; id, parent_id and
 * content_count are primitive int and cannot. created_at, modified_at and the min and max
 * content_taken_at are long values.
 */
package io.realm;

/**
 * The accessors of {@link com.elmera.commons.database.model.AlbumFolder}, as Realm's annotation processor
 * generates them for the model; the model implements them.
 */
public interface b4_2 {
    /**
     * albums and folders are RealmList with no type argument, so the compiler does not check their
     * element type.
     */
    RealmList realmGet$albums();
    int realmGet$content_count();
    long realmGet$created_at();
    RealmList realmGet$folders();
    int realmGet$id();
    long realmGet$max_content_taken_at();
    long realmGet$min_content_taken_at();
    long realmGet$modified_at();
    String realmGet$name();
    Integer realmGet$original_folder_id();
    Integer realmGet$owner_id();
    int realmGet$parent_id();
    void realmSet$albums(RealmList albums);
    void realmSet$content_count(int content_count);
    void realmSet$created_at(long created_at);
    void realmSet$folders(RealmList folders);
    void realmSet$id(int id);
    void realmSet$max_content_taken_at(long max_content_taken_at);
    void realmSet$min_content_taken_at(long min_content_taken_at);
    void realmSet$modified_at(long modified_at);
    void realmSet$name(String name);
    void realmSet$original_folder_id(Integer original_folder_id);
    void realmSet$owner_id(Integer owner_id);
    void realmSet$parent_id(int parent_id);
}
