/*
 * Binds a screen whose root LinearLayout holds an included toolbar layout and a folder
 * RecyclerView, and hands all of its own binding work to that toolbar. The constructor locates
 * three views (the root, the toolbar's binding and the list) and then invalidates everything.
 * invalidateAll, hasPendingBindings and executeBindings each consult or drive the toolbar binding
 * as well as this class's own dirty bits. Dirty bit 1 means the toolbar reported a change, and bit
 * 2 means a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmera.android.R;

public class FolderMoveBinding extends FragmentMoveToFolderBinding
{

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mRootLayout;
    // Bit flags of the bindings that still have to be applied
    private long mDirtyFlags;

    public FolderMoveBinding(DataBindingComponent dataBindingComponent, View view)
    {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private FolderMoveBinding(DataBindingComponent dataBindingComponent, View view, Object bindings[])
    {
        // Slot count 1 reserves one observed field, slot 0, which is used for the toolbar binding.
        // The bindings[1] and bindings[2] casts follow the indexes set up in the static block.
        super(dataBindingComponent, view, 1, (ToolbarMoveToFolderBinding) bindings[1], (RecyclerView) bindings[2]);
        mDirtyFlags = -1L;
        // Makes the toolbar a child binding, so its changes reach onFieldChange as slot 0.
        setContainedBinding(toolbar);
        mRootLayout = (LinearLayout)bindings[0];
        mRootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        boolean changed = false;
        switch(localFieldId) {
        default:
            break;

        case 0:
            changed = onChangeToolbar((ToolbarMoveToFolderBinding)object, fieldId);
            break;
        }
        return changed;
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // A clean flag word is not enough here: pending work inside the toolbar also counts.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Both dirty bits lead to the same step, so the flags are simply cleared before the
        // toolbar's own bindings run.
        executeBindingsOn(toolbar);
    }

    private boolean onChangeToolbar(ToolbarMoveToFolderBinding appBarBinding, int fieldId)
    {
        if(fieldId == 0)
        {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else
        {
            return false;
        }
    }

    static
    {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {
            "toolbar_move_to_folder"
        }, new int[] {
            1
        }, new int[] {
            R.layout.toolbar_move_to_folder
        });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.folders_list, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Every variable id is reported as not set.
        variableSet = false;
        return variableSet;
    }
}
