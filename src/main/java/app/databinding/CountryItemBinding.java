/*
 * Abstract binding for the country item layout, holding its icon, badge and label views plus the
 * entry and action handler that a concrete subclass binds into them. Both inflate overloads end in
 * inflateInternal with the item_country layout, and the shorter one supplies the default binding
 * component.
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

import actions.ActionHandler;
import app.country.CountryEntry;

public abstract class CountryItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final TextView label;

    protected CountryEntry item;
    protected ActionHandler viewModel;

    /**
     * localFieldCount goes straight to ViewDataBinding as the number of observable slots the
     * concrete subclass watches.
     */
    protected CountryItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, ImageView badge, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.badge = badge;
        this.label = label;
    }

    @NonNull
    public static CountryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CountryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast depends on inflateInternal returning the binding for item_country; attachToRoot
        // decides whether the inflated view is added to root.
        return ((CountryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_country, root, attachToRoot, bindingComponent));
    }

    public abstract void setViewModel(@Nullable ActionHandler ActionHandler);

    public abstract void setItem(@Nullable CountryEntry CountryEntry);
}
