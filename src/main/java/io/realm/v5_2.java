/*
 * A String name and a dates RealmList with no type argument, each read and written through a
 * getter and a setter.
 */
package io.realm;

/**
 * The accessors of {@link com.elmera.commons.database.model.SearchEvent}, as Realm's annotation processor
 * generates them for the model; the model implements them.
 */
public interface v5_2 {
    RealmList realmGet$dates();
    String realmGet$name();
    void realmSet$dates(RealmList dates);
    void realmSet$name(String name);
}
