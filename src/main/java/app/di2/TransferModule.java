/*
 * Builds the SD card and volumes presenters and fetches the VolumesViewModel from a registry.
 */
package app.di2;

import app.preferences.RealmQueries;
import app.sdcard.SdCardPresenter;
import app.util.MonumentApiClient;
import connection.ConnectionManagerProvider;
import viewmodel.ViewModelRegistry;
import volumes.VolumesPresenter;
import volumes.VolumesViewModel;

public class TransferModule {
    SdCardPresenter createSdCardPresenter(ConnectionManagerProvider connectionProvider) {
        return new SdCardPresenter(connectionProvider);
    }

    VolumesPresenter createVolumesPresenter(RealmQueries realmQueries, MonumentApiClient apiClient) {
        // The constructor takes the api client first and RealmQueries second, the reverse of this
        // method's parameter order.
        return new VolumesPresenter(apiClient, realmQueries);
    }

    public VolumesViewModel provideVolumesViewModel(ViewModelRegistry registry) {
        // Returns whatever the registry holds for VolumesViewModel; this method creates nothing
        // itself.
        return registry.get(VolumesViewModel.class);
    }
}
