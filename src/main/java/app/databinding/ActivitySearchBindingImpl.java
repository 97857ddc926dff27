/*
 * Binds the browse screen to one ContentObservables model: its isEmpty flag sets the visibility of
 * the options header's root view, and a full invalidation adds spacing to two lists and a divider
 * to the album list. setViewModel and the observable callbacks set dirty bits under the instance
 * lock and request a rebind. executeBindings swaps the bits out, applies what they call for and
 * then runs both included bindings. The search bar and options header bindings are contained,
 * invalidated with this one and counted in hasPendingBindings.
 */
package app.databinding;

import com.elmera.android.BR;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.base.items.ContentObservables;
import app.util.ViewBindings;

import com.elmera.android.R;
import com.elmera.app.widgets.recycler.PhotoGrid;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Binds the browse layout: a root linear layout with two included layouts (search bar and options
 * header) plus views picked out by id in the static block.
 */
public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    /**
     * Both tables are filled by the static block at the end of the class, which runs before any
     * instance is built.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    /**
     * All ones until the constructor's invalidateAll narrows it to 16.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public ActivitySearchBindingImpl(@NonNull DataBindingComponent component, @NonNull View view) {
        // mapBindings fills a 22-slot array in which slot 0 is the root, slots 6 and 7 hold the
        // included bindings, and slots 8 to 21 come from VIEW_IDS.
        this(component, view, mapBindings(component, view, 22, INCLUDES, VIEW_IDS));
    }

    private ActivitySearchBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        // The array indexes here must match the slots set up in the static block; the 4 is the
        // number of observed local fields, ids 0 to 3 in onFieldChange.
        super(component, view, 4, (ImageView) objects[14], (TextView) objects[15], (ContentHeaderBinding) objects[7], (ImageView) objects[16], (TextView) objects[17], (TextView) objects[19], (ImageView) objects[10], (TextView) objects[11], (TextView) objects[20], (LinearLayout) objects[9], (ImageView) objects[12], (TextView) objects[13], (PhotoGrid) objects[21], (LinearProgressIndicator) objects[18], (RecyclerView) objects[2], (RecyclerView) objects[5], (LinearLayout) objects[4], (RecyclerView) objects[3], (LayoutBrowseSearchBinding) objects[6], (MaterialCardView) objects[1], (MaterialToolbar) objects[8]);
        // searchBar is linked here and header a few lines below, so both included bindings are
        // driven from this one.
        this.setContainedBinding(this.searchBar);
        this.rootLayout = (LinearLayout) objects[0];
        // Clearing the tags on bound views stops them being taken for binding-tagged views later
        // on; views found only through VIEW_IDS keep their tags.
        this.rootLayout.setTag((Object) null);
        this.recycler.setTag((Object) null);
        this.personRecycler.setTag((Object) null);
        this.card.setTag((Object) null);
        this.albumRecycler.setTag((Object) null);
        this.setContainedBinding(this.header);
        this.selectionBar.setTag((Object) null);
        this.setRootTag(view);
        // Start fully dirty so that the first executeBindings applies every binding.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
        }

        // Pending work in either included binding also counts, because executeBindings drives both
        // of them.
        return this.header.hasPendingBindings() || this.searchBar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 means "everything"; it is kept apart from the per-field bits so that the
            // one-time decorations run only after a full invalidation.
            this.mDirtyFlags = 16L;
        }

        // The includes keep their own dirty flags, so a full invalidation must reach them as well.
        this.header.invalidateAll();
        this.searchBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 search bar, 1 isEmpty, 2 view model, 3 options
        // header; any other id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0:
                return this.onChangeSearch((LayoutBrowseSearchBinding) object, fieldId);
            case 1:
                return this.onChangeFieldState((ObservableBoolean) object, fieldId);
            case 2:
                return this.onChangeViewModel((ContentObservables) object, fieldId);
            case 3:
                return this.onChangeOptions((ContentHeaderBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(@Nullable ContentObservables observables) {
        // Registering as field 2 makes changes to the view model arrive through onChangeViewModel;
        // passing null drops the earlier registration.
        this.updateRegistration(2, observables);
        this.observables = observables;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(63);
        super.requestRebind();
    }

    // Dirty bits: 1 search, 2 empty state, 4 view model, 8 options, 16 everything.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Read once, so the whole pass sees one model even if setViewModel is called during it.
        ContentObservables observables = this.observables;
        ObservableBoolean isEmpty = null;
        boolean empty = false;
        // The mask 22 is 16 | 4 | 2, so empty-state work reruns after a full invalidation, a view
        // model swap or an isEmpty flip.
        long viewModelMask = 22L & dirtyFlags;
        // Example: an isEmpty flip sets bit 2, and 22 & 2 is 2, so the header is shown or hidden
        // again. A search bar change sets only bit 1, 22 & 1 is 0, and the pass just runs the
        // included bindings.
        if (viewModelMask != 0L) {
            if (observables != null) {
                isEmpty = observables.isEmpty;
            }

            // Register the current isEmpty even when it is null, so that an observable left over
            // from an earlier view model stops triggering rebinds.
            this.updateRegistration(1, isEmpty);
            if (isEmpty != null) {
                // get() is read only here; a false value and a null isEmpty give the same result.
                empty = isEmpty.get();
            }
        }

        if (viewModelMask != 0L) {
            // With no view model or no isEmpty, empty stays false and the options header is hidden
            // or shown for the false case.
            ViewBindings.setVisibilityFromBoolean(this.header.getRoot(), empty);
        }

        // Adding decorations only on a full invalidation keeps repeated rebinds from stacking
        // extra spacing or dividers on the lists.
        if ((dirtyFlags & 16L) != 0L) {
            // Both chip lists use one spacing dimension, each read through its own resources; the
            // album list gets the list_divider drawable instead.
            ViewBindings.addItemSpacing(this.recycler, this.recycler.getResources().getDimension(R.dimen.search_view_chip_decoration_spacing));
            ViewBindings.addItemSpacing(this.personRecycler, this.personRecycler.getResources().getDimension(R.dimen.search_view_chip_decoration_spacing));
            Drawable divider = AppCompatResources.getDrawable(this.albumRecycler.getContext(), R.drawable.list_divider);
            ViewBindings.addDivider(this.albumRecycler, divider);
        }

        // Included bindings run after this binding's own updates, in the same pass.
        ViewDataBinding.executeBindingsOn(this.header);
        ViewDataBinding.executeBindingsOn(this.searchBar);
    }

    /**
     * Bit 1 is in neither mask 22 nor 16, so a search bar change only brings a pass in which the
     * included bindings run.
     */
    private boolean onChangeSearch(LayoutBrowseSearchBinding search, int fieldId) {
        // Field id 0 is the catch-all change id, so only whole-object changes mark the binding
        // dirty.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Fires for the isEmpty object registered at slot 1; bit 2 is inside mask 22, so the header's
     * visibility is recomputed.
     */
    private boolean onChangeFieldState(ObservableBoolean state, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 4 is the bit setViewModel sets, so a change reported by the model rereads isEmpty and
     * registers the current one.
     */
    private boolean onChangeViewModel(ContentObservables observables, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 8 is also outside both masks; it keeps hasPendingBindings true until the next pass
     * clears it.
     */
    private boolean onChangeOptions(ContentHeaderBinding options, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    static {
        // 22 slots: the root, the bound views, the two includes and the id-mapped views, matching
        // the count given to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(22);
        // The first argument is the slot of the view that holds the include, and the array gives
        // the slot its binding fills. The search bar sits in the card (slot 1) and goes to 6; the
        // options header sits in selectionBar (slot 4) and goes to 7.
        INCLUDES.setIncludes(1, new String[]{"layout_browse_search"}, new int[]{6}, new int[]{R.layout.layout_browse_search});
        INCLUDES.setIncludes(4, new String[]{"layout_options_content"}, new int[]{7}, new int[]{R.layout.layout_options_content});
        VIEW_IDS = new SparseIntArray();
        // Ids in this table must match the casts in the private constructor: toolbar in slot 8 is
        // the MaterialToolbar and photo_grid in slot 21 the PhotoGrid.
        VIEW_IDS.put(R.id.toolbar, 8);
        VIEW_IDS.put(R.id.hint_container, 9);
        VIEW_IDS.put(R.id.faces_icon, 10);
        VIEW_IDS.put(R.id.faces_text, 11);
        VIEW_IDS.put(R.id.location_icon, 12);
        VIEW_IDS.put(R.id.location_text, 13);
        VIEW_IDS.put(R.id.albums_icon, 14);
        VIEW_IDS.put(R.id.albums_text, 15);
        VIEW_IDS.put(R.id.date_icon, 16);
        VIEW_IDS.put(R.id.date_text, 17);
        VIEW_IDS.put(R.id.progress_bar, 18);
        VIEW_IDS.put(R.id.empty, 19);
        VIEW_IDS.put(R.id.header, 20);
        VIEW_IDS.put(R.id.photo_grid, 21);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.model is accepted, through setViewModel; any other id returns false and changes
        // nothing, and a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setViewModel((ContentObservables) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
