/*
 * Holds the views of the main pager screen so code can reach them without lookups. These are
 * fourteen non-null references covering buttons, images, dividers, a tab bar, a progress bar, a
 * custom view pager and two nested bindings for the toolbar and drawer. The three bindable fields
 * hold tab, main and pager models of type GalleryView, AlbumView and GalleryViewModel, and are set
 * through abstract setters that a subclass implements; none has a getter here. The constructor
 * forwards the root and local field count to ViewDataBinding and then stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elmera.app.widgets.CustomViewPager;

import app.editor.AlbumView;
import app.editor.GalleryView;
import app.editor.GalleryViewModel;

/**
 * Base binding for the main viewPager screen with three bindable models.
 */
public abstract class MainPagerBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageButton menuButton;
    /**
     * This is a nested binding rather than a plain view; reach the toolbar's own views through it.
     */
    @NonNull
    public final MediaControlsBinding toolbar;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final LayoutGalleryOptionsDeletedContentBinding drawer;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final RelativeLayout overlay;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final LinearLayout tabBar;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final CustomViewPager viewPager;
    @Bindable
    protected GalleryView tabModel;
    @Bindable
    protected AlbumView mainModel;
    @Bindable
    protected GalleryViewModel pagerModel;

    /**
     * Arguments are stored in the order received, and several share a type, such as the three
     * ImageButtons and the two divider Views. A swapped pair would compile yet bind the wrong
     * view, so the caller's argument order must match this list.
     */
    protected MainPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton,
        ImageButton menuButton, MediaControlsBinding toolbar, ConstraintLayout root, LayoutGalleryOptionsDeletedContentBinding drawer,
        ImageView logo, RelativeLayout overlay, ImageButton closeButton, View topDivider, View bottomDivider,
        ImageView avatar, LinearLayout tabBar, ProgressBar progress, CustomViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.toolbar = toolbar;
        this.root = root;
        this.drawer = drawer;
        this.logo = logo;
        this.overlay = overlay;
        this.closeButton = closeButton;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.avatar = avatar;
        this.tabBar = tabBar;
        this.progress = progress;
        this.viewPager = viewPager;
    }

    public abstract void setTabModel(@Nullable GalleryView tabModel);

    public abstract void setMainModel(@Nullable AlbumView mainModel);

    public abstract void setPagerModel(@Nullable GalleryViewModel pagerModel);
}
