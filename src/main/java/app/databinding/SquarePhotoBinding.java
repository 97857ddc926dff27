/*
 * Binds a square photo tile to a ContentItem and a selected flag, and hands both to
 * ViewBindings.loadMediaImage whenever either changes. The two setters mark separate dirty bits
 * and request a rebind. executeBindings reads and clears the bits under the lock and makes one
 * call with the current values. The more-photos label is found by id and is not written here.
 */
package app.databinding;

import com.elmera.android.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import app.base.items.ContentItem;
import app.util.ViewBindings;

public class SquarePhotoBinding extends CoverItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // This is slot 2 of the three-entry bindings array; slot 0 is the container and slot 1 the
        // photo view.
        sViewsWithIds.put(R.id.more_photos, 2);
    }

    // views
    @NonNull
    private final com.elmera.app.widgets.SquareImageView photoView;

    public SquarePhotoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SquarePhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.elmera.app.widgets.SquareRelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
        );
        this.container.setTag(null);
        this.photoView = (com.elmera.app.widgets.SquareImageView) bindings[1];
        this.photoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 means full rebind. With 0x1 for the item and 0x2 for the selection, it fills
                // the 0x7 mask.
                mDirtyFlags = 0x4L;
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
    public void setViewModel(@Nullable ContentItem viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field viewModel
        ContentItem viewModel = this.viewModel;
        // field selected
        boolean selected = this.selected;

        // Any of the three bits triggers the load. For example, setSelected(true) alone gives 0x2
        // & 0x7 = 0x2, so the image is reloaded with the same item and the new flag.
        if ((dirtyFlags & 0x7L) != 0) {
                    ViewBindings.loadMediaImage(this.photoView, viewModel, selected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): selected
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // The content item is bound under BR.item and the flag under BR.selectedState.
            setViewModel((ContentItem) variable);
        } else if (BR.selectedState == variableId) {
            // The cast unboxes to boolean, so a null value here throws NullPointerException.
            setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
