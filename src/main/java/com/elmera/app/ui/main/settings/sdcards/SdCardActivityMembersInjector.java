/*
 * Static setters for SdCardActivity's presenter and view model that assign its package-private
 * fields directly, so this class must stay in the activity's package.
 */
package com.elmera.app.ui.main.settings.sdcards;

import volumes.VolumesPresenter;
import volumes.VolumesViewModel;

public final class SdCardActivityMembersInjector {
    public static void injectPresenter(SdCardActivity instance, VolumesPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectState(SdCardActivity instance, VolumesViewModel state) {
        instance.state = state;
    }
}
