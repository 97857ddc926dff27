/*
 * Ties a single switch to a DailyPhotosPresenter in both directions: during binding the switch is
 * checked from isSyncAllowed, and when the user flips it the CheckedChangeListener calls
 * onPositionChecked, which passes the new state to setSyncEnabled. Bit 1 marks a new presenter and
 * bit 2 a full rebind; both live in mDirtyFlags under the object's monitor and are cleared
 * together at the start of executeBindings. The constructor creates the listener and then calls
 * invalidateAll, so the first pass both sets the state and installs the listener.
 */
package app.databinding;

import com.elmera.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.content.DailyPhotosPresenter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class LayoutAlbumHideAddedBindingImpl extends LayoutAlbumHideAddedBinding implements listeners.CheckedChangeListener.CheckedCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Nonzero means a rebind is pending, which is exactly what hasPendingBindings reports.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final CompoundButton.OnCheckedChangeListener mCallback2;

    public LayoutAlbumHideAddedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Two slots: the root layout and the switch, both found by binding tag.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone covers both the checked state and the listener install.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // listeners.CheckedChangeListener.CheckedCallback
    public final void onPositionChecked(int sourceId, CompoundButton compoundButton, boolean flag) {
        DailyPhotosPresenter dailyPhotosPresenter = this.presenter;
        if (dailyPhotosPresenter != null) {
            // The switch state goes straight to the presenter; a null presenter drops the change.
            dailyPhotosPresenter.setSyncEnabled(flag);
        }
    }

    @Override // app.databinding.LayoutAlbumHideAddedBinding
    public void setPresenter(DailyPhotosPresenter dailyPhotosPresenter) {
        this.presenter = dailyPhotosPresenter;
        synchronized (this) {
            // Bit 1 alone refreshes the checked state but does not reinstall the listener.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        boolean flag;
        synchronized (this) {
            // Example: after setPresenter on a bound layout the mask is 1, so 3 & 1 is nonzero and
            // the switch is set from the presenter, while 1 & 2 is 0 and the installed listener
            // stays.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DailyPhotosPresenter dailyPhotosPresenter = this.presenter;
        // Mask 3 covers both a new presenter (bit 1) and a full invalidation (bit 2), so the
        // checked state is refreshed in either case.
        long changedFlags = 3 & dirtyFlags;
        if (changedFlags != 0) {
            // Without a presenter the switch shows unchecked.
            flag = dailyPhotosPresenter != null ? dailyPhotosPresenter.isSyncAllowed() : false;
        } else {
            flag = false;
        }
        if (changedFlags != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggle, flag);
        }
        if ((dirtyFlags & 2) != 0) {
            // Listeners are installed only on full invalidation; setChecked above runs first, so
            // whether setting the state fires the new listener depends on CompoundButtonBindingAdapter.
            CompoundButtonBindingAdapter.setListeners(this.toggle, this.mCallback2, null);
        }
    }

    private LayoutAlbumHideAddedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 is the switch and slot 0 the LinearLayout root, matching the two-slot mapBindings
        // call.
        super(bindingComponent, view, 0, (SwitchMaterial) bindings[1]);
        // -1 lasts only briefly; invalidateAll below narrows it to 2.
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        this.toggle.setTag(null);
        setRootTag(view);
        // Created before invalidateAll so the first binding pass can install it.
        this.mCallback2 = new listeners.CheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is recognized, and it must carry a DailyPhotosPresenter or null,
        // or the cast throws.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setPresenter((DailyPhotosPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
