/*
 * Builds a UserDetailPresenter by calling ModelModule.createModel with an API client and a
 * UserDetailState. get() resolves the client first and the state second, then passes both, with
 * the stored module, to provideUserDetailPresenter, which null-checks the result. An exception
 * from either provider propagates out of get() before createModel runs.
 */
package app.di2;

import app.users.UserDetailPresenter;
import app.users.UserDetailState;
import app.util.MonumentApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a UserDetailPresenter from the API client and a UserDetailState. The state is normally
 * supplied by UserDetailStateFactory.
 */
public final class UserDetailPresenterFactory implements Factory<UserDetailPresenter> {
  private final ModelModule module;

  /**
   * Supplies the API client passed as createModel's first argument.
   */
  private final Provider<MonumentApiClient> coreProvider;

  /**
   * Supplies the state passed as createModel's second argument.
   */
  private final Provider<UserDetailState> inputProvider;

  public UserDetailPresenterFactory(ModelModule module, Provider<MonumentApiClient> coreProvider,
      Provider<UserDetailState> inputProvider) {
    this.module = module;
    this.coreProvider = coreProvider;
    this.inputProvider = inputProvider;
  }

  @Override
  public UserDetailPresenter get() {
    // The state provider runs on every get(). A new presenter therefore picks up whatever state
    // the registry currently holds.
    return provideUserDetailPresenter(module, coreProvider.get(), inputProvider.get());
  }

  public static UserDetailPresenterFactory create(ModelModule module, Provider<MonumentApiClient> coreProvider,
      Provider<UserDetailState> inputProvider) {
    return new UserDetailPresenterFactory(module, coreProvider, inputProvider);
  }

  public static UserDetailPresenter provideUserDetailPresenter(ModelModule module, MonumentApiClient core,
      UserDetailState input) {
    // A null from createModel is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createModel(core, input));
  }
}
