/*
 * A Dagger factory for SyncLifecycleManager. It holds one Provider per constructor argument. On
 * each get() it asks every provider for a value and passes the values, in order, to the
 * package-private constructor through newInstance. The factory keeps no manager, so whether
 * callers share one instance depends on how the component scopes or caches it. create and the
 * public constructor build the same factory, and newInstance builds a manager from values the
 * caller already has.
 */
package com.elmera.app.utils.lifecycle;

import android.content.Context;

import app.util.MonumentApiClient;

import app.preferences.PreferenceStore;

import connection.ConnectionManagerProvider;

import storage.FileStorage;

import app.di.ble.ImageDownloadServiceBinder;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SyncLifecycleManagerFactory implements Factory<SyncLifecycleManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ConnectionManagerProvider> connectionManagerProviderProvider;

  private final Provider<MonumentApiClient> apiClientProvider;

  private final Provider<PreferenceStore> userPreferencesProvider;

  private final Provider<ImageDownloadServiceBinder> downloadServiceBinderProvider;

  private final Provider<FileStorage> uploadControllerProvider;

  /**
   * Providers are only stored here; no value is resolved until get().
   */
  public SyncLifecycleManagerFactory(Provider<Context> contextProvider,
      Provider<ConnectionManagerProvider> connectionManagerProviderProvider,
      Provider<MonumentApiClient> apiClientProvider,
      Provider<PreferenceStore> userPreferencesProvider,
      Provider<ImageDownloadServiceBinder> downloadServiceBinderProvider,
      Provider<FileStorage> uploadControllerProvider) {
    this.contextProvider = contextProvider;
    this.connectionManagerProviderProvider = connectionManagerProviderProvider;
    this.apiClientProvider = apiClientProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.downloadServiceBinderProvider = downloadServiceBinderProvider;
    this.uploadControllerProvider = uploadControllerProvider;
  }

  public static SyncLifecycleManagerFactory create(Provider<Context> contextProvider,
      Provider<ConnectionManagerProvider> connectionManagerProviderProvider,
      Provider<MonumentApiClient> apiClientProvider,
      Provider<PreferenceStore> userPreferencesProvider,
      Provider<ImageDownloadServiceBinder> downloadServiceBinderProvider,
      Provider<FileStorage> uploadControllerProvider) {
    return new SyncLifecycleManagerFactory(contextProvider, connectionManagerProviderProvider, apiClientProvider,
        userPreferencesProvider, downloadServiceBinderProvider, uploadControllerProvider);
  }

  /**
   * Public and static, so code outside this package can build a manager even though the
   * constructor is package-private.
   */
  public static SyncLifecycleManager newInstance(Context context, ConnectionManagerProvider connectionManagerProvider,
      MonumentApiClient apiClient, PreferenceStore userPreferences,
      ImageDownloadServiceBinder downloadServiceBinder, FileStorage uploadController) {
    return new SyncLifecycleManager(context, connectionManagerProvider, apiClient, userPreferences, downloadServiceBinder,
        uploadController);
  }

  @Override
  public SyncLifecycleManager get() {
    // The six arguments follow the constructor's parameter order; all six types differ, so a
    // swapped argument would not compile.
    return newInstance(contextProvider.get(), connectionManagerProviderProvider.get(), apiClientProvider.get(), userPreferencesProvider.get(), downloadServiceBinderProvider.get(), uploadControllerProvider.get());
  }
}
