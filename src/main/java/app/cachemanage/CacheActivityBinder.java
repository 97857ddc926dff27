/*
 * Static helpers that inject a PreferenceStore and a MigrateThumbnailPresenter into a
 * ManageCacheActivity by assigning its fields directly, with no null checks.
 */
package app.cachemanage;

import app.preferences.PreferenceStore;

import com.elmera.app.ui.main.settings.cache.ManageCacheActivity;

public final class CacheActivityBinder {
  public static void bindSharedPrefsHelper(ManageCacheActivity activity, PreferenceStore preferences) {
    activity.sharedPrefsHelper = preferences;
  }

  public static void bindPresenter(ManageCacheActivity activity, MigrateThumbnailPresenter presenter) {
    activity.presenter = presenter;
  }
}
