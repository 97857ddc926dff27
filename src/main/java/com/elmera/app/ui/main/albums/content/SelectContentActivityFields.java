/*
 * Static setters that assign each dependency onto a SelectContentActivity instance. They write
 * package-private fields directly, so they must stay in the activity's package.
 */
package com.elmera.app.ui.main.albums.content;

import app.content.DailyPhotosPresenterImpl;
import app.content.DailyPhotosViewState;
import app.content.PhotosObservables;
import app.preferences.PreferenceStore;

public final class SelectContentActivityFields {
    public static void setPresenter(SelectContentActivity instance, DailyPhotosPresenterImpl param) {
        instance.presenter = param;
    }

    public static void setPreferenceStore(SelectContentActivity instance, PreferenceStore param) {
        instance.preferenceStore = param;
    }

    public static void setAdapterState(SelectContentActivity instance, DailyPhotosViewState param) {
        instance.contentsAdapterState = param;
    }

    public static void setContentsDataSource(SelectContentActivity instance, PhotosObservables param) {
        instance.contentsDataSource = param;
    }
}
