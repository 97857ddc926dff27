/*
 * Abstract data-binding base for an action item layout with a close button, an icon, an action
 * button and four text views for title, subtitle, detail and footer, bound to one
 * DownloadController presenter. Subclasses supply the views and implement setPresenter.
 * getPresenter hands back whatever the presenter field currently holds, so callers reach the same
 * controller the layout uses.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import setupaccount.DownloadController;

public abstract class ItemActionBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final TextView footerView;
    /**
     * Null until a presenter is stored; getPresenter returns this field without copying or
     * checking it.
     */
    @Bindable
    protected DownloadController presenter;

    protected ItemActionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton closeButton,
        ImageView iconView, TextView titleView, Button actionButton, TextView subtitleView, TextView detailView,
        TextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.iconView = iconView;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.footerView = footerView;
    }

    public abstract void setPresenter(@Nullable DownloadController presenter);

    public DownloadController getPresenter() {
        return presenter;
    }
}
