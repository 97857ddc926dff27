/*
 * Declares the binding for the item_content_video layout, holding its title, icon, square
 * container and thumbnail views as final fields. The static inflate methods create the binding
 * through the data binding library rather than by direct construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import com.elmera.app.widgets.ContentImageView;
import com.elmera.app.widgets.SquareRelativeLayout;

public abstract class VideoItemBinding extends ViewDataBinding {

    public final TextView title;

    public final ImageView icon;

    public final com.elmera.app.widgets.SquareRelativeLayout container;

    public final com.elmera.app.widgets.ContentImageView thumbnail;

    protected VideoItemBinding(Object bindingComponent, View root, int localFieldCount,
                               TextView title, ImageView icon, com.elmera.app.widgets.SquareRelativeLayout container,
                               com.elmera.app.widgets.ContentImageView thumbnail) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.icon = icon;
        this.container = container;
        this.thumbnail = thumbnail;
    }

    public static VideoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default component from DataBindingUtil and delegates to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overload that takes the binding component explicitly.
     */
    @Deprecated
    public static VideoItemBinding inflate(LayoutInflater inflater, ViewGroup root,
                                           boolean attachToRoot, Object bindingComponent) {
        // The cast only succeeds if the layout is bound by a subclass of this class; otherwise a
        // ClassCastException is thrown.
        return (VideoItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_content_video, root, attachToRoot, bindingComponent);
    }
}
