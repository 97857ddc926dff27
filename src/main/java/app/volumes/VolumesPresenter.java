/*
 * Contract for a presenter over VolumesView: find the local volume, load volumes, delete or
 * migrate a volume, and check whether migration is allowed.
 */
package app.volumes;

import app.base.view.ViewSource;

import com.elmera.commons.database.model.Volume;

public interface VolumesPresenter extends ViewSource<VolumesView> {
    VolumesView getView();

    Volume getLocalVolume();

    void loadVolumes();

    void deleteVolume(final Volume volume);

    void migrateVolume(final Volume volume);

    boolean canMigrateVolume(final Volume volume);
}
