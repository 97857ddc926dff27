/*
 * Builds a person presenter from the API client alone, a new one on each call.
 */
package app.di2;

import app.person.PersonPresenter;
import app.util.MonumentApiClient;

public class PhotoIndexModule {
  public PhotoIndexModule() {
  }

  PersonPresenter createPhotoIndex(MonumentApiClient database) {
    return new PersonPresenter(database);
  }
}
