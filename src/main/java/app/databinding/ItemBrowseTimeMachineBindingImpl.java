/*
 * Holds the views of an item layout, four found by binding tag and three image views found by id,
 * but binds no data to them. The constructor maps the views from several root views and clears
 * their layout tags. It then tags every root and calls invalidateAll, which asks for a rebind.
 * Since setVariable accepts no variable and onFieldChange reports no change, executeBindings never
 * touches a view, and the layout is filled only by code outside this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;

/**
 * Binding with no variables or observables: invalidateAll sets its single bit and executeBindings
 * only clears it.
 */
public class ItemBrowseTimeMachineBindingImpl extends ItemBrowseTimeMachineBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id-only view to its slot in the bindings array. Slots 4 to 6 are filled by id, and
     * slots 0 to 3 come from the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image_small, 4);
        sViewsWithIds.put(R.id.image_medium, 5);
        sViewsWithIds.put(R.id.image_big, 6);
    }
    // views
    private final RelativeLayout contentLayout;
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    public ItemBrowseTimeMachineBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // This variant maps several root views; seven slots are mapped, and the three image ids
        // are filled through sViewsWithIds.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }
    private ItemBrowseTimeMachineBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding root; the 0 means no observable fields are registered.
        super(bindingComponent, roots[0], 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[6]
                , (ImageView) bindings[5]
                , (ImageView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[0]
        );
        this.imageFirst.setTag(null);
        // Slot 3 is held only by this class, because the base constructor takes no parameter for
        // it.
        this.contentLayout = (RelativeLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // All roots are tagged so that each one can be traced back to this binding.
        setRootTag(roots);
        // Replaces the all-ones starting value with the single bit and schedules the first rebind
        // pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings, because both the
            // starting value and invalidateAll leave a bit set.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
