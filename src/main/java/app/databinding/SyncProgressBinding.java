/*
 * Holds the views of a sync progress row under a root ConstraintLayout: a text view, an image view
 * and a progress bar. It binds no data, so its rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;

public class SyncProgressBinding extends SyncProgressBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // All three views are found by id and fill slots 1 to 3, after the root at slot 0 of the
        // four-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sync_text, 1);
        sViewsWithIds.put(R.id.sync_bar, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
    }

    private final ConstraintLayout mRootView;
    /**
     * Starts at -1 until the constructor's invalidateAll sets only 0x1; hasPendingBindings stays
     * true until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public SyncProgressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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
            mDirtyFlags = 0;
        }
    }

    private SyncProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observer slots, and the views go to the base in reverse slot order: slot 3,
        // then 2, then 1.
        super(bindingComponent, root, 0, (ProgressBar) bindings[3], (ImageView) bindings[2], (TextView) bindings[1]);
        mRootView = (ConstraintLayout) bindings[0];
        mRootView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // No variables are defined, so every id is reported as not set.
        variableSet = false;
        return variableSet;
    }
}
