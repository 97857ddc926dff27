/*
 * Binds a settings list whose rows open screens through a settings view, whose row visibility
 * follows a user status, and whose avatar visibility follows the settings model's busy flag.
 * Setters and observed changes set bits in dirtyFlags: 0x1 for the model, 0x2 for its busy flag,
 * 0x4 for the user status, 0x10, 0x20 and 0x40 for the two activity classes and the view, and 0x80
 * for a full invalidation. executeBindings snapshots and clears those bits, then recomputes
 * visibility under masks 0x84 and 0x83 and attaches the nine click handlers under 0x80. Clicks
 * arrive in onPositionClick by handler id and read the view and class fields at that moment.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SettingsBinding extends ProfileBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();

    static {
        // These two text views are found by id into slots 16 and 17, the last of the 18 slots; the
        // rest are read by index in the private constructor.
        VIEWS_WITH_IDS.put(com.elmera.android.R.id.user_count, 16);
        VIEWS_WITH_IDS.put(com.elmera.android.R.id.current_theme, 17);
    }

    // Bit flags of pending changes; -1 marks everything dirty.
    private long dirtyFlags = -1;
    /**
     * Named after their slot in the bindings array; slot 5 has no field here because it is passed
     * to the base binding as the avatar.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.LinearLayout mboundView10;
    private final android.view.View mboundView11;
    private final android.widget.LinearLayout mboundView12;
    private final android.widget.LinearLayout mboundView13;
    private final android.view.View mboundView14;
    private final android.widget.LinearLayout mboundView15;
    private final android.widget.LinearLayout mboundView2;
    private final android.view.View mboundView3;
    private final android.widget.LinearLayout mboundView4;
    private final android.view.View mboundView6;
    private final android.widget.LinearLayout mboundView7;
    private final android.view.View mboundView8;
    private final android.widget.LinearLayout mboundView9;
    // listeners are named after the callback id they report
    private final android.view.View.OnClickListener clickListener4;
    private final android.view.View.OnClickListener clickListener2;
    private final android.view.View.OnClickListener clickListener8;
    private final android.view.View.OnClickListener clickListener6;
    private final android.view.View.OnClickListener clickListener5;
    private final android.view.View.OnClickListener clickListener3;
    private final android.view.View.OnClickListener clickListener1;
    private final android.view.View.OnClickListener clickListener9;
    private final android.view.View.OnClickListener clickListener7;

    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 18 slots cover indices 0 to 17 read by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Registered in slot 0 by setViewModel; any property change sets 0x1, which is inside mask
     * 0x83, so the next pass re-reads the busy field and re-registers it.
     */
    private boolean onSettingsViewModelChanged(app.settings.SettingsViewModel SettingsViewModel, int fieldId) {
        // field id 0 stands for any property of the observed object
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Registered in slot 1 from executeBindings. Example: busy.set(true) reaches here with fieldId
     * 0 and sets 0x2; since 0x2 & 0x83 is nonzero, the next pass passes false for the avatar.
     */
    private boolean onBusyChanged(androidx.databinding.ObservableBoolean RowViewModelBusy, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // True until a pass clears the bits, and again after any setter, observed change or
        // invalidation.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x80 sits in all three masks of executeBindings, so a full invalidation attaches
                // every click handler and recomputes every visibility.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the settings model and 1 is its busy flag; a true return makes the base
        // binding schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onSettingsViewModelChanged((app.settings.SettingsViewModel) object, fieldId);
            case 1 :
                return onBusyChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onPositionClick(int sourceViewId, android.view.View callbackArg_0) {
        // Handler ids map to rows as attached in executeBindings: 1 on mboundView1 and 6 on
        // mboundView10 launch the second and first class types; 2 to 5 on mboundView2, 4, 7 and 9
        // show users, storage, SD cards and cache management; 7 to 9 on mboundView12, 13 and 15
        // show connection status, diagnostics and theme selection.
        switch(sourceViewId) {
            case 1: {
                // localize variables for thread safety
                app.base.view.BaseView mItemViewModel = this.mItemViewModel;
                Class mSecondClassType = this.mSecondClassType;
                boolean itemViewModelJavaLangObjectNull = false;

                itemViewModelJavaLangObjectNull = (mItemViewModel) != (null);
                // The class is read at click time, so a later setFreeUpSpaceActivity takes effect
                // without a rebind; a null view skips the launch.
                if (itemViewModelJavaLangObjectNull) {
                    mItemViewModel.launchActivity(mSecondClassType);
                }
                break;
            }
            case 2: {
                app.settings.SettingsScreen mItemViewModel = this.mItemViewModel;
                boolean itemViewModelJavaLangObjectNull = false;

                itemViewModelJavaLangObjectNull = (mItemViewModel) != (null);
                if (itemViewModelJavaLangObjectNull) {
                    mItemViewModel.showUsers();
                }
                break;
            }
            case 3: {
                app.settings.SettingsScreen mItemViewModel = this.mItemViewModel;
                boolean itemViewModelJavaLangObjectNull = false;

                itemViewModelJavaLangObjectNull = (mItemViewModel) != (null);
                if (itemViewModelJavaLangObjectNull) {
                    mItemViewModel.showStorage();
                }
                break;
            }
            case 4: {
                app.settings.SettingsScreen mItemViewModel = this.mItemViewModel;
                boolean itemViewModelJavaLangObjectNull = false;

                itemViewModelJavaLangObjectNull = (mItemViewModel) != (null);
                if (itemViewModelJavaLangObjectNull) {
                    mItemViewModel.showSdCards();
                }
                break;
            }
            case 5: {
                app.settings.SettingsScreen mItemViewModel = this.mItemViewModel;
                boolean itemViewModelJavaLangObjectNull = false;

                itemViewModelJavaLangObjectNull = (mItemViewModel) != (null);
                if (itemViewModelJavaLangObjectNull) {
                    mItemViewModel.showManageCache();
                }
                break;
            }
            case 6: {
                Class mFirstClassType = this.mFirstClassType;
                app.base.view.BaseView mItemViewModel = this.mItemViewModel;
                boolean itemViewModelJavaLangObjectNull = false;

                // Same pattern as case 1, with the class stored by setUploadStatusActivity.
                itemViewModelJavaLangObjectNull = (mItemViewModel) != (null);
                if (itemViewModelJavaLangObjectNull) {
                    mItemViewModel.launchActivity(mFirstClassType);
                }
                break;
            }
            case 7: {
                app.settings.SettingsScreen mItemViewModel = this.mItemViewModel;
                boolean itemViewModelJavaLangObjectNull = false;

                itemViewModelJavaLangObjectNull = (mItemViewModel) != (null);
                if (itemViewModelJavaLangObjectNull) {
                    mItemViewModel.showConnectionStatus();
                }
                break;
            }
            case 8: {
                app.settings.SettingsScreen mItemViewModel = this.mItemViewModel;
                boolean itemViewModelJavaLangObjectNull = false;

                itemViewModelJavaLangObjectNull = (mItemViewModel) != (null);
                if (itemViewModelJavaLangObjectNull) {
                    mItemViewModel.showDiagnostics();
                }
                break;
            }
            case 9: {
                app.settings.SettingsScreen mItemViewModel = this.mItemViewModel;
                boolean itemViewModelJavaLangObjectNull = false;

                itemViewModelJavaLangObjectNull = (mItemViewModel) != (null);
                if (itemViewModelJavaLangObjectNull) {
                    mItemViewModel.showThemeSelection();
                }
                break;
            }
            // Ids outside 1 to 9 are ignored.
            default:
                break;
        }
    }

    @Override
    public void setUserStatus(app.config.UserStatus HeaderViewModel) {
        this.mHeaderViewModel = HeaderViewModel;
        synchronized(this) {
            // 0x4 is inside mask 0x84, so a new user status recomputes every status-driven
            // visibility on the next pass.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setUploadStatusActivity(Class FirstClassType) {
        this.mFirstClassType = FirstClassType;
        synchronized(this) {
            // Bits 0x10, 0x20 and 0x40 appear in no mask; the click cases read these fields
            // directly, so these setters update no view.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setFreeUpSpaceActivity(Class SecondClassType) {
        this.mSecondClassType = SecondClassType;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setView(app.settings.SettingsScreen ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setViewModel(app.settings.SettingsViewModel RowViewModel) {
        // Slot 0 registration sends the model's later property changes to
        // onSettingsViewModelChanged.
        updateRegistration(0, RowViewModel);
        this.mRowViewModel = RowViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear inside the lock, so changes arriving mid-pass set bits for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.config.UserStatus mHeaderViewModel = this.mHeaderViewModel;
        app.settings.SettingsViewModel mRowViewModel = this.mRowViewModel;
        androidx.databinding.ObservableBoolean rowViewModelBusy = null;
        boolean headerViewModelOfflineAndNotInactive = false;
        boolean headerViewModelMOffline;
        boolean headerViewModelNotInactive;
        boolean rowViewModelNotBusy;

        // Mask 0x84 is a status change (0x4) or a full invalidation (0x80).
        if ((dirtyFlags & 0x84L) != 0) {
            boolean headerViewModelMInactive;
            if (mHeaderViewModel != null) {
                headerViewModelMOffline = mHeaderViewModel.isOffline();
                // A cloud account (active) is "inactive" here: it sees no storage or SD card rows,
                // as it sees no device section.
                headerViewModelMInactive = mHeaderViewModel.isActive();
            } else {
                // With no status both flags default to false, so the offline-only rows get false
                // while the not-inactive rows get true.
                headerViewModelMInactive = false;
                headerViewModelMOffline = false;
            }
            if ((dirtyFlags & 0x84L) != 0) {
                dirtyFlags |= headerViewModelMOffline ? 0x200L : 0x100L;
            }
            headerViewModelNotInactive = !headerViewModelMInactive;
        } else {
            headerViewModelNotInactive = false;
            headerViewModelMOffline = false;
        }
        // Mask 0x83 is a full invalidation, a model change or a busy change; each reloads the busy
        // field, so a swapped model moves the slot 1 observation to its own flag.
        if ((dirtyFlags & 0x83L) != 0) {
            if (mRowViewModel != null) {
                rowViewModelBusy = mRowViewModel.busy;
            }
            updateRegistration(1, rowViewModelBusy);
            // A missing model or busy field counts as not busy, so the avatar gets true.
            rowViewModelNotBusy = !(rowViewModelBusy != null ? rowViewModelBusy.get() : false);
        } else {
            rowViewModelNotBusy = false;
        }
        // When not offline this stays false from its initializer. Example: isOffline() true with
        // isActive() false gives true, and isOffline() true with isActive() true gives false.
        if ((dirtyFlags & 0x84L) != 0 && headerViewModelMOffline) {
            headerViewModelOfflineAndNotInactive = headerViewModelNotInactive;
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Handlers are attached only when 0x80 is set, so they are installed once per full
            // invalidation and reused rather than reset on every status change.
            app.util.ViewBindings.setDebouncedClickListener(this.mboundView1, this.clickListener1);
            app.util.ViewBindings.setDebouncedClickListener(this.mboundView10, this.clickListener6);
            app.util.ViewBindings.setDebouncedClickListener(this.mboundView12, this.clickListener7);
            app.util.ViewBindings.setDebouncedClickListener(this.mboundView13, this.clickListener8);
            app.util.ViewBindings.setDebouncedClickListener(this.mboundView15, this.clickListener9);
            app.util.ViewBindings.setDebouncedClickListener(this.mboundView2, this.clickListener2);
            app.util.ViewBindings.setDebouncedClickListener(this.mboundView4, this.clickListener3);
            app.util.ViewBindings.setDebouncedClickListener(this.mboundView7, this.clickListener4);
            app.util.ViewBindings.setDebouncedClickListener(this.mboundView9, this.clickListener5);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // Views 11, 12, 14 and 15 follow offline, views 3, 4, 6 and 7 follow not-inactive, and
            // views 8 and 9 need both. Example: a non-null status with isOffline() false and
            // isActive() false passes false, true and false to the three groups.
            app.util.ViewBindings.setVisibilityFromBoolean(this.mboundView11, headerViewModelMOffline);
            app.util.ViewBindings.setVisibilityFromBoolean(this.mboundView12, headerViewModelMOffline);
            app.util.ViewBindings.setVisibilityFromBoolean(this.mboundView14, headerViewModelMOffline);
            app.util.ViewBindings.setVisibilityFromBoolean(this.mboundView15, headerViewModelMOffline);
            app.util.ViewBindings.setVisibilityFromBoolean(this.mboundView3, headerViewModelNotInactive);
            app.util.ViewBindings.setVisibilityFromBoolean(this.mboundView4, headerViewModelNotInactive);
            app.util.ViewBindings.setVisibilityFromBoolean(this.mboundView6, headerViewModelNotInactive);
            app.util.ViewBindings.setVisibilityFromBoolean(this.mboundView7, headerViewModelNotInactive);
            app.util.ViewBindings.setVisibilityFromBoolean(this.mboundView8, headerViewModelOfflineAndNotInactive);
            app.util.ViewBindings.setVisibilityFromBoolean(this.mboundView9, headerViewModelOfflineAndNotInactive);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            // Only the busy state drives the avatar; the status bits do not touch it.
            app.util.ViewBindings.setVisibilityFromBoolean(this.avatar, rowViewModelNotBusy);
        }
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the settings model and 1 for its busy flag.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[16]
                , (android.widget.ImageView) bindings[5]
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.avatar.setTag(null);
        setRootTag(root);
        // Each handler's id is the value onPositionClick switches on, and the field name carries
        // the same number.
        this.clickListener4 = new ClickHandler(this, 4);
        this.clickListener2 = new ClickHandler(this, 2);
        this.clickListener8 = new ClickHandler(this, 8);
        this.clickListener6 = new ClickHandler(this, 6);
        this.clickListener5 = new ClickHandler(this, 5);
        this.clickListener3 = new ClickHandler(this, 3);
        this.clickListener1 = new ClickHandler(this, 1);
        this.clickListener9 = new ClickHandler(this, 9);
        this.clickListener7 = new ClickHandler(this, 7);
        invalidateAll();
    }

    @Override
    public void setPresenter(app.settings.SettingsPresenterActions GroupViewModel) {
        this.mGroupViewModel = GroupViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.header == variableId) {
            setUserStatus((app.config.UserStatus) variable);
        } else if (BR.firstClassType == variableId) {
            setUploadStatusActivity((Class) variable);
        } else if (BR.secondClassType == variableId) {
            setFreeUpSpaceActivity((Class) variable);
        } else if (BR.presenter == variableId) {
            setView((app.settings.SettingsScreen) variable);
        } else if (BR.model == variableId) {
            setViewModel((app.settings.SettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
