/*
 * Dagger Android injector for AlbumActivity; its nested factory creates the injector from a given
 * activity instance.
 */
package app.di;

import com.elmera.app.ui.main.albums.album.AlbumActivity;

import dagger.android.AndroidInjector;

public interface AlbumActivitySubcomponent
        extends AndroidInjector<AlbumActivity> {
    interface AlbumActivitySubcomponentBuilder
            extends AndroidInjector.Factory<AlbumActivity> {
    }
}
