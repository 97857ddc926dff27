/*
 * Adapts a LocationFragment to an ActionHandler of LocationContentItem. Each onItemClick is
 * passed, together with the fragment held since construction, to the static
 * LocationFragment.onLocationAction.
 */
package app.locations;

import com.elmera.app.ui.main.browse.map.location.LocationFragment;

import actions.ActionHandler;

/**
 * Forwards each handled item to the owning {@link LocationFragment}.
 */
public final class LocationConsumer implements ActionHandler<LocationContentItem> {
    public final LocationFragment fragment;

    public LocationConsumer(LocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(LocationContentItem item) {
        LocationFragment.onLocationAction(fragment, item);
    }

}
