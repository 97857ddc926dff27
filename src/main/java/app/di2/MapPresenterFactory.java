/*
 * Static helper that gets a MapPresenter from WebClientModule.createWebClient, passing
 * preferences, resource strings and user status in that order. The class is abstract and defines
 * no get() of its own, and a null result throws NullPointerException.
 */
package app.di2;

import app.config.UserStatus;
import app.map.MapPresenter;
import app.preferences.PreferenceStore;
import app.strings.ResourceStrings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class MapPresenterFactory implements Factory<MapPresenter> {
  public static MapPresenter provideMapPresenter(
      WebClientModule module,
      PreferenceStore preferenceStore,
      ResourceStrings strings,
      UserStatus userStatus) {
    return Preconditions.checkNotNullFromProvides(
        module.createWebClient(preferenceStore, strings, userStatus));
  }
}
