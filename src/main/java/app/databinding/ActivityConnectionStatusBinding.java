/*
 * Declares the views of a screen bound to a ConnectionStatusViewModel: a toolbar include, a list,
 * two icons, a divider, a container and seven text views, plus the model they display. A subclass
 * passes the views in once, in layout order, and later receives the model through setModel, which
 * stores it in viewModel. The view fields are final, so the views stay fixed while the model may
 * change or be null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.settings2.ConnectionStatusViewModel;

/**
 * Base binding for a person detail screen, bound to a connection status view model.
 */
public abstract class ActivityConnectionStatusBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setModel; a null model leaves every text null and every boolean
     * false on the next pass.
     */
    protected ConnectionStatusViewModel viewModel;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ToolbarBinding toolbarBinding;
    /**
     * The two image views and the divider receive no bound values in the subclass.
     */
    public final ImageView avatarView;
    public final ImageView iconView;
    public final RecyclerView recyclerView;
    public final TextView countView;
    public final TextView detailView;
    public final TextView footerView;
    public final TextView nameView;
    public final TextView statusView;

    /**
     * Parameters come in layout order, not field order, and each is saved into the field with the
     * same name minus the 1.
     */
    protected ActivityConnectionStatusBinding(Object _bindingComponent, View _root, int localFieldCount, ToolbarBinding toolbarBinding1, View divider1, TextView subtitleView1, ImageView iconView1, TextView countView1, TextView nameView1, RelativeLayout container1, RecyclerView recyclerView1, TextView detailView1, ImageView avatarView1, TextView statusView1, TextView footerView1, TextView titleView1) {
        super(_bindingComponent, _root, localFieldCount);
        this.toolbarBinding = toolbarBinding1;
        this.divider = divider1;
        this.subtitleView = subtitleView1;
        this.iconView = iconView1;
        this.countView = countView1;
        this.container = container1;
        this.recyclerView = recyclerView1;
        this.detailView = detailView1;
        this.nameView = nameView1;
        this.avatarView = avatarView1;
        this.statusView = statusView1;
        this.footerView = footerView1;
        this.titleView = titleView1;
    }

    /**
     * Subclasses store the model and ask for a rebind.
     */
    public abstract void setModel(@Nullable ConnectionStatusViewModel model);
}
