/*
 * Wires a pager layout to its included toolbar binding and keeps a dirty-flag word that decides
 * when a rebind is pending. The public constructor maps five view slots through the include and id
 * tables. The private one registers the toolbar as a contained binding and then calls
 * invalidateAll, which sets the full-rebind bit, invalidates the toolbar and requests a rebind.
 * Toolbar field changes arrive through onFieldChange for local field 0 and set bit 0x1.
 * executeBindings binds no values of its own, and setVariable accepts no variable ids.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.elmera.android.R;

/**
 * Pager screen binding with one included toolbar layout, tracked as local field 0 so its changes
 * mark this binding dirty.
 */
public class ActivitySurpriseBindingImpl extends ActivitySurpriseBinding {

    /**
     * Five slots: 0 is the root, 1 is the view holding the include, 2 is the toolbar binding, and
     * 3 and 4 are found by id.
     */
    private static final ViewDataBinding.IncludedLayouts sTouchedPagerIds = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewIds;
    static {
        // The include sits inside view index 1 and its binding lands in slot 2 of the mapped
        // array, which the constructor casts to ToolbarBinding.
        sTouchedPagerIds.setIncludes(1, new String[]{"toolbar"},
                new int[]{2}, new int[]{R.layout.toolbar});
        // Lets mapBindings find these two views by id; the constructor casts slot 3 to
        // ConstraintLayout and slot 4 to ViewPager2.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.content, 3);
        sViewIds.put(R.id.view_pager, 4);
    }
    private final FrameLayout rootLayout;
    /**
     * Starts with every bit set so the first pass treats everything as changed.
     */
    private long mDirtyFlags = -1L;

    public ActivitySurpriseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sTouchedPagerIds, sViewIds));
    }
    private ActivitySurpriseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the one observed slot, which onFieldChange routes to
        // onToolbarChanged as local field 0.
        super(bindingComponent, root, 1
            , (ToolbarBinding) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (ViewPager2) bindings[4]
            );
        // Registering the included binding lets its changes and lifecycle flow through this one.
        setContainedBinding(this.toolbarLayout);
        // The tags are cleared after mapping, so these views no longer carry the markers that
        // mapBindings reads.
        this.empty.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Forces a full first binding; must run after all fields are assigned.
        invalidateAll();
    }
    /**
     * Returning true tells the caller the change was handled and a rebind is needed; false leaves
     * the flags untouched.
     */
    private boolean onToolbarChanged(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x1 records a toolbar change; any other field id is ignored and reported as
                // unhandled.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override

    public boolean hasPendingBindings() {
        // The flags are read under the same lock the setters and executeBindings use, so a
        // half-written value is never seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending changes inside the included toolbar also count as pending here.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind; the toolbar is invalidated too so both refresh
                // together.
                mDirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
        // Nothing here is bound directly, so a pass only clears the flags and runs the toolbar's
        // pending bindings.
        ViewDataBinding.executeBindingsOn(toolbarLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so this always returns false.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
