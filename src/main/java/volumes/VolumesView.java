/*
 * Screen contract the volumes presenter drives; showVolumes may be called twice per load.
 */
package volumes;

import app.base.view.ActivityView;

import com.elmera.commons.database.model.Volume;

import java.util.List;

public interface VolumesView extends ActivityView {
    void showVolume(Volume volume);

    void showVolumes(List<Volume> volumes);
}
