/*
 * Holds eight view references that a subclass passes to the constructor, together with a bindable
 * viewModel field for the subclass's setViewModel to fill. getViewModel returns that field as is,
 * so it stays null until a model is set.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.lorsaro.ActionViewModel;

/**
 * Base binding of activity_cloud_email_verification: the mailbox picture, the email it was sent to, the countdown and the action button.
 */
public abstract class ActionLayerBinding extends ViewDataBinding {
    public final Button actionButton;
    public final ImageView check;
    public final TextView label;
    public final TextView hint;
    public final ImageView icon;
    public final ImageView mailbox;
    public final Layer layer;
    public final TextView counter;

    @Bindable
    protected ActionViewModel viewModel;

    protected ActionLayerBinding(Object bindingComponent, View root, int localFieldCount,
            Button actionButton,
            ImageView check,
            TextView label,
            TextView hint,
            ImageView icon,
            ImageView mailbox,
            Layer layer,
            TextView counter) {
        // The local field count tells the base class how many observables the subclass may
        // register.
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.check = check;
        this.label = label;
        this.hint = hint;
        this.icon = icon;
        this.mailbox = mailbox;
        this.layer = layer;
        this.counter = counter;
    }

    public abstract void setViewModel(ActionViewModel viewModel);

    public ActionViewModel getViewModel() {
        return viewModel;
    }
}
