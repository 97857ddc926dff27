/*
 * Dagger factory for MigrationRunner. It holds one Provider per migration, and get resolves all
 * twenty-one and passes the results to assemble, which calls the package-private MigrationRunner
 * constructor. The constructor and create only store providers, so no migration exists until get
 * is called. assemble is the path for callers that already hold the instances. Every provider and
 * migration type in these positional lists is distinct, so an argument placed out of order fails
 * to compile. Run order, however, comes only from the order of the adds in MigrationRunner.
 */
package app.factory;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a MigrationRunner from twenty-one migration providers. Each provider is resolved anew on
 * every get(), so any caching or scoping comes from the providers passed in, not from this class.
 */
public final class MigrationRunnerProvider implements Factory<MigrationRunner> {
  /**
   * Fields follow the MigrationRunner parameter order, from searchEventImport down to faceContent,
   * and get reads them in this same order.
   */
  private final Provider<SearchEventImportMigration> searchEventImport;

  private final Provider<ThumbnailCleanupMigration> thumbnailCleanup;

  private final Provider<PreferencesMigration> preferences;

  private final Provider<ClientAddressMigration> clientAddress;

  private final Provider<ContentFieldResetMigration> contentFieldReset;

  private final Provider<DiskCacheCleanupMigration> diskCacheCleanup;

  private final Provider<TempFileCleanupMigration> tempFileCleanup;

  private final Provider<DayMonthNamesSeedMigration> dayMonthNamesSeed;

  private final Provider<AlbumContentMigration> albumContent;

  private final Provider<PersonContentLinkMigration> personContentLink;

  private final Provider<ClearUploadingContentMigration> clearUploadingContent;

  private final Provider<PersonSyncMigration> personSync;

  /**
   * locationDatabase comes just before locationCounts here, in both parameter lists and in get.
   * This matches the runner's list, where the database migration runs first.
   */
  private final Provider<LocationDatabaseMigration> locationDatabase;

  private final Provider<LocationCountsMigration> locationCounts;

  private final Provider<FavoritesMigration> favorites;

  /**
   * When this is backed by FcmTokenSentMigrationProvider, each get here resolves the preference
   * store again and builds a new migration.
   */
  private final Provider<FcmTokenSentMigration> fcmTokenSent;

  private final Provider<CameraUsersMigration> cameraUsers;

  private final Provider<AutoUploadFolderMigration> autoUploadFolder;

  private final Provider<ContentFixupMigration> contentFixup;

  private final Provider<MediaIdMigration> mediaId;

  /**
   * The last provider read in get, so any failure from it comes after the other twenty migrations
   * have already been built.
   */
  private final Provider<FaceContentMigration> faceContent;

  /**
   * Keep the parameter order in step with
   * the MigrationRunner constructor, because several types could be swapped by mistake when the
   * list is edited.
   */
  public MigrationRunnerProvider(Provider<SearchEventImportMigration> searchEventImport,
      Provider<ThumbnailCleanupMigration> thumbnailCleanup, Provider<PreferencesMigration> preferences,
      Provider<ClientAddressMigration> clientAddress, Provider<ContentFieldResetMigration> contentFieldReset,
      Provider<DiskCacheCleanupMigration> diskCacheCleanup, Provider<TempFileCleanupMigration> tempFileCleanup,
      Provider<DayMonthNamesSeedMigration> dayMonthNamesSeed, Provider<AlbumContentMigration> albumContent,
      Provider<PersonContentLinkMigration> personContentLink, Provider<ClearUploadingContentMigration> clearUploadingContent,
      Provider<PersonSyncMigration> personSync, Provider<LocationDatabaseMigration> locationDatabase,
      Provider<LocationCountsMigration> locationCounts, Provider<FavoritesMigration> favorites,
      Provider<FcmTokenSentMigration> fcmTokenSent, Provider<CameraUsersMigration> cameraUsers,
      Provider<AutoUploadFolderMigration> autoUploadFolder, Provider<ContentFixupMigration> contentFixup,
      Provider<MediaIdMigration> mediaId, Provider<FaceContentMigration> faceContent) {
    // The assignments only store the providers and check nothing, so a null provider surfaces as a
    // NullPointerException on the first get.
    this.searchEventImport = searchEventImport;
    this.thumbnailCleanup = thumbnailCleanup;
    this.preferences = preferences;
    this.clientAddress = clientAddress;
    this.contentFieldReset = contentFieldReset;
    this.diskCacheCleanup = diskCacheCleanup;
    this.tempFileCleanup = tempFileCleanup;
    this.dayMonthNamesSeed = dayMonthNamesSeed;
    this.albumContent = albumContent;
    this.personContentLink = personContentLink;
    this.clearUploadingContent = clearUploadingContent;
    this.personSync = personSync;
    this.locationDatabase = locationDatabase;
    this.locationCounts = locationCounts;
    this.favorites = favorites;
    this.fcmTokenSent = fcmTokenSent;
    this.cameraUsers = cameraUsers;
    this.autoUploadFolder = autoUploadFolder;
    this.contentFixup = contentFixup;
    this.mediaId = mediaId;
    this.faceContent = faceContent;
  }

  /**
   * Static factory used in place of the constructor. It keeps the same argument order and adds no
   * checks, so a null provider only fails later, when get() is called.
   */
  public static MigrationRunnerProvider create(Provider<SearchEventImportMigration> searchEventImport,
      Provider<ThumbnailCleanupMigration> thumbnailCleanup, Provider<PreferencesMigration> preferences,
      Provider<ClientAddressMigration> clientAddress, Provider<ContentFieldResetMigration> contentFieldReset,
      Provider<DiskCacheCleanupMigration> diskCacheCleanup, Provider<TempFileCleanupMigration> tempFileCleanup,
      Provider<DayMonthNamesSeedMigration> dayMonthNamesSeed, Provider<AlbumContentMigration> albumContent,
      Provider<PersonContentLinkMigration> personContentLink,
      Provider<ClearUploadingContentMigration> clearUploadingContent, Provider<PersonSyncMigration> personSync,
      Provider<LocationDatabaseMigration> locationDatabase, Provider<LocationCountsMigration> locationCounts,
      Provider<FavoritesMigration> favorites, Provider<FcmTokenSentMigration> fcmTokenSent,
      Provider<CameraUsersMigration> cameraUsers, Provider<AutoUploadFolderMigration> autoUploadFolder,
      Provider<ContentFixupMigration> contentFixup, Provider<MediaIdMigration> mediaId,
      Provider<FaceContentMigration> faceContent) {
    // Passes the 21 providers straight through in constructor order. Two calls give two separate
    // factories that share the same provider objects.
    return new MigrationRunnerProvider(searchEventImport, thumbnailCleanup, preferences, clientAddress, contentFieldReset, diskCacheCleanup, tempFileCleanup, dayMonthNamesSeed, albumContent, personContentLink, clearUploadingContent, personSync, locationDatabase, locationCounts, favorites, fcmTokenSent, cameraUsers, autoUploadFolder, contentFixup, mediaId, faceContent);
  }

  /**
   * Assembles the component from instances that are already resolved. The argument order must
   * match the MigrationRunner constructor one-for-one.
   */
  public static MigrationRunner assemble(SearchEventImportMigration searchEventImport,
      ThumbnailCleanupMigration thumbnailCleanup, PreferencesMigration preferences, ClientAddressMigration clientAddress,
      ContentFieldResetMigration contentFieldReset, DiskCacheCleanupMigration diskCacheCleanup,
      TempFileCleanupMigration tempFileCleanup, DayMonthNamesSeedMigration dayMonthNamesSeed,
      AlbumContentMigration albumContent, PersonContentLinkMigration personContentLink,
      ClearUploadingContentMigration clearUploadingContent, PersonSyncMigration personSync,
      LocationDatabaseMigration locationDatabase, LocationCountsMigration locationCounts,
      FavoritesMigration favorites, FcmTokenSentMigration fcmTokenSent,
      CameraUsersMigration cameraUsers, AutoUploadFolderMigration autoUploadFolder,
      ContentFixupMigration contentFixup, MediaIdMigration mediaId, FaceContentMigration faceContent) {
    // Every call builds a new runner with its own list. Two assemble calls with the same instances
    // give two runners that share those migration objects.
    return new MigrationRunner(searchEventImport, thumbnailCleanup, preferences, clientAddress, contentFieldReset, diskCacheCleanup, tempFileCleanup, dayMonthNamesSeed, albumContent, personContentLink, clearUploadingContent, personSync, locationDatabase, locationCounts, favorites, fcmTokenSent, cameraUsers, autoUploadFolder, contentFixup, mediaId, faceContent);
  }

  /**
   * Java evaluates all 21 arguments left to right before assemble runs, so the runner is built
   * only after every provider has returned. With unscoped providers, each get also yields new
   * migration objects.
   */
  @Override
  public MigrationRunner get() {
    // Calls every provider in declaration order. If one throws, the providers before it have
    // already run, and no component is returned.
    return assemble(searchEventImport.get(), thumbnailCleanup.get(), preferences.get(), clientAddress.get(), contentFieldReset.get(), diskCacheCleanup.get(), tempFileCleanup.get(), dayMonthNamesSeed.get(), albumContent.get(), personContentLink.get(), clearUploadingContent.get(), personSync.get(), locationDatabase.get(), locationCounts.get(), favorites.get(), fcmTokenSent.get(), cameraUsers.get(), autoUploadFolder.get(), contentFixup.get(), mediaId.get(), faceContent.get());
  }
}
