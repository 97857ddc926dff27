/*
 * Binds one GalleryAlbum to an album card. setAlbum and setActionHandler store their value and
 * mark a dirty bit, and a later executeBindings pass copies the album's cover, name and count into
 * the views. Card clicks reach onPositionClick through a single ClickHandler built in the
 * constructor, which reads the stored handler at click time. Dirty bits are read and cleared under
 * the object's lock, so a setter running during a pass marks work for the next pass.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import com.elmera.app.widgets.SquareImageView;
import com.elmera.commons.model.storage.local.GalleryAlbum;
import com.elmera.commons.model.storage.local.GalleryMedia;
import com.google.android.material.card.MaterialCardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import actions.ActionHandler;
import app.util.ViewBindings;

/**
 * Binds a GalleryAlbum to a card; a click forwards the album to the itemModel that is current at
 * click time.
 */
public class AlbumItemBinding extends LocalFolderItemBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the text container's id to slot 4. mapBindings fills the other four of its five slots,
     * and the constructor reads all five.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final View.OnClickListener clickListener;
    static {
        sViewsWithIds.put(R.id.linear_card_text, 4);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 4.
     */
    private long dirtyFlags = -1;
    private final TextView countText;
    private final MaterialCardView cardView;
    private final TextView nameText;

    public AlbumItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change is ever handled.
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
            // Bit 4 means "rebind all". Bit 1 is the itemModel and bit 2 is the album.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void onPositionClick(int viewId, View view) {
        ActionHandler itemModel = this.itemModel;
        GalleryAlbum album = this.album;
        // A null itemModel makes the click a no-op. The album can be null and is passed as is.
        final boolean listener1 = (itemModel) != (null);
        if (listener1) {
            itemModel.onItemClick(album);
        }
    }

    @Override
    public void setActionHandler(@Nullable ActionHandler itemModel) {
        this.itemModel = itemModel;
        synchronized (this) {
            // Bit 1 is in no mask in executeBindings, because handleClick reads the itemModel when
            // the click happens.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setAlbum(@Nullable GalleryAlbum album) {
        this.album = album;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        GalleryMedia coverItem = null;
        String name = null;
        int count = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GalleryAlbum album = this.album;

        String countStr = null;
        // Mask 0x6 is album (2) or full (4). After setAlbum alone the flags are 2: 2 & 6 passes,
        // so the texts and cover refresh, while 2 & 4 is 0, so the listener is not reattached.
        // After setActionHandler alone the flags are 1, and nothing in this method changes a view.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null album the cover and name stay null and count stays 0, so the count text
            // reads "0".
            if (album != null) {
                // read album.cover, album.name and album.count
                coverItem = album.getCover();
                name = album.getName();
                count = album.getCount();
            }
            // read album.count + ''
            countStr = String.valueOf(count);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindings.loadGalleryMedia(thumbnail, coverItem);
            // The name view's tag holds the album itself and is refreshed on each album or full
            // rebind.
            nameText.setTag(album);
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.countText, countStr);
        }
        // The itemModel is attached only on a full rebind, because the same ClickListener instance
        // lives for the whole binding.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(clickListener);
        }
    }

    private AlbumItemBinding(@NonNull DataBindingComponent bindingComponent,
                             @NonNull View view, @NonNull Object[] views) {

        // Slot order is 0 card, 1 thumbnail, 2 name, 3 count and 4 text container. Each cast must
        // match the view type at that slot.
        super(bindingComponent, view, 0, (SquareImageView) views[1], (LinearLayout) views[4]);
        this.thumbnail.setTag(null);
        this.cardView = (MaterialCardView) views[0];
        this.cardView.setTag(null);
        this.nameText = (TextView) views[2];
        this.nameText.setTag(null);
        this.countText = (TextView) views[3];
        this.countText.setTag(null);

        setRootTag(view);

        // Built before invalidateAll, because this final field must be set for the pass that
        // attaches it. Its id 1 comes back as viewId, which onPositionClick ignores.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false. A value of the wrong type for a known id fails on the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setActionHandler((ActionHandler) variable);
        } else if (BR.item == variableId) {
            setAlbum((GalleryAlbum) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
