/*
 * Binds an AlbumPreview to the cover image, a date text and a name text. setAlbum stores the
 * preview and sets dirty bit 0x1, invalidateAll sets bit 0x2, and both request a rebind.
 * executeBindings takes and clears the bits under the monitor; if either is set, it reads the
 * cover content id, creation time and name and writes all three views together. The constructor
 * clears the mapped views' tags and calls invalidateAll, so the first pass fills every view.
 */
package app.databinding;

import com.elmera.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.contents.model.AlbumPreview;
import app.util.DateUtils;
import app.util.ViewBindings;

/**
 * Binds one AlbumPreview to a cover image, a formatted date and a title.
 */
public class ItemAlbumPreviewBindingImpl extends ItemAlbumPreviewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings finds the views by their tags; slot 0 is the root and slots 1 to
     * 3 hold the bound views.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1, with every bit set, so the binding reports pending work until the first pass
     * clears it.
     */
    private long dirtyFlags = -1;

    public ItemAlbumPreviewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means "rebind everything". Bit 1 is set by setPhotoInfo, so mask 0x3 covers
            // both.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setAlbum(@Nullable AlbumPreview album) {
        this.album = album;
        synchronized (this) {
            // The flag is set under the lock, but the field write above is not.
            dirtyFlags |= 1;
        }
        // Observers are notified before the rebind is requested, so both happen on each call, even
        // when the same album is set again.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        int coverContentId = 0;
        long date = 0L;
        String location = null;
        String dateText = null;
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A setter that runs during the
            // binding sets a new bit and gets another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AlbumPreview album = this.album;

        // If album is null, the defaults are still applied: content id 0, a null title, and
        // the date text formatted from 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if (album != null) {
                // read album.coverContentId
                coverContentId = album.getCoverContentId();
                // read album.createdAt
                date = album.getCreatedAt();
                // read album.name
                location = album.getName();
            }
            // read DateUtils.formatDateEnglish(album.createdAt)
            dateText = DateUtils.formatDateEnglish(date);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.loadAlbumImage(coverImage, coverContentId);
            TextViewBindingAdapter.setText(this.countText, dateText);
            TextViewBindingAdapter.setText(this.titleText, location);
        }
    }

    private ItemAlbumPreviewBindingImpl(@NonNull DataBindingComponent bindingComponent,
                             @NonNull View view, @NonNull Object[] views) {

        // countText takes slot 2 and titleText slot 3, so the date text goes to slot 2's view and
        // the album name to slot 3's.
        super(bindingComponent, view, 0, (ImageView) views[1], (TextView) views[3], (TextView) views[2], (ConstraintLayout) views[0]);
        // The tags are cleared so that tag-based lookup does not match these views again;
        // setRootTag then marks the root.
        this.coverImage.setTag(null);
        this.countText.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.item is accepted; any other id returns false, and a value that is not an
        // AlbumPreview makes the cast throw ClassCastException.
        if (BR.item == variableId) {
            setAlbum((AlbumPreview) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
