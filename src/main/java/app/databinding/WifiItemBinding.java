/*
 * Abstract data-binding base for one Wi-Fi list row: an icon and a name text view, bound to an
 * AccessPoint wifiModel and an ActionHandler model. Instances come from the static inflate
 * methods. The three-argument form supplies the default binding component, and the four-argument
 * form inflates the Wi-Fi item layout and casts it to this type. The two abstract setters then
 * attach the variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;

import actions.ActionHandler;
import wifisetup.AccessPoint;

public abstract class WifiItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView nameView;
    /**
     * Protected and with no getter, so only the subclass reads the bound access point.
     */
    @Bindable
    protected AccessPoint wifiModel;
    @Bindable
    protected ActionHandler model;

    protected WifiItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon,
        TextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.nameView = nameView;
    }

    @NonNull
    public static WifiItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WifiItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Throws ClassCastException if the inflated layout yields a different binding type.
        return ((WifiItemBinding)inflateInternal(inflater, R.layout.item_wifi, root, attachToRoot, component));
    }

    public abstract void setWifiModel(@Nullable AccessPoint wifiModel);

    public abstract void setModel(@Nullable ActionHandler model);
}
