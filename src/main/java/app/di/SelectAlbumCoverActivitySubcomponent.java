/*
 * Injector for SelectAlbumCoverActivity; the nested factory takes that activity instance and
 * returns the injector whose inject call populates it.
 */
package app.di;

import com.elmera.app.ui.main.albums.album.selectcover.SelectAlbumCoverActivity;

import dagger.android.AndroidInjector;

public interface SelectAlbumCoverActivitySubcomponent
        extends AndroidInjector<SelectAlbumCoverActivity> {
    interface SelectAlbumCoverActivitySubcomponentBuilder
            extends AndroidInjector.Factory<SelectAlbumCoverActivity> {
    }
}
