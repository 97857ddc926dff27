/*
 * An int id with a String language and a String name, each with a getter and a setter; these are
 * the same fields as the Day accessors.
 */
package io.realm;

/**
 * The accessors of {@link com.elmera.commons.database.model.Month}, as Realm's annotation processor
 * generates them for the model; the model implements them.
 */
public interface p5_2 {
    int realmGet$id();
    String realmGet$language();
    String realmGet$name();
    void realmSet$id(int id);
    void realmSet$language(String language);
    void realmSet$name(String name);
}
