/*
 * Declares the views and bound variables of the item_album layout, together with static methods
 * that inflate it as a typed binding. Callers use the three-argument inflate, which supplies
 * DataBindingUtil's default component and passes it to the four-argument overload; that overload
 * inflates through ViewDataBinding.inflateInternal. A concrete subclass implements the four
 * setters, which store values in the protected fields and schedule the views' update.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import com.elmera.app.widgets.SquareImageView;

import app.albums.ListItem;
import app.base.items.ContentItem;
import actions.ActionHandler;

/**
 * Album list item binding; mCoverPhoto holds an ActionHandler despite its name, and mOwner a
 * ListItem.
 */
public abstract class ItemAlbumBinding extends ViewDataBinding {

    // views
    public final TextView countText;
    public final SquareImageView coverImage;
    public final TextView dateText;
    public final TextView nameText;
    // variables
    protected ActionHandler mCoverPhoto;
    protected ContentItem mAlbum;
    protected ListItem mOwner;
    protected String mTitle;

    /**
     * The views must arrive in the order count, cover, date, name; the implementing class chooses
     * which mapped slot fills each parameter.
     */
    protected ItemAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView countText
        , SquareImageView coverImage
        , TextView dateText
        , TextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = countText;
        this.coverImage = coverImage;
        this.dateText = dateText;
        this.nameText = nameText;
    }

    public static ItemAlbumBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates item_album with the default component, as the deprecated overload does with one
        // passed in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAlbumBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes item_album's generated binding is this class.
        return (ItemAlbumBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_album, root, attachToRoot, component);
    }

    /**
     * Each implementation stores its value, marks its own dirty bit and requests a rebind, so
     * callers can set the variables in any order before the next binding pass.
     */
    public abstract void setCoverPhoto(ActionHandler CoverPhoto);
    public abstract void setAlbum(ContentItem Album);
    public abstract void setOwner(ListItem Owner);
    public abstract void setTitle(String Title);
}
