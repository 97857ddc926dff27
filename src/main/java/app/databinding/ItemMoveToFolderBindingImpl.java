/*
 * Binds a move-to-folder row: the folder name goes to the title text, the view model's folder
 * count goes to the count text as a string, and grid spacing is added to the nested folder list.
 * Setters record bit 0x1 (view model) or 0x2 (folder name) in dirtyFlags, invalidateAll records
 * 0x4, and each then schedules a rebind. executeBindings updates only the views whose mask
 * overlaps the pending bits. For example, setFolderName alone leaves 0x2, which matches the title
 * mask 0x6 but neither the count mask 0x5 nor the spacing mask 0x4.
 */
package app.databinding;

import com.elmera.android.BR;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;

public class ItemMoveToFolderBindingImpl extends ItemMoveToFolderBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();

    static {
        // Only the arrow is found by id; slots 1 to 3 are tagged binding targets.
        VIEWS_WITH_IDS.put(com.elmera.android.R.id.arrow_right, 4);
    }

    // Bit flags of pending changes; -1 marks everything dirty.
    private long dirtyFlags = -1;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemMoveToFolderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots are mapped: the four tagged views plus the arrow found by id in slot 4, which
        // the base class exposes as folderIcon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Slot 0 is the root, 1 the folder list, 2 the count text, 3 the title and 4 the arrow.
     */
    private ItemMoveToFolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.widget.TextView) bindings[2]
                );
        this.folderTitle.setTag(null);
        // The root layout is held in its own field because the base class keeps no reference to
        // it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.folderList.setTag(null);
        this.folderCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reading under the lock makes bits set by a setter on another thread visible here.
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
                // Sets only the invalidate bit; the 0x5 and 0x6 masks in executeBindings include
                // it, so every binding still runs.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither variable is observed, so changes inside a FolderItem reach the row only when
        // setViewModel or invalidateAll is called again.
        return false;
    }

    @Override
    public void setFolderName(String FolderName) {
        this.mFolderName = FolderName;
        synchronized(this) {
            // The name is assigned before the bit is set under the lock, so a pass that sees bit
            // 0x2 also reads the new name.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setViewModel(albumitems.FolderItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the lock, so changes made during the rebind queue
        // another pass and are not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelGetFolderCount = null;
        // The fields are copied into locals once, so both uses of the view model in this pass see
        // the same object.
        albumitems.FolderItem mViewModel = this.mViewModel;
        java.lang.String mFolderName = this.mFolderName;

        // A null view model leaves the count null, and the count text is then set to null rather
        // than kept.
        if ((dirtyFlags & 0x5L) != 0) {
            if (mViewModel != null) {
                viewModelGetFolderCount = String.valueOf(mViewModel.getFolderCount());
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.folderTitle, mFolderName);
        }
        // Runs only on a full invalidation, so the spacing is added when the binding is created or
        // invalidated, not on each model change.
        if ((dirtyFlags & 0x4L) != 0) {
            // getDimension returns the spacing dimension in pixels, as a float, for the list's
            // current display metrics.
            app.util.ViewBindings.addGridSpacing(this.folderList, this.folderList.getResources().getDimension(R.dimen.move_to_folder_thumbnails_spacing_radius), 2);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.folderCount, viewModelGetFolderCount);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.folderName maps to setFolderName and BR.item to setViewModel; any other id returns
        // false and leaves the binding unchanged, and a value of the wrong type fails its cast
        // with ClassCastException.
        if (BR.folderName == variableId) {
            setFolderName((String) variable);
        } else if (BR.item == variableId) {
            setViewModel((albumitems.FolderItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
