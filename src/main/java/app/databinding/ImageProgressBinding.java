/*
 * Keeps typed references to an image, a progress bar, a text view and a constraint layout from one
 * inflated layout. The constructor passes the binding component, root and local field count to
 * ViewDataBinding, then stores each view once; nothing here binds variables or rebinds views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of activity_splash: the logo, the progress bar and the text under it.
 */
public abstract class ImageProgressBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final TextView titleView;
    public final ConstraintLayout rootLayout;

    protected ImageProgressBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView imageView,
            ProgressBar progressBar,
            TextView titleView,
            ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.rootLayout = rootLayout;
    }
}
