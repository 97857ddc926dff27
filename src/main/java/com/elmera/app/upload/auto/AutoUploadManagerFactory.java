/*
 * Supplies AutoUploadManager instances to Dagger from four providers, one per constructor
 * argument. get() pulls a value from each provider and constructs a new manager on every call, so
 * any sharing depends on how the providers are scoped. create wraps the providers into a factory,
 * and newInstance builds a manager from ready dependencies.
 */
package com.elmera.app.upload.auto;

import com.elmera.app.storage.local.MediaStoreRepository;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.upload.data.AutoUploadFolderRepository;
import app.upload.data.ContentUploadRepository;
import app.preferences.RealmQueries;

public final class AutoUploadManagerFactory implements Factory<AutoUploadManager> {
  private final Provider<MediaStoreRepository> mediaStoreProvider;

  private final Provider<RealmQueries> localContentRepositoryProvider;

  private final Provider<ContentUploadRepository> contentUploadDaoProvider;

  private final Provider<AutoUploadFolderRepository> folderDaoProvider;

  public AutoUploadManagerFactory(Provider<MediaStoreRepository> mediaStoreProvider,
      Provider<RealmQueries> localContentRepositoryProvider,
      Provider<ContentUploadRepository> contentUploadDaoProvider,
      Provider<AutoUploadFolderRepository> folderDaoProvider) {
    this.mediaStoreProvider = mediaStoreProvider;
    this.localContentRepositoryProvider = localContentRepositoryProvider;
    this.contentUploadDaoProvider = contentUploadDaoProvider;
    this.folderDaoProvider = folderDaoProvider;
  }

  @Override
  public AutoUploadManager get() {
    // Providers are asked in constructor order: media store, local content, upload repository,
    // folder repository.
    return newInstance(mediaStoreProvider.get(), localContentRepositoryProvider.get(), contentUploadDaoProvider.get(), folderDaoProvider.get());
  }

  public static AutoUploadManagerFactory create(
      Provider<MediaStoreRepository> mediaStoreProvider,
      Provider<RealmQueries> localContentRepositoryProvider,
      Provider<ContentUploadRepository> contentUploadDaoProvider,
      Provider<AutoUploadFolderRepository> folderDaoProvider) {
    return new AutoUploadManagerFactory(mediaStoreProvider, localContentRepositoryProvider, contentUploadDaoProvider, folderDaoProvider);
  }

  /**
   * Sits in the manager's package because AutoUploadManager's constructor is package-private.
   */
  public static AutoUploadManager newInstance(MediaStoreRepository mediaStore,
      RealmQueries localContentRepository, ContentUploadRepository contentUploadDao,
      AutoUploadFolderRepository folderDao) {
    return new AutoUploadManager(mediaStore, localContentRepository, contentUploadDao, folderDao);
  }
}
