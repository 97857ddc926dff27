/*
 * Concrete binding for an upload screen whose root linear layout holds a fast-scroll recycler and
 * an included upload toolbar. Construction maps three views, nests the toolbar binding and marks
 * everything dirty. executeBindings then adds gallery spacing to the recycler and runs the
 * toolbar's own bindings. A single long of dirty bits links invalidateAll, the change callbacks
 * and execution, and every access to it synchronizes on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import app.util.ViewBindings;

public class UploadGalleryBinding extends ActivityUploadFilesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    /**
     * Starts with every bit set, so hasPendingBindings returns true before the first execution.
     */
    private long mDirtyFlags = -1L;

    public UploadGalleryBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // There are three slots: 0 holds the root layout, 1 the recycler, and 2 the toolbar taken
        // from the include table.
        this(component, root, mapBindings(component, root, 3, INCLUDES, VIEW_IDS));
    }

    private UploadGalleryBinding(DataBindingComponent component, View root, Object[] objects) {
        super(component, root, 1, (ToolbarUploadBinding) objects[2], (FastScrollRecyclerView) objects[1], (LinearLayout) objects[0]);
        this.setContainedBinding(this.toolbar);
        this.recyclerView.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
        }

        return this.toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 2 triggers the spacing step, so invalidating forces that step on the next
            // execution.
            this.mDirtyFlags = 2L;
        }

        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeToolbar((ToolbarUploadBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        if ((dirtyFlags & 2L) != 0L) {
            ViewBindings.addItemSpacing(this.recyclerView, this.recyclerView.getResources().getDimension(R.dimen.gallery_spacing));
        }

        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    private boolean onChangeToolbar(ToolbarUploadBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 1 flags a toolbar change. executeBindings clears it and runs the toolbar
                // bindings either way.
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        // Layout index 0, the root, includes toolbar_upload into object slot 2.
        INCLUDES.setIncludes(0, new String[]{"toolbar_upload"}, new int[]{2}, new int[]{R.layout.toolbar_upload});
        VIEW_IDS = null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every id is rejected with false.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
