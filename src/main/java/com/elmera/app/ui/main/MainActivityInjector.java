/*
 * Static setters that each write one dependency into a package-private MainActivity field; sharing
 * the package is what allows those writes. A setter's name does not always match its field:
 * injectSettings fills preferenceStore, and injectPhotoSync fills photoSync with a DataRefresher.
 */
package com.elmera.app.ui.main;

import com.elmera.app.sync.SyncScheduler;
import com.elmera.app.utils.lifecycle.LifeCycleHandler;

import app.config.UserStatus;

import app.notifications.NotificationFactory;
import app.notifications.NotificationScheduler;

import app.preferences.PreferenceStore;

import app.refresh.DataRefresher;

import app.slideshow.SlideshowViewModel;

/**
 * No setter checks for null; each one overwrites its target field on every call.
 */
public final class MainActivityInjector {

    public static void injectLifeCycleHandler(MainActivity origin, LifeCycleHandler dependency) {
        origin.lifeCycleHandler = dependency;
    }

    public static void injectPhotoSync(MainActivity origin, DataRefresher dependency) {
        origin.photoSync = dependency;
    }

    public static void injectNotificationFactory(MainActivity origin, NotificationFactory dependency) {
        origin.notificationFactory = dependency;
    }

    public static void injectPresenter(MainActivity origin, MainPresenter dependency) {
        origin.presenter = dependency;
    }

    public static void injectTabState(MainActivity origin, MainTabViewModel dependency) {
        origin.tabState = dependency;
    }

    public static void injectSettings(MainActivity origin, PreferenceStore dependency) {
        origin.preferenceStore = dependency;
    }

    public static void injectAccountState(MainActivity origin, UserStatus dependency) {
        origin.accountState = dependency;
    }

    public static void injectNotificationScheduler(MainActivity origin, NotificationScheduler dependency) {
        origin.notificationScheduler = dependency;
    }

    public static void injectSyncManager(MainActivity origin, SyncScheduler dependency) {
        origin.syncManager = dependency;
    }

    public static void injectSlideshow(MainActivity origin, SlideshowViewModel dependency) {
        origin.slideshow = dependency;
    }

}
