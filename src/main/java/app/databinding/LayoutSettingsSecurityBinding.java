/*
 * Declares the abstract binding for the PIN security settings row: a summary text and two material
 * switches. It also takes four variables: the user status, the presenter actions, the screen and
 * the view model. The constructor stores the views in the order summary, PIN switch, second
 * switch, and the implementation supplies each setter, which feeds one field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.config.UserStatus;
import app.settings.SettingsPresenterActions;
import app.settings.SettingsScreen;
import app.settings.SettingsViewModel;

/**
 * Base for a settings row with a summary and two switches, taking four variables.
 */
public abstract class LayoutSettingsSecurityBinding extends ViewDataBinding {

    @NonNull public final TextView summary;
    @NonNull public final SwitchMaterial pinProtectionSwitch;
    @NonNull public final SwitchMaterial secondarySwitch;

    /**
     * All four variables may be null until their setters run.
     */
    protected SettingsPresenterActions item;
    protected SettingsScreen screen;
    protected UserStatus header;
    protected SettingsViewModel viewModel;

    protected LayoutSettingsSecurityBinding(Object bindingComponent, View root, int localFieldCount, TextView summary, SwitchMaterial pinProtectionSwitch, SwitchMaterial secondarySwitch) {
        // The order of the three view parameters must match the implementation's casts, because
        // the two switches share a type and a swap would compile.
        super(bindingComponent, root, localFieldCount);
        this.summary = summary;
        this.pinProtectionSwitch = pinProtectionSwitch;
        this.secondarySwitch = secondarySwitch;
    }

    public abstract void setUserStatus(@Nullable UserStatus UserStatus);
    public abstract void setPresenter(@Nullable SettingsPresenterActions SettingsPresenterActions);
    /**
     * The setter names differ from the fields they feed: setToggle takes a SettingsScreen and
     * setSwitch a SettingsViewModel.
     */
    public abstract void setView(@Nullable SettingsScreen SettingsScreen);
    public abstract void setViewModel(@Nullable SettingsViewModel SettingsViewModel);
}
