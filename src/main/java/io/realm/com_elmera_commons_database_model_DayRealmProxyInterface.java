/*
 * An int id with a String language and a String name, each read and written through a getter and
 * setter; the Month accessors in p5_2 carry the same three fields.
 */
package io.realm;

/**
 * The accessors of {@link com.elmera.commons.database.model.Day}, as Realm's annotation processor
 * generates them for the model; the model implements them.
 */
public interface com_elmera_commons_database_model_DayRealmProxyInterface {
    int realmGet$id();
    void realmSet$id(int id);
    String realmGet$language();
    void realmSet$language(String language);
    String realmGet$name();
    void realmSet$name(String name);
}
