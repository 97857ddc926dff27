/*
 * Abstract data-binding base for a profile section that exposes the adminOptions container and
 * three bindable variables, each with its own abstract setter for the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.config.UserStatus;
import app.settings.SettingsScreen;
import app.settings.SettingsViewModel;

/**
 * Base binding for a profile section adminOptions with three models.
 */
public abstract class ProfileSectionBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adminOptions;
    @Bindable
    protected SettingsScreen firstModel;
    @Bindable
    protected SettingsViewModel secondModel;
    @Bindable
    protected UserStatus thirdModel;

    protected ProfileSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout adminOptions) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adminOptions = adminOptions;
    }

    /**
     * Setter names do not mirror the field names, so match them by parameter type: setUserStatus
     * takes the UserStatus, setView the SettingsScreen and setViewModel the SettingsViewModel.
     */
    public abstract void setUserStatus(@Nullable UserStatus sectionModel);

    public abstract void setView(@Nullable SettingsScreen firstModel);

    public abstract void setViewModel(@Nullable SettingsViewModel secondModel);
}
