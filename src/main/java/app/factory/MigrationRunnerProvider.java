package app.factory;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a MigrationRunner from twenty-one migration providers. Each provider is resolved anew on
 * every get(), so any caching or scoping comes from the providers passed in, not from this class.
 */
public final class MigrationRunnerProvider implements Factory<MigrationRunner> {
  private final Provider<SearchEventImportMigration> api;

  private final Provider<ThumbnailCleanupMigration> contents;

  private final Provider<PreferencesMigration> files;

  private final Provider<ClientAddressMigration> uploads;

  private final Provider<ContentFieldResetMigration> downloads;

  private final Provider<DiskCacheCleanupMigration> session;

  private final Provider<TempFileCleanupMigration> editor;

  private final Provider<DayMonthNamesSeedMigration> collections;

  private final Provider<AlbumContentMigration> tokens;

  private final Provider<PersonContentLinkMigration> viewState;

  private final Provider<ClearUploadingContentMigration> previews;

  private final Provider<PersonSyncMigration> analytics;

  private final Provider<LocationDatabaseMigration> permissions;

  private final Provider<UsersDisplayMigration> favorites;

  private final Provider<FavoritesMigration> editSession;

  private final Provider<UploadSettingMigration> faceDetector;

  private final Provider<CameraUsersMigration> cache;

  private final Provider<AutoUploadFolderMigration> settings;

  private final Provider<ContentFixupMigration> options;

  private final Provider<MediaIdMigration> exporter;

  private final Provider<FaceContentMigration> logger;

  /**
   * Field names do not match the migration types they hold. Keep the parameter order in step with
   * the MigrationRunner constructor, because several types could be swapped by mistake when the
   * list is edited.
   */
  public MigrationRunnerProvider(Provider<SearchEventImportMigration> api,
      Provider<ThumbnailCleanupMigration> contents, Provider<PreferencesMigration> files,
      Provider<ClientAddressMigration> uploads, Provider<ContentFieldResetMigration> downloads,
      Provider<DiskCacheCleanupMigration> session, Provider<TempFileCleanupMigration> editor,
      Provider<DayMonthNamesSeedMigration> collections, Provider<AlbumContentMigration> tokens,
      Provider<PersonContentLinkMigration> viewState, Provider<ClearUploadingContentMigration> previews,
      Provider<PersonSyncMigration> analytics, Provider<LocationDatabaseMigration> permissions,
      Provider<UsersDisplayMigration> favorites, Provider<FavoritesMigration> editSession,
      Provider<UploadSettingMigration> faceDetector, Provider<CameraUsersMigration> cache,
      Provider<AutoUploadFolderMigration> settings, Provider<ContentFixupMigration> options,
      Provider<MediaIdMigration> exporter, Provider<FaceContentMigration> logger) {
    this.api = api;
    this.contents = contents;
    this.files = files;
    this.uploads = uploads;
    this.downloads = downloads;
    this.session = session;
    this.editor = editor;
    this.collections = collections;
    this.tokens = tokens;
    this.viewState = viewState;
    this.previews = previews;
    this.analytics = analytics;
    this.permissions = permissions;
    this.favorites = favorites;
    this.editSession = editSession;
    this.faceDetector = faceDetector;
    this.cache = cache;
    this.settings = settings;
    this.options = options;
    this.exporter = exporter;
    this.logger = logger;
  }

  /**
   * Static factory used in place of the constructor. It keeps the same argument order and adds no
   * checks, so a null provider only fails later, when get() is called.
   */
  public static MigrationRunnerProvider create(Provider<SearchEventImportMigration> api,
      Provider<ThumbnailCleanupMigration> contents, Provider<PreferencesMigration> files,
      Provider<ClientAddressMigration> uploads, Provider<ContentFieldResetMigration> downloads,
      Provider<DiskCacheCleanupMigration> session, Provider<TempFileCleanupMigration> editor,
      Provider<DayMonthNamesSeedMigration> collections, Provider<AlbumContentMigration> tokens,
      Provider<PersonContentLinkMigration> viewState,
      Provider<ClearUploadingContentMigration> previews, Provider<PersonSyncMigration> analytics,
      Provider<LocationDatabaseMigration> permissions, Provider<UsersDisplayMigration> favorites,
      Provider<FavoritesMigration> editSession, Provider<UploadSettingMigration> faceDetector,
      Provider<CameraUsersMigration> cache, Provider<AutoUploadFolderMigration> settings,
      Provider<ContentFixupMigration> options, Provider<MediaIdMigration> exporter,
      Provider<FaceContentMigration> logger) {
    return new MigrationRunnerProvider(api, contents, files, uploads, downloads, session, editor, collections, tokens, viewState, previews, analytics, permissions, favorites, editSession, faceDetector, cache, settings, options, exporter, logger);
  }

  /**
   * Assembles the component from instances that are already resolved. The argument order must
   * match the MigrationRunner constructor one-for-one.
   */
  public static MigrationRunner assemble(SearchEventImportMigration api,
      ThumbnailCleanupMigration contents, PreferencesMigration files, ClientAddressMigration uploads,
      ContentFieldResetMigration downloads, DiskCacheCleanupMigration session,
      TempFileCleanupMigration editor, DayMonthNamesSeedMigration collections,
      AlbumContentMigration tokens, PersonContentLinkMigration viewState,
      ClearUploadingContentMigration previews, PersonSyncMigration analytics,
      LocationDatabaseMigration permissions, UsersDisplayMigration favorites,
      FavoritesMigration editSession, UploadSettingMigration faceDetector,
      CameraUsersMigration cache, AutoUploadFolderMigration settings,
      ContentFixupMigration options, MediaIdMigration exporter, FaceContentMigration logger) {
    return new MigrationRunner(api, contents, files, uploads, downloads, session, editor, collections, tokens, viewState, previews, analytics, permissions, favorites, editSession, faceDetector, cache, settings, options, exporter, logger);
  }

  @Override
  public MigrationRunner get() {
    // Calls every provider in declaration order. If one throws, the providers before it have
    // already run, and no component is returned.
    return assemble(api.get(), contents.get(), files.get(), uploads.get(), downloads.get(), session.get(), editor.get(), collections.get(), tokens.get(), viewState.get(), previews.get(), analytics.get(), permissions.get(), favorites.get(), editSession.get(), faceDetector.get(), cache.get(), settings.get(), options.get(), exporter.get(), logger.get());
  }
}
