/*
 * Realm row describing a named place: a primary-key id, the place name, parent-region names in
 * full and short form, city, country name and code, and ASCII variants of three names. Its public
 * API is read-only, with getters but no public setters, so fields are filled only through the
 * realmSet$ accessors. The three ascii_ columns have no public getter and are reachable only
 * through realmGet$.
 */
package com.elmera.commons.database.model;

import io.realm.RealmObject;
import io.realm.com_elmera_commons_database_model_ContentLocationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

public class ContentLocation extends RealmObject implements com_elmera_commons_database_model_ContentLocationRealmProxyInterface {
    /**
     * Primary key, so two rows cannot share an id; getId returns it.
     */
    @PrimaryKey
    private int id;
    /**
     * ascii_city_name, ascii_name and ascii_parent_name sit beside city_name, name and
     * parent_name, and none of the three has a public getter.
     */
    private String ascii_city_name;
    private String ascii_name;
    private String ascii_parent_name;
    private String city_name;
    private String country_code;
    private String country_name;
    private String name;
    private String parent_name;
    /**
     * Read through getParentNameShort, separately from parent_name; neither getter falls back to
     * the other when its own value is null.
     */
    private String parent_name_short;

    /**
     * Realm needs a public no-argument constructor; as no other constructor or public setter
     * exists, a plain instance keeps every field at 0 or null until realmSet$ accessors are
     * called.
     */
    public ContentLocation() {
        // Sets up the Realm object context when this is a managed proxy
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getId() {
        return realmGet$id();
    }

    public String getCityName() {
        return realmGet$city_name();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getCountryName() {
        return realmGet$country_name();
    }

    public String getCountryCode() {
        return realmGet$country_code();
    }

    public String getParentName() {
        return realmGet$parent_name();
    }

    public String getParentNameShort() {
        return realmGet$parent_name_short();
    }

    @Override
    public String realmGet$ascii_city_name() {
        return this.ascii_city_name;
    }

    @Override
    public void realmSet$ascii_city_name(String ascii_city_name) {
        this.ascii_city_name = ascii_city_name;
    }

    @Override
    public String realmGet$ascii_name() {
        return this.ascii_name;
    }

    @Override
    public void realmSet$ascii_name(String ascii_name) {
        this.ascii_name = ascii_name;
    }

    @Override
    public String realmGet$ascii_parent_name() {
        return this.ascii_parent_name;
    }

    @Override
    public void realmSet$ascii_parent_name(String ascii_parent_name) {
        this.ascii_parent_name = ascii_parent_name;
    }

    @Override
    public String realmGet$city_name() {
        return this.city_name;
    }

    @Override
    public void realmSet$city_name(String city_name) {
        this.city_name = city_name;
    }

    @Override
    public String realmGet$country_code() {
        return this.country_code;
    }

    @Override
    public void realmSet$country_code(String country_code) {
        this.country_code = country_code;
    }

    @Override
    public String realmGet$country_name() {
        return this.country_name;
    }

    @Override
    public void realmSet$country_name(String country_name) {
        this.country_name = country_name;
    }

    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$parent_name() {
        return this.parent_name;
    }

    @Override
    public void realmSet$parent_name(String parent_name) {
        this.parent_name = parent_name;
    }

    @Override
    public String realmGet$parent_name_short() {
        return this.parent_name_short;
    }

    @Override
    public void realmSet$parent_name_short(String parent_name_short) {
        this.parent_name_short = parent_name_short;
    }
}
