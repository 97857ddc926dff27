/*
 * Two int fields, count and location_id, each with a getter and a setter; both are primitives, so
 * neither can be null.
 */
package io.realm;

/**
 * The accessors of {@link com.elmera.commons.database.model.ContentLocationCount}, as Realm's annotation processor
 * generates them for the model; the model implements them.
 */
public interface com_elmera_commons_database_model_ContentLocationCountRealmProxyInterface {
    int realmGet$count();
    void realmSet$count(int count);
    int realmGet$location_id();
    void realmSet$location_id(int location_id);
}
