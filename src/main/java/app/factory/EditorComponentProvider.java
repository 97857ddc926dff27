package app.factory;

import lk.a_2;

import yi.c_2;

/**
 * Builds an EditorComponent from twenty-one migration providers. Each provider is resolved anew on
 * every get(), so any caching or scoping comes from the providers passed in, not from this class.
 */
public final class EditorComponentProvider implements c_2<EditorComponent> {
  private final a_2<SearchEventImportMigration> api;

  private final a_2<ThumbnailCleanupMigration> contents;

  private final a_2<PreferencesMigration> files;

  private final a_2<PreferencesMigration2> uploads;

  private final a_2<ContentFieldResetMigration> downloads;

  private final a_2<DiskCacheCleanupMigration> session;

  private final a_2<TempFileCleanupMigration> editor;

  private final a_2<DayMonthNamesSeedMigration> collections;

  private final a_2<AlbumContentMigration> tokens;

  private final a_2<PersonContentLinkMigration> viewState;

  private final a_2<ClearUploadingContentMigration> previews;

  private final a_2<PersonSyncMigration> analytics;

  private final a_2<LocationDatabaseMigration> permissions;

  private final a_2<UsersDisplayMigration> favorites;

  private final a_2<FavoritesMigration> editSession;

  private final a_2<UploadSettingMigration> faceDetector;

  private final a_2<CameraUsersMigration> cache;

  private final a_2<AutoUploadFolderMigration> settings;

  private final a_2<ContentFixupMigration> options;

  private final a_2<MediaIdMigration> exporter;

  private final a_2<FaceContentMigration> logger;

  /**
   * Field names do not match the migration types they hold. Keep the parameter order in step with
   * the EditorComponent constructor, because several types could be swapped by mistake when the
   * list is edited.
   */
  public EditorComponentProvider(a_2<SearchEventImportMigration> api,
      a_2<ThumbnailCleanupMigration> contents, a_2<PreferencesMigration> files,
      a_2<PreferencesMigration2> uploads, a_2<ContentFieldResetMigration> downloads,
      a_2<DiskCacheCleanupMigration> session, a_2<TempFileCleanupMigration> editor,
      a_2<DayMonthNamesSeedMigration> collections, a_2<AlbumContentMigration> tokens,
      a_2<PersonContentLinkMigration> viewState, a_2<ClearUploadingContentMigration> previews,
      a_2<PersonSyncMigration> analytics, a_2<LocationDatabaseMigration> permissions,
      a_2<UsersDisplayMigration> favorites, a_2<FavoritesMigration> editSession,
      a_2<UploadSettingMigration> faceDetector, a_2<CameraUsersMigration> cache,
      a_2<AutoUploadFolderMigration> settings, a_2<ContentFixupMigration> options,
      a_2<MediaIdMigration> exporter, a_2<FaceContentMigration> logger) {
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
  public static EditorComponentProvider create(a_2<SearchEventImportMigration> api,
      a_2<ThumbnailCleanupMigration> contents, a_2<PreferencesMigration> files,
      a_2<PreferencesMigration2> uploads, a_2<ContentFieldResetMigration> downloads,
      a_2<DiskCacheCleanupMigration> session, a_2<TempFileCleanupMigration> editor,
      a_2<DayMonthNamesSeedMigration> collections, a_2<AlbumContentMigration> tokens,
      a_2<PersonContentLinkMigration> viewState,
      a_2<ClearUploadingContentMigration> previews, a_2<PersonSyncMigration> analytics,
      a_2<LocationDatabaseMigration> permissions, a_2<UsersDisplayMigration> favorites,
      a_2<FavoritesMigration> editSession, a_2<UploadSettingMigration> faceDetector,
      a_2<CameraUsersMigration> cache, a_2<AutoUploadFolderMigration> settings,
      a_2<ContentFixupMigration> options, a_2<MediaIdMigration> exporter,
      a_2<FaceContentMigration> logger) {
    return new EditorComponentProvider(api, contents, files, uploads, downloads, session, editor, collections, tokens, viewState, previews, analytics, permissions, favorites, editSession, faceDetector, cache, settings, options, exporter, logger);
  }

  /**
   * Assembles the component from instances that are already resolved. The argument order must
   * match the EditorComponent constructor one-for-one.
   */
  public static EditorComponent assemble(SearchEventImportMigration api,
      ThumbnailCleanupMigration contents, PreferencesMigration files, PreferencesMigration2 uploads,
      ContentFieldResetMigration downloads, DiskCacheCleanupMigration session,
      TempFileCleanupMigration editor, DayMonthNamesSeedMigration collections,
      AlbumContentMigration tokens, PersonContentLinkMigration viewState,
      ClearUploadingContentMigration previews, PersonSyncMigration analytics,
      LocationDatabaseMigration permissions, UsersDisplayMigration favorites,
      FavoritesMigration editSession, UploadSettingMigration faceDetector,
      CameraUsersMigration cache, AutoUploadFolderMigration settings,
      ContentFixupMigration options, MediaIdMigration exporter, FaceContentMigration logger) {
    return new EditorComponent(api, contents, files, uploads, downloads, session, editor, collections, tokens, viewState, previews, analytics, permissions, favorites, editSession, faceDetector, cache, settings, options, exporter, logger);
  }

  @Override
  public EditorComponent get() {
    // Calls every provider in declaration order. If one throws, the providers before it have
    // already run, and no component is returned.
    return assemble(api.get(), contents.get(), files.get(), uploads.get(), downloads.get(), session.get(), editor.get(), collections.get(), tokens.get(), viewState.get(), previews.get(), analytics.get(), permissions.get(), favorites.get(), editSession.get(), faceDetector.get(), cache.get(), settings.get(), options.get(), exporter.get(), logger.get());
  }
}
