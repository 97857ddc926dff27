package app.albums;

import com.elmera.app.ui.main.albums.AlbumsView;

import app.preferences.PreferenceStore;

/**
 * Field setters used to fill the dependencies of AlbumsView.
 */
public final class AlbumsViewInjector {
    public static void setBindingState(AlbumsView navigator, AlbumsBindingState viewModel) {
        navigator.albumsViewModel = viewModel;
    }

    public static void setPresenter(AlbumsView navigator, AlbumFolderPresenterImpl presenter) {
        navigator.presenter = presenter;
    }

    /**
     * Sets the view's preferences helper, despite the method's name.
     */
    public static void setNavigator(AlbumsView navigator, PreferenceStore navigator2) {
        navigator.sharedPrefsHelper = navigator2;
    }
}
