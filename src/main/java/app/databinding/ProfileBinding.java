/*
 * Abstract binding for a profile header with a theme label, a user count label and an avatar. It
 * also holds six variables, two raw Class values and four typed models, which a subclass receives
 * through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.config.UserStatus;
import app.settings.SettingsPresenterActions;
import app.settings.SettingsScreen;
import app.settings.SettingsViewModel;

abstract public class ProfileBinding extends ViewDataBinding {
    @NonNull
    public final TextView themeLabel;
    @NonNull
    public final TextView userCountLabel;
    @NonNull
    public final ImageView avatar;
    /**
     * Raw Class types accept any Class value without a compile-time type check.
     */
    protected Class mFirstClassType;
    protected UserStatus mHeaderViewModel;
    protected SettingsViewModel mRowViewModel;
    protected SettingsScreen mItemViewModel;
    protected Class mSecondClassType;
    protected SettingsPresenterActions mGroupViewModel;
    protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView themeLabel, TextView userCountLabel, ImageView avatar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.themeLabel = themeLabel;
        this.userCountLabel = userCountLabel;
        this.avatar = avatar;
    }
    /**
     * The setter names differ from the field names, but each parameter name matches one protected
     * field, such as FirstClassType with mFirstClassType and HeaderViewModel with
     * mHeaderViewModel.
     */
    public abstract void setUploadStatusActivity(@Nullable Class FirstClassType);
    public abstract void setUserStatus(@Nullable UserStatus HeaderViewModel);
    public abstract void setViewModel(@Nullable app.settings.SettingsViewModel RowViewModel);
    public abstract void setView(@Nullable app.settings.SettingsScreen ItemViewModel);
    public abstract void setFreeUpSpaceActivity(@Nullable Class SecondClassType);
    public abstract void setPresenter(@Nullable app.settings.SettingsPresenterActions GroupViewModel);

}
