/*
 * Resolves a UserDetailState out of a ViewModelRegistry. get() fetches the registry from
 * sessionProvider and passes it, with the stored ModelModule, to provideUserDetailState, which
 * delegates to lookupModelInput and null-checks the answer. Callers that already hold a registry
 * can use the static method and skip the factory instance.
 */
package app.di2;

import app.users.UserDetailState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import viewmodel.ViewModelRegistry;

/**
 * Provides the UserDetailState stored in the session registry.
 */
public final class UserDetailStateFactory implements Factory<UserDetailState> {
  /**
   * Fixed at construction; every lookup goes through this module's lookupModelInput.
   */
  private final ModelModule module;

  private final Provider<ViewModelRegistry> sessionProvider;

  public UserDetailStateFactory(ModelModule module, Provider<ViewModelRegistry> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public UserDetailState get() {
    // The registry is queried on each get(), so the state reflects the current registry contents.
    return provideUserDetailState(module, sessionProvider.get());
  }

  public static UserDetailStateFactory create(ModelModule module,
      Provider<ViewModelRegistry> sessionProvider) {
    return new UserDetailStateFactory(module, sessionProvider);
  }

  public static UserDetailState provideUserDetailState(ModelModule module, ViewModelRegistry session) {
    // If the registry holds no UserDetailState and returns null, this throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.lookupModelInput(session));
  }
}
