/*
 * Abstract binding for the item_user_album_filter_dialog row, holding a check box, a title and a
 * count text view, plus one AlbumUser variable, mFilterItem. Subclasses implement setFilter to
 * push an AlbumUser into the row. The inflate overloads create the binding, and the short one
 * supplies the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;

import model.AlbumUser;

public abstract class UserAlbumFilterBinding extends ViewDataBinding {

    // views
    public final CheckBox selectedCheckBox;
    public final TextView titleText;
    public final TextView countText;
    // variables
    protected AlbumUser mFilterItem;

    protected UserAlbumFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox selectedCheckBox
        , TextView titleText
        , TextView countText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectedCheckBox = selectedCheckBox;
        this.titleText = titleText;
        this.countText = countText;
    }

    public static UserAlbumFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the row layout against root and casts the result; with attachToRoot false, the
     * caller must add the returned root view itself.
     */
    @Deprecated
    public static UserAlbumFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (UserAlbumFilterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_user_album_filter_dialog, root, attachToRoot, component);
    }

    public abstract void setFilter(AlbumUser Filter);
}
