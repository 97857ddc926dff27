/*
 * Drives a settings screen's rows from four variables: a UserStatus, a SettingsViewModel whose
 * three observable fields are watched, a SettingsScreen used as the click target, and presenter
 * actions. Setters and field-change callbacks only OR bits into dirtyFlags and request a rebind.
 * executeBindings takes and clears the mask, then updates just the views whose mask tests match.
 * Each test includes 0x80, the full-rebind bit set by invalidateAll, so a fresh binding refreshes
 * everything. Row clicks go through four ClickHandler instances whose source ids onPositionClick
 * maps to SettingsScreen calls made at click time.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.elmera.android.R;

/**
 * Declares four data bindings:
 * - UserStatus
 * - SettingsViewModel
 * - SettingsPresenterActions
 * - SettingsScreen
 */
public class SettingsRowsBinding extends ChoiceBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * With no id table, all fourteen mapped views are located through their layout tags.
     */
    private static final SparseIntArray SPARSE_VIEW_IDS = null;

    /**
     * Bits: 0x1 serialNumber, 0x2 view model, 0x4 firmwareVersion, 0x8 thumbnailStorageError, 0x10
     * user status, 0x40 view, 0x80 full rebind.
     */
    private long dirtyFlags  =  -1L;

    private final LinearLayout settingsContainer;
    private final LinearLayout firstRow;
    private final View firstDivider;
    private final LinearLayout firstRowExtra;
    private final TextView firstRowValue;
    private final LinearLayout secondRow;
    private final TextView thirdRow;
    private final TextView fourthRow;
    private final View fourthDivider;
    private final TextView versionText;
    private final View secondDivider;
    private final LinearLayout secondRowExtra;
    private final TextView secondRowValue;

    private final View.OnClickListener firstRowClickHandler;
    private final View.OnClickListener secondRowClickHandler;
    private final View.OnClickListener thirdRowClickHandler;
    private final View.OnClickListener fourthRowClickHandler;

    public SettingsRowsBinding(DataBindingComponent  bindingComponent , View root)  {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES,
                SPARSE_VIEW_IDS));
    }

    /**
     * Local field 1 is the view model itself; a change reported with field id 0 marks it dirty
     * with bit 0x2.
     */
    private boolean onSettingsChanged(SettingsViewModel viewModel, int fieldId)  {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 0 is the serialNumber observable registered in executeBindings; a change sets
     * bit 0x1 and refreshes the first row value.
     */
    private boolean onTitleChanged(ObservableField<String> observable, int fieldId)  {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2 is the firmwareVersion observable; a change sets bit 0x4, which refreshes the
     * second row value.
     */
    private boolean onSubtitleChanged(ObservableField<String> observable, int fieldId)  {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 3 is the thumbnail storage error ObservableBoolean; its changes set bit 0x8.
     */
    private boolean onToggleChanged(ObservableBoolean observable, int fieldId)  {
        // Only field id 0 counts; any other id returns false, so no rebind is triggered.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings()  {
        synchronized(this) {
            if (this.dirtyFlags == 0L)
                return false; 
        } 
        return true;
    }

    @Override
    public void invalidateAll()  {
        synchronized(this) {
            this.dirtyFlags  =  128L;
        } 
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
        // Local ids match the updateRegistration slots: 0 serialNumber, 1 view model, 2
        // firmwareVersion, 3 thumbnailStorageError; unknown ids are ignored.
        switch (localFieldId) {
            default:
                return false;
            case 3:
                return onToggleChanged((ObservableBoolean)object, fieldId);
            case 2:
                return onSubtitleChanged((ObservableField<String>)object, fieldId);
            case 1:
                return onSettingsChanged((SettingsViewModel)object, fieldId);
            case 0:
                break;
        }
        return onTitleChanged((ObservableField<String>)object, fieldId);
    }

    @Override
    public final void onPositionClick(int sourceId, View view)  {
        SettingsScreen settingsScreen;
        boolean bool;

        // Every branch reads the screen at click time, and a null screen makes the click a no-op.
        switch (sourceId) {
            default:
                return;
            // Second row: opens the troubleshooting link string, resolved through the second row's
            // resources when clicked.
            case 4:
                settingsScreen = this.firstItem;
                bool = (settingsScreen != null) ? true : false;
                if (bool)
                    settingsScreen.openUrl(this.secondRow.getResources().getString(R.string.generic_troubleshooting_link));
                return;
            case 3:
                settingsScreen = this.firstItem;
                bool = (settingsScreen != null) ? true : false;
                if (bool)
                    settingsScreen.showDiagnostics();
                return;
            case 2:
                settingsScreen = this.firstItem;
                bool = (settingsScreen != null) ? true : false;
                if (bool)
                    settingsScreen.openConnectionStatus();
                return;
            case 1:
                break;
        }
        // Source id 1, the first row, falls through the switch to open cache management.
        settingsScreen = this.firstItem;
        bool = (settingsScreen != null) ? true : false;
        if (bool)
            settingsScreen.showManageCache();
    }

    @Override
    public void setUserStatus(UserStatus value ) {
        // Bit 0x10 makes the next pass recompute the row extras' visibility from isActive.
        this.fourthItem = value ;
        synchronized(this) {
            this.dirtyFlags |= 0x10L;
        }

        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setView(SettingsScreen value ) {
        // Stored for click dispatch only; no mask test in executeBindings includes bit 0x40, so no
        // view changes when the screen is swapped.
        this.firstItem = value ;
        synchronized(this) {
            this.dirtyFlags |= 0x40L;
        }

        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setViewModel(SettingsViewModel value ) {
        // Moves the local field 1 observer to the new model, so its property changes set bit 0x2.
        updateRegistration(1, value);
        this.secondItem   =  value;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setPresenter(SettingsPresenterActions value )  {
        // Only stores the value; no dirty bit, notification or rebind follows.
        this.thirdItem = value ;
    }

    @Override
    protected void executeBindings()  {
        String str1;
        String str3;

        boolean bool1;
        long l1;
        boolean bool2;

        synchronized(this) {
            l1  =  this.dirtyFlags;
            this.dirtyFlags  =  0L;
        }

        UserStatus  userStatus  =  this.fourthItem;
        SettingsViewModel settingsViewModel  =  this.secondItem;

        // 0x90 means a user status change or a full rebind.
        boolean bool = ((l1 & 0x90L) != 0L);
        if (bool) {
            if (userStatus != null) {
                bool2  =  userStatus.isActive();
            } else {
                bool2 = false;
            }
            // A null status reads as inactive, so bool2 becomes true and the extras are shown; an
            // active user gives false.
            bool2 = !bool2;
        } else {
            bool2 = false;
        }

        // 0x8f covers any view-model bit plus the full rebind; otherwise the three values stay
        // null or false.
        if ((l1 & 0x8fL) != 0L) {
            boolean bool4 = ((l1 & 0x83L) != 0L);
            str3 = null;
            bool1 = false;
            str1 = null;
            if (bool4) {
                ObservableField<String> str = (settingsViewModel != null) ?
                        settingsViewModel.serialNumber : null;

                // Registering on every matching pass keeps local field 0 pointed at the current
                // model's serialNumber, even after the model is replaced.
                updateRegistration(0, str);
                if (str != null) {
                    str1  =  str.get();
                }
            }

            // Example: firmwareVersion.set on the current model gives bit 0x4; 0x4 & 0x86 is
            // non-zero while 0x4 & 0x83 and 0x4 & 0x8a are zero, so only the second row value is
            // re-read and set.
            boolean bool5 = ((l1 & 0x86L) != 0L);
            if (bool5) {
                ObservableField<String> str = (settingsViewModel != null) ?
                        settingsViewModel.firmwareVersion : null;

                updateRegistration(2, str);
                if (str != null) {
                    str3  =  str.get();
                }
            }

            boolean bool6 = ((l1 & 0x8aL) != 0L);
            if (bool6) {
                ObservableBoolean observableBoolean = (settingsViewModel != null) ?
                        settingsViewModel.thumbnailStorageError : null;

                updateRegistration(3, observableBoolean);
                if (observableBoolean != null)
                    bool1  =  observableBoolean.get();
            }

        } else {
            str1 = null;
            bool1 = false;
            str3 = null;
        }

        boolean bool7 = ((l1 & 0x80L) != 0L);
        // Full rebind only: attaches debounced click listeners, hides the fourth row and its
        // divider with a fixed FALSE, and writes the fixed version text.
        if (bool7) {
            Boolean bool9 = Boolean.FALSE;
            ViewBindings.setDebouncedClickListener(this.firstRow, this.firstRowClickHandler);
            ViewBindings.setDebouncedClickListener(this.secondRow, this.secondRowClickHandler);
            ViewBindings.setDebouncedClickListener(this.thirdRow, this.thirdRowClickHandler);
            ViewBindings.setVisibilityFromBoolean(this.fourthRow, bool9);
            ViewBindings.setDebouncedClickListener(this.fourthRow, this.fourthRowClickHandler);
            ViewBindings.setVisibilityFromBoolean(this.fourthDivider, bool9);
            TextViewBindingAdapter.setText((TextView)this.versionText, "4.3.5");
        }

        boolean bool8 = ((l1 & 0x90L) != 0L);
        if (bool8) {
            // bool2 drives both dividers and both extra sections together.
            ViewBindings.setVisibilityFromBoolean(this.firstDivider, bool2);
            ViewBindings.setVisibilityFromBoolean(this.firstRowExtra, bool2);
            ViewBindings.setVisibilityFromBoolean(this.secondDivider, bool2);
            ViewBindings.setVisibilityFromBoolean(this.secondRowExtra, bool2);
        }

        boolean bool3 = ((l1 & 0x83L) != 0L);
        if (bool3)
            TextViewBindingAdapter.setText((TextView)this.firstRowValue, str1);

        boolean bool4 = ((l1 & 0x86L) != 0L);
        if (bool4)
            TextViewBindingAdapter.setText((TextView)this.secondRowValue, str3);

        boolean bool5 = ((l1 & 0x8aL) != 0L);
        // The superclass image view follows the thumbnail storage error flag; a null model or
        // field leaves it false.
        if (bool5)
            ViewBindings.setVisibilityFromBoolean(this.image, bool1);
    }

    private SettingsRowsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)  {
        // The 4 reserves local observer slots 0 to 3; mapped view slot 2 is the image held by the
        // superclass.
        super(bindingComponent, root, 4, (ImageView)bindings[2]);
        this.settingsContainer = (LinearLayout)bindings[0];
        this.settingsContainer.setTag(null);
        this.firstRow = (LinearLayout)bindings[1];
        this.firstRow.setTag(null);
        this.firstDivider = (View)bindings[10];
        this.firstDivider.setTag(null);
        this.firstRowExtra = (LinearLayout)bindings[11];
        this.firstRowExtra.setTag(null);
        this.firstRowValue = (TextView)bindings[12];
        this.firstRowValue.setTag(null);
        this.secondRow = (LinearLayout)bindings[13];
        this.secondRow.setTag(null);
        this.thirdRow = (TextView)bindings[3];
        this.thirdRow.setTag(null);
        this.fourthRow = (TextView)bindings[4];
        this.fourthRow.setTag(null);
        this.fourthDivider = (View)bindings[5];
        this.fourthDivider.setTag(null);
        this.versionText = (TextView)bindings[6];
        this.versionText.setTag(null);
        this.secondDivider = (View)bindings[7];
        this.secondDivider.setTag(null);
        this.secondRowExtra = (LinearLayout)bindings[8];
        this.secondRowExtra.setTag(null);
        this.secondRowValue = (TextView)bindings[9];
        this.secondRowValue.setTag(null);
        this.image.setTag(null);
        setRootTag(root);

        // Row-to-id pairing is first 1, second 4, third 2, fourth 3, and onPositionClick
        // dispatches on these ids.
        this.firstRowClickHandler = new ClickHandler(this, 1);
        this.secondRowClickHandler = new ClickHandler(this, 4);
        this.thirdRowClickHandler = new ClickHandler(this, 2);
        this.fourthRowClickHandler = new ClickHandler(this, 3);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable ids route as header to setUserStatus, presenter to setView, model to
        // setViewModel and option to setPresenter; any other id returns false.
        if (BR.header == variableId) {
            setUserStatus((UserStatus) variable);
        } else if (BR.presenter == variableId) {
            setView((SettingsScreen) variable);
        } else if (BR.model == variableId) {
            setViewModel((SettingsViewModel) variable);
        } else if (BR.option == variableId) {
            setPresenter((SettingsPresenterActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
