/*
 * Declares the views of an albums list screen and its presenter variable. A subclass maps the
 * views, passes them to the constructor and implements setListPresenter.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.albums.AlbumsBindingState;

/**
 * Base binding for a list panel: an included header binding, a content layout, a list and a title,
 * plus an albums presenter variable.
 */
public abstract class ViewAlbumsBinding extends ViewDataBinding {
    protected AlbumsBindingState listPresenter;
    /**
     * Included layout, so this is a child binding, not a plain view.
     */
    public final ToolbarAlbumsBinding headerView;
    public final LinearLayout contentLayout;
    public final RecyclerView listView;
    public final TextView titleView;

    /**
     * localFieldCount goes to ViewDataBinding unchanged, and the four views are stored as given.
     */
    protected ViewAlbumsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarAlbumsBinding headerView
        , LinearLayout contentLayout
        , RecyclerView listView
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.titleView = titleView;
    }

    /**
     * Implementations store the presenter and schedule a rebind.
     */
    public abstract void setListPresenter(AlbumsBindingState ListPresenter);
}
