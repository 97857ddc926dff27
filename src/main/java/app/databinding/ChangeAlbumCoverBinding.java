/*
 * Concrete binding for a screen whose root LinearLayout holds an included collapsing toolbar
 * layout and a photo grid. The static tables tell mapBindings where each view lands in the
 * bindings array: root at 0, the included toolbar binding at 1, the grid at 2. This binding has no
 * variables of its own. A dirty bit is set when the toolbar's observed field 0 changes, and
 * hasPendingBindings, invalidateAll and executeBindings all forward to the toolbar binding, so the
 * toolbar is refreshed together with this screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import com.elmera.app.widgets.recycler.PhotoGrid;

public class ChangeAlbumCoverBinding extends ActivitySelectAlbumCoverBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    static {
        // Three slots match the three entries mapBindings fills; only slot 0, the root, has an
        // include, and its toolbar binding goes to slot 1.
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0, new String[] {"toolbar_change_album_cover"}, new int[] {1}, new int[] {R.layout.toolbar_change_album_cover});
    }
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.photo_grid, 2);
    }

    /**
     * Starts at -1 so every bit reads as dirty before the constructor's invalidateAll narrows it
     * to the single refresh bit.
     */
    private long dirtyFlags = -1;

    public ChangeAlbumCoverBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private ChangeAlbumCoverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (CollapsingAppBarBinding) bindings[1]
            , (PhotoGrid) bindings[2]
            , (LinearLayout) bindings[0]
            );
            // Registers the included toolbar as a child binding, so its lifecycle and pending
            // state follow this binding.
            setContainedBinding(toolbar);
        // Clears the tag that the layout used to locate this view during mapping, so the view
        // carries no leftover tag.
        this.gridContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onToolbarViewModelChanged(CollapsingAppBarBinding toolbarBinding, int fieldId) {
        // Only field 0, the toolbar's whole object, marks this binding dirty; any other field id
        // returns false and triggers no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }

        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolbarViewModelChanged((CollapsingAppBarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Even with clean flags, a pending update in the included toolbar keeps this binding
        // pending.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Invalidates the toolbar as well; otherwise a full refresh of this screen would leave the
        // included toolbar's views stale.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Flags are cleared without being read, because the only work on any dirty state is to run
        // the toolbar's own bindings.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // This binding declares no variables, so every id is reported as not set.
        variableSet = false;
        return variableSet;
    }
}
