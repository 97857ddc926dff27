/*
 * Binds a layout whose only mapped view is a fragment container. No variable or observed field
 * exists, so setVariable rejects every id and onFieldChange returns false. The single dirty bit
 * that invalidateAll sets is only ever cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Binding for a layout that only holds a fragment container. It has no variables, so rebinding
 * only clears flags.
 */
public class ActivityMoveToFolderBindingImpl extends ActivityMoveToFolderBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * No views are looked up by id; the container comes back as slot 0.
     */
    private static final SparseIntArray viewsWithIds = null;


    /**
     * It starts with all bits set, and the constructor's invalidateAll then sets it to 0x1.
     */
    private long dirtyFlags = -1;

    public ActivityMoveToFolderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One view is mapped: the container at index 0, passed straight to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    private ActivityMoveToFolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (FragmentContainerView) bindings[0]
            );
        // Clears the binding tag on the container after it has been mapped.
        this.fragmentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // Its single flag only marks that a pass is due. executeBindings has nothing to apply
            // and just clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The clear is done under the same lock that invalidateAll uses to set the bit.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
    flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
