/*
 * Static setters for EmailConfirmationActivity's package-visible presenter and preference store
 * fields, which onCreate, onStart and onBackPressed all read.
 */
package com.elmera.app.ui.setup.email;

import app.setup.SetupPresenter;
import app.preferences.PreferenceStore;

public final class EmailConfirmationActivityInjector {
    public static void injectPresenter(EmailConfirmationActivity pInstance, SetupPresenter presenter) {
        pInstance.presenter = presenter;
    }

    public static void injectSetupPreferences(EmailConfirmationActivity pInstance,
            PreferenceStore setupPreferences) {
        pInstance.setupPreferences = setupPreferences;
    }
}
