package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.devicereset.DeviceResetContract;

/**
 * Base binding for a selectable row on the device reset screen. All views are exposed for direct
 * access and driven by one view model.
 */
public abstract class SelectionItemBinding extends ViewDataBinding {
    protected DeviceResetContract viewModel;
    public final Button button;
    public final ConstraintLayout container;
    public final ImageView icon;
    /**
     * A ConstraintLayout Layer groups views so they can be transformed or shown together.
     */
    public final Layer layer;
    public final TextView label;
    public final ImageView image;
    public final ImageView overlay;
    public final TextView subtitle;
    public final TextView title;

    /**
     * Argument order differs from field order, so subclasses must pass views exactly in this
     * parameter order.
     */
    protected SelectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
        , ImageView icon
        , TextView title
        , TextView subtitle
        , ImageView image
        , ImageView overlay
        , Layer layer
        , ConstraintLayout container
        , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
        this.overlay = overlay;
        this.layer = layer;
        this.container = container;
        this.label = label;
    }

    public abstract void setViewModel(DeviceResetContract ViewModel);

}
