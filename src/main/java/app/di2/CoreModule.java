/*
 * Builds the network and storage objects behind the API client and picks implementations by
 * whether the user status is active. Preferences feed two header providers, and each provider is
 * wrapped by its own interceptor. The cloud interceptor backs the API service and the thumbnail
 * writer, and the client interceptor backs the device version fetcher and the thumbnail loader.
 * Those pieces, with Wi-Fi service discovery, make up the API client. The archive store, the
 * connection manager and the image downloader provider all take the API client, so it must exist
 * before any of them. The connection and image choices read the status once, when they are built.
 */
package app.di2;

import android.content.Context;
import app.config.UserStatus;
import app.deviceversion.DeviceVersionFetcher;
import app.image.ImageDownloaderProvider;
import app.image.RemoteContentImageDownloader;
import app.image.RemotePersonImageDownloader;
import app.image.StreamReader;
import app.image.StreamWriter;
import app.network.MonumentApiService;
import app.network.ThumbnailLoader;
import app.network.ThumbnailWriter;
import app.network.headers.ClientApiInterceptor;
import app.network.headers.CloudApiHeadersProvider;
import app.network.headers.CloudApiInterceptor;
import app.network.headers.ClientApiHeadersProvider;
import app.preferences.PreferenceStore;
import app.util.MonumentApiClient;
import app.util.WifiServiceDiscovery;
import connection.ArchiveStore;
import connection.ConnectionManager;
import connection.ConnectionManagerProvider;
import connection.MonumentConnectionManager;
import encoding.Encoder;
import executors.DefaultExecutorSupplier;

public class CoreModule {

  ClientApiHeadersProvider createClientApiHeadersProvider(PreferenceStore preferences, Context context) {
    // The context goes first to the constructor, the reverse of this method's parameter order.
    return new ClientApiHeadersProvider(context, preferences);
  }

  ClientApiInterceptor createClientApiInterceptor(ClientApiHeadersProvider headers) {
    return new ClientApiInterceptor(headers);
  }

  CloudApiHeadersProvider createCloudApiHeadersProvider(PreferenceStore preferences) {
    return new CloudApiHeadersProvider(preferences);
  }

  CloudApiInterceptor createCloudApiInterceptor(CloudApiHeadersProvider headers) {
    return new CloudApiInterceptor(headers);
  }

  MonumentApiService createMonumentApiService(CloudApiInterceptor interceptor) {
    return new MonumentApiService(interceptor);
  }

  ArchiveStore createArchiveStore(
      MonumentApiClient apiClient, PreferenceStore preferences, Context context,
      Encoder encrypter) {
    // The constructor takes the context first, then the API client, the preferences and the
    // encoder.
    return new ArchiveStore(context, apiClient, preferences, encrypter);
  }

  DeviceVersionFetcher createDeviceVersionFetcher(ClientApiInterceptor networkClient,
      UserStatus userStatus) {
    return new DeviceVersionFetcher(networkClient, userStatus);
  }

  // Active users go through the archive store, all others through the connection manager.
  ConnectionManagerProvider selectConnectionManager(ArchiveStore archiveStore,
      MonumentConnectionManager monumentConnectionManager, UserStatus userStatus) {
    // Both candidates arrive already built and only the chosen one is wrapped; for example, an
    // inactive status yields the connection manager.
    ConnectionManager value = userStatus.isActive() ? archiveStore : monumentConnectionManager;
    return new ConnectionManagerProvider(value);
  }

  // Active users read and write streams locally; otherwise remote content is downloaded.
  ImageDownloaderProvider createImageDownloaderProvider(UserStatus userStatus, MonumentApiClient apiClient,
      PreferenceStore preferences) {
    // The avatar downloader is built the same way in both branches, from the API client alone.
    RemotePersonImageDownloader avatarWriter = new RemotePersonImageDownloader(apiClient);
    if (userStatus.isActive()) {
      // In the active branch, a separate writer and reader, both built from preferences, fill the
      // first two slots.
      StreamWriter fileWriter = new StreamWriter(preferences);
      StreamReader cloudStreamReader = new StreamReader(preferences);
      return new ImageDownloaderProvider(fileWriter, cloudStreamReader, avatarWriter);

    } else {
      RemoteContentImageDownloader cloudStreamReader = new RemoteContentImageDownloader(apiClient);
      // The same downloader instance fills both the first and the second slot, so both slots share
      // one object.
      return new ImageDownloaderProvider(cloudStreamReader, cloudStreamReader, avatarWriter);
    }
  }

  WifiServiceDiscovery createWifiServiceDiscovery(Context context) {
    return new WifiServiceDiscovery(context);
  }

  ThumbnailLoader createThumbnailLoader(
      ClientApiInterceptor networkClient, UserStatus userStatus) {
    // The loader uses the client interceptor, while the writer below uses the cloud one.
    return new ThumbnailLoader(networkClient, userStatus);
  }

  ThumbnailWriter createThumbnailWriter(
      CloudApiInterceptor networkClient, UserStatus userStatus) {
    return new ThumbnailWriter(networkClient, userStatus);
  }

  MonumentConnectionManager createMonumentConnectionManager(MonumentApiClient apiClient,
      PreferenceStore preferences,
      DeviceVersionFetcher deviceVersionFetcher, DefaultExecutorSupplier executorSupplier, Encoder encrypter,
      UserStatus userStatus) {
    return new MonumentConnectionManager(apiClient, preferences, deviceVersionFetcher,
        executorSupplier, encrypter, userStatus);
  }

  MonumentApiClient createMonumentApiClient(
      ThumbnailLoader thumbLoader,
      ThumbnailWriter thumbWriter,
      MonumentApiService apiService,
      WifiServiceDiscovery wifiServiceDiscovery,
      PreferenceStore preferenceStore) {
    return new MonumentApiClient(thumbLoader, thumbWriter, apiService, wifiServiceDiscovery,
        preferenceStore);
  }
}
