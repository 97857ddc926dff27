package app.map;

import androidx.annotation.NonNull;

import app.country.CountryEntry;
import app.selection.ActionHandler;
import app.selection.ItemSelectionDefaults;

import com.elmera.app.ui.main.browse.map.MapActivity;

public final class ClusterSelectionHandler implements ActionHandler {

    public final MapActivity activity;

    public ClusterSelectionHandler(@NonNull MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDefaultEvent(@NonNull Object object) {
        // Default events go through the shared selection handling with this handler.
        return ItemSelectionDefaults.onDefaultEvent(this, object);
    }

    @Override
    public final void onClusterSelected(@NonNull Object object) {
        // Assumes every selected cluster object is a CountryEntry; another type throws a
        // ClassCastException.
        activity.selectCountry((CountryEntry) object);
    }
}
