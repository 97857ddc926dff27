/*
 * Binds the PIN security settings row to a UserStatus, a SettingsViewModel, a
 * SettingsPresenterActions and a SettingsScreen. Setters and observable changes each OR a bit into
 * mDirtyFlags and request a rebind. executeBindings copies and clears the flags, reads only the
 * values whose bits are set and updates only the views that depend on them. The view model's
 * pinUseBiometric, pinEnabled and pinAskDelay observables are re-registered on each relevant pass,
 * so their changes come back through onFieldChange. Clicks go through four ClickHandler callbacks
 * to onPositionClick, which calls the screen held at click time.
 */
package app.databinding;

import com.elmera.android.BR;
import com.elmera.android.R;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import com.google.android.material.switchmaterial.SwitchMaterial;
import app.config.UserStatus;
import app.settings.SettingsPresenterActions;
import app.settings.SettingsScreen;
import app.settings.SettingsViewModel;
import app.util.ViewBindings;

/**
 * Settings binding that binds four variables and four observable view-model fields, and routes
 * four clicks to the bound screen.
 */
public class LayoutSettingsSecurityBindingImpl extends LayoutSettingsSecurityBinding implements ClickHandler.ClickCallback {

    /**
     * Both tables are null: no includes, and every view is found by its binding tag rather than by
     * id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final View separatorTop;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final View separatorBottom;
    @NonNull
    private final LinearLayout switchRow;
    @NonNull
    private final View footerSeparator;
    // listeners
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;

    public LayoutSettingsSecurityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 to 8, each matching the views cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutSettingsSecurityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed fields: pinUseBiometric (0), pinEnabled (1), the
        // view model (2) and pinAskDelay (3).
        super(bindingComponent, root, 4
            , (TextView) bindings[6]
            , (SwitchMaterial) bindings[1]
            , (SwitchMaterial) bindings[8]
            );
        // summary is slot 6. Like every mapped view, it loses the tag it carried from inflation.
        this.summary.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.separatorTop = (View) bindings[2];
        this.separatorTop.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.separatorBottom = (View) bindings[4];
        this.separatorBottom.setTag(null);
        this.switchRow = (LinearLayout) bindings[5];
        this.switchRow.setTag(null);
        this.footerSeparator = (View) bindings[7];
        this.footerSeparator.setTag(null);
        this.pinProtectionSwitch.setTag(null);
        this.secondarySwitch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickHandler(this, 4);
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        // invalidateAll must come after the callbacks exist, because the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is the full-rebind bit and the only one that attaches the click
                // listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setUserStatus(@Nullable UserStatus Status) {
        // Bit 0x10 is the status.
        this.header = Status;
        // Bit 0x10 gates only the readiness check that decides the root layout's visibility.
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        // requestRebind schedules a pass rather than running it at once, so several setters in a
        // row share one executeBindings.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SettingsViewModel Switch) {
        // Registering as field 2 swaps the observer from any earlier view model to this one, so
        // its changes set bit 0x4.
        updateRegistration(2  /* viewModel */, Switch);
        // A null view model is allowed: the next pass registers null fields and reads false, false
        // and 0, so the summary shows the no-delay text and the PIN views get false.
        this.viewModel = Switch;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable SettingsPresenterActions Item) {
        // Bit 0x20 is the item and feeds only the secondarySwitch and footer visibility.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable SettingsScreen Toggle) {
        // The screen gets a dirty bit but no view binds to it; clicks read screen when they
        // happen.
        this.screen = Toggle;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    /**
     * Returning true tells the base that a rebind is needed; each handler ORs its matching bit
     * first.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePinUseBiometric((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePinEnabled((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeSwitch((SettingsViewModel) object, fieldId);
            case 3 :
                return onChangePinAskDelay((ObservableInt) object, fieldId);
        }
        return false;
    }
    // field id 0 means any property of the observed object changed
    private boolean onChangeSwitch(SettingsViewModel Switch, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * pinEnabled maps to 0x2, which refreshes the four PIN views and the availability check.
     */
    private boolean onChangePinEnabled(ObservableBoolean PinEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * pinUseBiometric maps to 0x1, which only re-reads the checked state of the second switch.
     */
    private boolean onChangePinUseBiometric(ObservableBoolean PinUseBiometric, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * pinAskDelay maps to 0x8, which only refreshes the summary text.
     */
    private boolean onChangePinAskDelay(ObservableInt PinAskDelay, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The screen is read once into a local before the switch, so the null check and the call see
     * the same value.
     */
    @Override
    public final void onPositionClick(int sourceId , View callbackArg_0) {
        // toggle != null
        boolean toggleJavaLangObjectNull = false;
        // toggle
        SettingsScreen toggle = screen;

        // Id 3 comes from the switch row, 4 from the second switch, 2 from the title and 1 from
        // the PIN switch, as executeBindings attaches them.
        switch(sourceId) {
            case 3: {

                // Every click is ignored while no screen is bound.
                toggleJavaLangObjectNull = (toggle) != (null);
                if (toggleJavaLangObjectNull) {
                    // toggle.showPinAskOptions()
                    toggle.showPinAskOptions();
                }
                break;
            }
            case 4: {

                toggleJavaLangObjectNull = (toggle) != (null);
                if (toggleJavaLangObjectNull) {
                    // toggle.toggleBiometric()
                    toggle.toggleBiometric();
                }
                break;
            }
            case 2: {

                toggleJavaLangObjectNull = (toggle) != (null);
                if (toggleJavaLangObjectNull) {
                    // toggle.showPinResetConfirm()
                    toggle.showPinResetConfirm();
                }
                break;
            }
            case 1: {

                toggleJavaLangObjectNull = (toggle) != (null);
                if (toggleJavaLangObjectNull) {
                    // toggle.togglePinProtection()
                    toggle.togglePinProtection();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes during the pass set new
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass works with one consistent
        // set.
        UserStatus status = header;
        SettingsViewModel viewModel = this.viewModel;
        SettingsPresenterActions item = this.item;
        // read status.ready
        boolean statusIsReady = ((dirtyFlags & 0x90L) != 0 && status != null) ? status.isReady() : false;
        // The defaults stand for a missing view model or observable: false, false and 0.
        boolean viewModelPinUseBiometricGet = false;
        boolean viewModelPinEnabledGet = false;
        int viewModelPinAskDelayGet = 0;

        // 0xaf joins every bit that needs view-model data: the three field bits, the view model,
        // the item and the full bit.
        if ((dirtyFlags & 0xafL) != 0) {


            // 0x85 is the full bit, the view model bit and the pinUseBiometric bit; any of them
            // re-reads that observable.
            if ((dirtyFlags & 0x85L) != 0) {
                ObservableBoolean viewModelPinUseBiometric = null;

                    if (viewModel != null) {
                        // read viewModel.pinUseBiometric
                        viewModelPinUseBiometric = viewModel.pinUseBiometric;
                    }
                    // Registering even a null field drops the observer from the previous view
                    // model's field.
                    updateRegistration(0, viewModelPinUseBiometric);


                    // A missing observable leaves the default false, so the second switch ends up
                    // unchecked.
                    if (viewModelPinUseBiometric != null) {
                        // read viewModel.pinUseBiometric.get()
                        viewModelPinUseBiometricGet = viewModelPinUseBiometric.get();
                    }
            }
            // 0xa6 includes the item bit 0x20 as well, so changing the item re-reads
            // pinEnabled, which the availability check depends on.
            if ((dirtyFlags & 0xa6L) != 0) {
                ObservableBoolean viewModelPinEnabled = null;

                    if (viewModel != null) {
                        // read viewModel.pinEnabled
                        viewModelPinEnabled = viewModel.pinEnabled;
                    }
                    // Registering slot 1 moves the observer to this view model's pinEnabled, or
                    // drops it when there is none.
                    updateRegistration(1, viewModelPinEnabled);


                    if (viewModelPinEnabled != null) {
                        // read viewModel.pinEnabled.get()
                        viewModelPinEnabledGet = viewModelPinEnabled.get();
                    }
                if((dirtyFlags & 0xa6L) != 0) {
                    if(viewModelPinEnabledGet) {
                            // Bit 0x200 is set only when pinEnabled is true, so
                            // item.isAvailable is called only then.
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // 0x8c adds the pinAskDelay bit to the full bit and the view model bit.
            if ((dirtyFlags & 0x8cL) != 0) {
                ObservableInt viewModelPinAskDelay = null;

                    if (viewModel != null) {
                        // read viewModel.pinAskDelay
                        viewModelPinAskDelay = viewModel.pinAskDelay;
                    }
                    // Slot 3 follows the same rule for pinAskDelay.
                    updateRegistration(3, viewModelPinAskDelay);


                    if (viewModelPinAskDelay != null) {
                        // read viewModel.pinAskDelay.get()
                        viewModelPinAskDelayGet = viewModelPinAskDelay.get();
                    }
            }
        }
        // This stays false unless pinEnabled was true and an item is set, so with no item the
        // second switch and footer get false.
        boolean itemIsAvailable = false;
        if ((dirtyFlags & 0x200L) != 0) {

                if (item != null) {
                    // read item.isAvailable(context)
                    itemIsAvailable = item.isBiometricAvailable(getRoot().getContext());
                }
        }
        // read viewModel.pinEnabled.get() ? item.isAvailable(context) : false
        boolean viewModelPinEnabledItemIsAvailable = ((dirtyFlags & 0xa6L) != 0 && viewModelPinEnabledGet) ? itemIsAvailable : false;

        // Example: a delay of 0 picks the no-delay string, 60 the hour string, and 15 the minutes
        // string formatted with 15.
        if ((dirtyFlags & 0x8cL) != 0) {

            // Bit 0x8 (pinAskDelay) or 0x4 (the view model) puts the PIN ask delay (minutes) in
            // summary's words, 0 when there is no view model.
            this.summary.setText(viewModelPinAskDelayGet == 0 ? summary.getResources().getString(R.string.dialog_pin_option_no_delay)
                    : viewModelPinAskDelayGet == 60 ? summary.getResources().getString(R.string.dialog_pin_option_hour_delay)
                    : summary.getResources().getString(R.string.dialog_pin_option_minutes_delay, viewModelPinAskDelayGet));
        }
        // 0x90 is the status bit plus the full bit; a null status, or one that is not ready,
        // passes false for the root layout.
        if ((dirtyFlags & 0x90L) != 0) {

            ViewBindings.setVisibilityFromBoolean(this.rootLayout, statusIsReady);
        }
        // 0x86 refreshes the four PIN views from pinEnabled on a full pass, a view model change or
        // a pinEnabled change. The item bit is left out because these views depend on pinEnabled
        // alone.
        if ((dirtyFlags & 0x86L) != 0) {

            ViewBindings.setVisibilityFromBoolean(this.separatorTop, viewModelPinEnabledGet);
            ViewBindings.setVisibilityFromBoolean(this.titleText, viewModelPinEnabledGet);
            ViewBindings.setVisibilityFromBoolean(this.separatorBottom, viewModelPinEnabledGet);
            ViewBindings.setVisibilityFromBoolean(this.switchRow, viewModelPinEnabledGet);
        }
        // Listeners are attached once per full rebind, since the callbacks are final and never
        // change.
        if ((dirtyFlags & 0x80L) != 0) {

            // The same four final callbacks are set again on every full pass.
            ViewBindings.setDebouncedClickListener(this.titleText, mCallback2);
            ViewBindings.setDebouncedClickListener(this.switchRow, mCallback3);
            ViewBindings.setDebouncedClickListener(this.pinProtectionSwitch, mCallback1);
            ViewBindings.setDebouncedClickListener(this.secondarySwitch, mCallback4);
        }
        // Both views get the same combined value, so they always change together.
        if ((dirtyFlags & 0xa6L) != 0) {

            ViewBindings.setVisibilityFromBoolean(this.footerSeparator, viewModelPinEnabledItemIsAvailable);
            ViewBindings.setVisibilityFromBoolean(this.secondarySwitch, viewModelPinEnabledItemIsAvailable);
        }
        // setChecked changes the switch only when the value differs, so repeating the same value
        // does nothing.
        if ((dirtyFlags & 0x85L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.secondarySwitch, viewModelPinUseBiometricGet);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Four ids are accepted, and each value is cast to its setter's type. A value of another type
     * under one of them fails at the cast, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.header == variableId) {
            setUserStatus((UserStatus) variable);
        } else if (BR.model == variableId) {
            setViewModel((SettingsViewModel) variable);
        } else if (BR.option == variableId) {
            setPresenter((SettingsPresenterActions) variable);
        } else if (BR.presenter == variableId) {
            setView((SettingsScreen) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
