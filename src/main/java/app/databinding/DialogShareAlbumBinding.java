/*
 * Declares the share-album binding type: four views handed in by a subclass constructor, plus a
 * ShareAlbumDialog variable. That variable is held in a protected field, which subclasses set
 * through setDialog and read when handling clicks. closeButton is typed only as View, so any kind
 * of view can fill it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmera.app.ui.main.albums.share.ShareAlbumDialog;

/**
 * Base binding for the share-album dialog. The dialog itself is the bound variable, typically for
 * click handlers.
 */
public abstract class DialogShareAlbumBinding extends ViewDataBinding {
    protected ShareAlbumDialog dialog;
    public final View closeButton;
    public final RecyclerView shareList;
    public final TextView subtitleView;
    public final TextView titleView;

    protected DialogShareAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View closeButton
        , RecyclerView shareList
        , TextView subtitleView
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.shareList = shareList;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    /**
     * In the shown implementation this stores the value, sets dirty bit 0x1 and requests a rebind.
     */
    public abstract void setDialog(ShareAlbumDialog Dialog);

}
