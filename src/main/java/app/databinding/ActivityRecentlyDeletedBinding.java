/*
 * Declares the views of the recently deleted screen and two model slots that a subclass fills
 * through the abstract setters. The constructor passes the root and local field count to
 * ViewDataBinding and then stores the views it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.base.items.ContentObservables;
import app.contents2.RecentlyDeletedView;
import com.elmera.app.widgets.recycler.PhotoGrid;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Base binding for a photo grid under an app bar with an included toolbar, and two view models.
 */
abstract public class ActivityRecentlyDeletedBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final PhotoGrid photoGrid;
    /**
     * Both model fields stay null until the subclass setters assign them; neither has a getter
     * here.
     */
    protected RecentlyDeletedView mViewModel;
    protected ContentObservables mGridViewModel;
    /**
     * The toolbar argument is the included layout's own binding, not a View.
     */
    protected ActivityRecentlyDeletedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarBinding toolbar, LinearLayout container, AppBarLayout appBar
        , PhotoGrid photoGrid
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.container = container;
        this.appBar = appBar;
        this.photoGrid = photoGrid;
    }
    /**
     * Both setters accept null, and the subclass then binds as if no model were present.
     */
    public abstract void setViewModel(@Nullable app.contents2.RecentlyDeletedView ViewModel);
    public abstract void setGridViewModel(@Nullable app.base.items.ContentObservables GridViewModel);

}
