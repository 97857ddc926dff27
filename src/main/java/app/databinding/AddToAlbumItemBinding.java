/*
 * Abstract view binding that holds four views from one inflated row: a count text, a square cover
 * image, a name text and a radio button. A concrete subclass implements the setters for the album
 * and content item variables and decides how they reach the views. Callers obtain an instance
 * through the static inflate methods, which inflate the row layout through the data binding
 * runtime and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.albums.AlbumItem;
import app.base.items.ContentItem;
import com.elmera.android.R;
import com.elmera.app.widgets.SquareImageView;

public abstract class AddToAlbumItemBinding extends ViewDataBinding {
    protected AlbumItem albumPresenter;
    protected ContentItem personPresenter;
    /**
     * Final view references are assigned once in the constructor by the subclass, which passes the
     * views it found in the inflated layout.
     */
    public final TextView countView;
    public final SquareImageView coverImage;
    public final TextView nameView;
    public final RadioButton selectRadio;

    protected AddToAlbumItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView countView
        , TextView nameView
        , RadioButton selectRadio
        , SquareImageView coverImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countView = countView;
        this.nameView = nameView;
        this.selectRadio = selectRadio;
        this.coverImage = coverImage;
    }

    public abstract void setPersonPresenter(ContentItem PersonPresenter);

    public abstract void setAlbumPresenter(AlbumItem AlbumPresenter);

    public static AddToAlbumItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot) {
        // Delegates to the four-argument overload with the globally registered default component,
        // so callers that pass none share whatever component DataBindingUtil holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AddToAlbumItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot,
            Object component) {
        // The cast only succeeds if the runtime maps this layout to a subclass of this type;
        // attachToRoot decides whether the new row is added to root at once.
        return (AddToAlbumItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_add_to_album_album, root, attachToRoot, component);
    }

}
