package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.CheckBoxBindings;
import binding.TextBindingAdapters;
import app.util.ViewBindings;

import com.elmera.android.R;
import com.elmera.commons.model.storage.local.GalleryAlbum;

/**
 * Binds a GalleryAlbum to the album row: dirty bit 0x1 is the album and 0x2 is the full refresh
 * set by invalidateAll.
 */
public class AlbumItemBinding2 extends AutoUploadFolderBinding {

	private static final IncludedLayouts includes = null;

	private static final SparseIntArray viewsWithIds = new SparseIntArray();
	static {
		viewsWithIds.put(R.ResourceIds.icon, 5);
		viewsWithIds.put(R.ResourceIds.title_container, 6);
		viewsWithIds.put(R.ResourceIds.title_separator, 7);
	}
	private final ConstraintLayout rootLayout;

	private long dirtyFlags = -1L;

	public AlbumItemBinding2(DataBindingComponent bindingComponent, View root) {
		// The 8 is the number of view slots; slots 0 to 4 come from binding tags in the layout and
		// 5 to 7 from the id map above.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
	}

	private AlbumItemBinding2(DataBindingComponent bindingComponent,
		View root,
		Object[] bindings) {
		// Tags are cleared after mapping so the views no longer carry binding tags.
		super(bindingComponent, root, 0, (CheckBox)bindings[3], (TextView)bindings[1], (TextView)bindings[4], (TextView)bindings[2], (ImageView)bindings[5], (LinearLayout)bindings[6], (ImageView)bindings[7]);
		this.checkBox.setTag(null);
		this.nameText.setTag(null);
		this.countText.setTag(null);
		this.pathText.setTag(null);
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
		this.album = Album;
		synchronized(this) {
			// The bit is set under the lock because executeBindings reads and clears the flags
			// under the same monitor.
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(31);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
		GalleryAlbum album = this.album;

		if ((dirtyFlags & 0x3L) != 0) {
			// With a null album the row shows empty text and an unchecked box, because the locals
			// keep their defaults.
			if (album != null) {
				// read album.path
				albumPath = album.getPath();
				// read album.name
				name = album.getName();
				// read album.selected
				albumSelected = album.isSelected();
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			CheckBoxBindings.setChecked(this.checkBox, albumSelected);
			TextBindingAdapters.setText(this.nameText, name);
			// countText gets the path and pathText gets the album count; the view names do not
			// match the values they show.
			TextBindingAdapters.setText(this.countText, albumPath);
			ViewBindings.setAlbumItemCount(this.pathText, album);
		}
	}

}
