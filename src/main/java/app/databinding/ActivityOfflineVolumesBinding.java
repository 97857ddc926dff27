/*
 * Declares the views of a layout with an included toolbar binding, an empty-state text and a list;
 * a subclass fills them from its mapped bindings and does the binding work.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding holding views for an activity layout with a toolbar, a title and a list. Subclasses
 * do the binding work.
 */
public abstract class ActivityOfflineVolumesBinding extends ViewDataBinding {

    /**
     * This is the included toolbar's own binding rather than a view, so the subclass can register
     * and rebind it.
     */
    public final ToolbarBinding toolbarBinding;

    public final TextView empty;

    public final RecyclerView recyclerView;

    /**
     * The localFieldCount sets how many observable slots the subclass may register.
     */
    protected ActivityOfflineVolumesBinding(Object bindingComponent, View root, int localFieldCount, ToolbarBinding ToolbarBinding, TextView TextView, RecyclerView RecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarBinding = ToolbarBinding;
        this.empty = TextView;
        this.recyclerView = RecyclerView;
    }
}
