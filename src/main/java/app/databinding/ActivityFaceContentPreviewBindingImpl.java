/*
 * Inflation maps three slots: the root container, the included toolbar binding and the pager. The
 * constructor registers the toolbar as a contained binding and invalidates both. After that,
 * invalidateAll, hasPendingBindings and executeBindings all forward to the toolbar. This binding's
 * own dirty flags, which start with every bit set, only record that work is pending and are
 * cleared without applying anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.elmera.android.R;

/**
 * Binding for a container that holds an included toolbar binding and a pager; it binds no
 * expressions of its own.
 */
public class ActivityFaceContentPreviewBindingImpl extends ActivityFaceContentPreviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Slot 0's include places the toolbar layout in slot 1; the pager is found by id in slot
        // 2.
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] { R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 2);
    }
    // views
    @NonNull
    private final LinearLayout container;

    public ActivityFaceContentPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings builds the toolbar binding for slot 1 from sIncludes and finds the pager
        // through R.id.list for slot 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityFaceContentPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: the included toolbar binding, watched as local
        // field 0.
        super(bindingComponent, root, 1
            , (ToolbarBinding) bindings[1]
            , (ViewPager2) bindings[2]
            );
        // Registering the toolbar as a contained binding lets its changes reach this binding
        // through onFieldChange.
        setContainedBinding(this.toolbar);
        this.container = (LinearLayout) bindings[0];
        // Once the root is mapped, its tag is cleared and setRootTag stores this binding on it.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-pass bit and 0x1 records a toolbar change; executeBindings reads
                // no flags, so neither bit selects different work.
                mDirtyFlags = 0x2L;
        }
        // A full invalidation must also reach the toolbar, which rebinds on its own.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work counts as pending here whenever the toolbar still has some.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, exists; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // 0: any property of the included binding changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // Returning true tells the base class that this binding needs a rebind.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The toolbar is always rebound, whatever the flags say, because this binding sets nothing
        // itself.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This binding declares no variables, so every id is rejected and false is returned.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
