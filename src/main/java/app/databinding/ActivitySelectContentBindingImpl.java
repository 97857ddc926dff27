/*
 * Binds a layout with no variables of its own that wraps an included toolbar binding, so most of
 * its work is forwarding: invalidation, pending checks and executeBindings all pass through to the
 * child. A toolbar change reported through onFieldChange sets bit 0x1 and schedules a rebind.
 * executeBindings then only clears the flags and runs the child's bindings.
 */
package app.databinding;

import com.elmera.android.R;

/**
 * A wrapper layout that includes toolbar_select_content as a child binding in slot 1. It has no
 * variables of its own; mDirtyFlags bits are 0x1 contentBinding and 0x2 full rebind.
 */
public class ActivitySelectContentBindingImpl extends ActivitySelectContentBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The argument 5 must equal the slot count passed to mapBindings, covering indices 0 to 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The include sits under view index 0 and fills bindings slot 1 with a
        // ToolbarSelectContentBinding instead of a plain view.
        sIncludes.setIncludes(0, new String[] { "toolbar_select_content" }, new int[] { 1 }, new int[] { R.layout.toolbar_select_content });
        // Views tagged only by id go here: header, header_text and photo_grid fill slots 2, 3 and
        // 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.header_text, 3);
        sViewsWithIds.put(R.id.photo_grid, 4);
    }
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivitySelectContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySelectContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One local field slot is reserved, matching the single case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (ToolbarSelectContentBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.elmera.app.widgets.recycler.PhotoGrid) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Attaching the child binding lets it follow this binding's lifecycle and scheduling.
        setContainedBinding(this.contentBinding);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs after the tags are cleared and the child is attached, because it also
        // invalidates contentBinding.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts as well, so a caller waiting for a settled layout also
        // waits on the toolbar.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes a full rebind here refresh the toolbar too.
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is tracked, and any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarSelectContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarSelectContentBinding Toolbar, int fieldId) {
        // Any fieldId other than 0 is ignored and returns false, so it schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no local views to update, so the flags are only cleared and the work is
            // passed on to the child binding.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings now, within this binding's own pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.contentBinding);
    }
    /* flag mapping
        flag 0 (0x1L): contentBinding
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so this always returns false and stores nothing.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
