/*
 * Two static setters write a SetupViewModel and a PreferenceStore directly into the activity's
 * setupViewModel and sharedPrefsHelper fields. Each call overwrites any earlier value, and neither
 * checks for null.
 */
package app.setup.options;

import com.elmera.app.ui.setup.options.SetupOptionsActivity;

import app.preferences.PreferenceStore;

import setup.SetupViewModel;

/**
 * Assigns the injected dependencies of {@link SetupOptionsActivity}.
 */
public final class SetupOptionsInjector {

    public static void setPrimaryOption(SetupOptionsActivity instance, SetupViewModel setupViewModel) {
        instance.setupViewModel = setupViewModel;
    }

    public static void setSecondaryOption(SetupOptionsActivity instance, PreferenceStore sharedPrefsHelper) {
        instance.sharedPrefsHelper = sharedPrefsHelper;
    }
}
