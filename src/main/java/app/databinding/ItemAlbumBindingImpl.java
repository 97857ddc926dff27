/*
 * Implements the album card. Each setter stores its value, sets one dirty bit under the object's
 * monitor, notifies property observers and requests a rebind; executeBindings later copies and
 * clears the bits and updates only the views whose bits are set. Count and name text come from the
 * owner's album, the cover image from the album variable, and the details row and date text from
 * the title. Clicks on the clickable layout go through a ClickHandler to onPositionClick, which
 * passes the owner to the current ActionHandler. Construction maps seven tagged views, clears
 * their tags and invalidates everything, so the first pass fills every view.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import actions.ActionHandler;
import app.albums.AlbumItem;
import app.albums.ListItem;
import app.base.items.ContentItem;
import app.util.ViewBindings;
import com.elmera.android.R;
import com.elmera.app.widgets.SquareImageView;
import com.google.android.material.card.MaterialCardView;

/**
 * Album card binding: shows name and content count of the owner's album, the cover image and an
 * optional title, and forwards card clicks.
 */
public class ItemAlbumBindingImpl extends ItemAlbumBinding implements ClickHandler.ClickCallback {

    /**
     * With no included layouts and no id map, mapBindings finds all seven views by their binding
     * tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 owner, 0x2 click handler, 0x4 album, 0x8 title, 0x10 full rebind.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout detailsLayout;
    private final View.OnClickListener itemClickListener;
    private final MaterialCardView cardView;
    private final RelativeLayout clickableLayout;

    public ItemAlbumBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are handed to the parent by view, not by index: slot 4 becomes countText, 2
     * coverImage, 6 dateText and 3 nameText, while slots 0, 1 and 5 stay private here.
     */
    private ItemAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (SquareImageView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            );
        // Tags are cleared once the views are mapped, and setRootTag then marks the root as
        // belonging to this binding.
        this.countText.setTag(null);
        this.coverImage.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.clickableLayout = (RelativeLayout) bindings[1];
        this.clickableLayout.setTag(null);
        this.detailsLayout = (LinearLayout) bindings[5];
        this.detailsLayout.setTag(null);
        this.dateText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        this.itemClickListener = new ClickHandler(this, 1);
        invalidateAll();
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

    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 instead of OR-ing it is enough, because every view update mask in
                // executeBindings includes 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change is
        // ever handled.
        switch (localFieldId) {
        }
        return false;
    }
    @Override

    public final void onPositionClick(int sourceId , View callbackArg_0) {
        // The owner is read at click time, so a click after setOwner reports the new owner; with
        // no handler nothing happens.
        ListItem owner = mOwner;
        ActionHandler coverPhoto = mCoverPhoto;
        boolean coverPhotoJavaLangObjectNull = false;

        coverPhotoJavaLangObjectNull = (coverPhoto) != (null);
        if (coverPhotoJavaLangObjectNull) {
            coverPhoto.onItemClick(owner);
        }
    }

    @Override

    public void setAlbum(ContentItem Album) {
        this.mAlbum = Album;
        synchronized(this) {
            // Example: setAlbum then setTitle before a pass leaves 0x4 | 0x8 = 0xC;
            // executeBindings then reloads the cover and updates the title, but leaves the count
            // and name text alone, since 0xC & 0x11 is 0.
            mDirtyFlags |= 0x4L;
        }
        // Observers of this property are told about the change before the rebind is scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override

    public void setCoverPhoto(ActionHandler CoverPhoto) {
        this.mCoverPhoto = CoverPhoto;
        synchronized(this) {
            // Only the click callback reads the handler, so this bit drives no view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override

    public void setOwner(ListItem Owner) {
        this.mOwner = Owner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
                // Copying and clearing under the monitor means a setter that runs during the
                // binding adds its bit for the next pass and is not lost.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0x0L;
        }
        // Variables are read into locals once, so a pass works from one consistent set of values.
        ListItem owner = mOwner;
        ContentItem album = mAlbum;
        String title = mTitle;
        String ownerName = null;
        String quantityString;

        // Owner and its album are recomputed on owner change or full rebind; a null owner or album
        // gives count 0 and a null name, e.g. "0" pluralised.
        if((dirtyFlags & 0x11L) != 0) {
            AlbumItem ownerAlbum;
            if (owner != null) {
                ownerAlbum = owner.getAlbumItem();
            }
            else {
                ownerAlbum = null;
            }
            int count;
            if (ownerAlbum != null) {
                count = ownerAlbum.getCount();
                ownerName = ownerAlbum.getName();
            }
            else {
                count = 0;
            }
            this.countText.getResources().getQuantityString(R.plurals.quantity_contents, count, Integer.valueOf(count));
            quantityString = this.countText.getResources().getQuantityString(R.plurals.quantity_contents, count, Integer.valueOf(count));
        }
        else {
            quantityString = null;
        }
        // True unless the title is a non-null empty string; a null title counts as non-empty and
        // keeps the details visible.
        boolean titleNotEmpty = (dirtyFlags & 0x18L) != 0 ? !(title != null ? title.isEmpty() : false) : false;

        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.countText, quantityString);
            TextViewBindingAdapter.setText(this.nameText, ownerName);
        }
        // Corner radius and click listener never change, so they are set only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            View view = this.coverImage;
            // getDimension returns the corner radius in pixels for the current display.
            ViewBindings.setRoundedOutline(view, view.getResources().getDimension(R.dimen.albums_corner_radius));
            this.clickableLayout.setOnClickListener(this.itemClickListener);
        }
        // Cover reloads when the album (0x4) changes or on a full rebind.
        if ((dirtyFlags & 0x14L) != 0) {
            ViewBindings.loadPhotoDefault(this.coverImage, album, false);
        }
        // The title is written into dateText, and its emptiness controls whether the whole details
        // row is visible.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindings.setVisibilityFromBoolean(this.detailsLayout, titleNotEmpty);
            TextViewBindingAdapter.setText(this.dateText, title);
        }
    }

    /**
     * Maps data binding variable ids to setters: BR.viewModel sets the click handler and
     * BR.subtitle the title. Any other id returns false so the caller knows it was not taken; a
     * value of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.album == variableId) {
            setAlbum((ContentItem) variable);
        } else if (BR.viewModel == variableId) {
            setCoverPhoto((ActionHandler) variable);
        } else if (BR.subtitle == variableId) {
            setTitle((String) variable);
        } else if (BR.owner == variableId) {
            setOwner((ListItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
