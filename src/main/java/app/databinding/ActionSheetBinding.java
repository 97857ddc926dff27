/*
 * Abstract data-binding base for an action sheet layout. It holds non-null references to the
 * sheet's confirm button, two linear containers, a title, a message and a divider, plus one
 * bindable ClientSetupContract model. A concrete subclass passes the views to the constructor and
 * implements setModel, and getModel reads the stored field back.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import clientsetup.ClientSetupContract;

public abstract class ActionSheetBinding extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final LinearLayout firstContainer;
    @NonNull
    public final LinearLayout searchLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final View divider;
    /**
     * Null until a model is stored; getModel returns this field unchanged, with no copy or null
     * check.
     */
    @Bindable
    protected ClientSetupContract model;

    protected ActionSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, Button confirmButton,
        LinearLayout firstContainer, LinearLayout searchLayout, TextView titleView, TextView messageView,
        View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.firstContainer = firstContainer;
        this.searchLayout = searchLayout;
        this.titleView = titleView;
        this.messageView = messageView;
        this.divider = divider;
    }

    public abstract void setModel(@Nullable ClientSetupContract model);

    public ClientSetupContract getModel() {
        return model;
    }
}
