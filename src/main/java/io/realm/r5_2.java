/*
 * Getters, then setters, for the ints content_id, id, user_id and verified, a boolean
 * isDownloaded, a String name and a personContent RealmList with no type argument. verified is an
 * int here, as it is in the Face accessors.
 */
package io.realm;

/**
 * The accessors of {@link com.elmera.commons.database.model.Person}, as Realm's annotation processor
 * generates them for the model; the model implements them.
 */
public interface r5_2 {
    int realmGet$content_id();
    int realmGet$id();
    boolean realmGet$isDownloaded();
    String realmGet$name();
    RealmList realmGet$personContent();
    int realmGet$user_id();
    int realmGet$verified();
    void realmSet$content_id(int content_id);
    void realmSet$id(int id);
    void realmSet$isDownloaded(boolean isDownloaded);
    void realmSet$name(String name);
    void realmSet$personContent(RealmList personContent);
    void realmSet$user_id(int user_id);
    void realmSet$verified(int verified);
}
