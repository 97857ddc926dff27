/*
 * Getters, then setters, for four fields. isImportant and memoryDateMillis are boxed as Boolean
 * and Long, so they can be null; scheduledDay and type are primitive and cannot.
 */
package io.realm;

/**
 * The accessors of {@link com.elmera.commons.database.model.LocalNotification}, as Realm's annotation processor
 * generates them for the model; the model implements them.
 */
public interface j5_2 {
    Boolean realmGet$isImportant();
    Long realmGet$memoryDateMillis();
    long realmGet$scheduledDay();
    int realmGet$type();
    void realmSet$isImportant(Boolean isImportant);
    void realmSet$memoryDateMillis(Long memoryDateMillis);
    void realmSet$scheduledDay(long scheduledDay);
    void realmSet$type(int type);
}
