/*
 * Realm record for a calendar date stored as separate day, month and year integers, with a results
 * field of SearchEvent objects that starts out null. Setters route through the realmGet$/realmSet$
 * accessors, and values are stored exactly as given.
 */
package com.elmera.commons.database.model;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.internal.RealmObjectProxy;
import io.realm.t5_2;

public class SearchEventDate extends RealmObject implements t5_2 {

    /**
     * Plain integers with no range checks. Nothing here confirms that day, month and year together
     * form a real date, so callers decide how they are validated and counted.
     */
    private int day;
    private int month;
    private int year;

    private RealmResults<SearchEvent> events;

    public SearchEventDate() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$events(null);
    }

    public int getDay() {
        return realmGet$day();
    }

    public int getMonth() {
        return realmGet$month();
    }

    public int getYear() {
        return realmGet$year();
    }

    @Override
    public int realmGet$day() {
        return day;
    }

    @Override
    public int realmGet$month() {
        return month;
    }

    @Override
    public int realmGet$year() {
        return year;
    }

    @Override
    public void realmSet$day(int day) {
        this.day = day;
    }

    public void realmSet$events(RealmResults events) {
        this.events = events;
    }

    @Override
    public void realmSet$month(int month) {
        this.month = month;
    }

    @Override
    public void realmSet$year(int year) {
        this.year = year;
    }

    public void setDay(int day) {
        realmSet$day(day);
    }

    public void setMonth(int month) {
        realmSet$month(month);
    }

    public void setYear(int year) {
        realmSet$year(year);
    }
}
