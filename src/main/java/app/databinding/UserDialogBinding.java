/*
 * Binds one row of the item_user_dialog layout, a checkbox with name and detail texts, to an
 * AlbumUser. The setter is abstract. The inflate pair inflates the layout into this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import model.AlbumUser;

import com.elmera.android.R;

public abstract class UserDialogBinding extends ViewDataBinding {

    /**
     * The checked state lives only in this view; the class keeps no separate selected flag, so
     * checkBox.isChecked() is the current choice.
     */
    public final CheckBox checkBox;

    public final TextView nameText;

    public final TextView detailText;

    protected AlbumUser mPresenter;

    protected UserDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBox, TextView nameText, TextView detailText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.nameText = nameText;
        this.detailText = detailText;
    }

    public abstract void setPresenter(AlbumUser presenter);

    /**
     * Both overloads end in inflateInternal; this shorter one supplies DataBindingUtil's default
     * component.
     */
    public static UserDialogBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserDialogBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (UserDialogBinding)inflateInternal(inflater, R.layout.item_user_dialog, root, attachToRoot, bindingComponent);
    }


}
