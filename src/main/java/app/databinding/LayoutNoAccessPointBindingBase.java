/*
 * Declares the abstract binding for a layout with an action button, an icon, three text views and
 * a container, plus a Refreshable view model that the subclass sets. The constructor stores the
 * views in its parameter order. Callers must match that order, since three parameters share the
 * TextView type and a swap would still compile.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.refresh2.Refreshable;

/**
 * Holds the views a content layout exposes plus the view model it binds; subclasses supply how
 * setting the model refreshes those views.
 */
public abstract class LayoutNoAccessPointBindingBase extends ViewDataBinding {

    protected LayoutNoAccessPointBindingBase(Object bindingComponent, View root, int localFieldCount,
                              Button actionButton, TextView titleText, ImageView iconImage, TextView subtitleText, TextView countText, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.container = container;
    }

    /**
     * Implementations store the model in the protected field below and schedule a rebind.
     */
    public abstract void setViewModel(Refreshable viewModel);

    /**
     * This stays null until setViewModel runs; the subclass both writes and reads it.
     */
    protected Refreshable viewModel;
    public final Button actionButton;
    public final TextView titleText;
    public final ImageView iconImage;
    public final TextView subtitleText;
    public final TextView countText;
    public final LinearLayout container;
}
