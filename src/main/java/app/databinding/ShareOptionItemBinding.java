/*
 * Binds one share option row made of an icon and a label. Callers use the three-argument inflate,
 * which forwards the default binding component to the deprecated four-argument form. That form
 * inflates the share option layout and casts it to this type.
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

public abstract class ShareOptionItemBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView labelView;

    /**
     * The icon comes first and the label second, and both are stored without null checks.
     */
    protected ShareOptionItemBinding(Object _bindingComponent, View _root, int localFieldCount, ImageView iconView1, TextView labelView1) {
        super(_bindingComponent, _root, localFieldCount);
        this.iconView = iconView1;
        this.labelView = labelView1;
    }

    /**
     * Passing attachToRoot as true adds the row to root during inflation.
     */
    public static ShareOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShareOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ShareOptionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_share_option, root, attachToRoot, component);
    }
}
