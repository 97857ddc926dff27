/*
 * An abstract binding that holds an included toolbar binding and a ViewPager2 as public final
 * fields. It declares no variables, so the subclass only has to hook the toolbar into the binding
 * lifecycle.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Base for a toolbar above a ViewPager2. It declares no bound variables.
 */
public abstract class ActivityFaceContentPreviewBinding extends ViewDataBinding {

    /**
     * A child binding rather than a view; the toolbar's own views are reached through it.
     */
    @NonNull public final ToolbarBinding toolbar;
    @NonNull public final ViewPager2 pager;

    /**
     * The toolbar is a child binding, and the subclass is responsible for registering it.
     */
    protected ActivityFaceContentPreviewBinding(Object bindingComponent, View root, int localFieldCount,
            ToolbarBinding toolbar, ViewPager2 pager) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.pager = pager;
    }
}
