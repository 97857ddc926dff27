package app.databinding;

import com.elmera.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.items.ContentItem;
import app.util.ViewBindings;
import com.elmera.android.R;
import com.elmera.app.widgets.ContentImageView;

/**
 * Binds a selectable content image. Dirty bits are 1 for personPresenter, 2 for selected, 4 for a field
 * this class never sets, and 8 for a full rebind.
 */
public class SelectableImageBinding extends PersonContentBinding
{

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout mRootLayout;
    // Bit flags of the bindings that still have to be applied
    private long mDirtyFlags;

    public SelectableImageBinding(DataBindingComponent dataBindingComponent, View view)
    {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private SelectableImageBinding(DataBindingComponent dataBindingComponent, View view, Object bindings[])
    {
        // Slot 2 is the select icon. It is looked up by id only, and no expression here writes to
        // it.
        super(dataBindingComponent, view, 0, (ContentImageView) bindings[1], (ImageView) bindings[2]);
        mDirtyFlags = -1L;
        mRootLayout = (FrameLayout)bindings[0];
        mRootLayout.setTag(null);
        contentImage.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void setPresenter(ContentItem contentItem)
    {
        personPresenter = contentItem;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean value)
    {
        // The value goes to the field that loadPhotoDefault reads as its enabled argument. The
        // selection mode value comes from a different field.
        enabled = value;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        long l;
        boolean itemSelected;
        boolean enabledValue;
        boolean selectionMode;
        boolean selectionModeChanged;
        synchronized (this) {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        itemSelected = false;
        ContentItem contentItem = personPresenter;
        enabledValue = enabled;
        selectionMode = selected;
        // 0xb covers the personPresenter, selected and full-rebind bits. 9 narrows that to personPresenter or
        // full rebind, so itemSelected is read only when the personPresenter may have changed. A null
        // item counts as not selected.
        if((l & 0xbL) != 0L && (l & 9L) != 0L)
            if(contentItem != null)
                itemSelected = contentItem.isSelected();
        if((l & 9L) != 0L)
            ViewBindings.setImageSelected(contentImage, itemSelected);
        // 0xc means bit 4 or a full rebind. Only those bits reapply selection mode, so a
        // setSelected call does not change it here.
        if((l & 0xcL) != 0L)
            selectionModeChanged = true;
        else
            selectionModeChanged = false;
        if(selectionModeChanged)
            ViewBindings.setSelectionMode(contentImage, selectionMode);
        // The photo reloads when the personPresenter, the enabled flag or a full rebind is dirty.
        if((l & 0xbL) != 0L)
            ViewBindings.loadPhotoDefault(contentImage, contentItem, enabledValue);
    }

    static
    {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_icon, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setPresenter((ContentItem) variable);
        } else if (BR.selectedState == variableId) {
            setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
