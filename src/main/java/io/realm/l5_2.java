/*
 * Getters, then setters, for an int id, the Strings name and district, and four boxed Integer ids
 * for city, country, county and state. Each of those four can be null, where id cannot.
 */
package io.realm;

/**
 * The accessors of {@link com.elmera.commons.database.model.Location}, as Realm's annotation processor
 * generates them for the model; the model implements them.
 */
public interface l5_2 {
    Integer realmGet$city_id();
    Integer realmGet$country_id();
    Integer realmGet$county_id();
    String realmGet$district();
    int realmGet$id();
    String realmGet$name();
    Integer realmGet$state_id();
    void realmSet$city_id(Integer city_id);
    void realmSet$country_id(Integer country_id);
    void realmSet$county_id(Integer county_id);
    void realmSet$district(String district);
    void realmSet$id(int id);
    void realmSet$name(String name);
    void realmSet$state_id(Integer state_id);
}
