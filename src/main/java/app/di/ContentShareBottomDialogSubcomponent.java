/*
 * Injector for ContentShareBottomDialog, distinct from the ContentShareDialog injector; the nested
 * factory builds it per dialog instance.
 */
package app.di;

import com.elmera.app.ui.share.v2.ContentShareBottomDialog;

import dagger.android.AndroidInjector;

public interface ContentShareBottomDialogSubcomponent
        extends AndroidInjector<ContentShareBottomDialog>  {
    interface ContentShareBottomDialogSubcomponentBuilder
            extends AndroidInjector.Factory<ContentShareBottomDialog> {
    }
}
