/*
 * Binds a two-choice sort popup, by name or by count, with a check icon for each choice. A
 * SortOrderListener set through the viewModel variable receives the choice when a row is tapped. A
 * SortOrder set through secondPane decides which icon shows as checked. Taps go through
 * ClickHandler instances with ids 1 and 2 into onPositionClick. Setters OR bits into mDirtyFlags
 * (0x1 for the listener, 0x2 for the order), invalidateAll sets 0x4, and executeBindings swaps the
 * icons on 0x2 or 0x4 and attaches the listeners on 0x4.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.sort.SortOrder;
import app.sort.SortOrderListener;
import com.elmera.android.R;

public class SortOptionBinding extends PopupSortingBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id; the five slots hold the root and four bound views.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    private final LinearLayout nameOptionLayout;
    private final LinearLayout countOptionLayout;
    private final ImageView nameCheckIcon;
    private final LinearLayout countOptionRow;
    private final ImageView countCheckIcon;
    private final View.OnClickListener nameClickListener;
    private final View.OnClickListener countClickListener;

    public SortOptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SortOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.nameOptionLayout = (LinearLayout) bindings[0];
        this.nameOptionLayout.setTag(null);
        this.countOptionLayout = (LinearLayout) bindings[1];
        this.countOptionLayout.setTag(null);
        this.nameCheckIcon = (ImageView) bindings[2];
        this.nameCheckIcon.setTag(null);
        this.countOptionRow = (LinearLayout) bindings[3];
        this.countOptionRow.setTag(null);
        this.countCheckIcon = (ImageView) bindings[4];
        this.countCheckIcon.setTag(null);
        setRootTag(root);
        // listeners
        this.countClickListener = new ClickHandler(this, 2);
        this.nameClickListener = new ClickHandler(this, 1);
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
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    @Override

    public final void onPositionClick(int sourceId , View callbackArg_0) {
        // Read once so that the case tests and calls the same reference; a tap with no listener
        // set does nothing.
        SortOrderListener filter = mFilter;
        boolean filterJavaLangObjectNull = false;
        boolean filterJavaLangObjectNull1 = false;

        switch(sourceId) {
            case 2: {
                filterJavaLangObjectNull = (filter) != (null);
                if (filterJavaLangObjectNull) {
                    filter.onSortSelected(SortOrder.COUNT);
                }
                break;
            }
            case 1: {
                filterJavaLangObjectNull1 = (filter) != (null);
                if (filterJavaLangObjectNull1) {
                    filter.onSortSelected(SortOrder.NAME);
                }
                break;
            }
        }
    }

    @Override

    public void setFilter(SortOrderListener Filter) {
        this.mFilter = Filter;
        synchronized(this) {
            // 0x1 is outside the masks that executeBindings tests; the listener is read at tap
            // time, so no redraw is needed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override

    public void setSortOrder(SortOrder SortOrder) {
        this.mSortOrder = SortOrder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0x0L;
        }
        // A null order matches neither constant, so both icons show unchecked.
        SortOrder sortOrder = mSortOrder;
        Drawable nameCheckDrawable = null;
        Drawable countCheckDrawable;

        if((dirtyFlags & 0x6L) != 0) {
            boolean sortOrderNAME = (sortOrder) == (SortOrder.NAME);
            boolean sortOrderCOUNT = (sortOrder) == (SortOrder.COUNT);
            if(sortOrderNAME) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            if(sortOrderCOUNT) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
            // Example: a sortOrder of NAME makes sortOrderNAME true, so nameCheckIcon gets the
            // checked drawable, while countCheckIcon, with sortOrderCOUNT false, gets the
            // unchecked one.
            nameCheckDrawable = sortOrderNAME
                    ? AppCompatResources.getDrawable(nameCheckIcon.getContext(), R.drawable.ic_check_circle_checked)
                    : AppCompatResources.getDrawable(nameCheckIcon.getContext(), R.drawable.ic_check_circle_unchecked);
            countCheckDrawable = sortOrderCOUNT
                    ? AppCompatResources.getDrawable(countCheckIcon.getContext(), R.drawable.ic_check_circle_checked)
                    : AppCompatResources.getDrawable(countCheckIcon.getContext(), R.drawable.ic_check_circle_unchecked);
        }
        else {
            // Assigned here so the variable has a value on every path; it is only used under the
            // same 0x6 mask.
            countCheckDrawable = null;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The NAME listener goes on countOptionLayout (slot 1) and the COUNT listener on
            // countOptionRow (slot 3); the root, slot 0, gets no listener.
            this.countOptionLayout.setOnClickListener(this.nameClickListener);
            this.countOptionRow.setOnClickListener(this.countClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The icons are applied only when the order changed or everything was invalidated, so
            // setting a new listener alone leaves them as they are.
            ImageViewBindingAdapter.setImageDrawable(this.nameCheckIcon, nameCheckDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.countCheckIcon, countCheckDrawable);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // viewModel maps to the listener and secondPane to the sort order; any other id returns
        // false.
        if (BR.viewModel == variableId) {
            setFilter((SortOrderListener) variable);
        } else if (BR.secondPane == variableId) {
            setSortOrder((SortOrder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
