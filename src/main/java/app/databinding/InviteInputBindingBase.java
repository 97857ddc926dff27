package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import invite.InviteInputState;
import invite.InviteInputViewModel;

/**
 * Base type for the invite input screen. It holds the input field, the submit button, the input
 * state and the view model.
 */
public abstract class InviteInputBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextInputEditText inputField;
    // variables
    @Nullable
    protected InviteInputState inputState;
    @Nullable
    protected InviteInputViewModel viewModel;

    /**
     * Both setters accept null and store into the protected fields.
     */
    public abstract void setInputState(@Nullable InviteInputState inputState);
    public abstract void setViewModel(@Nullable InviteInputViewModel viewModel);

    protected InviteInputBindingBase(@Nullable Object _bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull Button submitButton
        , @NonNull TextInputEditText inputField
        ) {
        super(_bindingComponent, root, localFieldCount
        );
        this.submitButton = submitButton;
        this.inputField = inputField;
    }
}
