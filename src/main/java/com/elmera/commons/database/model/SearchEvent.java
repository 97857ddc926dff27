/*
 * Realm record naming an event and holding a list of SearchEventDate rows for it. Getters and
 * setters pass through the realmGet$/realmSet$ accessors, so a managed proxy reads and writes its
 * stored row.
 */
package com.elmera.commons.database.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.v5_2;

public class SearchEvent extends RealmObject implements v5_2 {

    private String name;
    /**
     * On an unmanaged instance this is null until setDates is called, so getDates can return null.
     * A managed proxy supplies its own list from the stored links instead.
     */
    private RealmList<SearchEventDate> dates;

    public SearchEvent() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<SearchEventDate> getDates() {
        return realmGet$dates();
    }

    public String getName() {
        return realmGet$name();
    }

    @Override
    public RealmList realmGet$dates() {
        return dates;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$dates(RealmList dates) {
        this.dates = dates;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    public void setDates(RealmList<SearchEventDate> dates) {
        realmSet$dates(dates);
    }

    public void setName(String name) {
        realmSet$name(name);
    }
}
