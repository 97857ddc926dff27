/*
 * Wraps a layout whose root ConstraintLayout holds one MaterialCardView found by its id. It
 * declares no variables and observes nothing, so a rebind only ever clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import com.google.android.material.card.MaterialCardView;

public class CoverCardBinding extends CoverCardBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Puts the cover card's id in slot 1 of the two-slot array that mapBindings fills; slot 0
        // is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover, 1);
    }

    private final ConstraintLayout mRootView;
    /**
     * Starts at -1 with every bit set, so hasPendingBindings is true before the first pass; the
     * constructor's invalidateAll then narrows it to the full-rebind bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public CoverCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {
            // No view depends on data, so a rebind only resets the flags, which makes
            // hasPendingBindings false again.
            mDirtyFlags = 0;
        }
    }

    private CoverCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialCardView) bindings[1]);
        mRootView = (ConstraintLayout) bindings[0];
        mRootView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // No variable ids are accepted, so every call reports the variable as not set.
        variableSet = false;
        return variableSet;
    }
}
