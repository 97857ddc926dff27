/*
 * Binds one row of the item_location_search layout, a name text and an address text, to a
 * LocationItem and an ActionHandler. The setters are abstract. The static inflate methods inflate
 * the layout and return it typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;

import actions.ActionHandler;
import app.location3.LocationItem;

public abstract class LocationSearchItemBinding extends ViewDataBinding {

    public final TextView nameText;

    public final TextView addressText;

    protected LocationItem mSearchPresenter;

    /**
     * Has the ActionHandler type of setLocationItem's parameter, while the LocationItem type of
     * setSearchPresenter matches mSearchPresenter.
     */
    protected ActionHandler mLocationItem;

    protected LocationSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView nameText, TextView addressText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.addressText = addressText;
    }

    public abstract void setSearchPresenter(LocationItem searchPresenter);

    public abstract void setLocationItem(ActionHandler locationItem);

    /**
     * Delegates with DataBindingUtil's default component; with attachToRoot true the row is also
     * added to root, as with LayoutInflater.
     */
    public static LocationSearchItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LocationSearchItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (LocationSearchItemBinding)inflateInternal(inflater, R.layout.item_location_search, root, attachToRoot, bindingComponent);
    }


}
