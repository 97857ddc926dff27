/*
 * Static setters for CongratsActivity's package-visible preference store and view model registry
 * fields, which onCreate and the finish click both depend on.
 */
package com.elmera.app.ui.setup.congrats;

import app.preferences.PreferenceStore;
import viewmodel.ViewModelRegistry;

public final class CongratsActivityInjector {
    public static void injectSetupPreferences(CongratsActivity pInstance, PreferenceStore setupPreferences) {
        pInstance.setupPreferences = setupPreferences;
    }

    public static void injectViewModelRegistry(CongratsActivity pInstance, ViewModelRegistry viewModelRegistry) {
        pInstance.viewModelRegistry = viewModelRegistry;
    }
}
