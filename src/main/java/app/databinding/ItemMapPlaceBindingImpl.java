/*
 * Binds one location row. Each setter stores its variable, marks a dirty bit, notifies the
 * property and requests a rebind. executeBindings reads the name and the total content count from
 * the item, formats the count with ContentCountFormatter and writes both texts. The click listener
 * on the overlay view is attached only on a full rebind, and it forwards each click to whichever
 * handler is set at that moment.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.locations.LocationContentItem;
import actions.ActionHandler;
import app.util.ContentCountFormatter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding for one location row: it shows the name and a formatted content count, and passes a
 * click on the overlay view to the map handler.
 */
public class ItemMapPlaceBindingImpl extends ItemMapPlaceBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The list is the only view found by id, and it goes to slot 4. The other four views are
        // found by their binding tags.
        sViewsWithIds.put(com.elmera.android.R.id.list, 4);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.view.View mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public ItemMapPlaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root FrameLayout, 1 name, 2 address, 3 overlay view and 4 list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMapPlaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
        );
        // Slot 0 is the root view, which must be a FrameLayout or this cast throws.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.address.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Runs after the listener exists, because the first pass attaches it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit. It is part of the 0x6 mask, so it refreshes the texts
            // and attaches the click listener.
            mDirtyFlags = 0x4L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        }
        // No observable field is registered, so this always returns false.
        return false;
    }

    @Override
    public void setMapViewModel(@Nullable ActionHandler MapViewModel) {
        // Setting the handler rebinds no views. onClick reads it when the click happens.
        this.mMapViewModel = MapViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setListViewModel(@Nullable LocationContentItem ListViewModel) {
        this.mListViewModel = ListViewModel;
        synchronized (this) {
            // Bit 0x2 lies within mask 0x6, so the next pass rereads the name and the count.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared under the lock. A setter that runs later sets new
            // bits and requests another pass.
            mDirtyFlags = 0;
        }
        int listViewModelGetTotalContent = 0;
        LocationContentItem listViewModel = mListViewModel;
        java.lang.String listViewModelName = null;
        java.lang.String contentsCountTextGetContext0ListViewModelGetTotalContent = null;

        // 0x6 means the item changed or a full rebind is running. A change to the map handler
        // alone (0x1) leaves the texts as they are.
        if((dirtyFlags & 0x6L) != 0) {
                // With a null item the name stays null and the count stays 0. The 0 is still
                // formatted, so the address view shows the text for a count of zero. An item with
                // a total of 12 has 12 passed to the formatter instead.
                if (listViewModel != null) {
                    // read listViewModel.name
                    listViewModelName = listViewModel.getName();
                    // read listViewModel.totalContent
                    listViewModelGetTotalContent = listViewModel.getTotalContent();
                }

            // read ContentCountFormatter.getContentsCountText(getRoot().getContext(), listViewModel.totalContent)
            contentsCountTextGetContext0ListViewModelGetTotalContent = ContentCountFormatter.getContentsCountText(getRoot().getContext(), listViewModelGetTotalContent);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is final and calls back into this object, so attaching it once on the
            // full rebind is enough.
            this.mboundView3.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The count text goes into the view named address, while the item's name goes into
            // name.
            TextViewBindingAdapter.setText(this.address, contentsCountTextGetContext0ListViewModelGetTotalContent);
            TextViewBindingAdapter.setText(this.name, listViewModelName);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mapViewModel
        ActionHandler mapViewModel = mMapViewModel;
        // listViewModel
        LocationContentItem listViewModel = mListViewModel;
        // mapViewModel != null
        boolean mapViewModelJavaLangObjectNull = false;

        // mapViewModel != null
        mapViewModelJavaLangObjectNull = (mapViewModel) != (null);
        if (mapViewModelJavaLangObjectNull) {

            // The item is passed as it stands and may be null if none was bound. Only the handler
            // is checked for null.
            mapViewModel.onItemClick(listViewModel);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // viewModel sets the handler and item sets the location. Any other id returns false, and a
        // value of the wrong type makes the cast throw.
        if (BR.viewModel == variableId) {
            setMapViewModel((ActionHandler) variable);
        } else if (BR.item == variableId) {
            setListViewModel((LocationContentItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
