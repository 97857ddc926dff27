/*
 * One int field, content_id, read and written through a single getter and setter; as a primitive
 * it cannot be null.
 */
package io.realm;

/**
 * The accessors of {@link com.elmera.commons.database.model.ContentEditUpload}, as Realm's annotation processor
 * generates them for the model; the model implements them.
 */
public interface com_elmera_commons_database_model_ContentEditUploadRealmProxyInterface {
    int realmGet$content_id();
    void realmSet$content_id(int content_id);
}
