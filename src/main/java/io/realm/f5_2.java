/*
 * An int id and a String name, each with one getter and one setter.
 */
package io.realm;

/**
 * The accessors of {@link com.elmera.commons.database.model.Lens}, as Realm's annotation processor
 * generates them for the model; the model implements them.
 */
public interface f5_2 {
    int realmGet$id();
    String realmGet$name();
    void realmSet$id(int id);
    void realmSet$name(String name);
}
