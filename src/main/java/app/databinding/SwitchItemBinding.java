/*
 * Binds a settings row group to a user status, a settings view model and click targets. Four
 * setters each store a variable, set a dirty bit and request a rebind, while the view model and
 * two of its observables are watched so that their changes set bits too. executeBindings turns the
 * collected bits into status text, row and divider visibility, loading-bar and switch visibility,
 * and click-listener wiring. Clicks travel through four ClickHandler instances into
 * onPositionClick, which reads the current screen, presenter and view model at that moment and
 * calls into them.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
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
import app.settings.SettingsPresenterActions;
import app.settings.SettingsScreen;
import app.settings.SettingsViewModel;
import app.util.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

public class SwitchItemBinding extends LayoutSettingsConnectionBinding implements ClickHandler.ClickCallback {

    /**
     * Both lookups are null, so all eight views are located through their layout tags alone.
     */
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
    private final TextView connectionStatusText;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final View divider;
    /**
     * The four listeners are ClickHandler instances with ids 1 to 4 that call back into
     * onPositionClick; they are final and attached once, on a full refresh.
     */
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
        // Three locally observed fields: 0 the view model, 1 its connectionStatus text, 2 its
        // remoteAccessLoaded flag.
        super(bindingComponent, root, 3
            , (TextView) bindings[2]
            , (ProgressBar) bindings[5]
            , (SwitchMaterial) bindings[4]
            );
        // Slot order: 0 primary row, 1 secondary row, 2 a text view held by the parent, 3 status
        // text, 4 the switch and 5 the progress bar held by the parent, 6 divider, 7 subtitle.
        this.divider = (View) bindings[6];
        this.divider.setTag(null);
        this.primaryRow = (LinearLayout) bindings[0];
        this.primaryRow.setTag(null);
        this.loadingBar.setTag(null);
        this.secondaryRow = (LinearLayout) bindings[1];
        this.secondaryRow.setTag(null);
        this.subtitleText = (TextView) bindings[7];
        this.subtitleText.setTag(null);
        this.connectionStatusText = (TextView) bindings[3];
        this.connectionStatusText.setTag(null);
        this.remoteAccessSwitch.setTag(null);
        setRootTag(root);
        // The id picks the case in onPositionClick; per the wiring in executeBindings, 1 is the
        // secondary row, 2 the status text, 3 the switch and 4 the subtitle.
        callback4 = new ClickHandler(this, 4);
        callback2 = new ClickHandler(this, 2);
        callback3 = new ClickHandler(this, 3);
        callback1 = new ClickHandler(this, 1);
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
    /**
     * Bit layout: 0x1 view model, 0x2 connection status text, 0x4 loaded flag, 0x8 user status,
     * 0x10 presenter, 0x20 screen, 0x40 full refresh. Only 0x40 is set here, and every mask in
     * executeBindings includes it.
     */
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
        // Bits are copied and cleared under the lock, so a change that arrives during this pass
        // sets bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Fields are read once into locals, so one pass works on a single snapshot even if a
        // setter runs meanwhile.
        UserStatus userStatus = setting;
        SettingsViewModel viewModel = this.viewModel;
        boolean viewModelLoadedNotGet = false;
        // 0x48 covers the user status bit and the full refresh.
        long userStatusDirty = 0x48L & dirtyFlags;
        boolean userStatusSecondaryOption;
        boolean primaryRowVisible;
        if (userStatusDirty != 0) {
            boolean userStatusHidesPrimary;
            // An offline status gives false to the primary row, divider and subtitle; any other
            // non-null status gives true to all three. A null status leaves the primary row true
            // and the divider and subtitle false.
            if (userStatus != null) {
                userStatusSecondaryOption = !userStatus.isOffline();
                userStatusHidesPrimary = userStatus.isOffline();
            } else {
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
        // 0x47 is any view model bit or a full refresh; the inner masks narrow it to the text
        // (0x43) and to the loaded flag (0x45).
        if ((0x47L & dirtyFlags) != 0) {
            if ((dirtyFlags & 0x43L) != 0) {
                ObservableField<String> viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.connectionStatus;
                } else {
                    viewModelTitle = null;
                }
                // updateRegistration moves the observer for local field 1 to the current
                // connectionStatus, or drops it when the view model or field is null, so later
                // changes to that field set bit 0x2.
                updateRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                if (viewModel != null) {
                    viewModelLoaded = viewModel.remoteAccessLoaded;
                }
                // Same for local field 2 with remoteAccessLoaded, whose changes feed bit 0x4.
                updateRegistration(2, viewModelLoaded);
                if (viewModelLoaded != null) {
                    viewModelLoadedNotGet = viewModelLoaded.get();
                }
                // The variable first holds the loaded value and then its negation for the loading
                // bar. With no view model it starts false, so the bar gets true and the switch
                // false.
                viewModelLoadedGet = viewModelLoadedNotGet;
                viewModelLoadedNotGet = !viewModelLoadedNotGet;
            } else {
                viewModelLoadedGet = false;
            }
        } else {
            viewModelLoadedGet = false;
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // A null text, from a missing view model or field, is passed to the text view as null.
            TextViewBindingAdapter.setText(this.connectionStatusText, viewModelTitleGet);
        }
        if (userStatusDirty != 0) {
            ViewBindings.setVisibilityFromBoolean(this.primaryRow, primaryRowVisible);
            ViewBindings.setVisibilityFromBoolean(this.divider, userStatusSecondaryOption);
            ViewBindings.setVisibilityFromBoolean(this.subtitleText, userStatusSecondaryOption);
        }
        // Listeners are bound only on a full refresh because the callback objects never change.
        // The presenter and screen bits 0x10 and 0x20 cause no view update here, since those
        // values are read only at click time.
        if ((dirtyFlags & 0x40L) != 0) {
            ViewBindings.setDebouncedClickListener(this.secondaryRow, this.callback1);
            ViewBindings.setDebouncedClickListener(this.connectionStatusText, this.callback2);
            ViewBindings.setDebouncedClickListener(this.subtitleText, this.callback4);
            ViewBindings.setDebouncedClickListener(this.remoteAccessSwitch, this.callback3);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // The loading bar and the switch always get opposite values; loaded true gives the
            // switch true and the bar false.
            ViewBindings.setVisibilityFromBoolean(this.loadingBar, viewModelLoadedNotGet);
            ViewBindings.setVisibilityFromBoolean(this.remoteAccessSwitch, viewModelLoadedGet);
        }
    }
    /**
     * Each case copies the fields it needs to locals, checks them for null and does nothing when
     * one is missing, so a click that arrives before the setters have run is dropped.
     */
    @Override
    public final void onPositionClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                SettingsPresenterActions presenterActions = option;
                boolean presenterActionsJavaLangObjectNull = (presenterActions) != (null);
                if (presenterActionsJavaLangObjectNull) {
                    presenterActions.openConnectionPermission();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                SettingsScreen screen3 = toggle;
                boolean screenJavaLangObjectNull4 = (screen3) != (null);
                if (screenJavaLangObjectNull4) {
                    screen3.showNetworkMount();
                }
                break;
            }
            // The switch case needs the view model, the screen and a non-null remoteAccessEnabled;
            // it passes that flag's current value, not the loading state.
            case 3: {
                // localize variables for thread safety
                SettingsViewModel viewModel1 = viewModel;
                SettingsScreen screen2 = toggle;
                boolean viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                boolean screenJavaLangObjectNull2 = (screen2) != (null);
                boolean viewModelJavaLangObjectNullScreenJavaLangObjectNull = (screenJavaLangObjectNull2) && (viewModelJavaLangObjectNull1);
                if (viewModelJavaLangObjectNullScreenJavaLangObjectNull) {
                    ObservableBoolean viewModelEnabled2 = viewModel1.remoteAccessEnabled;
                    boolean viewModelEnabledJavaLangObjectNull3 = (viewModelEnabled2) != (null);
                    if (viewModelEnabledJavaLangObjectNull3) {
                        screen2.toggleRemoteAccess(viewModelEnabled2.get());
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                SettingsScreen screen = toggle;
                boolean screenJavaLangObjectNull = (screen) != (null);
                if (screenJavaLangObjectNull) {
                    screen.showConnectionStatus();
                }
                break;
            }
        }
    }
    /**
     * Stores the status and sets bit 0x8; row visibility is recomputed on the next
     * executeBindings.
     */
    @Override
    public void setUserStatus(@Nullable UserStatus Setting) {
        this.setting = Setting;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Only bit 0x10 is set; the presenter is read when the status text is clicked.
     */
    @Override
    public void setPresenter(@Nullable SettingsPresenterActions Option) {
        this.option = Option;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SettingsViewModel Range) {
        // The view model is observed as local field 0 before being stored, so a change it reports
        // with field id 0 sets bit 0x1 and re-reads both of its observables.
        updateRegistration(0, Range);
        this.viewModel = Range;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    /**
     * Sets bit 0x20; the screen is used by three of the click cases.
     */
    @Override
    public void setView(@Nullable SettingsScreen Toggle) {
        this.toggle = Toggle;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    /**
     * Routes a change by local field id; each handler accepts only field id 0, sets its bit and
     * returns true so the base class schedules a rebind.
     */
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

    /**
     * Maps variable ids to setters: header to the user status, option to the presenter, model to
     * the view model, presenter to the screen. Unknown ids return false, and a value of the wrong
     * type fails at the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.header == variableId) {
            setUserStatus((UserStatus) variable);
        } else if (BR.option == variableId) {
            setPresenter((SettingsPresenterActions) variable);
        } else if (BR.model == variableId) {
            setViewModel((SettingsViewModel) variable);
        } else if (BR.presenter == variableId) {
            setView((SettingsScreen) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
