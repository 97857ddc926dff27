/*
 * Produces UserStatus by resolving a PreferenceStore on each get() and passing it, through the
 * static method, to AppModule.provideUserStatus.
 */
package app.di2;

import app.config.UserStatus;
import app.preferences.PreferenceStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideUserStatusFactory implements Factory<UserStatus> {
  private final AppModule module;

  /**
   * Yields a PreferenceStore, the only input that provideUserStatus receives, and it is read anew
   * on each get().
   */
  private final Provider<PreferenceStore> contextProvider;

  public ProvideUserStatusFactory(AppModule module, Provider<PreferenceStore> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserStatus get() {
    return provideUserStatus(module, contextProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same two arguments.
   */
  public static ProvideUserStatusFactory create(
      AppModule module, Provider<PreferenceStore> contextProvider) {
    return new ProvideUserStatusFactory(module, contextProvider);
  }

  /**
   * Static entry point. It fails with a NullPointerException if provideUserStatus returns
   * null, because a provides method may not yield null.
   */
  public static UserStatus provideUserStatus(AppModule instance, PreferenceStore context) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserStatus(context));
  }
}
