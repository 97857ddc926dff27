/*
 * Fills one auto-upload folder row from a GalleryAlbum. setAlbum and invalidateAll each set a
 * dirty bit under the object's monitor and request a rebind. executeBindings takes and clears the
 * bits and, if any is set, writes the checkbox state, the name, the path and the item count from
 * the current album. Construction maps eight view slots from tags and the id map, clears the tags,
 * and calls invalidateAll so the first pass writes every view.
 */
package app.databinding;

import com.elmera.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.ViewBindings;

import com.elmera.android.R;
import com.elmera.commons.model.storage.local.GalleryAlbum;

/**
 * Binds a GalleryAlbum to the mAlbum row: dirty bit 0x1 is the mAlbum and 0x2 is the full refresh
 * set by invalidateAll.
 */
public class ItemAutoUploadFolderBindingImpl extends ItemAutoUploadFolderBinding {

	private static final IncludedLayouts includes = null;

	/**
	 * Lists views that have no binding tag but that the parent still needs as fields.
	 */
	private static final SparseIntArray viewsWithIds = new SparseIntArray();
	static {
		// Slot mapping traced through the constructor: icon fills slot 5 and becomes albumIcon,
		// title_container fills slot 6 and becomes itemLayout, and title_separator fills slot 7
		// and becomes statusIcon.
		viewsWithIds.put(R.id.icon, 5);
		viewsWithIds.put(R.id.title_container, 6);
		viewsWithIds.put(R.id.title_separator, 7);
	}
	private final ConstraintLayout rootLayout;

	/**
	 * Starts at -1, with every bit set, so a pass is pending until the first executeBindings
	 * clears it.
	 */
	private long dirtyFlags = -1L;

	public ItemAutoUploadFolderBindingImpl(DataBindingComponent bindingComponent, View root) {
		// The 8 is the number of view slots; slots 0 to 4 come from binding tags in the layout and
		// 5 to 7 from the id map above.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
	}

	private ItemAutoUploadFolderBindingImpl(DataBindingComponent bindingComponent,
		View root,
		Object[] bindings) {
		// Tags are cleared after mapping so the views no longer carry binding tags.
		super(bindingComponent, root, 0, (CheckBox)bindings[3], (TextView)bindings[1], (TextView)bindings[4], (TextView)bindings[2], (ImageView)bindings[5], (LinearLayout)bindings[6], (ImageView)bindings[7]);
		this.checkBox.setTag(null);
		this.nameText.setTag(null);
		this.countText.setTag(null);
		this.pathText.setTag(null);
		// Slot 0 is the row's root layout, kept here because the parent has no field for it.
		this.rootLayout = (ConstraintLayout)bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Only the refresh bit is set; executeBindings masks with 0x3, so either bit
				// redraws every view.
				dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void setAlbum(GalleryAlbum Album) {
		this.mAlbum = Album;
		synchronized(this) {
			// The bit is set under the lock because executeBindings reads and clears the flags
			// under the same monitor.
			dirtyFlags |= 0x1L;
		}
		// Observers hear of the change before the rebind is requested, even when the same album is
		// passed again.
		notifyPropertyChanged(31);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered, so no change is ever handled.
		return false;
	}

	@Override
	protected void executeBindings() {
		// The flags are copied and cleared together, so a setter called during binding marks a new
		// pass instead of being lost.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String albumPath = null;
		java.lang.String name = null;
		boolean albumSelected = false;
		GalleryAlbum mAlbum = this.mAlbum;

		if ((dirtyFlags & 0x3L) != 0) {
			// With a null mAlbum the row shows empty text and an unchecked box, because the locals
			// keep their defaults.
			if (mAlbum != null) {
				// read mAlbum.path
				albumPath = mAlbum.getPath();
				// read mAlbum.name
				name = mAlbum.getName();
				// read mAlbum.selected
				albumSelected = mAlbum.isSelected();
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			CompoundButtonBindingAdapter.setChecked(this.checkBox, albumSelected);
			TextViewBindingAdapter.setText(this.nameText, name);
			// countText gets the path and pathText gets the mAlbum count; the view names do not
			// match the values they show.
			TextViewBindingAdapter.setText(this.countText, albumPath);
			// The helper receives the whole album, which may be null, rather than a value read
			// from it.
			ViewBindings.setAlbumItemCount(this.pathText, mAlbum);
		}
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.item is accepted; other ids return false, and a value that is not a GalleryAlbum
        // makes the cast throw ClassCastException.
        if (BR.item == variableId) {
            setAlbum((GalleryAlbum) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
