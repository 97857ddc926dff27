/*
 * Realm record for a scheduled local notification. It holds a type code (UPLOAD, MEMORIES or
 * MISSED), the day it is scheduled for as a count of whole days since the epoch, an optional
 * memory date in epoch milliseconds and an optional importance flag. The string helpers turn these
 * into short dates in the default locale and into a type label. toString combines the raw and
 * formatted values for logging. There is no primary key.
 */
package com.elmera.commons.database.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.j5_2;

import java.text.DateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class LocalNotification extends RealmObject implements j5_2 {

    public static final int UPLOAD = 0;
    public static final int MEMORIES = 1;
    public static final int MISSED = 2;

    /**
     * Boxed so it can be null; a null value makes getMemoryDateString return null instead of a
     * formatted date.
     */
    private Long memoryDateMillis;
    /**
     * Counts days since the epoch, not milliseconds; getScheduledDayString multiplies it by
     * 86,400,000 before formatting.
     */
    private long scheduledDay;
    /**
     * Boxed Boolean, so it can hold null as well as true or false, and toString prints null in
     * that case.
     */
    private Boolean isImportant;
    private int type;

    public LocalNotification() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getMemoryDateString() {
        String dateString = null;
        if (realmGet$memoryDateMillis() != null) {
            Date timestamp = new Date(realmGet$memoryDateMillis());
            // Uses the default locale's short date style, so the text differs between devices with
            // different locale settings.
            dateString = DateFormat.getDateInstance(DateFormat.SHORT).format(timestamp);
        }
        return dateString;
    }

    public String getScheduledDayString() {
        // Day 2 becomes 2 × 86,400,000 = 172,800,000 ms, which is then formatted with the default
        // locale and time zone.
        Date day = new Date(TimeUnit.DAYS.toMillis(realmGet$scheduledDay()));
        return DateFormat.getDateInstance(DateFormat.SHORT).format(day);
    }

    @Override
    public String toString() {
        return "LocalNotification{" +
                "scheduledDay=" + realmGet$scheduledDay() +
                ", scheduledDayString=" + getScheduledDayString() +
                ", type=" + getTypeString() +
                ", memoryDateMillis=" + realmGet$memoryDateMillis() +
                ", memoryDateString=" + getMemoryDateString() +
                ", isImportant=" + realmGet$isImportant() +
                '}';
    }

    public Long getMemoryDateMillis() {
        return realmGet$memoryDateMillis();
    }

    public long getScheduledDay() {
        return realmGet$scheduledDay();
    }

    public int getType() {
        return realmGet$type();
    }

    /**
     * Returns null for any code other than 0, 1 or 2, so callers must allow a null label; toString
     * prints it as null.
     */
    public String getTypeString() {
        String type;
        switch (realmGet$type()) {
            case UPLOAD:
                type = "Upload";
                break;
            case MEMORIES:
                type = "Memories";
                break;
            case MISSED:
                type = "Missed";
                break;
            default:
                type = null;
        }
        return type;
    }

    @Override
    public Boolean realmGet$isImportant() {
        return isImportant;
    }

    @Override
    public Long realmGet$memoryDateMillis() {
        return memoryDateMillis;
    }

    @Override
    public long realmGet$scheduledDay() {
        return scheduledDay;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$isImportant(Boolean isImportant) {
        this.isImportant = isImportant;
    }

    @Override
    public void realmSet$memoryDateMillis(Long memoryDateMillis) {
        this.memoryDateMillis = memoryDateMillis;
    }

    @Override
    public void realmSet$scheduledDay(long scheduledDay) {
        this.scheduledDay = scheduledDay;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    public void setImportant(Boolean important) {
        realmSet$isImportant(important);
    }

    public void setMemoryDateMillis(Long memoryDateMillis) {
        realmSet$memoryDateMillis(memoryDateMillis);
    }

    public void setScheduledDay(long scheduledDay) {
        realmSet$scheduledDay(scheduledDay);
    }

    public void setType(int type) {
        realmSet$type(type);
    }
}
