/*
 * Dagger Android injector for MoveToFolderActivity; MoveToFolderFragment has its own, and each
 * uses a nested factory to build it.
 */
package app.di;

import com.elmera.app.ui.main.albums.movetofolder.MoveToFolderActivity;

import dagger.android.AndroidInjector;

public interface MoveToFolderActivitySubcomponent
        extends AndroidInjector<MoveToFolderActivity> {
    interface MoveToFolderActivitySubcomponentBuilder
            extends AndroidInjector.Factory<MoveToFolderActivity> {
    }
}
