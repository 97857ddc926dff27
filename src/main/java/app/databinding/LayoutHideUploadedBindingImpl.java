/*
 * Keeps a material switch in step with a GalleryView's auto-upload flag in both directions.
 * executeBindings copies isAutoUpload into the switch when the view changes or on a full
 * invalidation. A CheckedChangeListener routes user toggles to onPositionChecked, which writes
 * setAutoUpload back to the current view. Bit 1 marks a new gallery view and bit 2 a full rebind,
 * and the constructor invalidates so the first pass sets both the checked state and the listener.
 */
package app.databinding;

import com.elmera.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.gallery.GalleryView;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class LayoutHideUploadedBindingImpl extends LayoutHideUploadedBinding implements listeners.CheckedChangeListener.CheckedCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The constructor sets this to -1, and invalidateAll then replaces it with 2 at once; every
     * read and write holds the lock on this.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final CompoundButton.OnCheckedChangeListener mCallback4;

    public LayoutHideUploadedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Two slots: the root layout and the switch.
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
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The sourceId is ignored, since only one listener, numbered 1, exists.
     */
    @Override // listeners.CheckedChangeListener.CheckedCallback
    public final void onPositionChecked(int sourceId, CompoundButton compoundButton, boolean flag) {
        GalleryView galleryView = this.state;
        if (galleryView != null) {
            // Toggling the switch writes auto upload to the gallery view; with none set the change
            // is dropped.
            galleryView.setAutoUpload(flag);
        }
    }

    /**
     * The view is stored before the flag is set, so the pass requested below reads the new view. A
     * null view is allowed and leaves the switch unchecked on that pass.
     */
    @Override // app.databinding.LayoutHideUploadedBinding
    public void setState(GalleryView galleryView) {
        this.state = galleryView;
        synchronized (this) {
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
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GalleryView galleryView = this.state;
        // Mask 3 refreshes the checked state on a new gallery view or a full invalidation.
        long changedFlags = 3 & dirtyFlags;
        if (changedFlags != 0) {
            // Without a gallery view the switch shows unchecked.
            flag = galleryView != null ? galleryView.isAutoUpload() : false;
        } else {
            flag = false;
        }
        if (changedFlags != 0) {
            // The data binding adapter's setChecked skips the call when the switch already has
            // that state, so reapplying the same value does not toggle it.
            CompoundButtonBindingAdapter.setChecked(this.toggle, flag);
        }
        if ((dirtyFlags & 2) != 0) {
            // The listener is installed only on full invalidation, after the checked state is
            // applied in the same pass.
            CompoundButtonBindingAdapter.setListeners(this.toggle, this.mCallback4, null);
        }
    }

    private LayoutHideUploadedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1, the switch, goes to the superclass; slot 0, the root layout, is kept here.
        super(bindingComponent, view, 0, (SwitchMaterial) bindings[1]);
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        this.toggle.setTag(null);
        setRootTag(view);
        // Must be created before invalidateAll so the first pass can install it.
        this.mCallback4 = new listeners.CheckedChangeListener(this, 1);
        invalidateAll();
    }

    /**
     * Only BR.viewModel is accepted; its value is cast to GalleryView, and any other id returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setState((GalleryView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
