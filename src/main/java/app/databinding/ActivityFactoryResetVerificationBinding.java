/*
 * An abstract binding for the reset verification layout that exposes nine views as public final
 * fields and keeps one DeviceResetContract. The subclass sets the contract and reads it both when
 * it builds the title text and when a button is clicked.
 */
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
public abstract class ActivityFactoryResetVerificationBinding extends ViewDataBinding {
    /**
     * Protected and not final so the subclass setter can replace it; it is null until set, and
     * getViewModel returns it as it is.
     */
    protected DeviceResetContract viewModel;
    public final Button confirmButton;
    public final ConstraintLayout rootContainer;
    public final ImageView completedView;
    /**
     * A ConstraintLayout Layer groups views so they can be transformed or shown together.
     */
    public final Layer contentContainer;
    public final TextView titleText;
    public final ImageView image;
    public final ImageView overlay;
    public final TextView subtitle;
    public final TextView title;

    /**
     * Argument order differs from field order, so subclasses must pass views exactly in this
     * parameter order.
     */
    protected ActivityFactoryResetVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button confirmButton
        , ImageView completedView
        , TextView title
        , TextView subtitle
        , ImageView image
        , ImageView overlay
        , Layer contentContainer
        , ConstraintLayout rootContainer
        , TextView titleText
    ) {
        // localFieldCount goes straight to ViewDataBinding;
        // ActivityFactoryResetVerificationBindingImpl passes 0 because it observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.completedView = completedView;
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
        this.overlay = overlay;
        this.contentContainer = contentContainer;
        this.rootContainer = rootContainer;
        this.titleText = titleText;
    }

    /**
     * An implementation must also schedule a rebind, because the title text is derived from the
     * contract's stored value.
     */
    public abstract void setViewModel(DeviceResetContract ViewModel);

    public DeviceResetContract getViewModel() {
        return viewModel;
    }
}
