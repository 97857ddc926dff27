/*
 * Keeps three TextViews of a dialog layout as final fields, set once by a subclass constructor
 * that also passes the observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the reset screen's three text views. It declares no variables.
 */
public abstract class DialogCloudConnectOptionsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView factoryResetButton;
    @NonNull
    public final TextView setupOptionsButton;

    /**
     * The views must be passed in this order: title, body, footer.
     */
    protected DialogCloudConnectOptionsBinding(@Nullable Object _bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull TextView titleText
        , @NonNull TextView factoryResetButton
        , @NonNull TextView setupOptionsButton
        ) {
        // The base class is set up first; the views are then stored and never reassigned.
        super(_bindingComponent, root, localFieldCount
        );
        this.titleText = titleText;
        this.factoryResetButton = factoryResetButton;
        this.setupOptionsButton = setupOptionsButton;
    }
}
