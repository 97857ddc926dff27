/*
 * Declares a view model and two class values that a layout uses to launch one of two activities
 * from two buttons; the concrete subclass stores them and reads them when a button is clicked. The
 * buttons are fixed at construction, while the three protected fields change only through the
 * abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.base.view.ActivityView;

/**
 * Base binding for two buttons. The two Class values are layout variables set separately from the
 * view model.
 */
abstract public class ActivityCheckHdmiCableBinding extends ViewDataBinding {
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    /**
     * Read when a button is clicked; while it is null, clicks do nothing.
     */
    protected ActivityView mViewModel;
    /**
     * These are raw Class values with no type bound, so any class can be passed.
     */
    protected Class mClassType;
    protected Class mSecondClassType;
    protected ActivityCheckHdmiCableBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button firstButton, Button secondButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
    public abstract void setViewModel(@Nullable app.base.view.ActivityView ViewModel);
    public abstract void setFirstClassType(@Nullable Class ClassType);
    public abstract void setSecondClassType(@Nullable Class SecondClassType);

}
