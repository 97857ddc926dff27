/*
 * Binds an AlbumUser's name and selected state to a text view and a check box. setShareUser stores
 * the user, raises bit 0x1 and requests a rebind. invalidateAll sets 0x2. executeBindings reads
 * and clears both bits under the lock and, if either was set, writes both views from the user
 * current at that moment.
 */
package app.databinding;

import com.elmera.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binds one share user row: the user's name and checked state go to a text view and a check box.
 */
public class ItemUserShareDialogBindingImpl extends ItemUserShareDialogBinding {

    //region Class Implementation
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No static view-id map: each view in this layout is reached by its slot in the bindings
     * array.
     */
    private static final SparseIntArray viewIds = null;
    //endregion

    //region Constructors
    public ItemUserShareDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has three slots: root layout at 0, name at 1 and check box at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    //endregion

    //region Variable Declarations
    private final LinearLayout rootLayout;

    /**
     * All bits are set until the constructor's invalidateAll narrows this to 0x2.
     */
    private long dirtyFlags = -1L;
    //endregion

    //region [ViewDataBinding] Properties
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    //endregion

    //region [ViewDataBinding] Lifecycle Events
    @Override
    protected boolean onFieldChange(int identifier, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full invalidate; bit 0x1 marks a new shareUser.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and zeroed in one locked step. A setter that runs during the pass
            // keeps its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String bindingName = null;
        boolean bindingDeleted = false;
        // Read once so both getters see the same user.
        model.AlbumUser shareUser = this.shareUser;

        long bindingFlags = dirtyFlags & 0x3L;
        // With a null user the row is still bound, and shows an empty name and an unchecked box.
        if (bindingFlags != 0 && shareUser != null) {
            bindingName = shareUser.getName();
            // The check box state comes from isSelected.
            bindingDeleted = shareUser.isSelected();
        }
        if (bindingFlags != 0) {
            // Both the check box and the name are written on either dirty bit, so they never drift
            // apart.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, bindingDeleted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, bindingName);
        }
    }
    //endregion

    //region [ViewDataBinding] Variable Setters
    @Override
    public void setShareUser(model.AlbumUser shareUser) {
        // The field is assigned before the dirty bit is raised, so a concurrent executeBindings
        // that sees the bit also sees the new user.
        this.shareUser = shareUser;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    //endregion

    //region [Constructor] Main Constructor
    private ItemUserShareDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is check box then name, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0
                , (android.widget.CheckBox) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.checkBox.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Runs last so the first pass finds both views and the root layout already set.
        invalidateAll();
    }
    //endregion

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the item id is handled. Any other id returns false.
        if (BR.item == variableId) {
            setShareUser((model.AlbumUser) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
