/*
 * Declares a single SquareImageView with a ContentItem and a selected flag, and inflates
 * R.layout.item_folder_thumbnail into a binding of this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.base.items.ContentItem;

import com.elmera.android.R;
import com.elmera.app.widgets.SquareImageView;

public abstract class SquareImageBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final SquareImageView squareImage;
    // variables
    @Nullable
    protected ContentItem item;
    /**
     * This is a Boolean object rather than a primitive, so it can hold null as well as true or
     * false.
     */
    @Nullable
    protected Boolean selected;

    public abstract void setItem(@Nullable ContentItem item);
    public abstract void setSelected(@Nullable Boolean selected);

    protected SquareImageBindingBase(@Nullable Object _bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull SquareImageView squareImage
        ) {
        super(_bindingComponent, root, localFieldCount
        );
        this.squareImage = squareImage;
    }

    @NonNull
    public static SquareImageBindingBase inflate(@NonNull LayoutInflater inflater1, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default DataBindingComponent.
        return inflate(inflater1, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SquareImageBindingBase inflate(@NonNull LayoutInflater inflater1, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast to this base type, which fails with ClassCastException if the
        // layout's binding is of another type.
        return (SquareImageBindingBase) ViewDataBinding.inflateInternal(inflater1, R.layout.item_folder_thumbnail
                , root, attachToRoot, component);
    }
}
