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
 * Base binding for a profile section container with three models.
 */
public abstract class ProfileSectionBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @Bindable
    protected SettingsScreen firstModel;
    @Bindable
    protected SettingsViewModel secondModel;
    @Bindable
    protected UserStatus thirdModel;

    protected ProfileSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    /**
     * This setter is named sectionModel while the matching field is thirdModel; the subclass maps
     * it to thirdModel.
     */
    public abstract void setSectionModel(@Nullable UserStatus sectionModel);

    public abstract void setFirstModel(@Nullable SettingsScreen firstModel);

    public abstract void setSecondModel(@Nullable SettingsViewModel secondModel);
}
