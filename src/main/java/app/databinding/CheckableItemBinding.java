/*
 * Binds one AlbumUser into a row with a checkbox and a detail text. setVariable or setPresenter
 * stores the user, sets dirty bit 0x1 and asks for a rebind; invalidateAll sets the refresh bit
 * 0x2 instead. executeBindings later copies and clears the bits under the lock, then writes the
 * user's selection, presence and name into the views. The dirtyFlags field is the only state the
 * setters and the binding pass share, and every access to it holds the lock on this binding.
 */
package app.databinding;

import com.elmera.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;

import model.AlbumUser;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.ViewBindings;

/**
 * Binds a selectable user row: bit 0x1 is the mPresenter and 0x2 the full refresh.
 */
public class CheckableItemBinding extends UserDialogBinding {

	private static final IncludedLayouts includes = null;

	/**
	 * Puts the content_count view at slot 3 of the bindings array so mapBindings finds it even
	 * though no expression writes to it.
	 */
	private static final SparseIntArray viewsWithIds = new SparseIntArray();
	static {
		viewsWithIds.put(R.id.content_count, 3);
	}
	private final ConstraintLayout rootLayout;

	/**
	 * Starts with all bits set, but the constructor's invalidateAll call replaces it with 0x2
	 * before any binding pass runs.
	 */
	private long dirtyFlags = -1L;

	public CheckableItemBinding(DataBindingComponent bindingComponent, View root) {
		// Four slots: 0 the root layout, 1 the checkbox, 2 the detail text, 3 content_count.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
	}

	private CheckableItemBinding(DataBindingComponent bindingComponent,
		View root,
		Object[] bindings) {
		super(bindingComponent, root, 0, (CheckBox)bindings[1], (TextView)bindings[3], (TextView)bindings[2]);
		this.checkBox.setTag(null);
		this.rootLayout = (ConstraintLayout)bindings[0];
		this.rootLayout.setTag(null);
		this.detailText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Assigns rather than ORs, so a pending 0x1 is dropped; that loses nothing,
				// because 0x2 alone passes the 0x3 mask and rereads the user.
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
	public void setPresenter(AlbumUser Presenter) {
		this.mPresenter = Presenter;
		synchronized(this) {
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
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String presenterName = null;
		boolean presenterIsSelected = false;
		// False when no user is bound; it goes to ViewBindings.setVisibilityFromBoolean for the
		// checkbox.
		boolean presenterJavaLangObjectNull = false;
		AlbumUser mPresenter = this.mPresenter;

		// Mask 0x3 is the mPresenter bit plus the refresh bit, so either one redraws all bound
		// views.
		if ((dirtyFlags & 0x3L) != 0) {
			// With a null user the name stays null and the selection false, so the checkbox is
			// unchecked and the detail text gets null.
			if (mPresenter != null) {
				// read mPresenter.name
				presenterName = mPresenter.getName();
				// read mPresenter.isSelected
				presenterIsSelected = mPresenter.isSelected();
			}
				// read mPresenter != null
				presenterJavaLangObjectNull = (mPresenter) != (null);
		}
		if ((dirtyFlags & 0x3L) != 0) {
			CompoundButtonBindingAdapter.setChecked(this.checkBox, presenterIsSelected);
			ViewBindings.setVisibilityFromBoolean(this.checkBox, presenterJavaLangObjectNull);
			TextViewBindingAdapter.setText(this.detailText, presenterName);
		}
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than BR.item returns false, telling the caller this binding did not take
        // the variable.
        if (BR.item == variableId) {
            setPresenter((AlbumUser) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
