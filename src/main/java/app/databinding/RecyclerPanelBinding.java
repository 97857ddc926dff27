/*
 * Holds a recycler panel's included toolbar binding, an overlay view and the list RecyclerView. It
 * declares setViewModel so subclasses can take an EmptyViewModel and keep it in the protected
 * viewModel field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.cameras.EmptyViewModel;

public abstract class RecyclerPanelBinding extends ViewDataBinding {

    public final ToolbarBinding includedLayout;

    public final View overlayView;

    public final RecyclerView listView;

    protected EmptyViewModel viewModel;

    protected RecyclerPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ToolbarBinding includedLayout, View overlayView, RecyclerView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedLayout = includedLayout;
        this.overlayView = overlayView;
        this.listView = listView;
    }

    public abstract void setViewModel(EmptyViewModel viewModel);
}
