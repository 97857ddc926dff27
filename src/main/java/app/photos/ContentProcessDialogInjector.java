/*
 * Puts the counter state into a ContentProcessDialog's view-model field for injection.
 */
package app.photos;

import com.elmera.app.ui.main.photos.ContentProcessDialog;

public final class ContentProcessDialogInjector {

    public static void injectContentProcessViewModel(ContentProcessDialog dialog, ObservableCounter state) {
        dialog.contentProcessViewModel = state;
    }

}
