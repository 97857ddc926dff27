/*
 * Dagger Android injector for ContentProcessDialog; the nested factory creates it for the dialog
 * passed in.
 */
package app.di;

import com.elmera.app.ui.main.photos.ContentProcessDialog;

import dagger.android.AndroidInjector;

public interface ContentProcessDialogSubcomponent
        extends AndroidInjector<ContentProcessDialog> {

    interface ContentProcessDialogSubcomponentBuilder
            extends AndroidInjector.Factory<ContentProcessDialog> {
    }
}
