/*
 * Binds a settings section row to three variables: a SettingsScreen that receives click actions, a
 * SettingsViewModel whose resolution text fills the subtitle, and a UserStatus that hides the row
 * root while the user is active. The view model and its resolution field are observed in slots 0
 * and 1, and each setter or change sets its own dirty bit before requesting a rebind.
 * executeBindings snapshots the bits and recomputes the visibility and the subtitle only when
 * their masks match. It attaches four debounced listeners once per full invalidation, each
 * carrying a source id that onPositionClick maps to one SettingsScreen action.
 */
package app.databinding;

import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.config.UserStatus;
import app.settings.SettingsScreen;
import app.settings.SettingsViewModel;
import app.util.ViewBindings;

public class SettingsItemBinding extends ProfileSectionBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        // No views are found by id; all six slots are filled from binding tags.
        viewsWithIds = null;
    }

    private final View.OnClickListener clickListenerOne;
    private final View.OnClickListener clickListenerTwo;
    private final View.OnClickListener clickListenerThree;
    private final View.OnClickListener clickListenerFour;
    private final TextView actionView;
    private final TextView titleView;
    private final TextView subtitleView;
    private final LinearLayout buttonContainer;
    private final LinearLayout root;

    // Bit mask of bindings that still have to be applied.
    private long dirtyFlags = -1;

    public SettingsItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // Slots: 0 root, 1 title, 2 button container, 3 subtitle, 4 action view, 5 the inherited
        // adminOptions layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    /**
     * Bit 1 means the view model object changed. It lies in the 0x13 text mask, so the resolution
     * field is re-read and registered again.
     */
    private boolean onChangeEntry(final SettingsViewModel viewModel, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Bit 2 follows the resolution field in slot 1 and affects only the subtitle.
     */
    private boolean onChangeEntryText(final ObservableField<String> observableField, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() { 
        synchronized (this) {
            // Bit 16 is the full-invalidation bit. It lies in both masks, and it alone attaches
            // the click listeners.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 1: {
                return this.onChangeEntryText((ObservableField<String>)object, fieldId);
            }
            case 0: {
                return this.onChangeEntry((SettingsViewModel)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void onPositionClick(final int sourceId, final View view) {
        // Source ids come from the ClickListener instances the constructor makes: 1 title, 2
        // button adminOptions, 3 action view, 4 adminOptions.
        switch (sourceId) {
            // Id 2 comes from the button container's listener and opens the HDMI resolution
            // action. Each case does nothing while no SettingsScreen is set.
            case 2: {
                final SettingsScreen firstModel = this.firstModel;
                final boolean hasModel = firstModel != null;
                if (hasModel) {
                    firstModel.showHdmiResolution();
                }
                break;
            }
            // Id 1 comes from the title view's listener and asks for factory-reset confirmation.
            case 1: {
                final SettingsScreen firstModel2 = this.firstModel;
                final boolean hasModel2 = firstModel2 != null;
                if (hasModel2) {
                    firstModel2.showFactoryResetConfirm();
                }
                break;
            }
            // Id 3 comes from the action view's listener and asks for restart confirmation.
            case 3: {
                final SettingsScreen firstModel3 = this.firstModel;
                final boolean hasModel3 = firstModel3 != null;
                if (hasModel3) {
                    firstModel3.showRestartDeviceConfirm();
                }
                break;
            }
            // Id 4 comes from the adminOptions listener and asks for migration confirmation.
            case 4: {
                final SettingsScreen firstModel4 = this.firstModel;
                final boolean hasModel4 = firstModel4 != null;
                if (hasModel4) {
                    firstModel4.showMigrationConfirm();
                }
                break;
            }
        }
    }

    @Override
    public void setUserStatus(final UserStatus thirdModel) {
        // Bit 4 lies in the 0x14 visibility mask. The status is not registered for observation, so
        // it is read again only when this setter or invalidateAll runs.
        this.thirdModel = thirdModel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setView(final SettingsScreen firstModel) {
        // Bit 8 is in no mask that executeBindings checks, because the screen is only read on
        // click.
        this.firstModel = firstModel;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setViewModel(final SettingsViewModel secondModel) {
        // Slot 0 observes the view model, so its notifications set bit 1 through onChangeEntry.
        this.updateRegistration(0, secondModel);
        this.secondModel = secondModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final UserStatus thirdModel = this.thirdModel;
        final SettingsViewModel secondModel = this.secondModel;
        final long statusCheck;
        final String noText = null;
        // 0x14 covers bits 4 and 16. With no UserStatus, isActive is not read and visible becomes
        // true, so the root shows; with an active user, visible is false.
        final long statusDirty = statusCheck = (dirtyFlags & 0x14L);
        boolean visible = false;
        if (statusCheck != 0L) {
            if (thirdModel != null) {
                visible = thirdModel.isActive();
            }
            visible = !visible;
        }
        // 0x13 covers bits 1, 2 and 16. For example, a resolution change sets bit 2: 2 & 0x13 = 2
        // re-reads the text, while 2 & 0x14 = 0 leaves visibility alone.
        final long textDirty = dirtyFlags & 0x13L;
        String subtitle = null;
        textBlock: {
            if (textDirty != 0L) {
                ObservableField<String> observableField;
                if (secondModel != null) {
                    observableField = secondModel.resolution;
                }
                else {
                    observableField = null;
                }
                // Registers slot 1 again each pass so the listener follows the current view
                // model's field.
                this.updateRegistration(1, observableField);
                if (observableField != null) {
                    subtitle = observableField.get();
                    break textBlock;
                }
            }
            // Reached when there is no field or no text bit. If the text bit is set, the subtitle
            // is then cleared to null.
            subtitle = noText;
        }
        if ((dirtyFlags & 0x10L) != 0x0L) {
            // Each view gets the listener whose id onPositionClick maps to an action: adminOptions
            // 4, title 1, button container 2, action view 3.
            ViewBindings.setDebouncedClickListener(this.adminOptions, this.clickListenerTwo);
            ViewBindings.setDebouncedClickListener(this.titleView, this.clickListenerThree);
            ViewBindings.setDebouncedClickListener(this.buttonContainer, this.clickListenerFour);
            ViewBindings.setDebouncedClickListener(this.actionView, this.clickListenerOne);
        }
        if (statusDirty != 0x0L) {
            ViewBindings.setVisibilityFromBoolean(this.root, visible);
        }
        if (textDirty != 0x0L) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }

    private SettingsItemBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Two observable slots, matching local ids 0 and 1 in onFieldChange.
        super(dataBindingComponent, view, 2, (LinearLayout)array[5]);
        this.adminOptions.setTag(null);
        this.root = (LinearLayout)array[0];
        this.root.setTag(null);
        this.titleView = (TextView)array[1];
        this.titleView.setTag(null);
        this.buttonContainer = (LinearLayout)array[2];
        this.buttonContainer.setTag(null);
        this.subtitleView = (TextView)array[3];
        this.subtitleView.setTag(null);
        this.actionView = (TextView)array[4];
        this.actionView.setTag(null);
        this.setRootTag(view);
        this.clickListenerOne = new ClickHandler(this, 3);
        this.clickListenerTwo = new ClickHandler(this, 4);
        this.clickListenerThree = new ClickHandler(this, 1);
        this.clickListenerFour = new ClickHandler(this, 2);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
