/*
 * Holds the views of the main screen (four tab views, the bottom navigation and a title text) plus
 * the view model that the concrete subclass binds to choose which tab is shown. The view fields
 * are final and are set once in the constructor from the mapped views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.elmera.app.ui.main.MainTabViewModel;
import com.elmera.app.ui.main.albums.AlbumsView;
import com.elmera.app.ui.main.browse.BrowseView;
import com.elmera.app.ui.main.photos.PhotoView;
import com.elmera.app.ui.main.settings.SettingsView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Base binding of activity_main: the four tab views, the bottom navigation and the connection status line, bound to the selected tab.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    public final AlbumsView albumsView;
    public final BrowseView browseView;
    public final TextView title;
    public final BottomNavigationView bottomNav;
    public final PhotoView photoView;
    public final SettingsView settingsView;

    @Bindable
    protected MainTabViewModel viewModel;

    /**
     * localFieldCount tells ViewDataBinding how many observable slots the subclass registers.
     */
    protected ActivityMainBinding(Object bindingComponent, View root, int localFieldCount,
            AlbumsView albumsView,
            BrowseView browseView,
            TextView title,
            BottomNavigationView bottomNav,
            PhotoView photoView,
            SettingsView settingsView) {
        super(bindingComponent, root, localFieldCount);
        this.albumsView = albumsView;
        this.browseView = browseView;
        this.title = title;
        this.bottomNav = bottomNav;
        this.photoView = photoView;
        this.settingsView = settingsView;
    }

    public abstract void setViewModel(MainTabViewModel viewModel);
}
