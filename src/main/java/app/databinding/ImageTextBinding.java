/*
 * Abstract binding for a layout with one image and one label. It carries two variables that a
 * subclass sets and that this class exposes through plain getters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.base.view.ActivityView;
import setup.SetupViewModel;

abstract public class ImageTextBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView label;
    protected ActivityView mViewModel;
    protected SetupViewModel mImageViewModel;
    protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image, TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.label = label;
    }
    public abstract void setViewModel(@Nullable app.base.view.ActivityView ViewModel);
    public abstract void setImageViewModel(@Nullable setup.SetupViewModel ImageViewModel);

    /**
     * Returns the field as a subclass last assigned it, or null until then.
     */
    public ActivityView getViewModel() {
        return mViewModel;
    }

    public SetupViewModel getImageViewModel() {
        return mImageViewModel;
    }
}
