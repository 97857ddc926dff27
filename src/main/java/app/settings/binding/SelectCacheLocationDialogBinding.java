/*
 * Static setters that store a preference store and a view model in fields of a cache-location
 * selection dialog.
 */
package app.settings.binding;

import com.elmera.app.ui.main.settings.migratethumbnail.SelectCacheLocationDialog;

import app.preferences.PreferenceStore;

public final class SelectCacheLocationDialogBinding {

    /**
     * Sets the dialog's sharedPrefsHelper field.
     */
    public static void bindSelectedLocation(SelectCacheLocationDialog viewModel, PreferenceStore value) {
        viewModel.sharedPrefsHelper = value;
    }

    public static void bindViewModel(SelectCacheLocationDialog view,
                                     SelectCacheLocationViewModel value) {
        // Stores the observable view model in the dialog's viewModel field.
        view.viewModel = value;
    }

}
