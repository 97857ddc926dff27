/*
 * Shows one tag string in a TextView that is itself the layout root. setTagText records bit 0x1
 * and requests a rebind, and invalidateAll sets 0x2. executeBindings clears the bits under the
 * lock and writes the text when either bit is set.
 */
package app.databinding;

import com.elmera.android.BR;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TitleTextBinding extends TagsItemBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TitleTextBinding(DataBindingComponent bindingComponent, View root) {
        // One binding slot, holding the root view; sViewsWithIds is null because no view is
        // located by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TitleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[0]
                );
        this.tagView.setTag(null);
        this.setRootTag(root);
        // invalidate all pending bindings
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone still matches the 0x3 mask, so the first pass writes the current text,
            // which is null until setTagText runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setTagText(java.lang.String TagText) {
        this.tagText = TagText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setTagText call during the pass sets 0x1 again
        // for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tagText = this.tagText;

        // Example: after setTagText("x") the snapshot is 0x1, and 0x1 & 0x3 is non-zero, so
        // tagView shows "x"; a null tag text is written as null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tagView, tagText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.item is accepted, and its value must be a String or the cast throws
        // ClassCastException.
        if (BR.item == variableId) {
            setTagText((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
