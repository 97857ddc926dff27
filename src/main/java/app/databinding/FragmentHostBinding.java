/*
 * Binds a layout whose only view is a fragment container, which is handed to the superclass from
 * slot 0 of a one-slot views array. It has no variables and no observed fields. invalidateAll sets
 * one dirty bit, and executeBindings only clears it, so a rebind changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class FragmentHostBinding extends ActivityAlbumPickerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1;

    public FragmentHostBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound here. Clearing the flags is what makes hasPendingBindings return false
        // after a pass.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    private FragmentHostBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view,
                                @NonNull Object[] views) {

        super(bindingComponent, view, 0, (FragmentContainerView) views[0]);

        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call returns false and the value is ignored.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
