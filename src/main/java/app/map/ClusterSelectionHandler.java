/*
 * Turns a click on an item into a country selection on the map activity; long clicks are left
 * unhandled by returning false.
 */
package app.map;

import androidx.annotation.NonNull;

import app.country.CountryEntry;
import actions.ActionHandler;

import com.elmera.app.ui.main.browse.map.MapActivity;

public final class ClusterSelectionHandler implements ActionHandler<Object> {

    public final MapActivity activity;

    public ClusterSelectionHandler(@NonNull MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(@NonNull Object object) {
        return false;
    }

    @Override
    public final void onItemClick(@NonNull Object object) {
        // The item must be a CountryEntry, or the cast throws ClassCastException.
        activity.selectCountry((CountryEntry) object);
    }
}
