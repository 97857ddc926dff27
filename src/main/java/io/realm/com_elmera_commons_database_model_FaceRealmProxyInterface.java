/*
 * Getter and setter pairs for a faceContent RealmList with no type argument, the int ids id,
 * person_id and user_id, a boolean is_deleted, a String name, and int status and verified values.
 * Every field except faceContent and name is primitive, so none of them can be null.
 */
package io.realm;

/**
 * The accessors of {@link com.elmera.commons.database.model.Face}, as Realm's annotation processor
 * generates them for the model; the model implements them.
 */
public interface com_elmera_commons_database_model_FaceRealmProxyInterface {
    RealmList realmGet$faceContent();
    void realmSet$faceContent(RealmList faceContent);
    int realmGet$id();
    void realmSet$id(int id);
    boolean realmGet$is_deleted();
    void realmSet$is_deleted(boolean is_deleted);
    String realmGet$name();
    void realmSet$name(String name);
    int realmGet$person_id();
    void realmSet$person_id(int person_id);
    int realmGet$status();
    void realmSet$status(int status);
    int realmGet$user_id();
    void realmSet$user_id(int user_id);
    int realmGet$verified();
    void realmSet$verified(int verified);
}
