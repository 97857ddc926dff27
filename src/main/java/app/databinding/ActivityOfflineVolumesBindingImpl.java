/*
 * Binds a list layout whose only bound content is an included toolbar. The toolbar is both a
 * contained binding and observed in slot 0, so a whole-binding change in it sets bit 0x1 here;
 * invalidateAll sets 0x2 and also invalidates the toolbar. executeBindings ignores which bit is
 * set: it clears the flags and runs the toolbar's pending bindings. hasPendingBindings also
 * reports the toolbar's pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;

/**
 * Binds a layout with an included toolbar, a list and an empty view; only the toolbar has
 * bindings.
 */
public class ActivityOfflineVolumesBindingImpl extends ActivityOfflineVolumesBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four bindings are mapped: 0 is the root, 1 the toolbar include, 2 the list and 3 the
        // empty view.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 2);
        sViewsWithIds.put(R.id.empty, 3);
    }
    // views
    private final LinearLayout rootLayout;

    /**
     * mapBindings walks the root and fills the four slots, and the private constructor then casts
     * each one.
     */
    public ActivityOfflineVolumesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityOfflineVolumesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is for the toolbar, which is observed as field 0.
        super(bindingComponent, root, 1
            , (app.databinding.ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // The root is the only view kept as a private field; the other three go to the base class
        // fields.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag stops the root from being mapped again as a binding view.
        this.rootLayout.setTag(null);
        // Registers the toolbar as a child, so its changes reach onFieldChange and it rebinds with
        // this binding.
        setContainedBinding(toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work counts too, so callers do not skip a needed executePendingBindings.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the 0x2 bit is set; it stands for a full rebind and not for any variable.
            this.dirtyFlags = 0x2L;
        }
        // The toolbar is invalidated first, so its own bits are set before this binding requests
        // its pass.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any slot other than 0 returns false and asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((app.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field 0, a whole-binding change, sets a dirty bit; other field ids are ignored.
     */
    private boolean onChangeToolbarBinding(ToolbarBinding ToolbarBinding, int fieldId) {
        // For example, the toolbar reports fieldId 0, so bit 0x1 is set and true is returned, and
        // a rebind follows; that pass clears the bit and runs the toolbar.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Nothing here reads the flags; the included toolbar is always run, so its own flags
        // decide what it updates.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarBinding
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared here, so every id returns false.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
