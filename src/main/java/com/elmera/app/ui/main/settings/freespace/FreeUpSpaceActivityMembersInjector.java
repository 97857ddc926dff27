/*
 * Static setters for FreeUpSpaceActivity's presenter and state that write its package-private
 * fields directly, so this class must share that package.
 */
package com.elmera.app.ui.main.settings.freespace;

public final class FreeUpSpaceActivityMembersInjector {
    public static void injectPresenter(FreeUpSpaceActivity instance, FreeSpacePresenterImpl presenter) {
        instance.presenter = presenter;
    }

    public static void injectState(FreeUpSpaceActivity instance, FreeUpSpaceState state) {
        instance.state = state;
    }
}
