/*
 * Abstract binding for a single-field form: a Material text input and its layout, a hint text and
 * a submit button. One WifiHandler form variable is handed to a subclass through the abstract
 * setter.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import wifisetup.WifiHandler;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

abstract public class InputFormBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextInputEditText inputField;
    @NonNull
    public final TextInputLayout inputLayout;
    /**
     * Protected with no getter, so only a subclass can read the form variable it receives through
     * setFormViewModel.
     */
    protected WifiHandler mFormViewModel;
    protected InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button submitButton, TextView hintText, TextInputEditText inputField, TextInputLayout inputLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.hintText = hintText;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
    }
    public abstract void setFormViewModel(@Nullable wifisetup.WifiHandler FormViewModel);

}
