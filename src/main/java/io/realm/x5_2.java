/*
 * One int id, read and written through a single getter and setter.
 */
package io.realm;

/**
 * The accessors of {@link com.elmera.commons.database.model.SpecialInstruction}, as Realm's annotation processor
 * generates them for the model; the model implements them.
 */
public interface x5_2 {
    int realmGet$id();
    void realmSet$id(int id);
}
