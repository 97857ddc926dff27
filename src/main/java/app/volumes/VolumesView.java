/*
 * Callbacks a volumes screen implements to show a volume's details, import, updated state,
 * deletion or migration, and a port number.
 */
package app.volumes;

import app.base.view.ActivityView;

import com.elmera.commons.database.model.Volume;

public interface VolumesView extends ActivityView {
    void showVolumeDetails(final Volume volume);
    void showVolumeImport(final Volume volume);
    void showVolumeUpdated(final Volume volume);
    void showVolumeDeleted(final Volume volume);
    void showPortNumber(final int portNumber);
    void showVolumeMigrated(final Volume volume);
}
