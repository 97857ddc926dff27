/*
 * Binds a date-editing screen to a DateEditViewModel and a ContentsEditDateActivity, plus an
 * included toolbar binding that it invalidates, checks and runs along with its own views. The view
 * model's dateText fills the date label. The negation of its pmChecked goes to the visibility
 * helper for both the confirm and cancel buttons. Both observables are registered, so a change in
 * either sets a dirty bit through onFieldChange. Each setter or change sets one bit in mDirtyFlags
 * and requests a rebind; executeBindings clears the bits and updates only the views whose masks
 * match. Button clicks reach onPositionClick, which passes the activity the am or pm string
 * resource.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.util.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ContentsEditDateBindingImpl extends EditDateBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table is sized for all 18 binding slots. The toolbar layout, included
        // directly under the root (index 0), lands in slot 4, which the constructor passes on as a
        // ToolbarBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(
            0
            , new String[] {"toolbar"}
            , new int[] {4}
            , new int[] {com.elmera.android.R.layout.toolbar});
        // Views with ids take slots 5 through 17. Slots 1 to 3 hold the label and the two buttons,
        // whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.elmera.android.R.id.year, 5);
        sViewsWithIds.put(com.elmera.android.R.id.et_year, 6);
        sViewsWithIds.put(com.elmera.android.R.id.view1, 7);
        sViewsWithIds.put(com.elmera.android.R.id.month, 8);
        sViewsWithIds.put(com.elmera.android.R.id.et_month, 9);
        sViewsWithIds.put(com.elmera.android.R.id.view2, 10);
        sViewsWithIds.put(com.elmera.android.R.id.day, 11);
        sViewsWithIds.put(com.elmera.android.R.id.et_day, 12);
        sViewsWithIds.put(com.elmera.android.R.id.view3, 13);
        sViewsWithIds.put(com.elmera.android.R.id.time, 14);
        sViewsWithIds.put(com.elmera.android.R.id.et_hour, 15);
        sViewsWithIds.put(com.elmera.android.R.id.et_minute, 16);
        sViewsWithIds.put(com.elmera.android.R.id.view5, 17);
    }

    // views
    private final ConstraintLayout mboundView0;
    // OnClickListeners for the variables
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Bits: 0x1 dateText changed, 0x2 view model set or changed, 0x4 toolbar changed, 0x8
     * pmChecked changed, 0x10 activity set, 0x20 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ContentsEditDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ContentsEditDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching the four cases in onFieldChange: 0
        // dateText, 1 view model, 2 toolbar, 3 pmChecked.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[2]
            , (app.databinding.ToolbarBinding) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[5]
        );
        this.confirmButton.setTag(null);
        setContainedBinding(this.includedToolbar);
        this.dateLabel.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // Runs last, so both callbacks exist before the first pass attaches them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included toolbar also counts, since executeBindings runs the
        // toolbar's bindings too.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        // The toolbar is invalidated as well, so the next pass rebinds it fully.
        includedToolbar.invalidateAll();

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDateText((androidx.databinding.ObservableField<String>) variable, fieldId);
            case 1 :
                return onChangeViewModel((com.elmera.app.ui.contents.edit.date.DateEditViewModel) variable, fieldId);
            case 2 :
                return onChangeToolbar((app.databinding.ToolbarBinding) variable, fieldId);
            case 3 :
                return onChangeViewModelPmChecked((androidx.databinding.ObservableBoolean) variable, fieldId);
        }
        return false;
    }
    /**
     * Here and in the three handlers below, only fieldId 0 marks a bit. Any other property id
     * returns false and leaves the flags unchanged.
     */
    private boolean onChangeViewModelDateText(androidx.databinding.ObservableField<String> ViewModelDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.elmera.app.ui.contents.edit.date.DateEditViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(app.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPmChecked(androidx.databinding.ObservableBoolean ViewModelPmChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setDateViewModel(@Nullable com.elmera.app.ui.contents.edit.date.DateEditViewModel ViewModel) {
        // Slot 1 watches the view model object itself, so the view model's own notifications set
        // bit 0x2 through onChangeViewModel. Registering a new view model replaces the previous
        // one in that slot.
        updateRegistration(1, ViewModel);
        this.dateViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies in both the 0x23 and 0x2a masks, so a new view model refreshes the
            // label and the button visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.elmera.app.ui.contents.edit.date.ContentsEditDateActivity activity) {
        this.activity = activity;
        synchronized (this) {
           // Bit 0x10 matches no mask in executeBindings; the activity is read only when a button
           // is clicked.
           mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDateTextGet = null;
        androidx.databinding.ObservableField<String> viewModelDateText = null;
        // The field is read once into a local, so the whole pass uses one view model even if the
        // setter runs meanwhile.
        com.elmera.app.ui.contents.edit.date.DateEditViewModel viewModel = dateViewModel;
        boolean viewModelPmCheckedGetBoolean = false;
        androidx.databinding.ObservableBoolean viewModelPmChecked = null;
        boolean viewModelPmCheckedGetBooleanNot = false;

        // 0x2b is the union of the two inner masks, so the view model is read only when the label
        // or the buttons need it. For example, flags 0x8 (pmChecked only) enter here, skip the
        // 0x23 block and take the 0x2a block.
        if ((dirtyFlags & 0x2bL) != 0) {
            if ((dirtyFlags & 0x23L) != 0) {
                if (viewModel != null) {
                    // read viewModel.dateText
                    viewModelDateText = viewModel.dateText;
                }
                // Registering dateText again on each read keeps slot 0 watching the current
                // observable after the view model changes.
                updateRegistration(0, viewModelDateText);

                if (viewModelDateText != null) {
                    // read viewModel.dateText.get()
                    viewModelDateTextGet = viewModelDateText.get();
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.pmChecked
                    viewModelPmChecked = viewModel.pmChecked;
                }
                // The same applies to pmChecked in slot 3.
                updateRegistration(3, viewModelPmChecked);

                if (viewModelPmChecked != null) {
                    // read viewModel.pmChecked.get()
                    viewModelPmCheckedGetBoolean = viewModelPmChecked.get();
                }
                // read !viewModel.pmChecked.get()
                viewModelPmCheckedGetBooleanNot = !viewModelPmCheckedGetBoolean;
            }
        }
        // Listeners are attached only on a full invalidation, which the constructor triggers.
        if ((dirtyFlags & 0x20L) != 0) {
            this.confirmButton.setOnClickListener(mCallback1);
            this.cancelButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            ViewBindings.setVisibilityFromBoolean(this.confirmButton, viewModelPmCheckedGetBooleanNot);
            ViewBindings.setVisibilityFromBoolean(this.cancelButton, viewModelPmCheckedGetBooleanNot);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.dateLabel, viewModelDateTextGet);
        }
        // Runs on every pass whatever the bits. Flag 0x4 alone therefore changes none of this
        // binding's own views.
        ViewDataBinding.executeBindingsOn(includedToolbar);
    }
    // callback impls
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 and 2 are the ones given to mCallback1 and mCallback2, which are attached to
        // confirmButton and cancelButton respectively.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.elmera.app.ui.contents.edit.date.ContentsEditDateActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // The am string is looked up through the clicked button's resources. If no
                    // activity is set, the click does nothing.
                    activity.selectAmPm(confirmButton.getResources().getString(com.elmera.android.R.string.contents_edit_date_am));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.elmera.app.ui.contents.edit.date.ContentsEditDateActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // The pm string is looked up the same way, through the cancel button's
                    // resources.
                    activity.selectAmPm(cancelButton.getResources().getString(com.elmera.android.R.string.contents_edit_date_pm));
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.model and BR.presenter are the only variables this layout accepts; any other id
        // returns false.
        if (BR.model == variableId) {
            setDateViewModel((com.elmera.app.ui.contents.edit.date.DateEditViewModel) variable);
        } else if (BR.presenter == variableId) {
            setActivity((com.elmera.app.ui.contents.edit.date.ContentsEditDateActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
