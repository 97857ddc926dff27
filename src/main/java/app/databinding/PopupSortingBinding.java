/*
 * Declares a binding with no views of its own, only a SortOrder variable and a SortOrderListener
 * variable in mFilter. A subclass implements the abstract setters to store them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.sort.SortOrder;
import app.sort.SortOrderListener;

/**
 * Carries only variables; the subclass decides how sort order and filter reach the views.
 */
public abstract class PopupSortingBinding extends ViewDataBinding {

    // variables
    protected SortOrder mSortOrder;
    protected SortOrderListener mFilter;

    protected PopupSortingBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setSortOrder(SortOrder SortOrder);
    public abstract void setFilter(SortOrderListener Filter);
}
