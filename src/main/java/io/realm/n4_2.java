/*
 * Getters, then setters, for a long created_at, the ints id, type and user_id, and a String
 * secretkey; every int is primitive and so never null.
 */
package io.realm;

/**
 * The accessors of {@link com.elmera.commons.database.model.Client}, as Realm's annotation processor
 * generates them for the model; the model implements them.
 */
public interface n4_2 {
    long realmGet$created_at();
    int realmGet$id();
    String realmGet$secretkey();
    int realmGet$type();
    int realmGet$user_id();
    void realmSet$created_at(long created_at);
    void realmSet$id(int id);
    void realmSet$secretkey(String secretkey);
    void realmSet$type(int type);
    void realmSet$user_id(int user_id);
}
