/*
 * Abstract data-binding base for a list screen made of a nested header binding, an empty-state
 * view and a fast-scrolling recycler view, with one bindable ContentObservables model whose setter
 * each subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import app.base.items.ContentObservables;

public abstract class FastScrollListBinding extends ViewDataBinding {
    @NonNull
    public final ContentHeaderBinding toolbar;
    @NonNull
    public final View emptyView;
    @NonNull
    public final FastScrollRecyclerView recyclerView;
    /**
     * Only subclasses can read this field, since no getter is declared here; it stays null until a
     * value is stored.
     */
    @Bindable
    protected ContentObservables model;

    protected FastScrollListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ContentHeaderBinding toolbar, View emptyView, FastScrollRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    public abstract void setModel(@Nullable ContentObservables model);
}
