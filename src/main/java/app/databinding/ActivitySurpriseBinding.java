/*
 * Holds the views of a screen with a view pager inside a content container, a separate empty
 * container and an included toolbar binding, all passed in by a subclass through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * View holder for the home layout, including the included toolbar's binding; fields are set once
 * in the constructor and never reassigned.
 */
public abstract class ActivitySurpriseBinding extends ViewDataBinding {

    /**
     * Because this is a binding and not a view, the toolbar's own views are reached through its
     * fields.
     */
    public final ToolbarBinding toolbarLayout;
    public final ConstraintLayout content;
    public final ConstraintLayout empty;
    public final ViewPager2 viewPager;

    protected ActivitySurpriseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarBinding toolbarLayout
        , ConstraintLayout content
        , ConstraintLayout empty
        , ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarLayout = toolbarLayout;
        this.content = content;
        this.empty = empty;
        this.viewPager = viewPager;
    }

}
