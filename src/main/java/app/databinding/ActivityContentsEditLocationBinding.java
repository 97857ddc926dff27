/*
 * Declares the abstract binding for a layout with an included toolbar, a card holding a search
 * binding, and a list, plus a SelectionViewModel slot. The constructor only stores the views and
 * child bindings that the subclass pulls out of its mapped array, and subclasses implement
 * setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.binding.SelectionViewModel;

/**
 * Base binding for a card list: a toolbar, a card holding an included search input binding, and a
 * list. Selection state comes through viewModel.
 */
public abstract class ActivityContentsEditLocationBinding extends ViewDataBinding {

    public final ToolbarBinding toolbarBinding;

    public final MaterialCardView cardView;

    public final SearchInputBinding search;

    public final RecyclerView recyclerView;

    /**
     * Protected and not final, so the subclass setter can replace it; it stays null until
     * setViewModel runs.
     */
    protected SelectionViewModel viewModel;

    /**
     * Subclasses store the model and request a rebind. They may also register it as an observable.
     */
    public abstract void setViewModel(SelectionViewModel SelectionViewModel);

    protected ActivityContentsEditLocationBinding(Object bindingComponent, View root, int localFieldCount, ToolbarBinding ToolbarBinding, MaterialCardView MaterialCardView, SearchInputBinding SearchInputBinding, RecyclerView RecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarBinding = ToolbarBinding;
        this.cardView = MaterialCardView;
        this.search = SearchInputBinding;
        this.recyclerView = RecyclerView;
    }
}
