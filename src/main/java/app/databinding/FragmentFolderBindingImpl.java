/*
 * Drives the folder screen's binding and its included app-bar binding as one unit. Construction
 * maps the root, the include and the list into a three-slot array and registers the app bar as a
 * contained binding. It then calls invalidateAll, which sets the full-pass bit 0x2, invalidates
 * the app bar and requests a rebind. Each pass clears the local flags and executes the app bar's
 * pending bindings, and hasPendingBindings stays true while either side has work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmera.android.R;

/**
 * Binding for the add-to-album layout: a list plus an included appBar layout whose binding this
 * one drives.
 */
public class FragmentFolderBindingImpl extends FragmentFolderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The appBar include sits in the root (index 0) and fills binding slot 1 with the
        // toolbar_add_to_album layout.
        sIncludes.setIncludes(0, new String[]{"toolbar_add_to_album"}, new int[]{1}, new int[]{R.layout.toolbar_add_to_album});
        sViewsWithIds = new SparseIntArray();
        // The list takes slot 2, after the include in slot 1.
        sViewsWithIds.put(R.id.list, 2);
    }

    private final LinearLayout mRootView;
    private long mDirtyFlags = -1L;

    public FragmentFolderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Reached through onFieldChange for observable slot 0. Only field id 0 sets bit 0x1 and
     * reports the change as handled; any other field id is ignored.
     */
    private boolean onChangeItemViewModel(ToolbarAddToAlbumBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }

            return true;
        }

        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
        }

        // Pending work in the included appBar also counts as pending here, so a rebind reaches
        // it.
        return appBar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 is replaced; executeBindings clears
            // every bit either way.
            mDirtyFlags = 0x2L;
        }

        // The included binding keeps its own flags, so it has to be invalidated separately.
        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Only local field 0 is handled, which matches the local field count of 1 the constructor
        // passes up.
        switch (localFieldId) {
            default:
                return false;
            case 0:
                return onChangeItemViewModel((ToolbarAddToAlbumBinding) object, fieldId);
        }
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {
            // No view reads these flags, so they are simply reset.
            mDirtyFlags = 0;
        }

        // Runs the appBar's bindings in the same pass instead of waiting for its own rebind.
        ViewDataBinding.executeBindingsOn(appBar);
    }

    private FragmentFolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] has to be the included binding created from sIncludes, and bindings[2] the
        // list; otherwise these casts throw.
        super(bindingComponent, root, 1, (ToolbarAddToAlbumBinding) bindings[1], (RecyclerView) bindings[2]);
        // Links the appBar binding to this one, so it follows this binding's lifecycle.
        setContainedBinding(appBar);
        mRootView = (LinearLayout) bindings[0];
        mRootView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // No variable id is accepted, so this always returns false.
        variableSet = false;
        return variableSet;
    }
}
