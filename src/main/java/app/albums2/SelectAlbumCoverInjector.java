/*
 * Writes the presenter and the flag state straight into a SelectAlbumCoverActivity's fields for
 * injection; each method sets one field and they may run in either order.
 */
package app.albums2;

import com.elmera.app.ui.main.albums.album.selectcover.SelectAlbumCoverActivity;

public final class SelectAlbumCoverInjector {

    public static void injectPresenter(SelectAlbumCoverActivity instance, AlbumCoverPresenter albumCoverPresenter) {
        instance.presenter = albumCoverPresenter;
    }

    public static void injectViewModel(SelectAlbumCoverActivity instance, ObservableFlagState observableFlagState) {
        instance.viewModel = observableFlagState;
    }

}
