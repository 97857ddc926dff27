/*
 * Binds a photo-grid screen made of four included child bindings plus a grid, a header row and a
 * text view. The only view property it sets itself is the visibility of the contentHeader root,
 * taken from the view model's isEmpty flag. setViewModel and the change callbacks from registered
 * observables set bits in mDirtyFlags under the object lock. executeBindings takes and clears
 * those bits and updates the visibility only when the view-model, isEmpty or full-invalidate bit
 * is set. It then runs the pending bindings of every child, which the constructor attaches and
 * invalidateAll invalidates together with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.base.items.ContentObservables;
import app.util.ViewBindings;
import com.elmera.android.R;
import com.elmera.app.widgets.recycler.PhotoGrid;

public class PhotoGridBinding extends PhotoGridLayoutBinding {
    /**
     * Tells the mapping step which included layouts go into which slots of the 10-element view
     * array; filled in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs that have no binding expression to their slot in the view array, so
     * mapBindings can hand them to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout mRootLayout;
    private final RelativeLayout mContentLayout;
    private final LinearLayout mFooterLayout;
    /**
     * Pending-work bits: 0x1, 0x2, 0x4 and 0x20 come from child-binding changes, 0x8 from the
     * isEmpty observable, 0x10 from a new view model and 0x40 from invalidateAll; always read and
     * written under synchronized(this).
     */
    private long mDirtyFlags;

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock, then each child outside it, so a pending change in
        // any included layout also counts.
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
        }
        if (headerView.hasPendingBindings())
            return true;
        if (contentHeader.hasPendingBindings())
            return true;
        if (photoGridContent.hasPendingBindings())
            return true;
        if (emptyState.hasPendingBindings())
            return true;
        return false;
    }

    public PhotoGridBinding(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings walks the root and fills a 10-slot array using the include and ID tables,
        // and the private constructor casts each slot by its index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PhotoGridBinding(final DataBindingComponent bindingComponent, final View root, final Object[] objects) {
        // The 6 is the number of local observable slots, matching IDs 0 to 5 handled in
        // onFieldChange.
        super(bindingComponent, root, 6, (FilterPanelBinding)objects[3], (ContentHeaderBinding)objects[4], (LinearLayout)objects[7], (TextView)objects[8], (PhotoGrid)objects[9], (ProgressRowBinding)objects[5], (LayoutUsbDriveRequiredBindingBase)objects[6]);
        mDirtyFlags = -1L;
        // Each include is registered as a contained binding so its rebind requests are routed
        // through this binding.
        this.setContainedBinding(this.headerView);
        this.setContainedBinding(this.contentHeader);
        this.mRootLayout = (RelativeLayout)objects[0];
        // Tags the layout set for mapBindings are cleared once each view has been captured.
        this.mRootLayout.setTag(null);
        (this.mContentLayout = (RelativeLayout)objects[1]).setTag(null);
        (this.mFooterLayout = (LinearLayout)objects[2]).setTag(null);
        this.setContainedBinding(this.photoGridContent);
        this.setContainedBinding(this.emptyState);
        this.setRootTag(root);
        // Replaces the all-ones start value with the full-invalidate bit and cascades to the
        // children, so the first executeBindings runs the visibility update.
        this.invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops other pending bits; 0x40 alone suffices because
            // it is in the 0x58 mask that executeBindings tests.
            mDirtyFlags = 64L;
        }
        this.headerView.invalidateAll();
        this.contentHeader.invalidateAll();
        this.photoGridContent.invalidateAll();
        this.emptyState.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the local slot index; each case casts the object to the type registered in that
        // slot, and unknown slots report no change.
        switch (n) {
            default: {
                return false;
            }
            case 5: {
                return this.onDirtyFlagChanged((ProgressRowBinding)o, n2);
            }
            case 4: {
                return this.onUploadStateChanged((ContentObservables)o, n2);
            }
            case 3: {
                return this.onOptionsStateChanged((ObservableBoolean)o, n2);
            }
            case 2: {
                return this.onPhotoGridStateChanged((ContentHeaderBinding)o, n2);
            }
            case 1: {
                return this.onUsbStateChanged((LayoutUsbDriveRequiredBindingBase)o, n2);
            }
            case 0: {
                return this.onToolbarStateChanged((FilterPanelBinding)o, n2);
            }
        }
    }

    @Override
    public void setViewModel(final ContentObservables mViewModel) {
        // Moves slot 4's listener from any previous view model to the new one, so whole-object
        // changes on it reach onUploadStateChanged.
        updateRegistration(4, mViewModel);
        this.mViewModel = mViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    private boolean onToolbarStateChanged(final FilterPanelBinding filterPanelBinding, final int fieldId) {
        // Only field ID 0, a whole-object change, marks the binding dirty; property-specific
        // notifications return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onUsbStateChanged(final LayoutUsbDriveRequiredBindingBase photoItemBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onPhotoGridStateChanged(final ContentHeaderBinding contentHeaderBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8 is in the 0x58 mask, so a flip of isEmpty reruns the visibility update.
     */
    private boolean onOptionsStateChanged(final ObservableBoolean observableBoolean, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onUploadStateChanged(final ContentObservables contentObservables, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Same bit as setViewModel, so a whole-object change on the view model rereads
                // isEmpty.
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onDirtyFlagChanged(final ProgressRowBinding progressRowBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing in one locked step means changes arriving during the rest of
            // the pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean visibility = false;
        ObservableBoolean shareempty = null;
        ContentObservables photogridstate = this.mViewModel;
        // 0x58 is 0x40 invalidate, 0x10 view model and 0x08 isEmpty. Example: after only
        // setViewModel the flags are 0x10 and the branch runs; after only a child change such as
        // 0x1 it is skipped.
        if ((dirtyFlags & 88L) != 0L) {
            if (photogridstate != null) {
                shareempty = photogridstate.isEmpty;
            }
            // Re-registering slot 3 each pass keeps the listener on the current isEmpty object;
            // with a null view model null is registered and visibility stays false.
            updateRegistration(3, shareempty);
            if (shareempty != null) {
                visibility = shareempty.get();
            }
        }


        if ((88L & dirtyFlags) != 0L)
            ViewBindings.setVisibilityFromBoolean(this.contentHeader.getRoot(), visibility);


        // Children are executed after the local update on every pass, whether or not this binding
        // had dirty bits.
        ViewDataBinding.executeBindingsOn(this.headerView);
        ViewDataBinding.executeBindingsOn(this.contentHeader);
        ViewDataBinding.executeBindingsOn(this.photoGridContent);
        ViewDataBinding.executeBindingsOn(this.emptyState);
    }

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(10)).setIncludes(0, new String[] { "toolbar_photos", "layout_options_content"}, new int[] { 3, 4}, new int[] { R.layout.toolbar_photos, R.layout.layout_options_content });
        // The root at index 0 holds the includes at indices 3 and 4; the layouts at indices 1 and
        // 2 hold the includes at 6 and 5.
        PhotoGridBinding.sIncludes.setIncludes(1, new String[] { "layout_usb_drive_required"}, new int[] { 6}, new int[] { R.layout.layout_usb_drive_required });
        PhotoGridBinding.sIncludes.setIncludes(2, new String[] { "layout_upload_progress"}, new int[] { 5}, new int[] { R.layout.layout_upload_progress });
        (sViewsWithIds = new SparseIntArray()).put(R.id.header, 7);
        // Indices 7 to 9 match the LinearLayout, TextView and PhotoGrid casts in the private
        // constructor.
        PhotoGridBinding.sViewsWithIds.put(R.id.header_text, 8);
        PhotoGridBinding.sViewsWithIds.put(R.id.main_photos, 9);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any ID, so the view model can only be supplied through setViewModel.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
