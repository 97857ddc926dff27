/*
 * Supplies the main screen. newMainPresenter builds a new MainPresenter from four services on each
 * call, and getMainViewModel fetches a MainTabViewModel from the ViewModelRegistry by its class
 * token. The two methods do not call each other, so the presenter built here does not receive that
 * view model.
 */
package app.di2;

import app.config.UserStatus;
import app.photos.ContentProcessor;
import app.preferences.PreferenceStore;
import app.util.MonumentApiClient;
import viewmodel.ViewModelRegistry;
import com.elmera.app.ui.main.MainPresenter;
import com.elmera.app.ui.main.MainTabViewModel;

public class MainScreenModule {

  MainPresenter newMainPresenter(PreferenceStore setupService,
      ContentProcessor contentQueue,
      MonumentApiClient uploadService, UserStatus userSession) {
    return new MainPresenter(setupService, contentQueue, uploadService,
        userSession);
  }

  MainTabViewModel getMainViewModel(ViewModelRegistry viewModelRegistry) {
    return viewModelRegistry.get(MainTabViewModel.class);
  }
}
