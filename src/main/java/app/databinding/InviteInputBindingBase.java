/*
 * Declares a submit button and a text input, plus a NameInput and an EmailSetupPresenter that a
 * concrete subclass binds through the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.setup3.EmailSetupPresenter;
import username.NameInput;

public abstract class InviteInputBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextInputEditText inputView;
    // variables
    @Nullable
    protected NameInput inputState;
    @Nullable
    protected EmailSetupPresenter viewModel;

    public abstract void setNameInput(@Nullable NameInput inputState);
    public abstract void setPresenter(@Nullable EmailSetupPresenter viewModel);

    protected InviteInputBindingBase(@Nullable Object _bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull Button submitButton
        , @NonNull TextInputEditText inputView
        ) {
        super(_bindingComponent, root, localFieldCount
        );
        this.submitButton = submitButton;
        this.inputView = inputView;
    }
}
