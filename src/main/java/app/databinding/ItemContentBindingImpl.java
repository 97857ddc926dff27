/*
 * Concrete binding for a layout whose root is the content image view. The constructor maps that
 * one view, hands it to the base class, retags the root and invalidates. There are no variables
 * and no observed fields, so a rebind does no view work and only resets the dirty state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding with only a root image view and no variables. It exists to tag and hold that view.
 */
public class ItemContentBindingImpl extends ItemContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With both set to null, mapBindings records only the root, as slot 0 of a one-slot array.
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, so the binding reports pending work even before invalidateAll
     * narrows it to bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elmera.app.widgets.ContentImageView) bindings[0]
        );
        // Clears the layout's binding tag from the root view before setRootTag puts this binding
        // on it.
        this.contentImage.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // The switch is empty because the local field count passed up is 0, so there is no field
        // id to handle and a field change never marks the binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so this only clears the dirty flags and hasPendingBindings
        // turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
