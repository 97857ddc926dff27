/*
 * Dagger factory for UploadManager: it holds a Provider for each of the seven constructor
 * dependencies and, on every get(), asks each one for an instance and builds a new UploadManager
 * through newInstance. create() only wraps the providers in a factory, while newInstance() calls
 * the package-private constructor directly with already resolved arguments. Argument order in each
 * method matches the constructor, so a new dependency has to be added to the fields, both static
 * methods and get() in the same position.
 */
package app.upload;

import android.content.Context;

import app.config.UserStatus;
import app.preferences.PreferenceStore;
import app.upload.data.ContentUploadRepository;
import app.upload2.UploadStatusViewModel;
import app.util.MonumentApiClient;

import connection.ConnectionManagerProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UploadManager_Factory implements Factory<UploadManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceStore> preferencesProvider;

  private final Provider<MonumentApiClient> apiClientProvider;

  private final Provider<ConnectionManagerProvider> connectionManagerProviderProvider;

  private final Provider<ContentUploadRepository> queueProvider;

  private final Provider<UploadStatusViewModel> uploadStatusProvider;

  private final Provider<UserStatus> userStatusProvider;

  public UploadManager_Factory(
      Provider<Context> contextProvider,
      Provider<PreferenceStore> preferencesProvider,
      Provider<MonumentApiClient> apiClientProvider,
      Provider<ConnectionManagerProvider> connectionManagerProviderProvider,
      Provider<ContentUploadRepository> queueProvider,
      Provider<UploadStatusViewModel> uploadStatusProvider,
      Provider<UserStatus> userStatusProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.apiClientProvider = apiClientProvider;
    this.connectionManagerProviderProvider = connectionManagerProviderProvider;
    this.queueProvider = queueProvider;
    this.uploadStatusProvider = uploadStatusProvider;
    this.userStatusProvider = userStatusProvider;
  }

  public static UploadManager_Factory create(
      Provider<Context> contextProvider,
      Provider<PreferenceStore> preferencesProvider,
      Provider<MonumentApiClient> apiClientProvider,
      Provider<ConnectionManagerProvider> connectionManagerProviderProvider,
      Provider<ContentUploadRepository> queueProvider,
      Provider<UploadStatusViewModel> uploadStatusProvider,
      Provider<UserStatus> userStatusProvider) {
    return new UploadManager_Factory(
        contextProvider,
        preferencesProvider,
        apiClientProvider,
        connectionManagerProviderProvider,
        queueProvider,
        uploadStatusProvider,
        userStatusProvider);
  }

  /**
   * Public path to the package-private UploadManager constructor.
   */
  public static UploadManager newInstance(
      Context context,
      PreferenceStore preferences,
      MonumentApiClient apiClient,
      ConnectionManagerProvider connectionManagerProvider,
      ContentUploadRepository queue,
      UploadStatusViewModel uploadStatus,
      UserStatus userStatus) {
    return new UploadManager(
        context,
        preferences,
        apiClient,
        connectionManagerProvider,
        queue,
        uploadStatus,
        userStatus);
  }

  @Override
  public UploadManager get() {
    // Providers are queried on each call, so whatever scoping they apply decides whether managers
    // share dependencies.
    return newInstance(
        contextProvider.get(),
        preferencesProvider.get(),
        apiClientProvider.get(),
        connectionManagerProviderProvider.get(),
        queueProvider.get(),
        uploadStatusProvider.get(),
        userStatusProvider.get());
  }
}
