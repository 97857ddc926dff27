/*
 * Binds a month layout that has month and year labels and a grid view but no bound variables or
 * expressions, so it only maps the views and keeps the pending-bit bookkeeping the base binding
 * expects.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MonthlyGridBinding extends MonthlyItemBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();

    static {
        // All three views are found by id into slots 1 to 3, while slot 0 holds the container
        // passed to the base binding.
        VIEWS_WITH_IDS.put(com.elmera.android.R.id.month, 1);
        VIEWS_WITH_IDS.put(com.elmera.android.R.id.year, 2);
        VIEWS_WITH_IDS.put(com.elmera.android.R.id.month_grid, 3);
    }

    // Bit flags of pending changes; -1 marks everything dirty.
    private long dirtyFlags = -1;

    public MonthlyGridBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private MonthlyGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: nothing is ever registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (com.elmera.app.widgets.MonthlyItemView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                );
        this.itemContainer.setTag(null);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expression is bound, so a pass only clears the bits that invalidateAll set, after
        // which hasPendingBindings returns false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // With no variables, every id is rejected.
        variableSet = false;
        return variableSet;
    }
}
