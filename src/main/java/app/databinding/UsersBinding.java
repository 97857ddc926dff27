/*
 * Concrete binding for a screen with an included toolbar, a title text view and a RecyclerView,
 * driven by one UsersViewModel. It observes the toolbar binding, the view model and the view
 * model's ObservableBoolean flag, and records their changes as dirty bits 0x1, 0x2 and 0x4; 0x8
 * marks a full invalidation. executeBindings reads and clears these bits and sets title visibility
 * from the flag. It applies list spacing only on full invalidation, then runs the toolbar's own
 * bindings.
 */
package app.databinding;

import com.elmera.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmera.android.R;

import app.util.ViewBindings;
import users.UsersViewModel;

public class UsersBinding extends UsersBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root view in slot 0 contains an include tagged toolbar; its binding is built from
        // the toolbar layout and stored in slot 3.
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {3}, new int[] {R.layout.toolbar});
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout mRootLayout;
    private final TextView mTitleText;

    public UsersBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UsersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (ToolbarBinding) bindings[3]
            , (RecyclerView) bindings[1]
            );
        // Registers the include as a contained binding, so the toolbar's rebind requests go
        // through this binding.
        setContainedBinding(this.toolbarInclude);

        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleText = (TextView) bindings[2];
        this.mTitleText.setTag(null);
        this.usersList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 drops any pending field bits, but 0x8 alone passes both the 0xe
                // and 0x8 checks in executeBindings, so everything is rebound.
                mDirtyFlags = 0x8L;
        }
        this.toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            if (this.toolbarInclude.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((UsersViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        // Only field id 0, the all-properties-changed notification, marks the binding dirty; other
        // ids return false and change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(UsersViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlag(ObservableBoolean ViewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(UsersViewModel ViewModel) {
        // Moves observation to the new view model before storing it, so events from the old one
        // stop marking this binding dirty.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so changes arriving mid-pass set fresh bits
        // and schedule another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        UsersViewModel viewModel = this.viewModel;
        // viewModel.flag.get()
        boolean viewModelFlagValue = false;
        ObservableBoolean viewModelFlag = null;

        // Example: after setViewModel the flags are 0x2, and 0x2 & 0xe is 2, so the flag is
        // re-read and visibility updated. Meanwhile 0x2 & 0x8 is 0, so spacing is skipped. A null
        // view model leaves the flag null and its value false.
        if ((dirtyFlags & 0xeL) != 0) {

                // read viewModel != null ? viewModel.flag : null
                if (viewModel != null) {
                    viewModelFlag = viewModel.flag;
                }

                // Re-registers on the current flag object, so swapping view models moves
                // observation to the new flag.
                updateRegistration(2, viewModelFlag);
            if (viewModelFlag != null) {
                // read viewModel.flag.get()
                viewModelFlagValue = viewModelFlag.get();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindings.setVisibilityFromBoolean(this.mTitleText, viewModelFlagValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            ViewBindings.addItemSpacing(this.usersList, this.usersList.getResources().getDimension(R.dimen.users_item_spacing));
        }
        ViewDataBinding.executeBindingsOn(this.toolbarInclude);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the BR.model id is accepted, and any other id returns false. The value is cast, so
        // an object that is not a UsersViewModel throws ClassCastException.
        if (BR.model == variableId) {
            setViewModel((UsersViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
