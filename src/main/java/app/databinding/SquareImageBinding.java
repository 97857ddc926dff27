package app.databinding;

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
 * Binds a square image: the photo loads the image and the highlighted flag picks the corner
 * radius.
 */
public class SquareImageBinding extends SquareImageBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 photo, 0x2 highlighted, 0x4 full rebind; 8 and 16 record which radius branch was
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
    public void setPhoto(ContentItem Photo) {
        this.photo = Photo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setHighlighted(Boolean Highlighted) {
        this.highlighted = Highlighted;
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

        ContentItem currentPhoto = photo;
        float cornerRadius = 0.0F;
        Boolean currentHighlighted = highlighted;
        // 0x6 is highlighted or full rebind; a photo change alone leaves the outline untouched.
        long highlightDirty = flags & 0x6L;

        if (highlightDirty != 0L) {

            final boolean isHighlighted;
            // safeUnbox turns a null Boolean into false, so an unset value uses the
            // non-highlighted radius.
            isHighlighted = ViewDataBinding.safeUnbox(currentHighlighted);

            if (highlightDirty != 0L) {
                if (isHighlighted) {
                    flags |= 16L;
                } else {
                    flags |= 8L;
                }
            }

            // highlighted images use the album corner radius
            Resources resources;
            int dimenId;
            if (isHighlighted) {
                resources = imageView.getResources();
                dimenId = R.dimen.albums_corner_radius;
            } else {
                resources = imageView.getResources();
                dimenId = R.dimen.move_to_folder_corner_radius;
            }
            cornerRadius = resources.getDimension(dimenId);
        }

        if ((flags & 0x6L) != 0L) {
            ViewBindings.setRoundedOutline(imageView,
                    cornerRadius);
        }
        // 0x5 reloads the image on a photo change or a full rebind, and never on a highlight
        // change.
        if ((flags & 0x5L) != 0L) {
            ViewBindings.loadPhotoDefault(imageView,
                    currentPhoto, false);
        }
    }

    private SquareImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SquareImageView) bindings[0]);
        imageView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
}
