/*
 * Holds five text views for the options of a PIN prompt dialog, together with a reference to that
 * dialog. A subclass receives the dialog through setDialog.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elmera.app.ui.main.settings.pin.PinAskOptionsDialog;

public abstract class PinOptionsBinding extends ViewDataBinding {
    @NonNull
    public final TextView optionFive;
    @NonNull
    public final TextView optionFour;
    @NonNull
    public final TextView optionOne;
    @NonNull
    public final TextView optionThree;
    @NonNull
    public final TextView optionTwo;
    /**
     * The field is protected so that subclasses implementing setDialog can keep the dialog for the
     * option views.
     */
    protected PinAskOptionsDialog dialog;

    /**
     * Options are passed in order from one to five, which is not the order the fields are declared
     * in.
     */
    protected PinOptionsBinding(Object _bindingComponent, View _root, int localFieldCount,
                                TextView optionOne, TextView optionTwo, TextView optionThree,
                                TextView optionFour, TextView optionFive) {
        super(_bindingComponent, _root, localFieldCount);
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
        this.optionFive = optionFive;
    }

    public abstract void setDialog(@Nullable PinAskOptionsDialog dialog);
}
