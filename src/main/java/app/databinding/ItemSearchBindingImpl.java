/*
 * Turns a search result, the current query and a selected flag into the card's views, and routes
 * clicks on the root to the item view model. Each setter records its bit (1 view model, 2 result,
 * 4 selected, 8 query, with 0x10 for a full rebind) and requests a rebind. executeBindings then
 * takes the bits under the lock and updates only the views whose mask matches. The count text,
 * thumbnail and subtitle follow the result, the count label's visibility follows the selected
 * flag, and the highlighted title follows both result and query. The click listener is created
 * once and attached on a full rebind.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.search.processor.DisplayItem;
import app.search.processor.SearchItemViewModel;
import app.util.NumberFormatter;
import app.util.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding for one search result card: it shows a title highlighted by the query, a formatted
 * count, a subtitle and a thumbnail, and passes a click to the item view model.
 */
public class ItemSearchBindingImpl extends ItemSearchBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ItemSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are used: 0 the root layout, 1 the thumbnail, 2 the title, 3 the subtitle and
        // 4 the count label layerTitle.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.elmera.app.widgets.SquareImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
        );
        this.layerTitle.setTag(null);
        this.thumbnail.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // The click handler is built just before this call, so the listener already exists when
        // the first pass attaches it.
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
            // 0x10 is the full-rebind bit. It is part of the masks 0x12, 0x14 and 0x1a, so it
            // refreshes every view.
            mDirtyFlags = 0x10L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setItemViewModel(@Nullable SearchItemViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized (this) {
            // Bit 1 is part of none of the binding masks, so this setter alone schedules a pass
            // that updates no view. The click callback reads the field directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setResultViewModel(@Nullable DisplayItem ResultViewModel) {
        this.mResultViewModel = ResultViewModel;
        synchronized (this) {
            // Bit 2 falls in masks 0x1a and 0x12, so a new result refreshes the count, thumbnail,
            // subtitle and highlighted title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            // Bit 4 falls only in mask 0x14, which covers the count label's visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setQuery(@Nullable java.lang.String Query) {
        this.mQuery = Query;
        synchronized (this) {
            // Bit 8 falls only in 0x1a, so a query change re-highlights the title without
            // reformatting the count.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DisplayItem resultViewModel = mResultViewModel;
        java.lang.Boolean selected = mSelected;
        java.lang.String query = mQuery;
        int resultViewModelSubtitleRes;
        java.lang.String resultViewModelCountText;
        java.lang.String resultViewModelTitle;

        // 0x1a covers the result item, the query and a full rebind. The title is read again
        // whenever any of these changes, because the highlight needs both title and query.
        if ((dirtyFlags & 0x1aL) != 0) {
            // Example: after setQuery only, dirtyFlags is 8. 8 & 0x1a is 8, so this outer block
            // runs, but 8 & 0x12 is 0, so count and subtitle are skipped and only the title is
            // read.
            if ((dirtyFlags & 0x12L) != 0) {
                int resultViewModelCount;
                if (resultViewModel != null) {
                    // read resultViewModel.count
                    resultViewModelCount = resultViewModel.getCount();
                    // read resultViewModel.subtitleRes
                    resultViewModelSubtitleRes = resultViewModel.getType();
                } else {
                    resultViewModelCount = 0;
                    // With no result, the subtitle resource is 0 and the count is formatted from
                    // 0.
                    resultViewModelSubtitleRes = 0;
                }
                // read NumberFormatter.formatNumber(getRoot().getContext(), resultViewModel.count)
                resultViewModelCountText = NumberFormatter.formatNumber(getRoot().getContext(), resultViewModelCount);
            } else {
                // Reached only when the query alone changed. These nulls are never written to the
                // views because the 0x12 block below is skipped.
                resultViewModelCountText = null;
                resultViewModelSubtitleRes = 0;
            }
            // The title is read whenever 0x1a matches, even for a query-only change, because
            // highlightMatches needs the current title together with the query.
            if (resultViewModel != null) {
                // read resultViewModel.title
                resultViewModelTitle = resultViewModel.getName();
            } else {
                resultViewModelTitle = null;
            }
        } else {
            // Outside 0x1a none of these values is written to a view, so these defaults only give
            // the locals a definite value.
            resultViewModelTitle = null;
            resultViewModelSubtitleRes = 0;
            resultViewModelCountText = null;
        }
        // read !safeUnbox(selected)
        boolean selectedBooleanNot = (dirtyFlags & 0x14L) != 0 ? !ViewDataBinding.safeUnbox(selected) : false;
        if ((dirtyFlags & 0x12L) != 0) {
            // This block runs on a result change or a full rebind. The thumbnail loader receives
            // the result even when it is null.
            TextViewBindingAdapter.setText(this.layerTitle, resultViewModelCountText);
            ViewBindings.loadAlbumThumbnail(this.thumbnail, resultViewModel);
            // Passes a raw resource id to setText, so a 0 from a missing result goes straight to
            // TextView.setText(int).
            this.subtitle.setText(resultViewModelSubtitleRes);
        }
        // The visibility helper receives true when selected is false or null, because safeUnbox
        // reads null as false and the value is then negated. For example, selected = true passes
        // false.
        if ((dirtyFlags & 0x14L) != 0) {
            ViewBindings.setVisibilityFromBoolean(this.layerTitle, selectedBooleanNot);
        }
        // Bit 0x10 is set only by invalidateAll, so the listener is attached on the constructor's
        // pass and on later full rebinds.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // A result of null or a query of null both go to the highlighter as they are.
            ViewBindings.highlightMatches(this.title, resultViewModelTitle, query);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemViewModel
        SearchItemViewModel itemViewModel = mItemViewModel;
        // resultViewModel
        DisplayItem resultViewModel = mResultViewModel;
        // itemViewModel != null
        boolean itemViewModelJavaLangObjectNull = false;

        // itemViewModel != null
        itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
        // Both fields are read when the click happens, so a view model set after the last pass is
        // still used without rebinding the listener.
        if (itemViewModelJavaLangObjectNull) {

            // A click with no item view model does nothing. The result passed on may be null.
            itemViewModel.onItemClick(resultViewModel);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Four ids are recognised. setSelected and setQuery take objects, so null passes straight
        // through, and any other id returns false.
        if (BR.viewModel == variableId) {
            setItemViewModel((SearchItemViewModel) variable);
        } else if (BR.item == variableId) {
            setResultViewModel((DisplayItem) variable);
        } else if (BR.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        } else if (BR.query == variableId) {
            setQuery((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
