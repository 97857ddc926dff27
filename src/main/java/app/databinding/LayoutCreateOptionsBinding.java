/*
 * Declares the create-options layout's two text views and its FolderScreenView variable; a
 * generated subclass fills the views and implements setViewModel. Both inflate methods load
 * R.layout.layout_create_options. The short form uses the default component and the deprecated
 * form takes one as an argument, and both return the result cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.albums.FolderScreenView;
import com.elmera.android.R;

/**
 * Base binding for the create-options layout, with a title and a description text.
 */
abstract public class LayoutCreateOptionsBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;
    /**
     * This is set only through setViewModel; while it is null, the shown subclass ignores taps on
     * both texts.
     */
    protected FolderScreenView mViewModel;
    protected LayoutCreateOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, TextView descriptionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }
    /**
     * Implementations store the model for later reads; whether a rebind follows is up to them.
     */
    public abstract void setViewModel(@Nullable app.albums.FolderScreenView ViewModel);
    @NonNull
    public static LayoutCreateOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so a binding inflated this way gets no custom
        // adapter component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutCreateOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast only holds when the inflated layout's generated binding extends this class.
        return (LayoutCreateOptionsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_create_options, root, attachToRoot, component);
    }

}
