/*
 * Realm record for a named place keyed by a unique id. It holds optional links to country, state,
 * county and city ids and a free-text district. The id links use boxed Integer so any of them can
 * be absent, and the getters pass null through unchanged. All access goes through the
 * realmGet$/realmSet$ accessors, so a managed proxy reads its stored row.
 */
package com.elmera.commons.database.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.l5_2;
import io.realm.annotations.PrimaryKey;

public class Location extends RealmObject implements l5_2 {

    /**
     * Realm keeps id unique within this table; copyToRealmOrUpdate overwrites the row that has a
     * matching id.
     */
    @PrimaryKey
    private int id;
    private String name;
    /**
     * Null means no value. Assigning a getter result to an int unboxes it and throws
     * NullPointerException when the value is absent.
     */
    private Integer country_id;
    private Integer state_id;
    private Integer county_id;
    private Integer city_id;
    /**
     * Free text that may be null; unlike the other levels it holds a name, not an id.
     */
    private String district;

    public Location() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Integer getCityId() {
        return realmGet$city_id();
    }

    public Integer getCountryId() {
        return realmGet$country_id();
    }

    public Integer getCountyId() {
        return realmGet$county_id();
    }

    public String getDistrict() {
        return realmGet$district();
    }

    public int getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    public Integer getStateId() {
        return realmGet$state_id();
    }

    @Override
    public Integer realmGet$city_id() {
        return city_id;
    }

    @Override
    public Integer realmGet$country_id() {
        return country_id;
    }

    @Override
    public Integer realmGet$county_id() {
        return county_id;
    }

    @Override
    public String realmGet$district() {
        return district;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public Integer realmGet$state_id() {
        return state_id;
    }

    @Override
    public void realmSet$city_id(Integer city_id) {
        this.city_id = city_id;
    }

    @Override
    public void realmSet$country_id(Integer country_id) {
        this.country_id = country_id;
    }

    @Override
    public void realmSet$county_id(Integer county_id) {
        this.county_id = county_id;
    }

    @Override
    public void realmSet$district(String district) {
        this.district = district;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$state_id(Integer state_id) {
        this.state_id = state_id;
    }
}
