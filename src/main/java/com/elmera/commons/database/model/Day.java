/*
 * Realm row holding an int id, a language string and a name; only id has a public getter, while
 * language and name are written through setters and read back only through realmGet$.
 */
package com.elmera.commons.database.model;

import io.realm.RealmObject;
import io.realm.com_elmera_commons_database_model_DayRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Day extends RealmObject implements com_elmera_commons_database_model_DayRealmProxyInterface {
    private int id;
    private String language;
    private String name;

    public Day() {
        // Sets up the Realm object context when this is a managed proxy
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setLanguage(String language) {
        realmSet$language(language);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public String realmGet$language() {
        return this.language;
    }

    @Override
    public void realmSet$language(String language) {
        this.language = language;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
