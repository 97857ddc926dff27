/*
 * Keeps the views of the device search animation as public final fields, so code reaches each
 * corner circle and icon directly. The constructor first hands the component, root and
 * observed-field count to ViewDataBinding, then stores the six views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout_search_monument_view: the circles and icons of the device search animation.
 */
public abstract class TileGridBinding extends ViewDataBinding {
    /**
     * Each view is set once in the constructor and never replaced.
     */
    public final View topLeftView;
    public final ImageView topLeftIcon;
    public final View topRightView;
    public final ImageView deviceIcon;
    public final View bottomLeftView;
    public final View bottomRightView;

    protected TileGridBinding(Object bindingComponent, View root, int localFieldCount,
            View topLeftView,
            ImageView topLeftIcon,
            View topRightView,
            ImageView deviceIcon,
            View bottomLeftView,
            View bottomRightView) {
        // localFieldCount is the number of observable fields ViewDataBinding tracks for rebinding;
        // it is passed on unchanged.
        super(bindingComponent, root, localFieldCount);
        this.topLeftView = topLeftView;
        this.topLeftIcon = topLeftIcon;
        this.topRightView = topRightView;
        this.deviceIcon = deviceIcon;
        this.bottomLeftView = bottomLeftView;
        this.bottomRightView = bottomRightView;
    }
}
