/*
 * Binds a screen made of an included toolbar, a list and a progress bar, and it has no variables
 * of its own. The constructor maps four slots, links the toolbar as a contained binding and
 * invalidates everything. The toolbar is the single observed field: its changes set bit 0. Every
 * pass only clears the flags and forwards to the toolbar's own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.elmera.android.R;

public class ListProgressBinding extends ContentLoadingBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new IncludedLayouts(4);
        // The toolbar layout is included at slot 1 under the root in slot 0; the list and the
        // progress bar get slots 2 and 3 through their ids.
        INCLUDES.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.list, 2);
        VIEW_IDS.put(R.id.progress_bar, 3);
    }

    private long dirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    public ListProgressBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, INCLUDES, VIEW_IDS));
    }

    private ListProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] os) {
        super(bindingComponent, view, 1,
                (ToolbarBinding) os[1],
                (RecyclerView) os[2],
                (ContentLoadingProgressBar) os[3]
        );
        // Links the included toolbar binding to this one so the two are rebound together.
        this.setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) os[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    private boolean onToolbarChanged(ToolbarBinding ToolbarBinding, int fieldId) {
        // Only fieldId 0 marks this binding dirty; any other field id reports that the change was
        // not handled.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here, even when this binding's
        // own flags are clear.
        return toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = (1L << 1);
        }
        // Invalidating the toolbar as well means a full refresh also reruns its bindings.
        toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((ToolbarBinding) variable, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expression here depends on the flags, so they are only cleared before the
            // toolbar's pending bindings run.
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // No variable is defined for this layout, so every id is reported as not set.
        variableSet = false;
        return variableSet;
    }
}
