/*
 * Static setter that gives a migrate-thumbnail dialog its view model field.
 */
package app.settings.binding;

import com.elmera.app.ui.main.settings.migratethumbnail.MigrateThumbnailDialog;

public final class MigrateThumbnailDialogBinding {

    public static void bindViewModel(MigrateThumbnailDialog view, MigrateThumbnailViewModel value) {
        view.viewModel = value;
    }

}
