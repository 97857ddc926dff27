/*
 * Stores the two dialog buttons and an ErrorDialogView model for a generated subclass. That
 * subclass maps the buttons from the layout and implements setModel so that button clicks reach
 * the model.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.dialog2.ErrorDialogView;

/**
 * Base for a two-button dialog bar, bound to an ErrorDialogView model.
 */
public abstract class ActivityHdmiNoConnectionBinding extends ViewDataBinding {

    public final Button positiveButton;

    public final Button negativeButton;

    protected ErrorDialogView model;

    protected ActivityHdmiNoConnectionBinding(Object bindingComponent, View root, int localFieldCount,
                                   Button positiveButton, Button negativeButton) {
        super(bindingComponent, root, localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    public abstract void setModel(ErrorDialogView model);
}
