/*
 * Holds the albums view for the generated subclass, which finds that view by id and passes it in.
 * The base stores it unchanged and declares no variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elmera.app.ui.main.albums.AlbumsView;

/**
 * Base binding that only exposes the albums view found in the layout. It has no variables.
 */
public abstract class ActivityFolderBinding extends ViewDataBinding {
    public final AlbumsView albumsView;

    protected ActivityFolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AlbumsView albumsView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.albumsView = albumsView;
    }

}
