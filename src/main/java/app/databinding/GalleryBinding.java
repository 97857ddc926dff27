/*
 * Binds a gallery screen with a fast-scroll list, a toolbar include and an options-content include
 * to a ContentObservables model. Setters and observable changes only set bits in dirtyFlags under
 * the object lock and request a rebind. executeBindings later snapshots and clears that mask, then
 * applies only the view updates whose bits are set. The model's isEmpty flag sets the visibility
 * of the inherited toolbar binding's root, and item spacing is added to the recycler view only on
 * a full invalidation. Both included bindings run their own pending work after this binding's.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.base.items.ContentObservables;
import app.util.ViewBindings;

import com.elmera.android.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public class GalleryBinding extends FastScrollListBinding {

    /**
     * The root (slot 0) has two includes: a toolbar layout in slot 4 and an options-content layout
     * in slot 5, out of six view slots.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Puts the view with id empty into slot 3 of the array that mapBindings returns, so it is
     * found by id rather than by binding tag.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        (includedLayouts = new ViewDataBinding.IncludedLayouts(6)).setIncludes(0, new String[] { "toolbar", "layout_options_content" }, new int[] { 4, 5 }, new int[] { R.layout.toolbar, R.layout.layout_options_content });
        viewsWithIds = new SparseIntArray();
        GalleryBinding.viewsWithIds.put(R.id.empty, 3);
    }

    private final FrameLayout emptyContainer;
    private final LinearLayout contentLayout;
    private final ToolbarBinding toolbarInclude;

    // Bit mask of bindings that still have to be applied.
    private long dirtyFlags = -1;

    public GalleryBinding(final DataBindingComponent component, final View view) {
        // mapBindings fills six slots: 0 content layout, 1 empty container, 2 recycler view, 3
        // empty view, 4 toolbar include, 5 options-content include.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, GalleryBinding.includedLayouts, GalleryBinding.viewsWithIds));
    }

    /**
     * Only field id 0 is handled, by setting bit 2; any other id returns false, so no rebind
     * follows.
     */
    private boolean onChangeListModel(final ContentHeaderBinding contentHeaderBinding, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 2L;
        }
            return true;
    }

    private boolean onChangeSettingsModel(final ContentObservables contentObservables, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 1L;
        }
            return true;
    }

    /**
     * Bit 4 tracks the isEmpty flag in slot 2. Because 4 & 0xD is non-zero, a change makes
     * executeBindings re-read the flag and reapply the visibility.
     */
    private boolean onChangeLoadingFlag(final ObservableBoolean observableBoolean, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 4L;
        }
            return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, so a caller that waits for this
        // binding to settle also waits for them.
        return this.toolbarInclude.hasPendingBindings() || this.toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() { 
        synchronized(this) {
            // Bit 8 is the full-invalidation bit. It lies in the 0xD mask, so the empty flag is
            // re-read, and it is the only bit that adds item spacing. The included bindings keep
            // their own masks, so they are invalidated separately.
            dirtyFlags = 8;
        }
        this.toolbarInclude.invalidateAll();
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field ids match the updateRegistration slots: 0 for the model, 1 for the options
        // include, 2 for the model's isEmpty flag.
        switch (localFieldId) {
            case 2: {
                return this.onChangeLoadingFlag((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return this.onChangeListModel((ContentHeaderBinding) object, fieldId);
            }
            case 0: {
                return this.onChangeSettingsModel((ContentObservables) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void setModel(final ContentObservables contentObservables) {
        // Registering the model in slot 0 routes its change notifications through onFieldChange as
        // bit 1. The bit is also set here directly, so the new model's values are read on the next
        // pass.
        this.updateRegistration(0, contentObservables);
        this.model = contentObservables;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The snapshot and the clear happen together under the lock. A change that arrives
            // while the views are being updated then sets a fresh bit and causes another pass,
            // instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean empty = false;
        final ContentObservables model = this.model;
        // 0xD covers bits 1, 4 and 8: a new model, an isEmpty change or a full invalidation. For
        // example, flags of 4 give 4 & 0xD = 4, so the flag is re-read.
        final long emptyDirty = dirtyFlags & 0xD;
        if (emptyDirty != 0) {
            ObservableBoolean observableBoolean;
            if (model != null) {
                observableBoolean = model.isEmpty;
            }
            else {
                observableBoolean = null;
            }
            // Registering slot 2 again on each pass keeps the listener on the current model's
            // isEmpty. With no model, null is passed and empty stays false.
            this.updateRegistration(2, observableBoolean);
            if (observableBoolean != null) {
                empty = observableBoolean.get();
            }
        }
        if (emptyDirty != 0) {
            ViewBindings.setVisibilityFromBoolean(this.toolbar.getRoot(), empty);
        }
        if ((dirtyFlags & 0x8) != 0x0) {
            final FastScrollRecyclerView recyclerView = this.recyclerView;
            // Runs only when bit 8 is set, so spacing is added once per full invalidation and not
            // on every model change.
            ViewBindings.addItemSpacing(recyclerView, recyclerView.getResources().getDimension(R.dimen.gallery_spacing));
        }
        // The included bindings run after this binding's own updates, so their pending changes are
        // applied in the same pass.
        ViewDataBinding.executeBindingsOn(this.toolbarInclude);
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    private GalleryBinding(final DataBindingComponent component, final View view, final Object[] array) {
        // Passes 3 observable slots, matching ids 0 to 2 in onFieldChange. The options-content
        // include from slot 5 becomes the inherited toolbar field.
        super(component, view, 3, (ContentHeaderBinding) array[5], (View) array[3], (FastScrollRecyclerView) array[2]);
        this.setContainedBinding(this.toolbar);
        this.recyclerView.setTag(null);
        this.toolbarInclude = (ToolbarBinding) array[4];
        this.setContainedBinding(this.toolbarInclude);
        (this.contentLayout = (LinearLayout) array[0]).setTag(null);
        (this.emptyContainer = (FrameLayout) array[1]).setTag(null);
        this.setRootTag(view);
        // Starts with a full invalidation, so the first executeBindings applies every binding.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
