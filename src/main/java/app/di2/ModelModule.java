/*
 * Reads UserDetailState from the ViewModelRegistry and builds a UserDetailPresenter from the API
 * client plus that state, which callers pass in separately.
 */
package app.di2;

import app.users.UserDetailPresenter;
import app.users.UserDetailState;
import app.util.MonumentApiClient;
import viewmodel.ViewModelRegistry;

public class ModelModule {
  UserDetailPresenter createModel(MonumentApiClient core, UserDetailState input) {
    return new UserDetailPresenter(core, input);
  }

  UserDetailState lookupModelInput(ViewModelRegistry session) {
    return session.get(UserDetailState.class);
  }
}
