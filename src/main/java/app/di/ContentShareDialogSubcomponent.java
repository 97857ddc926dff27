/*
 * Dagger Android injector for ContentShareDialog; its nested factory creates the injector from a
 * dialog.
 */
package app.di;

import com.elmera.app.ui.share.ContentShareDialog;

import dagger.android.AndroidInjector;

public interface ContentShareDialogSubcomponent
        extends AndroidInjector<ContentShareDialog> {

    interface ContentShareDialogSubcomponentBuilder
            extends AndroidInjector.Factory<ContentShareDialog> {
    }
}
