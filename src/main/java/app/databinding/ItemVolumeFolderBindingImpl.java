/*
 * Keeps a folder row's views in step with two inputs, a volume name and a boxed selection flag,
 * through a dirty-bit mask guarded by the object's monitor. Each setter stores its value, ORs in
 * its bit and requests a rebind; executeBindings later takes and clears the mask in one
 * synchronized step, then writes only the views whose bits are set. The constructor maps four
 * tagged views, clears their tags and calls invalidateAll so the first pass fills everything.
 * setVariable routes the generic variable ids to the two setters.
 */
package app.databinding;

import com.elmera.android.BR;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.elmera.android.R;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Binds one volume folder row: bit 1 for the name, 2 for mSelected, and 4 for a full rebind.
 */
public class ItemVolumeFolderBindingImpl extends ItemVolumeFolderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRoot;
    /**
     * Pending-change mask, read and swapped only under synchronized(this), so a bit set while a
     * pass is running is kept for the next pass.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemVolumeFolderBindingImpl(
            DataBindingComponent bindingComponent, View root) {
        // mapBindings collects four tagged views into an array; both tables are null, so there are
        // no included layouts and no id-only views.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemVolumeFolderBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means nothing is observed, so onFieldChange never has work to do and returns
        // false.
        super(bindingComponent, root, 0, (RadioButton) bindings[3], (ImageView) bindings[1],
                (TextView) bindings[2]);
        // -1 has every bit set, but invalidateAll at the end replaces it with 4, so the first pass
        // runs through the full-rebind bit.
        mDirtyFlags = -1;
        // The binding tags are cleared once the views are in the array, and setRootTag then ties
        // this binding to the root view.
        radioButton.setTag(null);
        thumbnail.setTag(null);
        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);
        folderName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Any nonzero mask, including the initial full-rebind bit, counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is included in both masks (6 and 5), so a full rebind refreshes the name, the
            // radio button and the icon.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public void setVolumeName(String string) {
        mVolumeName = string;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean isSelected) {
        mSelected = isSelected;
        synchronized (this) {
            // Bit 2 drives the check state and the icon in executeBindings, never the name.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            // Taking and zeroing the mask together means a setter that runs after this point
            // leaves its bit for the next pass.
            j = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String string = mVolumeName;
        boolean z = false;
        Drawable retrieveImageFromResource = null;
        Boolean selectedValue = mSelected;
        // Example: after only setSelected(true) the mask is 2; 2 & 6 is nonzero, so z becomes
        // true, the radio is checked and the selected icon is loaded, while 2 & 5 is 0, so the
        // name view is left alone.
        long j2 = j & 6;
        if (j2 != 0) {
            // A null Boolean unboxes to false, so an unset selection shows the row as unselected.
            z = ViewDataBinding.safeUnbox(selectedValue);
            if (j2 != 0) {
                if (z) {
                    j |= 16;
                } else {
                    j |= 8;
                }
            }
            // The drawable is looked up from the thumbnail's context on every pass where selection
            // is dirty, even when the value did not change.
            retrieveImageFromResource = AppCompatResources
                    .getDrawable(
                            thumbnail.getContext(),
                            z
                                    ? R.drawable.ic_volume_folder_selected
                                    : R.drawable.ic_volume_folder);
        }
        // The radio check state and the icon change together from the same value, so they cannot
        // get out of step.
        if ((j & 6) != 0) {
            CompoundButtonBindingAdapter.setChecked(radioButton, z);
            ImageViewBindingAdapter.setImageDrawable(thumbnail, retrieveImageFromResource);
        }
        // Mask 5 is the name bit plus the full-rebind bit.
        if ((j & 5) != 0) {
            TextViewBindingAdapter.setText(folderName, string);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than the two known ones returns false; a known id carrying an object of the
        // wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setVolumeName((String) variable);
        } else if (BR.itemSelected == variableId) {
            setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
