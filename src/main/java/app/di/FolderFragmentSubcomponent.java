/*
 * Dagger Android injector for FolderFragment, built by the nested factory from the fragment to be
 * injected.
 */
package app.di;

import com.elmera.app.ui.main.albums.addtoalbum.FolderFragment;

import dagger.android.AndroidInjector;

public interface FolderFragmentSubcomponent
        extends AndroidInjector<FolderFragment> {
    interface FolderFragmentSubcomponentBuilder
            extends AndroidInjector.Factory<FolderFragment> {
    }
}
