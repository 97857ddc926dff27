/*
 * Binds an upload-folders layout made of a root LinearLayout, a RecyclerView and an included
 * toolbar. The constructor maps three slots, registers the toolbar as a contained binding and
 * calls invalidateAll, which sets bit 0x1, invalidates the toolbar and requests a rebind.
 * executeBindings takes and clears the flags under the lock, adds gallery item spacing to the list
 * only when bit 0x1 was set, and then always runs the toolbar's pending bindings. There are no
 * variables or observed fields, so setVariable and onFieldChange always return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewBindings;
import com.elmera.android.R;

/**
 * Gallery screen binding: an included toolbar plus a recycler view that gets item spacing once.
 */
public class ActivityUploadFoldersBindingImpl extends ActivityUploadFoldersBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    static {
        includes = new ViewDataBinding.IncludedLayouts(3);
        // The toolbar include sits under root index 0 and is stored in bindings[2]. The recycler
        // is tag-mapped to index 1.
        includes.setIncludes(0, new String[] {"toolbar"}, new int[] {2}, new int[] {R.layout.toolbar});
    }
    private static final SparseIntArray viewsWithIds;
    static {
        // No views are looked up by id. Every view comes from a binding tag or the include.
        viewsWithIds = null;
    }

    private final LinearLayout rootLayout;
    private final ToolbarBinding toolbarBinding;


    /**
     * -1 sets every bit, so hasPendingBindings is true until the first pass clears it.
     */
    private long dirtyFlags = -1;

    public ActivityUploadFoldersBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private ActivityUploadFoldersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; slot 1, tag-mapped, becomes the recyclerView field.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.recyclerView.setTag(null);
        this.toolbarBinding = (ToolbarBinding) bindings[2];
            setContainedBinding(toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child toolbar counts as pending here.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Each later call sets 0x1 again, so addItemSpacing runs again on the following pass.
            dirtyFlags = 0x1L;
        }
        // The child toolbar is invalidated too, so a full rebind also refreshes it.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and reset happen in one locked step, so an invalidateAll during the pass is
            // kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // Applied only on the full-rebind flag, which is set at construction, so the
                // spacing is normally added once per binding.
                ViewBindings.addItemSpacing(this.recyclerView, this.recyclerView.getResources().getDimension(R.dimen.gallery_spacing));
        }
        // The toolbar child is executed on every pass, so its own changes are applied even when
        // this binding's flags are clear.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so this always returns false.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
