/*
 * Holds the views of one permission row without binding any data: an icon, a title, a description
 * and an allow button inside a LinearLayout container. Construction maps five views, passes them
 * all to the superclass, and calls invalidateAll, which sets bit 0x1 and requests a rebind.
 * executeBindings only clears the mask, and setVariable always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;

/**
 * Declares no data bindings
 */
public class PermissionItemBinding extends ActivityConnectionPermissionRequestBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps the icon, title, description and allow button ids to slots 1 to 4; the container in
     * slot 0 is found by its tag.
     */
    private static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();

    /**
     * All bits stay set until the first executeBindings, so hasPendingBindings starts out true.
     */
    private long dirtyFlags  =  -1L;

    public PermissionItemBinding(DataBindingComponent  bindingComponent , View root)  {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES,
                SPARSE_VIEW_IDS));
    }

    @Override
    public boolean hasPendingBindings()  {
        synchronized(this) {
            if (this.dirtyFlags == 0L)
                return false; 
        } 
        return true;
    }

    @Override
    public void invalidateAll()  {
        synchronized(this) {
            this.dirtyFlags  =  1L;
        } 
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
        return false;
    }

    @Override
    protected void executeBindings()  {
        synchronized(this) {
            this.dirtyFlags  =  0L;
            return;
        } 
    }

    private PermissionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)  {
        // The superclass takes the button (4), container (0), description (3), icon (1) and title
        // (2) in that order.
        super(bindingComponent, root, 0, (Button)bindings[4], (LinearLayout)bindings[0], (TextView)bindings[3], (ImageView)bindings[1], (TextView)bindings[2]);
        // Clears the tag the layout used to locate the container, which the superclass already
        // stores, before setRootTag tags the root.
        this.container.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    static {
        SPARSE_VIEW_IDS.put(R.id.permission_icon, 1);
        SPARSE_VIEW_IDS.put(R.id.permission_title, 2);
        SPARSE_VIEW_IDS.put(R.id.permission_description, 3);
        SPARSE_VIEW_IDS.put(R.id.allow_button, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
