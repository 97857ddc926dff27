/*
 * Holds the views of one action sheet row, an icon and two text views, plus the action the row
 * shows. Callers get an instance from the three-argument inflate, which passes the default binding
 * component to the four-argument form. That form inflates the action sheet item layout and casts
 * the result, so the layout must inflate to a subclass of this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;

import actionsheet.ActionSheetParams;

public abstract class ActionSheetItemBinding extends ViewDataBinding {

    protected ActionSheetParams.Action item;
    public final ImageView iconView;
    public final TextView subtitle;
    public final TextView titleView;

    /**
     * The title comes before the subtitle in the arguments, which differs from the order the
     * fields are declared in.
     */
    protected ActionSheetItemBinding(Object _bindingComponent, View _root, int localFieldCount, ImageView iconView1, TextView titleView1, TextView subtitleView1) {
        super(_bindingComponent, _root, localFieldCount);
        this.iconView = iconView1;
        this.titleView = titleView1;
        this.subtitle = subtitleView1;
    }

    public static ActionSheetItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setItem(@Nullable ActionSheetParams.Action item);

    @Deprecated
    public static ActionSheetItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActionSheetItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_action_sheet, root, attachToRoot, component);
    }
}
