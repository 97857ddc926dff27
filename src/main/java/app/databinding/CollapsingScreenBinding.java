/*
 * Holds typed references to the views of a collapsing screen: an app bar with a collapsing
 * toolbar, a coordinator, a nested-scroll bottom sheet and two recycler views. It also holds
 * included sub-bindings for a switch panel, a footer and a toolbar. The constructor passes the
 * component, root and slot count to ViewDataBinding and then stores each reference; all binding
 * logic is left to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class CollapsingScreenBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final NestedScrollView bottomSheet;
    public final CoordinatorLayout coordinator;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final RecyclerView recyclerView;
    public final RecyclerView secondRecyclerView;
    public final SwitchSettingsBinding includedPanel;
    public final IncludedFooterBinding includedFooter;
    public final ToolbarBinding includedToolbar;

    protected CollapsingScreenBinding(
            Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar,
            NestedScrollView bottomSheet, CoordinatorLayout coordinator,
            CollapsingToolbarLayout collapsingToolbar, RecyclerView recyclerView,
            RecyclerView secondRecyclerView, SwitchSettingsBinding includedPanel,
            IncludedFooterBinding includedFooter, ToolbarBinding includedToolbar) {
        // localFieldCount is the number of observable slots a subclass registers, passed on
        // unchanged.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.bottomSheet = bottomSheet;
        this.coordinator = coordinator;
        this.collapsingToolbar = collapsingToolbar;
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.includedPanel = includedPanel;
        this.includedFooter = includedFooter;
        this.includedToolbar = includedToolbar;
    }
}
