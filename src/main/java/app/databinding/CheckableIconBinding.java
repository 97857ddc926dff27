/*
 * Shows a checked or unchecked drawable on the icon depending on whether the bound SelectorItem is
 * selected. setFolder, also reached through setVariable with BR.item, stores the item, sets dirty
 * bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings consumes the
 * mask and, when either bit is set, re-reads getSelected and updates the icon. With no mapped-id
 * table, both views are located only by their layout tags.
 */
package app.databinding;

import com.elmera.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.movetofolder.SelectorItem;
import com.elmera.android.R;

/**
 * Binds a SelectorItem's selection state to the check icon.
 */
public class CheckableIconBinding extends SelectMoveToFolderItemBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray SPARSE_VIEW_IDS = null;

    /**
     * Bit 0x1 marks a new item and bit 0x2 a full rebind; -1 keeps everything pending until the
     * first pass.
     */
    private long dirtyFlags  =  -1L;

    public CheckableIconBinding(DataBindingComponent  bindingComponent , View view)  {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, INCLUDES,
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
            this.dirtyFlags  =  2L;
        } 
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
        return false;
    }

    @Override
    public void setFolder(SelectorItem value )  {
        this.folder = value ;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }

        // Signals property id 31 to any registered property-change listeners before the rebind
        // runs.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()  {
        long l1;
        boolean bool1;
        int imageId = 0;

        synchronized(this) {
            l1  =  this.dirtyFlags;
            this.dirtyFlags  =  0L;
        }

        SelectorItem selectorItem =  this.folder;
        // 0x3 covers both a new item and a full rebind, so either one refreshes the icon.
        boolean bool = ((l1 & 0x3L) != 0L);

        if (bool) {
            if (selectorItem != null) {
                bool1  =  selectorItem.getSelected();
            } else {
                // A null item counts as unselected and shows the unchecked drawable.
                bool1 = false;
            }

            if ((l1 & 0x3L) != 0L)
                if (bool1) {
                    l1 |= 0x8L;
                } else {
                    l1 |= 0x4L;
                }

            if (bool1) {
                imageId = R.drawable.ic_check_circle_checked;
            } else {
                imageId = R.drawable.ic_unchecked;
            }
        }

        if ((l1 & 0x3L) != 0L) {
            // Example: setFolder with an item whose getSelected is true leaves mask 0x1, so the
            // icon becomes ic_check_circle_checked. A later change of selection inside the same
            // item is not observed here, since onFieldChange returns false, so it needs another
            // setFolder or invalidateAll.
            this.icon.setImageResource(imageId);
        }
    }

    private CheckableIconBinding(DataBindingComponent bindingComponent, View view, Object[] bindings)  {
        // Slot 0 is the root RelativeLayout and slot 1 the icon, both handed to the superclass
        // that holds the fields.
        super(bindingComponent, view, 0, (RelativeLayout)bindings[0], (ImageView)bindings[1]);
        this.root.setTag(null);
        this.icon.setTag(null);
        setRootTag(view);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setFolder((SelectorItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
