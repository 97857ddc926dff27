/*
 * Holds the included toolbar binding, the list and the progress bar as final fields that the
 * subclass constructor sets once, passing them in toolbar, list, progress order.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for a layout with a toolbar, a list and a progress bar; it adds no variables, only view
 * fields.
 */
public abstract class ActivityConfirmFacesBinding extends ViewDataBinding {

    /**
     * A nested binding whose pending state and rebinds the subclass forwards.
     */
    public final ToolbarBinding toolbar;

    public final RecyclerView list;

    public final ProgressBar progress;

    protected ActivityConfirmFacesBinding(Object bindingComponent, View root, int localFieldCount,
                                 ToolbarBinding toolbar, RecyclerView list,
                                 ProgressBar progress) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.list = list;
        this.progress = progress;
    }

}
