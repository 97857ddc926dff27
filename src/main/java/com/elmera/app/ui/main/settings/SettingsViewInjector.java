/*
 * Static setters that assign each of SettingsView's six package-private dependency fields, which
 * they can reach because both classes share a package. No argument is checked, so a null is stored
 * as given. SettingsView reads most of these fields without null checks once initViews has run.
 */
package com.elmera.app.ui.main.settings;

import app.config.UserStatus;
import app.preferences.PreferenceStore;
import app.settings.SettingsPresenter;
import app.settings.SettingsViewModel;
import app.settings2.ConnectionStatusViewModel;
import app.slideshow.SlideshowViewModel;

public final class SettingsViewInjector {
    public static void injectUserStatus(SettingsView instance, UserStatus userStatus) {
        instance.userStatus = userStatus;
    }

    public static void injectConnectionStatusViewModel(SettingsView instance,
        ConnectionStatusViewModel connectionStatusViewModel) {
        instance.connectionStatusViewModel = connectionStatusViewModel;
    }

    public static void injectPresenter(SettingsView instance, SettingsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectState(SettingsView instance, SettingsViewModel state) {
        instance.state = state;
    }

    public static void injectSettings(SettingsView instance, PreferenceStore settings) {
        instance.settings = settings;
    }

    public static void injectSlideshowViewModel(SettingsView instance,
        SlideshowViewModel slideshowViewModel) {
        instance.slideshowViewModel = slideshowViewModel;
    }
}
