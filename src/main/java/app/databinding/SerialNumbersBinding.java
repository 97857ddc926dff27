/*
 * Concrete binding for a layout of three row containers holding fourteen serial number views, with
 * no variables and no observed fields. The static table maps the fourteen view ids to slots 3 to
 * 16 of the seventeen-slot array that mapBindings fills; slots 0 to 2 hold the rows. The public
 * constructor maps the views, and the private one hands them to the superclass and clears binding
 * tags. Dirty flags only record that a rebind was requested, and executeBindings clears them
 * without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;

public class SerialNumbersBinding extends SerialNumberViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.serialNumber1, 3);
        sViewsWithIds.put(R.id.serialNumber2, 4);
        sViewsWithIds.put(R.id.serialNumber3, 5);
        sViewsWithIds.put(R.id.serialNumber4, 6);
        sViewsWithIds.put(R.id.serialNumber5, 7);
        sViewsWithIds.put(R.id.serialNumber6, 8);
        sViewsWithIds.put(R.id.serialNumber7, 9);
        sViewsWithIds.put(R.id.serialNumber8, 10);
        sViewsWithIds.put(R.id.serialNumber9, 11);
        sViewsWithIds.put(R.id.serialNumber10, 12);
        sViewsWithIds.put(R.id.serialNumber11, 13);
        sViewsWithIds.put(R.id.serialNumber12, 14);
        sViewsWithIds.put(R.id.serialNumber13, 15);
        sViewsWithIds.put(R.id.serialNumber14, 16);
    }
    // views
    private final LinearLayout serialRowOne;
    private final LinearLayout serialRowTwo;
    private final LinearLayout serialRowThree;

    public SerialNumbersBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private SerialNumbersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the serial number views in the order 1, 10 to 14, then 2 to 9. So
        // slot 3 goes first, then slots 12 to 16, then slots 4 to 11; reordering these would hand
        // views to the wrong parameters.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (View) bindings[12]
            , (View) bindings[13]
            , (View) bindings[14]
            , (View) bindings[15]
            , (View) bindings[16]
            , (View) bindings[4]
            , (View) bindings[5]
            , (View) bindings[6]
            , (View) bindings[7]
            , (View) bindings[8]
            , (View) bindings[9]
            , (View) bindings[10]
            , (View) bindings[11]
            );
        this.serialRowOne = (LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to locate this row.
        this.serialRowOne.setTag(null);
        this.serialRowTwo = (LinearLayout) bindings[1];
        this.serialRowTwo.setTag(null);
        this.serialRowThree = (LinearLayout) bindings[2];
        this.serialRowThree.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
