/*
 * Declares the view fields and bindable variables of a selection app bar binding. A subclass maps
 * the layout's views, passes them to the constructor and implements the four setters. The views
 * are fixed at construction as final fields, while the four @Bindable variables can be replaced
 * later through the setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Base binding of toolbar_select_content: the selection app bar with its title, subtitle and footer.
 */
public abstract class ToolbarSelectContentBinding extends ViewDataBinding {
    public final TextView subtitleView;
    public final ImageView iconView;
    public final AppBarLayout appBar;
    public final TextView footerView;
    public final LinearLayout subtitleContainer;
    public final TextView titleView;
    public final LinearLayout footerPanel;

    @Bindable
    protected app.content.DailyPhotosPresenter callback;

    @Bindable
    protected app.content.DailyPhotosViewState state;

    @Bindable
    protected app.content.DailyPhotosScreen presenter;

    @Bindable
    protected app.content.PhotosObservables navigator;

    /**
     * localFieldCount is passed unchanged to ViewDataBinding as the number of observable slots the
     * subclass may register; the seven views are stored as given.
     */
    protected ToolbarSelectContentBinding(Object bindingComponent, View root, int localFieldCount,
            TextView subtitleView,
            ImageView iconView,
            AppBarLayout appBar,
            TextView footerView,
            LinearLayout subtitleContainer,
            TextView titleView,
            LinearLayout footerPanel) {
        super(bindingComponent, root, localFieldCount);
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.appBar = appBar;
        this.footerView = footerView;
        this.subtitleContainer = subtitleContainer;
        this.titleView = titleView;
        this.footerPanel = footerPanel;
    }

    /**
     * Each abstract setter takes one of the four variables above, with the same type as its field.
     */
    public abstract void setCallback(app.content.DailyPhotosPresenter callback);

    public abstract void setState(app.content.DailyPhotosViewState state);

    public abstract void setPresenter(app.content.DailyPhotosScreen presenter);

    public abstract void setNavigator(app.content.PhotosObservables navigator);
}
