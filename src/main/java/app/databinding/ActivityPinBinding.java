/*
 * Declares the abstract base binding for the PIN screen. The logo, the PIN input view and the root
 * container are fixed at construction. The PIN length, presenter and error state are bindable
 * variables: the subclass's setters write them, and the getters here read them back.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.elmera.app.ui.pin.PinInputView;

/**
 * Base binding of activity_pin: the PIN input and its state.
 */
public abstract class ActivityPinBinding extends ViewDataBinding {
    public final ImageView logo;
    public final PinInputView pinInput;
    public final RelativeLayout pinContainer;

    /**
     * Boxed so it can be null; the subclass unboxes null as 0 when it works out the logo and
     * subtitle.
     */
    @Bindable
    protected java.lang.Integer pinLength;

    @Bindable
    protected pinentry.PinPresenter pinViewModel;

    @Bindable
    protected pinentry.EditorState errorViewModel;

    protected ActivityPinBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView logo,
            PinInputView pinInput,
            RelativeLayout pinContainer) {
        super(bindingComponent, root, localFieldCount);
        this.logo = logo;
        this.pinInput = pinInput;
        this.pinContainer = pinContainer;
    }

    public abstract void setPinLength(java.lang.Integer pinLength);

    public abstract void setPinViewModel(pinentry.PinPresenter pinViewModel);

    public abstract void setErrorViewModel(pinentry.EditorState errorViewModel);

    /**
     * Each getter returns the last value passed to its setter, or null before that setter has run.
     */
    public java.lang.Integer getPinLength() {
        return pinLength;
    }

    public pinentry.PinPresenter getPinViewModel() {
        return pinViewModel;
    }

    public pinentry.EditorState getErrorViewModel() {
        return errorViewModel;
    }
}
