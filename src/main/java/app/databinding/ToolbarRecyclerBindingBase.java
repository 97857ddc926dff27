/*
 * Pairs a nested ToolbarBindingImpl with a RecyclerView and a RecyclerViewModel, which a subclass
 * binds through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import recycler.RecyclerViewModel;

public abstract class ToolbarRecyclerBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final ToolbarBindingImpl toolbarBinding;
    @NonNull
    public final RecyclerView recyclerView;
    // variables
    @Nullable
    protected RecyclerViewModel viewModel;

    public abstract void setViewModel(@Nullable RecyclerViewModel viewModel);

    /**
     * The toolbar arrives as a binding rather than a view, so callers reach its views through
     * toolbarBinding.
     */
    protected ToolbarRecyclerBindingBase(@Nullable Object _bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ToolbarBindingImpl toolbarBinding
        , @NonNull RecyclerView recyclerView
        ) {
        super(_bindingComponent, root, localFieldCount
        );
        this.toolbarBinding = toolbarBinding;
        this.recyclerView = recyclerView;
    }
}
