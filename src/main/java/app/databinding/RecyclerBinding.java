/*
 * Abstract binding base that gives callers the included toolbar's binding and the layout's
 * RecyclerView, both fixed at construction; it holds no variables or dirty state of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {

    public final ToolbarBinding toolbarBinding;

    public final RecyclerView recyclerView;

    protected RecyclerBinding(Object bindingComponent, View root, int localFieldCount, ToolbarBinding ToolbarBinding, RecyclerView RecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarBinding = ToolbarBinding;
        this.recyclerView = RecyclerView;
    }
}
