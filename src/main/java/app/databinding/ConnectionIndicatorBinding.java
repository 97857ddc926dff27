/*
 * Binds a connection indicator layout that has no variables: the root is mapped into a seven-slot
 * array whose entries fill the inherited view fields. Its single dirty bit only records that a
 * bind is pending, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;

public class ConnectionIndicatorBinding extends TileGridBinding {

    //region Class Implementation
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slots 1 to 6 come from these ids and slot 0 is the root layout, so mapBindings is sized 7.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.outer_circle, 1);
        viewIds.put(R.id.inner_circle, 2);
        viewIds.put(R.id.background_circle, 3);
        viewIds.put(R.id.trying_circle, 4);
        viewIds.put(R.id.monument_icon, 5);
        viewIds.put(R.id.connection_check, 6);
    }
    //endregion

    //region Constructors
    public ConnectionIndicatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
    }
    //endregion

    //region Variable Declarations
    private final ConstraintLayout rootLayout;

    /**
     * Starting at -1 makes hasPendingBindings true until the first bind; invalidateAll narrows it
     * to 0x1, the only bit this class uses.
     */
    private long dirtyFlags = -1L;
    //endregion

    //region [ViewDataBinding] Properties
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    //endregion

    //region [ViewDataBinding] Lifecycle Events
    @Override
    protected boolean onFieldChange(int identifier, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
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
    protected void executeBindings() {
        // Clearing the flags is the whole bind, since no view here depends on data.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    //endregion

    //region [Constructor] Main Constructor
    private ConnectionIndicatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[3]
                , (android.widget.ImageView) bindings[6]
                , (android.view.View) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (android.view.View) bindings[1]
                , (android.view.View) bindings[4]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests a first bind, which only clears the pending flag.
        invalidateAll();
    }
    //endregion

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected because this binding declares no variables.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
