/*
 * Three int fields, content_id, id and user_id, with getters listed before setters; all are
 * primitives, so none can be null.
 */
package io.realm;

/**
 * The accessors of {@link com.elmera.commons.database.model.Fave}, as Realm's annotation processor
 * generates them for the model; the model implements them.
 */
public interface d5_2 {
    int realmGet$content_id();
    int realmGet$id();
    int realmGet$user_id();
    void realmSet$content_id(int content_id);
    void realmSet$id(int id);
    void realmSet$user_id(int user_id);
}
