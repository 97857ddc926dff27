/*
 * Member-injection methods for PhotoView, AlbumsView, SettingsView and BrowseView, reached through
 * AppComponent's viewInjector accessor instead of one subcomponent per view.
 */
package app.di;

import com.elmera.app.ui.main.albums.AlbumsView;
import com.elmera.app.ui.main.browse.BrowseView;
import com.elmera.app.ui.main.photos.PhotoView;
import com.elmera.app.ui.main.settings.SettingsView;

public interface ViewInjector {

    void injectPhotoView(PhotoView photoView);

    void injectAlbumsView(AlbumsView albumsView);

    void injectSettingsView(SettingsView settingsView);

    void injectBrowseView(BrowseView browseView);
}
