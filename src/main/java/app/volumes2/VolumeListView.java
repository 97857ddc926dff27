/*
 * Screen contract for the volume list: one call that redraws the volumes.
 */
package app.volumes2;

import app.base.view.ActivityView;

public interface VolumeListView extends ActivityView {

    void showVolumes();

}
