/*
 * Static setters give an AlbumsView its binding state, folder presenter and preferences store by
 * assigning its fields, which therefore must be accessible from this package.
 */
package app.albums;

import com.elmera.app.ui.main.albums.AlbumsView;

import app.preferences.PreferenceStore;

public final class AlbumsViewInjector {
    public static void setBindingState(AlbumsView view, AlbumsBindingState viewModel) {
        view.albumsViewModel = viewModel;
    }

    public static void setPresenter(AlbumsView view, AlbumFolderPresenterImpl presenter) {
        view.presenter = presenter;
    }

    /**
     * Sets the view's preferences helper.
     */
    public static void setSharedPrefsHelper(AlbumsView view, PreferenceStore sharedPrefsHelper) {
        view.sharedPrefsHelper = sharedPrefsHelper;
    }
}
