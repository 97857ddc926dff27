/*
 * Binds a LocationItem search result into a row that shows its name and formatted address, and
 * routes taps on the inner layout to an ActionHandler. Each of the two setters sets its own dirty
 * bit and requests a rebind. executeBindings recomputes the texts only when the item bit 0x2 or
 * the refresh bit 0x4 is set, and it attaches the click listener only on a full refresh. A tap
 * goes through ClickHandler to onPositionClick, which reads both fields at that moment and passes
 * the current item to the handler's onItemClick.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import actions.ActionHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;
import format.AddressFormatter;
import app.location3.LocationItem;

/**
 * Binds a search result row: bit 0x1 is the location item, 0x2 the mSearchPresenter and 0x4 the full
 * refresh.
 */
public class ListItemBinding extends LocationSearchItemBinding implements  ClickHandler.ClickCallback{
	private static final IncludedLayouts includes = null;

	private static final SparseIntArray viewsWithIds = null;
	private final LinearLayout firstLayout;
	private final LinearLayout secondLayout;
	/**
	 * Created once in the constructor and reattached on each full refresh, so every tap reaches
	 * onPositionClick of this binding.
	 */
	private final android.view.View.OnClickListener clickListener;

	private long dirtyFlags = -1L;

	public ListItemBinding(DataBindingComponent bindingComponent, View root) {
		// Four slots: 0 the outer layout, 1 the clickable inner layout, 2 the address text, 3 the
		// name text.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
	}

	private ListItemBinding(DataBindingComponent bindingComponent,
		View root,
		Object[] bindings) {
		super(bindingComponent, root, 0, (TextView)bindings[3], (TextView)bindings[2]);
		this.nameText.setTag(null);
		this.addressText.setTag(null);
		this.firstLayout = (LinearLayout)bindings[0];
		this.firstLayout.setTag(null);
		this.secondLayout = (LinearLayout)bindings[1];
		this.secondLayout.setTag(null);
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
	public final void onPositionClick(int sourceId, View callbackArg) {

	     // Both fields are copied to locals so the null check and the call use the same
	     // references, even if a setter runs in between.
	     ActionHandler item = this.mLocationItem;
			LocationItem mSearchPresenter = this.mSearchPresenter;

			// A null handler drops the tap, but a null item is still passed on.
			if (item != null) {
				item.onItemClick(mSearchPresenter);
			}
	}

	@Override
	public void setLocationItem(ActionHandler LocationItem) {
		this.mLocationItem = LocationItem;
		synchronized(this) {
			// Bit 0x1 is in no mask of executeBindings, because the handler is read only when a
			// tap arrives.
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(18);
		super.requestRebind();
	}
	@Override
	public void setSearchPresenter(LocationItem SearchPresenter) {
		this.mSearchPresenter = SearchPresenter;
		synchronized(this) {
			dirtyFlags |= 0x2L;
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
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String locationItemValue = null;
		java.lang.String presenterAddressAddress = null;
		LocationItem mSearchPresenter = this.mSearchPresenter;

		// Mask 0x6 is the mSearchPresenter bit plus the refresh bit.
		if ((dirtyFlags & 0x6L) != 0) {
			if (mSearchPresenter != null) {
				// read mSearchPresenter.name
				locationItemValue = mSearchPresenter.getName();
			}
				// read AddressFormatter.formatAddress(mSearchPresenter)
				presenterAddressAddress = AddressFormatter.formatAddress(mSearchPresenter);
		}
		if ((dirtyFlags & 0x4L) != 0) {
			// Runs only on a full refresh, for example the one the constructor triggers; later
			// item changes (0x2) leave the listener in place.
			this.secondLayout.setOnClickListener(clickListener);
		}
		if ((dirtyFlags & 0x6L) != 0) {
			TextViewBindingAdapter.setText(this.nameText, locationItemValue);
			TextViewBindingAdapter.setText(this.addressText, presenterAddressAddress);
		}
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.viewModel feeds the click handler and BR.item feeds the displayed result; any other
        // id returns false.
        if (BR.viewModel == variableId) {
            setLocationItem((ActionHandler) variable);
        } else if (BR.item == variableId) {
            setSearchPresenter((LocationItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
