/*
 * Injector for MigrateThumbnailDialog; the nested factory creates it from the dialog, and inject
 * then fills the dialog's members.
 */
package app.di;

import com.elmera.app.ui.main.settings.migratethumbnail.MigrateThumbnailDialog;

import dagger.android.AndroidInjector;

public interface MigrateThumbnailDialogSubcomponent
        extends AndroidInjector<MigrateThumbnailDialog> {

    interface MigrateThumbnailDialogSubcomponentBuilder
            extends AndroidInjector.Factory<MigrateThumbnailDialog> {
    }
}
