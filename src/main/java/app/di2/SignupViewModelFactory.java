/*
 * Supplies SignupViewModel by calling UploadModule.createUploadQueue, which takes no arguments.
 * The factory holds only the module, and get() forwards to the static provideSignupViewModel.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import signup.SignupViewModel;

/**
 * Provides a SignupViewModel from UploadModule with no other dependencies.
 */
public final class SignupViewModelFactory implements Factory<SignupViewModel> {
  /**
   * The only state; the same module instance backs every get().
   */
  private final UploadModule module;

  public SignupViewModelFactory(UploadModule module) {
    this.module = module;
  }

  @Override
  public SignupViewModel get() {
    return provideSignupViewModel(module);
  }

  public static SignupViewModelFactory create(UploadModule module) {
    return new SignupViewModelFactory(module);
  }

  public static SignupViewModel provideSignupViewModel(UploadModule module) {
    // A null result from createUploadQueue is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createUploadQueue());
  }
}
