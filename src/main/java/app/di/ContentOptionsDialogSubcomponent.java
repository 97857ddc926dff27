/*
 * Injector for the ContentOptionsDialog type, with a nested factory that creates it from a dialog
 * instance.
 */
package app.di;

import com.elmera.app.ui.contents.ContentOptionsDialog;

import dagger.android.AndroidInjector;

public interface ContentOptionsDialogSubcomponent
        extends AndroidInjector<ContentOptionsDialog> {
    interface ContentOptionsDialogSubcomponentBuilder
            extends AndroidInjector.Factory<ContentOptionsDialog> {
    }
}
