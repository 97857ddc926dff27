package app.databinding;

import com.elmera.android.BR;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import com.elmera.app.widgets.SquareImageView;
import app.base.items.ContentItem;
import app.util.ViewBindings;

/**
 * Binds a square image: the item loads the image and the selected flag picks the corner
 * radius.
 */
public class SquareImageBinding extends SquareImageBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 item, 0x2 selected, 0x4 full rebind; 8 and 16 record which radius branch was
     * taken.
     */
    private long mDirtyFlags = -1L;

    public SquareImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }

        requestRebind();
    }

    @Override
    public void setItem(ContentItem Photo) {
        this.item = Photo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean Highlighted) {
        this.selected = Highlighted;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        ContentItem currentPhoto = item;
        float cornerRadius = 0.0F;
        Boolean currentHighlighted = selected;
        // 0x6 is selected or full rebind; a item change alone leaves the outline untouched.
        long highlightDirty = flags & 0x6L;

        if (highlightDirty != 0L) {

            final boolean isHighlighted;
            // safeUnbox turns a null Boolean into false, so an unset value uses the
            // non-selected radius.
            isHighlighted = ViewDataBinding.safeUnbox(currentHighlighted);

            if (highlightDirty != 0L) {
                if (isHighlighted) {
                    flags |= 16L;
                } else {
                    flags |= 8L;
                }
            }

            // selected images use the album corner radius
            Resources resources;
            int dimenId;
            if (isHighlighted) {
                resources = squareImage.getResources();
                dimenId = R.dimen.albums_corner_radius;
            } else {
                resources = squareImage.getResources();
                dimenId = R.dimen.move_to_folder_corner_radius;
            }
            cornerRadius = resources.getDimension(dimenId);
        }

        if ((flags & 0x6L) != 0L) {
            ViewBindings.setRoundedOutline(squareImage,
                    cornerRadius);
        }
        // 0x5 reloads the image on a item change or a full rebind, and never on a highlight
        // change.
        if ((flags & 0x5L) != 0L) {
            ViewBindings.loadPhotoDefault(squareImage,
                    currentPhoto, false);
        }
    }

    private SquareImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SquareImageView) bindings[0]);
        squareImage.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.album == variableId) {
            setItem((ContentItem) variable);
        } else if (BR.highlighted == variableId) {
            setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
