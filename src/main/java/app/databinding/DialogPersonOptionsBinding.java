/*
 * Declares the binding type that exposes four LinearLayout panels, all supplied by a subclass
 * constructor and fixed for the binding's lifetime. The superclass receives only the component,
 * the root and the observable field count.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base for four LinearLayout panels held as public fields, with no bound variables.
 */
public abstract class DialogPersonOptionsBinding extends ViewDataBinding {

    public final LinearLayout firstPanel;

    public final LinearLayout secondPanel;

    public final LinearLayout thirdPanel;

    public final LinearLayout fourthPanel;

    /**
     * The panels are stored in parameter order, so which view ends up in which field depends
     * entirely on the order the subclass passes them.
     */
    protected DialogPersonOptionsBinding(Object bindingComponent, View root, int localFieldCount,
                               LinearLayout firstPanel, LinearLayout secondPanel, LinearLayout thirdPanel,
                               LinearLayout fourthPanel) {
        super(bindingComponent, root, localFieldCount);
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.fourthPanel = fourthPanel;
    }

}
