/*
 * Holds a list panel's views, fixed at construction: an included toolbar binding, a TextView named
 * empty and the list RecyclerView. The class declares no model variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListPanelBinding extends ViewDataBinding {

    public final ToolbarBinding includedLayout;
    public final TextView empty;
    public final RecyclerView listView;

    protected ListPanelBinding(
            Object bindingComponent, View root, int localFieldCount, ToolbarBinding includedLayout,
            TextView empty, RecyclerView listView) {
        super(bindingComponent, root, localFieldCount);
        this.includedLayout = includedLayout;
        this.empty = empty;
        this.listView = listView;
    }
}
