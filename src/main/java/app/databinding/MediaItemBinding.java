/*
 * Binds one grid cell to a GalleryMedia. setMedia stores the item, marks bit 1 and requests a
 * rebind. executeBindings then sets the cell's alpha, click sounds and four visibility flags from
 * the item's uploaded and selected state and its MIME type, and passes the item to the media
 * loader. Nothing in the item is observed, so a change inside the same object shows only after
 * setMedia or invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.media.MimeTypeUtils;
import app.util.ViewBindings;
import com.elmera.app.widgets.SquareRelativeLayout;
import com.elmera.commons.model.storage.local.GalleryMedia;

public class MediaItemBinding extends GalleryMediaItemBinding {

    private final SquareRelativeLayout container;
    private final RelativeLayout thumbnailLayout;
    private final ImageView uploadIcon;
    private final View overlay;
    private final ImageView selectedIcon2;
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    /**
     * Bit 1 is the media and bit 2 a full invalidate. Bits 4 to 32 only record which way uploaded
     * went during a pass.
     */
    private long dirtyFlags = -1;
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public MediaItemBinding(final DataBindingComponent bindingComponent, final View view) {
        // The count 7 covers indices 0 to 6. viewsWithIds is null because no view is mapped by id
        // alone.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, MediaItemBinding.includes, MediaItemBinding.viewsWithIds));
    }

    private MediaItemBinding(final DataBindingComponent bindingComponent, final View view, final Object[] o) {
        super(bindingComponent, view, 0, (ImageView) o[6], (ImageView) o[2]);
        this.thumbnail.setTag((Object)null);
        this.container = ((SquareRelativeLayout)o[0]);
        this.container.setTag((Object)null);
        this.thumbnailLayout = ((RelativeLayout)o[1]);
        this.thumbnailLayout.setTag((Object)null);
        this.overlay = ((View)o[3]);
        this.overlay.setTag((Object)null);
        this.selectedIcon2 = ((ImageView)o[4]);
        this.selectedIcon2.setTag((Object)null);
        this.uploadIcon = ((ImageView)o[5]);
        this.uploadIcon.setTag((Object)null);
        this.selectedIcon.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long n;
        synchronized (this) {
            n = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final GalleryMedia media = this.media;
        boolean b = false;
        // 0x3 covers a new media or a full invalidate. Without either, nothing is read and no view
        // is touched.
        final long n2 = n & 0x3L;
        boolean uploaded;
        boolean selected;
        float alpha;
        boolean soundEffectsEnabled;
        boolean notSelected;
        boolean video;
        if (n2 != 0L) {
            String mimeType;
            // A null media reads as not uploaded and not selected, with a null MIME type. That
            // gives alpha 1.0 and click sounds on; the overlay and selectedIcon2 get false and
            // uploadIcon gets true.
            if (media != null) {
                uploaded = media.isUploaded();
                selected = media.isSelected();
                mimeType = media.getMimeType();
            } else {
                mimeType = null;
                uploaded = false;
                selected = false;
            }
            if (n2 != 0L) {
                long n4;
                long flags;
                if (uploaded) {
                    n4 = (n | 0x8L);
                    flags = 32L;
                } else {
                    n4 = (n | 0x4L);
                    flags = 16L;
                }
                n = n4 | flags;
            }
            // Uploaded items drop to half alpha and lose click sounds on the container. All other
            // items stay at full alpha.
            alpha = uploaded ? 0.5f : 1.0f;
            soundEffectsEnabled = !uploaded;
            notSelected = !selected;
            video = MimeTypeUtils.isVideo(mimeType);
        } else {
            uploaded = false;
            selected = false;
            video = false;
            alpha = 0.0f;
            soundEffectsEnabled = false;
            notSelected = false;
        }
        final long n3 = n & 0x3L;
        if (n3 != 0L) {
            // The overlay flag is uploaded OR selected. For example, not uploaded but selected
            // gives true.
            b = uploaded ? true : selected;
        }
        if (n3 != 0L) {
            ViewBindings.setVisibilityFromBoolean(this.thumbnail, video);
            this.container.setSoundEffectsEnabled(soundEffectsEnabled);
            ViewBindings.setVisibilityFromBoolean(this.overlay, b);
            ViewBindings.setVisibilityFromBoolean(this.selectedIcon2, selected);
            // uploadIcon follows the inverse of selected, not the uploaded flag.
            ViewBindings.setVisibilityFromBoolean(this.uploadIcon, notSelected);
            ViewBindings.loadGalleryMedia(this.selectedIcon, media);
            // Alpha is applied only on SDK 11 and above.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.thumbnailLayout.setAlpha(alpha);
            }
        }
    }

    @Override
    public void setMedia(final GalleryMedia media) {
        this.media = media;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(31);
        super.requestRebind();
    }

    static {
        includes = null;
        viewsWithIds = null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
