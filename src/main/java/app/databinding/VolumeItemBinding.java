/*
 * Binds a Volume into a swipeable row that shows its file system type, its formatted capacity and
 * its label, and sends taps on the item layout to a VolumesView. setVolume sets bit 0x1 and
 * setPresenter sets bit 0x2. executeBindings clears the bits, recomputes the texts and the layout
 * weight when 0x1 or the refresh bit 0x4 is set, and attaches the click listener only on a full
 * refresh. A tap reaches onPositionClick through ClickHandler, which hands the current volume to
 * the presenter's showVolume.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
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

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.FileSizeFormatter;
import app.util.ViewBindings;
import volumes.VolumesView;

/**
 * Binds a mVolume row: bit 0x1 is the mVolume, 0x2 the mPresenter and 0x4 the full refresh.
 */
public class VolumeItemBinding extends SdCardItemBinding implements  ClickHandler.ClickCallback{
	private static final IncludedLayouts includes = null;

	/**
	 * Views that no expression writes to, placed at slots 5 to 10 and passed to the base class.
	 */
	private static final SparseIntArray viewsWithIds;
	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.options_layout, 5);
		viewsWithIds.put(R.id.remove_icon, 6);
		viewsWithIds.put(R.id.item_layout, 7);
		viewsWithIds.put(R.id.delimiter, 8);
		viewsWithIds.put(R.id.delimiter_line, 9);
		viewsWithIds.put(R.id.imageView4, 10);
	}
	private final SwipeRevealLayout swipeLayout;
	private final RelativeLayout itemLayout;
	private final android.view.View.OnClickListener clickListener;

	private long dirtyFlags = -1L;

	public VolumeItemBinding(DataBindingComponent bindingComponent, View root) {
		// Eleven slots: 0 the swipe layout, 1 the item layout, 2 to 4 the texts, 5 to 10 from
		// viewsWithIds.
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
				// The assignment discards pending 0x1 and 0x2, but 0x4 alone passes the 0x5 mask,
				// so the volume is still reread.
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
	public final void onPositionClick(int sourceId, View callbackArg) {

		// Locals keep the null check and the call on the same references if a setter runs between
		// them.
		Volume vol = this.mVolume;
		VolumesView volumesView = this.mPresenter;

		// The mVolume is passed on even when it is null; only a missing mPresenter stops the click.
		if (volumesView != null) {
			volumesView.showVolume(vol);
		}

	}

	@Override
	public void setVolume(Volume Volume) {
		this.mVolume = Volume;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(31);
		super.requestRebind();
	}
	@Override
	public void setPresenter(VolumesView Presenter) {
		this.mPresenter = Presenter;
		synchronized(this) {
			// The mPresenter is read only in onClick, so bit 0x2 is in neither mask below.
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
		// With a null mVolume these defaults apply: a capacity of 0 is formatted as the size, and
		// an available value of 0 gives weight 2.0f.
		long volumeCapacity = 0;
		float itemLayoutAndroidLayoutWeight = 0.0f;
		int volumeAvailable = 0;
		java.lang.String fileSizeFormatterFormatFileSizeGetContextVolumeCapacity = null;
		Volume mVolume = this.mVolume;

		// Mask 0x5 is the mVolume bit plus the refresh bit.
		if ((dirtyFlags & 0x5L) != 0) {
			if (mVolume != null) {
				// read mVolume.label
				volumeLabel = mVolume.getLabel();
				// read mVolume.fstype
				volumeFstype = mVolume.getFstype();
				// read mVolume.capacity
				volumeCapacity = mVolume.getCapacity();
				// read mVolume.available
				volumeAvailable = mVolume.getAvailable();
			}

				// read mVolume.available == 1 ? 1.0f : 2.0f
				itemLayoutAndroidLayoutWeight = ((volumeAvailable == 1)) ? (1.0f) : (2.0f);
				// read FileSizeFormatter.formatFileSize(getRoot().getContext(), mVolume.capacity)
				fileSizeFormatterFormatFileSizeGetContextVolumeCapacity = FileSizeFormatter.formatFileSize(getRoot().getContext(), volumeCapacity);
		}
		if ((dirtyFlags & 0x4L) != 0) {
			// Set only on a refresh, such as the one from the constructor; volume updates do not
			// reattach the listener.
			this.itemLayout.setOnClickListener(clickListener);
		}
		if ((dirtyFlags & 0x5L) != 0) {
			// All four views are written together from the values computed above; with no volume,
			// the three texts become null or the formatted zero size.
			ViewBindings.setLayoutWeight(this.itemLayout, itemLayoutAndroidLayoutWeight);
			TextViewBindingAdapter.setText(this.nameText, volumeFstype);
			TextViewBindingAdapter.setText(this.pathText, fileSizeFormatterFormatFileSizeGetContextVolumeCapacity);
			TextViewBindingAdapter.setText(this.sizeText, volumeLabel);
		}
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.item takes the volume and BR.presenter the click target; any other id returns false.
        if (BR.item == variableId) {
            setVolume((Volume) variable);
        } else if (BR.presenter == variableId) {
            setPresenter((VolumesView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
