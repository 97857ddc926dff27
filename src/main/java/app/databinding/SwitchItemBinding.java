package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.config.UserStatus;
import app.generated.ClickListener;
import app.settings.SettingsPresenterActions;
import app.settings.SettingsScreen;
import app.settings.SettingsViewModel;
import app.util.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

public class SwitchItemBinding extends SettingsSwitchBinding2 implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout primaryRow;
    @NonNull
    private final LinearLayout secondaryRow;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final View divider;
    @NonNull
    private final View.OnClickListener callback4;
    @NonNull
    private final View.OnClickListener callback2;
    @NonNull
    private final View.OnClickListener callback3;
    @NonNull
    private final View.OnClickListener callback1;

    public SwitchItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SwitchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (TextView) bindings[2]
            , (ProgressBar) bindings[5]
            , (SwitchMaterial) bindings[4]
            );
        this.divider = (View) bindings[6];
        this.divider.setTag(null);
        this.labelText.setTag(null);
        this.primaryRow = (LinearLayout) bindings[0];
        this.primaryRow.setTag(null);
        this.progressIndicator.setTag(null);
        this.secondaryRow = (LinearLayout) bindings[1];
        this.secondaryRow.setTag(null);
        this.subtitleText = (TextView) bindings[7];
        this.subtitleText.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.toggleSwitch.setTag(null);
        setRootTag(root);
        callback4 = new ClickListener(this, 4);
        callback2 = new ClickListener(this, 2);
        callback3 = new ClickListener(this, 3);
        callback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        UserStatus userStatus = mUserStatus;
        SettingsViewModel viewModel = mSwitchModel;
        boolean viewModelLoadedNotGet = false;
        // 0x40 is the invalidate-all bit, so user-status views are filled on the first bind even
        // with no status set.
        long userStatusDirty = 0x48L & dirtyFlags;
        boolean userStatusSecondaryOption;
        boolean primaryRowVisible;
        if (userStatusDirty != 0) {
            boolean userStatusHidesPrimary;
            if (userStatus != null) {
                userStatusSecondaryOption = userStatus.hasSecondaryOption();
                userStatusHidesPrimary = userStatus.hidesPrimaryOption();
            } else {
                // A null status shows the primary row and hides the divider and subtitle.
                userStatusHidesPrimary = false;
                userStatusSecondaryOption = false;
            }
            primaryRowVisible = !userStatusHidesPrimary;
        } else {
            primaryRowVisible = false;
            userStatusSecondaryOption = false;
        }
        ObservableBoolean viewModelLoaded = null;
        String viewModelTitleGet = null;
        boolean viewModelLoadedGet;
        // 0x47 covers the view model, its title, its loaded flag and invalidate-all; the inner
        // tests pick which fields to refresh.
        if ((0x47L & dirtyFlags) != 0) {
            if ((dirtyFlags & 0x43L) != 0) {
                ObservableField<String> viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                } else {
                    viewModelTitle = null;
                }
                // Registration follows the current title field; a null view model unregisters it.
                updateRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                if (viewModel != null) {
                    viewModelLoaded = viewModel.loaded;
                }
                updateRegistration(2, viewModelLoaded);
                if (viewModelLoaded != null) {
                    viewModelLoadedNotGet = viewModelLoaded.get();
                }
                // The progress indicator and the switch show opposite states: a spinner until
                // loaded, then the switch. With no model both read not loaded.
                viewModelLoadedGet = viewModelLoadedNotGet;
                viewModelLoadedNotGet = !viewModelLoadedNotGet;
            } else {
                viewModelLoadedGet = false;
            }
        } else {
            viewModelLoadedGet = false;
        }
        if ((dirtyFlags & 0x43L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, viewModelTitleGet);
        }
        if (userStatusDirty != 0) {
            ViewBindings.setVisible(this.primaryRow, primaryRowVisible);
            ViewBindings.setVisible(this.divider, userStatusSecondaryOption);
            ViewBindings.setVisible(this.subtitleText, userStatusSecondaryOption);
        }
        // Click listeners are attached only on a full rebind, since the callbacks are fixed
        // objects and never change.
        if ((dirtyFlags & 0x40L) != 0) {
            ViewBindings.setDebouncedClickListener(this.secondaryRow, this.callback1);
            ViewBindings.setDebouncedClickListener(this.titleText, this.callback2);
            ViewBindings.setDebouncedClickListener(this.subtitleText, this.callback4);
            ViewBindings.setDebouncedClickListener(this.toggleSwitch, this.callback3);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            ViewBindings.setVisible(this.progressIndicator, viewModelLoadedNotGet);
            ViewBindings.setVisible(this.toggleSwitch, viewModelLoadedGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                SettingsPresenterActions presenterActions = mPresenterActions;
                boolean presenterActionsJavaLangObjectNull = (presenterActions) != (null);
                if (presenterActionsJavaLangObjectNull) {
                    presenterActions.showFirmwareInfo();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                SettingsScreen screen3 = mToggle;
                boolean screenJavaLangObjectNull4 = (screen3) != (null);
                if (screenJavaLangObjectNull4) {
                    screen3.onSubtitleClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                SettingsViewModel viewModel1 = mSwitchModel;
                SettingsScreen screen2 = mToggle;
                boolean viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                boolean screenJavaLangObjectNull2 = (screen2) != (null);
                // Both the screen and the view model must be present; otherwise the toggle click
                // does nothing.
                boolean viewModelJavaLangObjectNullScreenJavaLangObjectNull = (screenJavaLangObjectNull2) && (viewModelJavaLangObjectNull1);
                if (viewModelJavaLangObjectNullScreenJavaLangObjectNull) {
                    ObservableBoolean viewModelEnabled2 = viewModel1.enabled;
                    boolean viewModelEnabledJavaLangObjectNull3 = (viewModelEnabled2) != (null);
                    if (viewModelEnabledJavaLangObjectNull3) {
                        // The switch click forwards the model's enabled value, not the switch's
                        // own checked state.
                        screen2.setMigrationEnabled(viewModelEnabled2.get());
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                SettingsScreen screen = mToggle;
                boolean screenJavaLangObjectNull = (screen) != (null);
                if (screenJavaLangObjectNull) {
                    screen.showSuccess();
                }
                break;
            }
        }
    }
    @Override
    public void setSetting(@Nullable UserStatus Setting) {
        this.mUserStatus = Setting;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setOption(@Nullable SettingsPresenterActions Option) {
        this.mPresenterActions = Option;
        synchronized(this) {
            // Presenter actions have no bound views; they are read only when the title is clicked,
            // so this bit triggers no view update.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setRange(@Nullable SettingsViewModel Range) {
        // Registering the model lets a whole-model change mark bit 0x1, which refreshes both the
        // title and loaded sections.
        updateRegistration(0, Range);
        this.mSwitchModel = Range;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setToggle(@Nullable SettingsScreen Toggle) {
        this.mToggle = Toggle;
        synchronized(this) {
            // The screen is likewise read only by click callbacks, so setting it updates no views.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSwitchModel((SettingsViewModel) object, fieldId);
            case 1 :
                return onChangeSwitchModelTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeSwitchModelLoaded((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSwitchModel(SettingsViewModel SwitchModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSwitchModelTitle(ObservableField<String> SwitchModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSwitchModelLoaded(ObservableBoolean SwitchModelLoaded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
