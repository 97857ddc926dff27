/*
 * Abstract binding for the fragment_image layout. It exposes a nested binding for an included
 * bottom sheet layout, a loading container, a progress bar, a gesture-driven image view and a
 * vertical swipe layout. It declares no bound variables, so callers work with the views directly.
 * The inflate overloads resolve the default binding component and hand off to the framework
 * inflater.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.elmera.android.R;
import com.elmera.app.widgets.PhotoLoadingProgressBar;
import com.elmera.app.widgets.VerticalSwipeLayout;

public abstract class ImageFragmentBinding extends ViewDataBinding {

    /**
     * Child binding for the included layout; the constructor receives it as includedLayout and
     * stores it under this name.
     */
    public final LayoutContentInfoBottomSheetBinding mToolbarInclude;
    public final FrameLayout loadingContainer;
    public final PhotoLoadingProgressBar progressBar;
    public final GestureImageView photoView;
    public final VerticalSwipeLayout swipeLayout;

    protected ImageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutContentInfoBottomSheetBinding includedLayout
        , FrameLayout loadingContainer
        , PhotoLoadingProgressBar progressBar
        , GestureImageView photoView
        , VerticalSwipeLayout swipeLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mToolbarInclude = includedLayout;
        this.loadingContainer = loadingContainer;
        this.progressBar = progressBar;
        this.photoView = photoView;
        this.swipeLayout = swipeLayout;
    }

    public static ImageFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the framework result to this type; attachToRoot decides whether the inflated view is
     * added to root.
     */
    @Deprecated
    public static ImageFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ImageFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_image, root, attachToRoot, component);
    }
}
