/*
 * Static-only route to a PersonEditPresenter through TaskModule.newTaskRunner. That method always
 * constructs one, so the null check passes whenever the call returns.
 */
package app.di2;

import app.person.edit.PersonEditPresenter;
import app.util.MonumentApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvidePersonEditPresenterFactory implements Factory<PersonEditPresenter> {
  public static PersonEditPresenter providePersonEditPresenter(TaskModule instance,
      MonumentApiClient taskManager) {
    return Preconditions.checkNotNullFromProvides(instance.newTaskRunner(taskManager));
  }
}
