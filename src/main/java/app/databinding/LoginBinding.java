/*
 * Abstract binding for a form with a submit button, an icon, a title, and a Material text input
 * with its layout. It also carries two bound variables: mUser as a CloudConnectViewModel and
 * mViewModel as a UsernameInputPresenter. Subclasses implement the setters, and the getters read
 * the protected fields back.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import accountsetup.CloudConnectViewModel;
import newuser.UsernameInputPresenter;

public abstract class LoginBinding extends ViewDataBinding {

    // views
    public final Button submitButton;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextInputEditText inputField;
    public final TextInputLayout inputLayout;
    // variables
    protected CloudConnectViewModel mUser;
    protected UsernameInputPresenter mViewModel;

    protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button submitButton
        , ImageView iconImage
        , TextView titleText
        , TextInputEditText inputField
        , TextInputLayout inputLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
    }

    public abstract void setUser(CloudConnectViewModel User);
    public abstract void setViewModel(UsernameInputPresenter ViewModel);

    /**
     * Returns the field's current reference, which stays null until something assigns it.
     */
    public CloudConnectViewModel getUser() {
        return mUser;
    }

    public UsernameInputPresenter getViewModel() {
        return mViewModel;
    }
}
