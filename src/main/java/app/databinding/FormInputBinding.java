/*
 * Holds the views of a single-input form: title, icon, label, a text field with its layout, helper
 * text and a submit button. It also carries three bound objects, an AccountView, an
 * EmailSubmitContract and a CloudConnectViewModel. The abstract setters leave storing and applying
 * the values to subclasses. The getters only read the protected fields back.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import accountsetup.AccountView;
import accountsetup.CloudConnectViewModel;
import accountsetup.EmailSubmitContract;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormInputBinding extends ViewDataBinding {

    public final Button submitButton;

    public final TextView titleText;

    public final ImageView iconView;

    public final TextView helperText;

    public final TextInputLayout inputLayout;

    public final TextView labelText;

    public final TextInputEditText inputEdit;

    /**
     * Its type matches setPresenterOne and getPresenterOne reads it, so when tracing presenterOne
     * look for mPresenterHolder rather than a field named after it.
     */
    protected AccountView mPresenterHolder;

    protected EmailSubmitContract mPresenterTwo;

    protected CloudConnectViewModel mPresenterThree;

    protected FormInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button submitButton, TextView titleText, ImageView iconView, TextView helperText,
        TextInputLayout inputLayout, TextView labelText, TextInputEditText inputEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.iconView = iconView;
        this.helperText = helperText;
        this.inputLayout = inputLayout;
        this.labelText = labelText;
        this.inputEdit = inputEdit;
    }

    public abstract void setPresenterTwo(EmailSubmitContract presenterTwo);

    public abstract void setPresenterOne(AccountView presenterOne);

    public abstract void setPresenterThree(CloudConnectViewModel presenterThree);

    /**
     * The base class never assigns mPresenterHolder, so this returns null until a subclass stores
     * a value there.
     */
    public AccountView getPresenterOne() {
        return mPresenterHolder;
    }

    public EmailSubmitContract getPresenterTwo() {
        return mPresenterTwo;
    }

    public CloudConnectViewModel getPresenterThree() {
        return mPresenterThree;
    }
}
