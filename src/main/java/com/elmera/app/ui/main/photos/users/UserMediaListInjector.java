/*
 * Static setters that write UserMediaListFragment's two package-private dependency fields; each
 * call replaces the value without any check.
 */
package com.elmera.app.ui.main.photos.users;

import app.preferences.RealmQueries;
import app.preferences.PreferenceStore;

public final class UserMediaListInjector {
    public static void injectDatabase(UserMediaListFragment instance, RealmQueries database) {
        instance.database = database;
    }

    public static void injectSettings(UserMediaListFragment instance, PreferenceStore settings) {
        instance.settings = settings;
    }
}
