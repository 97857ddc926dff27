/*
 * Injector for MoveToFolderFragment, distinct from the MoveToFolderActivity one; the nested
 * factory creates it from the fragment instance.
 */
package app.di;

import com.elmera.app.ui.main.albums.movetofolder.MoveToFolderFragment;

import dagger.android.AndroidInjector;

public interface MoveToFolderFragmentSubcomponent
        extends AndroidInjector<MoveToFolderFragment> {
    interface MoveToFolderFragmentSubcomponentBuilder
            extends AndroidInjector.Factory<MoveToFolderFragment> {
    }
}
