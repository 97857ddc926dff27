/*
 * Getter and setter pairs for one int id and nine String fields, listed in alphabetical order of
 * field. city_name, name and parent_name each also have an ascii_ counterpart. parent_name has a
 * further parent_name_short form, and country_code and country_name sit beside them. Only id is
 * primitive, so it is the one field that can never be null.
 */
package io.realm;

/**
 * The accessors of {@link com.elmera.commons.database.model.ContentLocation}, as Realm's annotation processor
 * generates them for the model; the model implements them.
 */
public interface com_elmera_commons_database_model_ContentLocationRealmProxyInterface {
    String realmGet$ascii_city_name();
    void realmSet$ascii_city_name(String ascii_city_name);
    String realmGet$ascii_name();
    void realmSet$ascii_name(String ascii_name);
    String realmGet$ascii_parent_name();
    void realmSet$ascii_parent_name(String ascii_parent_name);
    String realmGet$city_name();
    void realmSet$city_name(String city_name);
    String realmGet$country_code();
    void realmSet$country_code(String country_code);
    String realmGet$country_name();
    void realmSet$country_name(String country_name);
    int realmGet$id();
    void realmSet$id(int id);
    String realmGet$name();
    void realmSet$name(String name);
    String realmGet$parent_name();
    void realmSet$parent_name(String parent_name);
    String realmGet$parent_name_short();
    void realmSet$parent_name_short(String parent_name_short);
}
