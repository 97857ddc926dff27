/*
 * Getters, then setters, for an int owner_id and three Strings, salt, status and uuid; status is
 * text here, while the Face and Client accessors type their status or type as int.
 */
package io.realm;

/**
 * The accessors of {@link com.elmera.commons.database.model.Account}, as Realm's annotation processor
 * generates them for the model; the model implements them.
 */
public interface v3_2 {
    int realmGet$owner_id();
    String realmGet$salt();
    String realmGet$status();
    String realmGet$uuid();
    void realmSet$owner_id(int owner_id);
    void realmSet$salt(String salt);
    void realmSet$status(String status);
    void realmSet$uuid(String uuid);
}
