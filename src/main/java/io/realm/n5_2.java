/*
 * Getters, then setters, for the ints migrationId and state and the long values start and end; all
 * four are primitives and so never null.
 */
package io.realm;

/**
 * The accessors of {@link com.elmera.commons.database.model.MigrationState}, as Realm's annotation processor
 * generates them for the model; the model implements them.
 */
public interface n5_2 {
    long realmGet$end();
    int realmGet$migrationId();
    long realmGet$start();
    int realmGet$state();
    void realmSet$end(long end);
    void realmSet$migrationId(int migrationId);
    void realmSet$start(long start);
    void realmSet$state(int state);
}
