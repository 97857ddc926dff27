package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.elmera.android.R;
import com.elmera.commons.database.model.Volume;

import binding.TextBindingAdapters;
import handlers.ClickHandler;
import app.util.FileSizeFormatter;
import app.util.ViewBindings;
import volumes.VolumesView;

/**
 * Binds a volume row: bit 0x1 is the volume, 0x2 the presenter and 0x4 the full refresh.
 */
public class VolumeItemBinding extends SdCardItemBinding implements  ClickHandler.ClickListener{
	private static final IncludedLayouts includes = null;

	private static final SparseIntArray viewsWithIds;
	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.ResourceIds.options_layout, 5);
		viewsWithIds.put(R.ResourceIds.remove_icon, 6);
		viewsWithIds.put(R.ResourceIds.item_layout, 7);
		viewsWithIds.put(R.ResourceIds.delimiter, 8);
		viewsWithIds.put(R.ResourceIds.delimiter_line, 9);
		viewsWithIds.put(R.ResourceIds.imageView4, 10);
	}
	private final SwipeRevealLayout swipeLayout;
	private final RelativeLayout itemLayout;
	private final android.view.View.OnClickListener clickListener;

	private long dirtyFlags = -1L;

	public VolumeItemBinding(DataBindingComponent bindingComponent, View root) {
		// Eleven view slots: 0 to 4 come from binding tags and 5 to 10 from the id map.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
	}

	private VolumeItemBinding(DataBindingComponent bindingComponent,
		View root,
		Object[] bindings) {
		super(bindingComponent, root, 0, (Guideline)bindings[8], (View)bindings[9], (ImageView)bindings[10], (FrameLayout)bindings[7], (FrameLayout)bindings[5], (ImageView)bindings[6], (TextView)bindings[4], (TextView)bindings[3], (TextView)bindings[2]);
		this.swipeLayout = (SwipeRevealLayout)bindings[0];
		this.swipeLayout.setTag(null);
		this.itemLayout = (RelativeLayout)bindings[1];
		this.itemLayout.setTag(null);
		this.nameText.setTag(null);
		this.pathText.setTag(null);
		this.sizeText.setTag(null);
		setRootTag(root);
		// listeners
		this.clickListener = new ClickHandler(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				dirtyFlags = 0x4L;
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
	public final void onClick(int sourceId, View callbackArg) {

		Volume vol = this.volume;
		VolumesView volumesView = this.presenter;

		// The volume is passed on even when it is null; only a missing presenter stops the click.
		if (volumesView != null) {
			volumesView.showVolume(vol);
		}

	}

	@Override
	public void setVolume(Volume Volume) {
		this.volume = Volume;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(31);
		super.requestRebind();
	}
	@Override
	public void setPresenter(VolumesView Presenter) {
		this.presenter = Presenter;
		synchronized(this) {
			// The presenter is read only in onClick, so bit 0x2 is in neither mask below.
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(60);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String volumeLabel = null;
		java.lang.String volumeFstype = null;
		long volumeCapacity = 0;
		float itemLayoutAndroidLayoutWeight = 0.0f;
		int volumeAvailable = 0;
		java.lang.String fileSizeFormatterFormatFileSizeGetContextVolumeCapacity = null;
		Volume volume = this.volume;

		// Mask 0x5 is the volume bit plus the refresh bit.
		if ((dirtyFlags & 0x5L) != 0) {
			if (volume != null) {
				// read volume.label
				volumeLabel = volume.getLabel();
				// read volume.fstype
				volumeFstype = volume.getFstype();
				// read volume.capacity
				volumeCapacity = volume.getCapacity();
				// read volume.available
				volumeAvailable = volume.getAvailable();
			}

				// read volume.available == 1 ? 1.0f : 2.0f
				itemLayoutAndroidLayoutWeight = ((volumeAvailable == 1)) ? (1.0f) : (2.0f);
				// read FileSizeFormatter.formatFileSize(getRoot().getContext(), volume.capacity)
				fileSizeFormatterFormatFileSizeGetContextVolumeCapacity = FileSizeFormatter.formatFileSize(getRoot().getContext(), volumeCapacity);
		}
		if ((dirtyFlags & 0x4L) != 0) {
			this.itemLayout.setOnClickListener(clickListener);
		}
		if ((dirtyFlags & 0x5L) != 0) {
			ViewBindings.setLayoutWeight(this.itemLayout, itemLayoutAndroidLayoutWeight);
			// nameText shows the file system type and sizeText the label, despite the view names.
			TextBindingAdapters.setText(this.nameText, volumeFstype);
			TextBindingAdapters.setText(this.pathText, fileSizeFormatterFormatFileSizeGetContextVolumeCapacity);
			TextBindingAdapters.setText(this.sizeText, volumeLabel);
		}
	}

}
