/*
 * Declares the views of a token-entry screen: a logo, a title, a message, a text field inside its
 * TextInputLayout, and a submit button. It also declares two variables, a DeviceInfoProvider and a
 * CloudConnectViewModel. Setting them is left to a subclass, while the getters here return
 * whatever the protected fields currently hold.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import accountsetup.CloudConnectViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import deviceinfo.DeviceInfoProvider;

public abstract class InviteTokenBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final Button submitButton;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextInputEditText inputEdit;
    @NonNull
    public final TextInputLayout tokenInputLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    // variables
    @Nullable
    protected DeviceInfoProvider tokenViewModel;
    @Nullable
    protected CloudConnectViewModel cloudViewModel;

    /**
     * getPresenter reads tokenViewModel and getViewModel reads cloudViewModel. Each setter is
     * expected to fill the field that its matching getter returns.
     */
    public abstract void setPresenter(@Nullable DeviceInfoProvider tokenViewModel);
    public abstract void setViewModel(@Nullable CloudConnectViewModel cloudViewModel);

    protected InviteTokenBindingBase(@Nullable Object _bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull Button submitButton
        , @NonNull ImageView logoImage
        , @NonNull TextInputEditText inputEdit
        , @NonNull TextInputLayout tokenInputLayout
        , @NonNull TextView titleText
        , @NonNull TextView messageText
        ) {
        super(_bindingComponent, root, localFieldCount
        );
        this.submitButton = submitButton;
        this.logoImage = logoImage;
        this.inputEdit = inputEdit;
        this.tokenInputLayout = tokenInputLayout;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    /**
     * Returns the field itself, which is null until a subclass setter has stored a value.
     */
    public DeviceInfoProvider getPresenter() {
        return tokenViewModel;
    }

    public CloudConnectViewModel getViewModel() {
        return cloudViewModel;
    }
}
