/*
 * Creates a new PersonEditPresenter from the API client on each call.
 */
package app.di2;

import app.person.edit.PersonEditPresenter;
import app.util.MonumentApiClient;

public class TaskModule {

  PersonEditPresenter newTaskRunner(MonumentApiClient taskManager) {
    return new PersonEditPresenter(taskManager);
  }

}
