/*
 * Binds an action-sheet row to one ActionSheetParams.Action by copying its title and subtitle into
 * two text views. setItem or setVariable sets a dirty bit and requests a rebind. Later,
 * executeBindings reads and clears the bits under the object's lock and writes the text. The icon
 * view is found by id but is never written here.
 */
package app.databinding;

import com.elmera.android.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import actionsheet.ActionSheetParams;
import com.elmera.android.R;

public class ContentDetailTextBinding extends ActionSheetItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon, 3);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ContentDetailTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests four slots, 0 to 3. Each index cast in the private constructor must match the
        // slot its view lands in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContentDetailTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitle.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. It falls inside the 0x3 mask in
                // executeBindings, so both texts are rewritten even when no item was set.
                mDirtyFlags = 0x2L;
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
    public void setItem(@Nullable ActionSheetParams.Action item) {
        this.item = item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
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
        // field item
        ActionSheetParams.Action item = this.item;
        // field item.title
        java.lang.String itemTitle = null;
        // field item.subtitle
        java.lang.String itemSubtitle = null;

        // Worked case: after setItem the flags are 0x1, and 0x1 & 0x3 is non-zero, so title and
        // subtitle are read. With a null item both stay null, and the setText calls below clear
        // the views.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            itemTitle = item.getTitle();
            itemSubtitle = item.getSubtitle();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.subtitle.setText(itemSubtitle);
            this.titleView.setText(itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ActionSheetParams.Action) variable);
        } else {
            // Any id other than BR.item is reported as not handled by returning false.
            variableSet = false;
        }
        return variableSet;
    }
}
