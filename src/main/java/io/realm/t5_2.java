/*
 * Three int fields, day, month and year, each with a getter and a setter; as primitives, they
 * cannot be null.
 */
package io.realm;

/**
 * The accessors of {@link com.elmera.commons.database.model.SearchEventDate}, as Realm's annotation processor
 * generates them for the model; the model implements them.
 */
public interface t5_2 {
    int realmGet$day();
    int realmGet$month();
    int realmGet$year();
    void realmSet$day(int day);
    void realmSet$month(int month);
    void realmSet$year(int year);
}
