/*
 * Provides two unrelated things: a SelectionViewModel looked up from the registry by its class,
 * and a new ContentDetailsPresenter built from the UserStatus on each call.
 */
package app.di2;

import app.config.UserStatus;
import app.binding.SelectionViewModel;
import app.details.ContentDetailsPresenter;
import viewmodel.ViewModelRegistry;

public class ServiceModule {

  SelectionViewModel getSelectionViewModel(ViewModelRegistry viewModelRegistry) {
    return viewModelRegistry.get(SelectionViewModel.class);
  }

  ContentDetailsPresenter newContentDetailsPresenter(UserStatus userSession) {
    return new ContentDetailsPresenter(userSession);
  }

}
