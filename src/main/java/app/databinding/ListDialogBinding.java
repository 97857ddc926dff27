/*
 * Binds a dialog layout with a title, an OK button, a divider and a list under a ConstraintLayout
 * root. mapBindings fills five slots, with the root at 0 and the four id-mapped views at 1 to 4,
 * and the constructor hands those four to the superclass. It binds no variables and observes
 * nothing, so a pass only clears the single dirty bit set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmera.android.R;

public class ListDialogBinding extends DialogUsersToDisplayBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {

        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.ok_button, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.list, 4);
    }

    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    public ListDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    private ListDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] views) {
        // The arguments run in alphabetical order of the id names (divider, list, ok_button,
        // title), not in slot order. Each cast must match the view type at that slot.
        super(bindingComponent, view, 0, (View) views[3], (RecyclerView) views[4], (TextView) views[2], (TextView) views[1]);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Every variable id is rejected, so the value passed in is never stored.
        variableSet = false;
        return variableSet;
    }
}
