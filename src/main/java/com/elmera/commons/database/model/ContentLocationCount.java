/*
 * Realm row pairing a location id with an int count, written through setLocationId and setCount
 * and read through their getters.
 */
package com.elmera.commons.database.model;

import io.realm.RealmObject;
import io.realm.com_elmera_commons_database_model_ContentLocationCountRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

public class ContentLocationCount extends RealmObject implements com_elmera_commons_database_model_ContentLocationCountRealmProxyInterface {
    private int count;

    /**
     * location_id, not count, is the primary key, so there is one count row per location id;
     * setCount stores any int, negative included.
     */
    @PrimaryKey
    private int location_id;

    public ContentLocationCount() {
        // Sets up the Realm object context when this is a managed proxy
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void setLocationId(int locationId) {
        realmSet$location_id(locationId);
    }

    public void setCount(int count) {
        realmSet$count(count);
    }

    public int getLocationId() {
        return realmGet$location_id();
    }

    public int getCount() {
        return realmGet$count();
    }

    @Override
    public int realmGet$count() {
        return this.count;
    }

    @Override
    public void realmSet$count(int count) {
        this.count = count;
    }

    @Override
    public int realmGet$location_id() {
        return this.location_id;
    }

    @Override
    public void realmSet$location_id(int location_id) {
        this.location_id = location_id;
    }
}
