/*
 * Keeps the recently deleted screen in step with two models: the grid model's loading and
 * selection-mode flags set the right button bar's visibility and the two action buttons' alpha and
 * enabled state, while the view model receives restore and delete clicks. Setters and change
 * handlers only set dirty bits under the instance lock and request a rebind. executeBindings swaps
 * the bits out and updates just the views whose masks match. The included toolbar binding is
 * linked as contained, invalidated along with this one and executed at the end of every pass.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import com.elmera.app.widgets.recycler.PhotoGrid;
import com.google.android.material.appbar.AppBarLayout;
import app.contents2.RecentlyDeletedView;
import app.base.items.ContentObservables;
import app.util.ViewBindings;

/**
 * Binds the photo grid layout: a toolbar include, two button bars and two action buttons, with
 * clicks routed through ClickListener source ids 1 and 2.
 */
public class ActivityRecentlyDeletedBindingImpl extends ActivityRecentlyDeletedBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdIndex;
    static {
        // Eight view slots in all; slot 4 holds the included toolbar, and slots 5 to 7 are
        // resolved by view id instead of by binding tag.
        includes = new ViewDataBinding.IncludedLayouts(8);
        // The include sits in the view at slot 0, the one the constructor keeps as buttonBarLeft.
        includes.setIncludes(0, new String[] {"toolbar"}, new int[] {4}, new int[] {R.layout.toolbar});
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.header, 5);
        viewIdIndex.put(R.id.photo_grid, 6);
        viewIdIndex.put(R.id.empty, 7);
    }

    /**
     * Starts as all bits set, so every binding is pending until the constructor's invalidateAll
     * narrows it to 0x20.
     */
    private long dirtyFlags = -1L;
    /**
     * buttonBarRight and both buttons are changed in executeBindings; the two listeners are built
     * once in the constructor and reattached on each full rebind.
     */
    private final LinearLayout buttonBarLeft;
    private final LinearLayout buttonBarRight;
    private final Button positiveButton;
    private final Button negativeButton;
    private final android.view.View.OnClickListener positiveClickListener;
    private final android.view.View.OnClickListener negativeClickListener;

    public ActivityRecentlyDeletedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 8 must match the IncludedLayouts size, because the private constructor reads
        // slots 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdIndex));
    }

    private ActivityRecentlyDeletedBindingImpl(DataBindingComponent bindingComponent, View root, Object bindings[]) {
        // The count 4 passed up is the number of local field registrations, matching the four
        // cases in onFieldChange.
        super(bindingComponent, root, 4, (ToolbarBinding)bindings[4], (LinearLayout)bindings[7], (AppBarLayout)bindings[5], (PhotoGrid)bindings[6]);
        // Links the toolbar binding to this one; its pending state is still checked in
        // hasPendingBindings and its bindings run at the end of executeBindings.
        setContainedBinding(this.toolbar);
        this.buttonBarLeft = (LinearLayout)bindings[0] ;
        // Clearing the tags stops these views from being taken again as binding placeholders once
        // mapping is done.
        this.buttonBarLeft.setTag(null);
        this.buttonBarRight = (LinearLayout)bindings[1] ;
        this.buttonBarRight.setTag(null);
        this.positiveButton = (Button)bindings[2] ;
        this.positiveButton.setTag(null);
        this.negativeButton = (Button)bindings[3] ;
        this.negativeButton.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 given here must match the cases in onClick; reusing an id would send
        // both buttons to the same action.
        this.positiveClickListener = new ClickHandler(this, 1);
        this.negativeClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock because the toolbar keeps separate flags; pending work there
        // alone is enough to report true.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only 0x20 is set, the "everything" bit; every section of executeBindings tests a
                // mask that includes it, so all of them run.
                dirtyFlags = 0x20L;
        }
        // The toolbar keeps its own flags, so it has to be invalidated on its own.
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Each change handler acts only on fieldId 0 and sets its own bit, here 0x1; returning true
     * tells ViewDataBinding to request a rebind. No mask in executeBindings includes 0x1, so a
     * toolbar change only leads to a pass that runs the toolbar's own bindings.
     */
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int id) {
        if (id == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 is shared with setGridViewModel, so a change reported by the grid model rereads both
     * flags.
     */
    private boolean onChangeViewModel(ContentObservables ViewModel, int id) {
        if (id == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 is in the 0x2c mask but not 0x26, so a selection flip updates the buttons but not
     * the button bar.
     */
    private boolean onChangeViewModelSelected(ObservableBoolean ViewModelSelected, int id) {
        if (id == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 is in the 0x26 mask but not 0x2c, so a busy change updates the button bar and leaves
     * the buttons alone.
     */
    private boolean onChangeViewModelBusy(ObservableBoolean ViewModelBusy, int id) {
        if (id == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids are 0 toolbar, 1 busy flag, 2 grid model and 3 selection flag; any other id
        // returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelBusy((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModel((ContentObservables) object, fieldId);
            case 3 :
                return onChangeViewModelSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onPositionClick(int sourceId, View callbackArg_0) {
        // mViewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // mViewModel
        RecentlyDeletedView mViewModel = this.mViewModel;

        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    mViewModel.restoreSelected();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    mViewModel.deleteSelected();
                }
                break;
            }
        }
    }

    @Override
    public void setViewModel(RecentlyDeletedView ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is tested by no mask in executeBindings, so this setter only schedules a
            // rebind and never changes a view directly.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setGridViewModel(ContentObservables GridViewModel) {
        // Registering as local field 2 means a change on the grid model sets 0x4 through
        // onChangeViewModel, which the busy mask 0x26 and the selected mask 0x2c both include.
        updateRegistration(2, GridViewModel);
        this.mGridViewModel = GridViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding sets new bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        float positiveButtonJavaAlphaFloat = 0f;
        // mGridViewModel
        ContentObservables mGridViewModel = this.mGridViewModel;
        // mGridViewModel.busy
        ObservableBoolean gridViewModelBusy = null;
        // When their masks apply, a missing model or flag leaves busy false and gives the buttons
        // alpha 0.5 and a disabled state.
        boolean gridViewModelBusyGet = false;
        // mGridViewModel.selected
        ObservableBoolean gridViewModelSelected = null;
        boolean gridViewModelSelectedGet = false;

        // Example: after setGridViewModel alone the flags are 0x4, which meets both 0x26 and 0x2c,
        // so both flags are reread. After only a busy change they are 0x2, which meets 0x26 but
        // not 0x2c, so the buttons keep their state.
        if ((dirtyFlags & 0x2eL) != 0L) {
            if ((dirtyFlags & 0x26L) != 0L) {
                if (mGridViewModel != null) {
                    // read mGridViewModel.busy
                    gridViewModelBusy = mGridViewModel.isLoading;
                }
                // This runs even when the field is null, so an observable that was registered
                // before is dropped instead of still sending updates.
                updateRegistration(1, gridViewModelBusy);

                if (gridViewModelBusy != null) {
                    // read mGridViewModel.busy.get()
                    gridViewModelBusyGet = gridViewModelBusy.get();
                }
            }
            if ((dirtyFlags & 0x2cL) != 0L) {
                if (mGridViewModel != null) {
                    // read mGridViewModel.selected
                    gridViewModelSelected = mGridViewModel.isSelectionMode;
                }
                // Slot 3 likewise follows whichever isSelectionMode object the current model
                // holds, or none.
                updateRegistration(3, gridViewModelSelected);

                if (gridViewModelSelected != null) {
                    // read mGridViewModel.selected.get()
                    gridViewModelSelectedGet = gridViewModelSelected.get();
                }
                if ((dirtyFlags & 0x2cL) != 0L) {
                    if (gridViewModelSelectedGet) {
                            // Bits 0x80 and 0x40 are set only on the local copy and are never read
                            // again.
                            dirtyFlags |= 0x80L;
                    } else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read mGridViewModel.selected.get() ? 1.0f : 0.5f
                positiveButtonJavaAlphaFloat = gridViewModelSelectedGet ? 1.0f : 0.5f;
            }
        }
        if ((dirtyFlags & 0x26L) != 0L) {
            // The right bar's visibility follows the busy value through
            // ViewBindings.setVisibilityFromBoolean.
            ViewBindings.setVisibilityFromBoolean(this.buttonBarRight, gridViewModelBusyGet);
        }
        if ((dirtyFlags & 0x2cL) != 0L) {
                // View.setAlpha needs API 11, so older builds get only the enabled state.
                if (getBuildSdkInt() >= 11) {

                    this.positiveButton.setAlpha(positiveButtonJavaAlphaFloat);
                    this.negativeButton.setAlpha(positiveButtonJavaAlphaFloat);
                }
                // Both buttons share one alpha and one enabled state, so restore and delete become
                // usable together, and only while the selection flag is true.
                this.positiveButton.setEnabled(gridViewModelSelectedGet);
                this.negativeButton.setEnabled(gridViewModelSelectedGet);
        }
        // The click listeners are set only when all bindings run, because they are final and never
        // change.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.positiveButton.setOnClickListener(positiveClickListener);
            this.negativeButton.setOnClickListener(negativeClickListener);
        }
        // The toolbar binding is run every pass, since its own flags decide what it does.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.presenter goes to setViewModel and BR.model to setGridViewModel; any other id changes
        // nothing and returns false, and a value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.presenter == variableId) {
            setViewModel((RecentlyDeletedView) variable);
        } else if (BR.model == variableId) {
            setGridViewModel((ContentObservables) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
