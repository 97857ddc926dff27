/*
 * Abstract base for a map-place row binding. It exposes the list, address and name views and holds
 * the click handler and the location item that the concrete subclass binds through the abstract
 * setters.
 */
package app.databinding;

import actions.ActionHandler;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.locations.LocationContentItem;

/**
 * Base binding of item_map_place: a place on the map with its address and its contents.
 */
public abstract class ItemMapPlaceBinding extends ViewDataBinding {
    public final RecyclerView list;
    public final TextView address;
    public final TextView name;

    @Bindable
    protected ActionHandler mMapViewModel;

    @Bindable
    protected LocationContentItem mListViewModel;

    protected ItemMapPlaceBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView list,
            TextView address,
            TextView name) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
        this.address = address;
        this.name = name;
    }

    public abstract void setMapViewModel(ActionHandler mapViewModel);

    public abstract void setListViewModel(LocationContentItem listViewModel);
}
