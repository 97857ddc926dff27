/*
 * Builds the app's object graph once per Application and hands its parts to everything that
 * injects itself. The constructor creates one provider per binding in dependency order, wrapping
 * the shared ones in LazyProvider, and then registers an AndroidInjector factory per class in
 * injectorFactories. AndroidInjection reaches those factories through the
 * DispatchingAndroidInjector that injectApplication puts on the application, while views, workers,
 * the Glide module and the auto-upload job service are injected through the injector interfaces,
 * which all return this component. Each inject method fills the target's fields, building
 * per-screen objects on the spot and taking shared ones from the providers.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import androidx.work.WorkManager;

import com.elmera.app.download.ContentDownloadService;
import com.elmera.app.download.ContentDownloadServiceInjector;
import com.elmera.app.download.DownloadService;
import com.elmera.app.link.DeepLinkHandlerActivity;
import com.elmera.app.location.LocationDatabase;
import com.elmera.app.notifications.NotificationActivity;
import com.elmera.app.notifications.local.NotificationWorker;
import com.elmera.app.notifications.push.MonumentMessagingService;
import com.elmera.app.storage.local.MediaStoreRepository;
import com.elmera.app.sync.AuthenticatorService;
import com.elmera.app.sync.ConfigurationSyncAdapterService;
import com.elmera.app.sync.ConfigurationSyncAdapterServiceInjector;
import com.elmera.app.sync.MonumentSyncAdapter;
import com.elmera.app.sync.MonumentSyncAdapterFactory;
import com.elmera.app.sync.SyncEngine;
import com.elmera.app.sync.SyncTransactionApplierFactory;
import com.elmera.app.sync.SyncManagerService;
import com.elmera.app.sync.SyncManagerServiceInjector;
import com.elmera.app.sync.SyncScheduler;
import com.elmera.app.sync.SyncTransactionApplier;
import com.elmera.app.sync.image.ImageDownloadService;
import com.elmera.app.sync.image.ImageDownloadServiceInjector;
import com.elmera.app.ui.MonumentApplication;
import com.elmera.app.ui.contents.ContentOptionsDialog;
import com.elmera.app.ui.contents.ContentsActivity;
import com.elmera.app.ui.contents.edit.ContentsEditActivity;
import com.elmera.app.ui.contents.edit.date.ContentsEditDateActivity;
import com.elmera.app.ui.contents.edit.location.ContentsEditLocationActivity;
import com.elmera.app.ui.contents.edit.person.EditPersonActivity;
import com.elmera.app.ui.contents.edit.tag.ContentsEditTagActivity;
import com.elmera.app.ui.download.ContentDownloadActivity;
import com.elmera.app.ui.events.EventsView;
import com.elmera.app.ui.gallery.BaseContentFragment;
import com.elmera.app.ui.gallery.ContentImageLoader;
import com.elmera.app.ui.gallery.ContentImageLoaderInjector;
import com.elmera.app.ui.gallery.GalleryActivity;
import com.elmera.app.ui.gallery.GalleryActivityInjector;
import com.elmera.app.ui.gallery.ImageFragment;
import com.elmera.app.ui.gallery.video.VideoFragment;
import com.elmera.app.ui.main.MainActivity;
import com.elmera.app.ui.main.MainActivityInjector;
import com.elmera.app.ui.main.albums.AlbumsView;
import com.elmera.app.ui.main.albums.addtoalbum.AlbumPickerActivity;
import com.elmera.app.ui.main.albums.addtoalbum.FolderFragment;
import com.elmera.app.ui.main.albums.album.AlbumActivity;
import com.elmera.app.ui.main.albums.album.selectcover.SelectAlbumCoverActivity;
import com.elmera.app.ui.main.albums.content.SelectContentActivity;
import com.elmera.app.ui.main.albums.content.SelectContentActivityFields;
import com.elmera.app.ui.main.albums.movetofolder.MoveToFolderActivity;
import com.elmera.app.ui.main.albums.movetofolder.MoveToFolderFragment;
import com.elmera.app.ui.main.albums.title.EditTitleActivity;
import com.elmera.app.ui.main.albums.title.EditTitleActivityFields;
import com.elmera.app.ui.main.browse.BrowseView;
import com.elmera.app.ui.main.browse.BrowseViewFields;
import com.elmera.app.ui.main.browse.cameras.CameraListActivity;
import com.elmera.app.ui.main.browse.deleted.RecentlyDeletedActivity;
import com.elmera.app.ui.main.browse.map.MapActivity;
import com.elmera.app.ui.main.browse.map.location.LocationFragment;
import com.elmera.app.ui.main.browse.map.zones.ZonesListActivity;
import com.elmera.app.ui.main.browse.persons.PersonsActivity;
import com.elmera.app.ui.main.browse.persons.add.AddPersonActivity;
import com.elmera.app.ui.main.browse.persons.confirm.ConfirmFacesActivity;
import com.elmera.app.ui.main.browse.persons.content.PersonContentActivity;
import com.elmera.app.ui.main.browse.persons.content.PersonOptionsDialog;
import com.elmera.app.ui.main.browse.persons.edit.EditPersonNameActivity;
import com.elmera.app.ui.main.browse.persons.preview.FaceContentPreviewActivity;
import com.elmera.app.ui.main.browse.persons.suggested.SuggestedPersonsActivity;
import com.elmera.app.ui.main.browse.recent.RecentActivity;
import com.elmera.app.ui.main.browse.search.SearchActivity;
import com.elmera.app.ui.main.browse.surprise.SurpriseActivity;
import com.elmera.app.ui.main.browse.surprise.fragment.SurpriseImageFragment;
import com.elmera.app.ui.main.browse.surprise.fragment.SurpriseVideoFragment;
import com.elmera.app.ui.main.browse.timemachine.TimeMachineActivity;
import com.elmera.app.ui.main.browse.timemachine.TimeMachineWorker;
import com.elmera.app.ui.main.photos.ContentProcessDialog;
import com.elmera.app.ui.main.photos.PhotoView;
import com.elmera.app.ui.main.photos.PhotoViewInjector;
import com.elmera.app.ui.main.photos.users.UserMediaListFragment;
import com.elmera.app.ui.main.photos.users.UserMediaListInjector;
import com.elmera.app.ui.main.settings.SettingsView;
import com.elmera.app.ui.main.settings.SettingsViewInjector;
import com.elmera.app.ui.main.settings.cache.ManageCacheActivity;
import com.elmera.app.ui.main.settings.connection.ConnectionStatusActivity;
import com.elmera.app.ui.main.settings.diagnostic.DiagnosticActivity;
import com.elmera.app.ui.main.settings.freespace.DeleteFilesWorker;
import com.elmera.app.ui.main.settings.freespace.DeleteFilesWorkerMembersInjector;
import com.elmera.app.ui.main.settings.freespace.FreeUpSpaceActivity;
import com.elmera.app.ui.main.settings.freespace.FreeUpSpaceActivityMembersInjector;
import com.elmera.app.ui.main.settings.freespace.ScanFilesWorker;
import com.elmera.app.ui.main.settings.freespace.ScanFilesWorkerMembersInjector;
import com.elmera.app.ui.main.settings.migratethumbnail.MigrateThumbnailDialog;
import com.elmera.app.ui.main.settings.migratethumbnail.MigrateThumbnailWorker;
import com.elmera.app.ui.main.settings.migratethumbnail.SelectCacheLocationDialog;
import com.elmera.app.ui.main.settings.sdcards.SdCardActivity;
import com.elmera.app.ui.main.settings.sdcards.SdCardActivityMembersInjector;
import com.elmera.app.ui.main.settings.sdcards.offline.OfflineSdCardActivity;
import com.elmera.app.ui.main.settings.slideshow.SlideshowDialog;
import com.elmera.app.ui.main.settings.storage.StorageActivity;
import com.elmera.app.ui.main.settings.storage.detail.VolumeDetailActivity;
import com.elmera.app.ui.main.settings.storage.offline.OfflineVolumesActivity;
import com.elmera.app.ui.main.settings.users.UsersActivity;
import com.elmera.app.ui.main.settings.users.offline.OfflineUsersActivity;
import com.elmera.app.ui.main.settings.users.userdetail.UserDetailActivity;
import com.elmera.app.ui.main.sync.SyncDialog;
import com.elmera.app.ui.mss.MonumentScreenActivity;
import com.elmera.app.ui.pin.PinActivity;
import com.elmera.app.ui.pin.reset.PinResetVerificationActivity;
import com.elmera.app.ui.setup.congrats.CongratsActivity;
import com.elmera.app.ui.setup.congrats.CongratsActivityInjector;
import com.elmera.app.ui.setup.email.EmailConfirmationActivity;
import com.elmera.app.ui.setup.existing.ConnectExistingActivity;
import com.elmera.app.ui.setup.existing.ConnectExistingInjector;
import com.elmera.app.ui.setup.existing.monumentnotfound.MonumentNotFoundActivity;
import com.elmera.app.ui.setup.factoryreset.FactoryResetActivity;
import com.elmera.app.ui.setup.factoryreset.verification.FactoryResetVerificationActivity;
import com.elmera.app.ui.setup.firmwareupdate.FirmwareUpdateRequiredActivity;
import com.elmera.app.ui.setup.firmwareupdate.updatefailed.ConnectionNotOnSameWifiActivity;
import com.elmera.app.ui.setup.manualserialentry.ManualSerialEntryActivity;
import com.elmera.app.ui.setup.monumentconnection.MonumentConnectionActivity;
import com.elmera.app.ui.setup.monumentconnection.MonumentConnectionInjector;
import com.elmera.app.ui.setup.newdevice.NewDeviceSetupActivity;
import com.elmera.app.ui.setup.newdevice.NewDeviceSetupInjector;
import com.elmera.app.ui.setup.newuser.NewUserActivity;
import com.elmera.app.ui.setup.newuser.NewUserActivityInjector;
import com.elmera.app.ui.setup.options.SetupOptionsActivity;
import com.elmera.app.ui.setup.permission.ConnectionPermissionRequestActivity;
import com.elmera.app.ui.setup.permission.ConnectionPermissionRequestActivityInjector;
import com.elmera.app.ui.setup.permission.StoragePermissionRequestActivity;
import com.elmera.app.ui.setup.uploadpreference.UploadPreferenceActivity;
import com.elmera.app.ui.setup.uploadpreference.UploadPreferenceActivityInjector;
import com.elmera.app.ui.setup.userlist.UserListActivity;
import com.elmera.app.ui.setup.v2.connect.CloudConnectActivity;
import com.elmera.app.ui.setup.v2.connect.invite.InputInviteTokenActivity;
import com.elmera.app.ui.setup.v2.connect.newuser.UsernameInputActivity;
import com.elmera.app.ui.setup.v2.existing.ConnectExisting2Activity;
import com.elmera.app.ui.setup.v2.paywall.PaywallActivity;
import com.elmera.app.ui.setup.v2.service.ServiceSelectionActivity;
import com.elmera.app.ui.setup.v2.verification.EmailVerificationActivity;
import com.elmera.app.ui.setup.wificonnection.WifiConnectionActivity;
import com.elmera.app.ui.setup.wifipassword.WifiPasswordActivity;
import com.elmera.app.ui.setup.wifiselection.WifiSelectionActivity;
import com.elmera.app.ui.share.ContentShareDialog;
import com.elmera.app.ui.share.ContentShareState;
import com.elmera.app.ui.share.ContentShareWorker;
import com.elmera.app.ui.share.v2.ContentShareBottomDialog;
import com.elmera.app.ui.slideshow.SlideshowActivity;
import com.elmera.app.ui.splash.SplashActivity;
import com.elmera.app.ui.splash.SplashInjector;
import com.elmera.app.ui.upload.file.UploadFileActivity;
import com.elmera.app.ui.upload.file.UploadFileInjector;
import com.elmera.app.ui.upload.folder.UploadFolderActivity;
import com.elmera.app.ui.upload.folder.UploadFolderInjector;
import com.elmera.app.ui.upload.progress.UploadStatusActivity;
import com.elmera.app.upload.UploadNotificationActionBroadcastReceiver;
import com.elmera.app.upload.UploadQueueResumeWorker;
import com.elmera.app.upload.UploadService;
import com.elmera.app.upload.UploadWorker;
import com.elmera.app.upload.auto.AutoUploadJobService;
import com.elmera.app.upload.auto.AutoUploadManager;
import com.elmera.app.upload.auto.AutoUploadManagerFactory;
import com.elmera.app.upload.auto.AutoUploadService;
import com.elmera.app.upload.auto.AutoUploadServiceMembersInjector;
import com.elmera.app.upload.auto.AutoUploadTriggerWorker;
import com.elmera.app.upload.auto.AutoUploadWorker;
import com.elmera.app.upload.auto.BootReceiver;
import com.elmera.app.upload.db.UploadDatabase;
import com.elmera.app.upload.editqueue.UploadEditWorker;
import com.elmera.app.utils.MonumentGlideModule;
import com.elmera.app.utils.lifecycle.LifeCycleHandler;
import com.elmera.app.utils.lifecycle.SyncLifecycleManager;
import com.elmera.app.utils.lifecycle.SyncLifecycleManagerFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Provider;

import account.AccountAuthenticator;
import accountsetup.CloudConnectViewModel;
import accountsetup.EmailSubmitPresenter;
import app.album.picker.FolderPresenter;
import app.album.picker.FolderViewModel;
import app.albums.AlbumsProcessorFactory;
import app.albums.AlbumFolderPresenterImpl;
import app.albums.AlbumsBindingState;
import app.albums.AlbumsProcessor;
import app.albums.AlbumsViewInjector;
import app.albums2.SelectAlbumCoverInjector;
import app.base.items.ContentObservables;
import app.base.items.ContentOptionsDialogBinder;
import app.binding.ContentsEditActivityFieldInjector;
import app.binding.SelectionViewModel;
import app.cachemanage.CacheActivityBinder;
import app.cameras.CameraListBinder;
import app.cameras.CameraSessionFactory;
import app.cast.CastSessionManager;
import app.config.UserStatus;
import app.content.DailyPhotosViewState;
import app.content3.ItemRepository;
import app.contents.RecentContentProcessorFactory;
import app.contents2.RecentlyDeletedActivityFieldInjector;
import app.deeplink.setup.DeepLinkActivityFields;
import app.devicereset.DeviceResetPresenter;
import app.devicereset.FactoryResetBinder;
import app.deviceversion.DeviceVersionFetcher;
import app.di.ble.ImageDownloadServiceBinderFactory;
import app.di.ble.ImageDownloadServiceBinder;
import app.di.factory.OrphanContentCleanerFactory;
import app.di.factory.OrphanContentCleaner;
import app.di.factory.RealmCompactManagerFactory;
import app.di.factory.RealmCompactManager;
import app.di.scoped.LazyProvider;
import app.di2.GalleryModuleViewModelFactory;
import app.di2.PlayerGalleryViewModelFactory;
import app.di2.FirmwareUpdatePresenterFactory;
import app.di2.AdapterModule;
import app.di2.AlbumFolderModule;
import app.di2.AlbumModule;
import app.di2.SetupEmailPresenterFactory;
import app.di2.ImageDownloaderProviderFactory;
import app.di2.EmptyViewModelFactory;
import app.di2.AppModule;
import app.di2.AddPhotosPresenterFactory;
import app.di2.AutoUploadPresenterModule;
import app.di2.AutoUploadModule;
import app.di2.BluetoothModule;
import app.di2.ProvideDeviceInfoFactory;
import app.di2.VolumesPresenterImplFactory;
import app.di2.SetupModuleViewModelFactory;
import app.di2.SignupViewModelFactory;
import app.di2.ClientApiInterceptorFactory;
import app.di2.EmailSubmitModule;
import app.di2.CloudConnectViewModelModule;
import app.di2.CollectionGalleryViewStateFactory;
import app.di2.CollectionModule;
import app.di2.CollectionGalleryPresenterFactory;
import app.di2.ContentLoaderFactory;
import app.di2.SetupViewModelFactory;
import app.di2.AlbumsBindingStateFactory;
import app.di2.ConfigLookupModule;
import app.di2.ConfigModule;
import app.di2.ConfigLookupSetupViewModelFactory;
import app.di2.ConnectionModule;
import app.di2.ConnectionMonitorModule;
import app.di2.ConnectionStatusModule;
import app.di2.DraftGalleryViewModelFactory;
import app.di2.ContentProcessingModule;
import app.di2.AlbumFolderPresenterImplFactory;
import app.di2.ContentsModule;
import app.di2.ContentSelectionPresenterFactory;
import app.di2.ContextFactory;
import app.di2.CacheLocationNotificationFactory;
import app.di2.WifiServiceDiscoveryFactory;
import app.di2.MonumentApiClientFactory;
import app.di2.CoreModule;
import app.di2.CloudApiHeadersProviderFactory;
import app.di2.ClientSetupFactory;
import app.di2.DeviceInfoSetupFactory;
import app.di2.DateEditModule;
import app.di2.DateEditorFactory;
import app.di2.DateEditViewModelFactory;
import app.di2.DiagnosticsModule;
import app.di2.UserSharePresenterFactory;
import app.di2.DispatcherModule;
import app.di2.DownloadPresenterModule;
import app.di2.DraftModule;
import app.di2.EditPersonModule;
import app.di2.EditorPresenterFactory;
import app.di2.ViewModelRegistryFactory;
import app.di2.PersonsModulePresenterFactory;
import app.di2.ExporterFactory;
import app.di2.ExporterModule;
import app.di2.VolumesViewModelFactory;
import app.di2.FeatureModule;
import app.di2.FolderModulePresenterFactory;
import app.di2.SdCardPresenterFactory;
import app.di2.FileStorageFactory;
import app.di2.DiagnosticPresenterFactory;
import app.di2.FolderModule;
import app.di2.FolderPickerModule;
import app.di2.FreeSpaceModule;
import app.di2.AutoUploadPresenterFactory;
import app.di2.GalleryModule;
import app.di2.HeaderViewModelFactory;
import app.di2.DailyPhotosViewStateFactory;
import app.di2.HistoryModule;
import app.di2.ContentsEditDelegateFactory;
import app.di2.ImageDownloadModule;
import app.di2.ContentDetailsPresenterFactory;
import app.di2.LocationSearchFactory;
import app.di2.ImageModule;
import app.di2.SharePresenterFactory;
import app.di2.RouteSetupPresenterFactory;
import app.di2.CloudConnectViewModelFactory;
import app.di2.ClientSetupPresenterFactory;
import app.di2.IndexModule;
import app.di2.UserDetailStateFactory;
import app.di2.FolderPickerFolderPresenterFactory;
import app.di2.LibraryModule;
import app.di2.LibraryRepositoryFactory;
import app.di2.SearchPresenterFactory;
import app.di2.PinResetPresenterFactory;
import app.di2.DeviceSetupViewModelFactory;
import app.di2.PhotoProcessingGalleryViewModelFactory;
import app.di2.LocationModule;
import app.di2.PlayerSetupViewModelFactory;
import app.di2.MainTabViewModelFactory;
import app.di2.MainScreenModule;
import app.di2.ClientApiHeadersProviderFactory;
import app.di2.MediaIndexerFactory;
import app.di2.DraftPersonsPresenterFactory;
import app.di2.MediaStoreModule;
import app.di2.MediaStoreProvider;
import app.di2.SlideshowViewModelFactory;
import app.di2.DefaultExecutorSupplierFactory;
import app.di2.MigrationViewModelModule;
import app.di2.UserDetailPresenterFactory;
import app.di2.ModelModule;
import app.di2.ModuleRouter;
import app.di2.ResourceStringsFactory;
import app.di2.NetworkConfigModule;
import app.di2.NetworkModule;
import app.di2.SettingsViewModelFactory;
import app.di2.NetworkPrefsModule;
import app.di2.ObservableCounterFactory;
import app.di2.CloudConnectPresenterFactory;
import app.di2.DeviceSetupPresenterFactory;
import app.di2.PersonsModule;
import app.di2.PersonPresenterFactory;
import app.di2.PhotoIndexModule;
import app.di2.PhotoModule;
import app.di2.PhotoProcessingModule;
import app.di2.DailyPhotosPresenterImplFactory;
import app.di2.TagGalleryViewModelFactory;
import app.di2.PinModule;
import app.di2.MonumentConnectionManagerFactory;
import app.di2.EditPresenterFactory;
import app.di2.SetupPresenterModule;
import app.di2.PlaybackModule;
import app.di2.PlayerModule;
import app.di2.ServerSetupPresenterImplFactory;
import app.di2.PresenterModule;
import app.di2.ContentsLoaderFactory;
import app.di2.TimeMachinePresenterFactory;
import app.di2.DeviceVersionFetcherFactory;
import app.di2.ProvideAlbumCoverPresenterFactory;
import app.di2.ProvideAlbumPresenterFactory;
import app.di2.ProvideConnectionMonitorFactory;
import app.di2.ProvideConnectionStatusViewModelFactory;
import app.di2.ProvideDownloadNotifierFactory;
import app.di2.ProvideDownloadPresenterFactory;
import app.di2.ProvideFacePersonPresenterFactory;
import app.di2.ProvideFaceViewModelFactory;
import app.di2.ProvideFavoritePresenterFactory;
import app.di2.ProvideFileDownloadNotifierFactory;
import app.di2.ProvideFolderViewModelFactory;
import app.di2.ProvideFreeSpaceControllerFactory;
import app.di2.ProvideFreeSpaceViewModelFactory;
import app.di2.ProvideFreeUpSpaceNotificationFactory;
import app.di2.ProvideLocationDatabaseFactory;
import app.di2.ProvideLocationRepoFactory;
import app.di2.ProvideMainPresenterFactory;
import app.di2.ProvideMigrateThumbnailViewModelFactory;
import app.di2.ProvideObservableFlagStateFactory;
import app.di2.ProvidePersonEditPresenterFactory;
import app.di2.ProvideSearchContentProcessorFactory;
import app.di2.ProvideSelectCacheLocationViewModelFactory;
import app.di2.ProvideSettingsPresenterFactory;
import app.di2.ProvideSetupAccountPresenterFactory;
import app.di2.ProvideSyncServiceFactory;
import app.di2.SessionFactorySetupViewModelFactory;
import app.di2.ProvideUserStatusFactory;
import app.di2.ProvideWifiScannerFactory;
import app.di2.SetupPresenterImplFactory;
import app.di2.TagContentListPresenterFactory;
import app.di2.EmailSubmitCloudConnectViewModelFactory;
import app.di2.QueueManagerFactory;
import app.di2.QueueModule;
import app.di2.FacePresenterFactory;
import app.di2.ThumbnailLoaderFactory;
import app.di2.FacePresenterModule;
import app.di2.ReaderModule;
import app.di2.PlaybackGalleryViewModelFactory;
import app.di2.SurprisePresenterFactory;
import app.di2.VolumesPresenterFactory;
import app.di2.SelectionStateFactory;
import app.di2.ContentsContentListPresenterFactory;
import app.di2.RouteModule;
import app.di2.WifiSetupFactory;
import app.di2.ShareRouteSetupPresenterFactory;
import app.di2.FaceConfirmPresenterFactory;
import app.di2.AlbumFolderItemRepositoryFactory;
import app.di2.SchedulerModule;
import app.di2.ResourceLoaderFactory;
import app.di2.ConnectionManagerProviderFactory;
import app.di2.DeviceResetPresenterFactory;
import app.di2.ModuleRouterVolumeListViewModelFactory;
import app.di2.PhotosObservablesFactory;
import app.di2.ServiceModule;
import app.di2.GalleryPresenterFactory;
import app.di2.ArchiveStoreFactory;
import app.di2.VolumeListPresenterFactory;
import app.di2.SessionFactoryModule;
import app.di2.VolumeListModule;
import app.di2.SessionModule;
import app.di2.EditorStateFactory;
import app.di2.VolumeListModuleViewModelFactory;
import app.di2.SessionSetupViewModelFactory;
import app.di2.SettingsModule;
import app.di2.UploadNotificationManagerFactory;
import app.di2.MssPresenterFactory;
import app.di2.AlbumViewStateFactory;
import app.di2.SetupModule;
import app.di2.ContentShareStateFactory;
import app.di2.MigrateThumbnailPresenterFactory;
import app.di2.ShareModule;
import app.di2.ShareRouteModule;
import app.di2.SlideshowModule;
import app.di2.StatsModule;
import app.di2.FaceContentLoaderFactory;
import app.di2.BleConnectionFactory;
import app.di2.ContentsPresenterFactory;
import app.di2.SchedulerFactory;
import app.di2.PlayerSettingsPresenterFactory;
import app.di2.MssPresenterModule;
import app.di2.SyncModule;
import app.di2.PlayerGalleryViewStateFactory;
import app.di2.EmailSubmitPresenterFactory;
import app.di2.SelectionViewModelFactory;
import app.di2.SyncSetupModule;
import app.di2.CloudApiInterceptorFactory;
import app.di2.ZonePresenterFactory;
import app.di2.TagModule;
import app.di2.UploadStatusViewModelFactory;
import app.di2.AlbumPresenterModule;
import app.di2.TaskModule;
import app.di2.ContentShareListenerFactory;
import app.di2.AlbumPresenterItemRepositoryFactory;
import app.di2.MonumentApiServiceFactory;
import app.di2.ObservableHeaderStateFactory;
import app.di2.ContentObservablesFactory;
import app.di2.TimerModule;
import app.di2.TrackGalleryViewModelFactory;
import app.di2.TrackModule;
import app.di2.SignupPresenterImplFactory;
import app.di2.TransferModule;
import app.di2.SelectContentProcessorFactory;
import app.di2.UploadDaoFactory;
import app.di2.UploadDatabaseFactory;
import app.di2.UploadDatabaseModule;
import app.di2.UploadDatabaseProvider;
import app.di2.UploadModule;
import app.di2.SlideshowControlPresenterFactory;
import app.di2.UploadSessionFactory;
import app.di2.UploadTaskProvider;
import app.di2.SlideshowPresenterFactory;
import app.di2.ConnectExistingPresenterFactory;
import app.di2.ManualSerialEntryPresenterFactory;
import app.di2.WebClientModule;
import app.di2.MapPresenterFactory;
import app.di2.WorkManagerFactory;
import app.di2.ThumbnailWriterFactory;
import app.di2.ZoneModule;
import app.diagnostics.DiagnosticLogsPresenter;
import app.diagnostics.DiagnosticLogsPresenterFactory;
import app.diagnostics.DiagnosticPresenter;
import app.dialog.MssPresenter;
import app.editor.FragmentDependencies;
import app.editor.GalleryViewModel;
import app.events.MediaStoreRepositoryFactory;
import app.factory.AlbumContentMigrationProvider;
import app.factory.AutoUploadFolderMigrationProvider;
import app.factory.CameraUsersMigrationProvider;
import app.factory.ClearUploadingContentMigrationProvider;
import app.factory.DayMonthNamesSeedMigrationProvider;
import app.factory.ContentFieldResetMigrationProvider;
import app.factory.DiskCacheCleanupMigrationProvider;
import app.factory.MigrationRunner;
import app.factory.MigrationRunnerProvider;
import app.factory.FaceContentMigrationProvider;
import app.factory.FavoritesMigrationProvider;
import app.factory.LocationDatabaseMigrationProvider;
import app.factory.MediaIdMigrationProvider;
import app.factory.ContentFixupMigrationProvider;
import app.factory.PersonSyncMigrationProvider;
import app.factory.ClientAddressMigrationProvider;
import app.factory.PreferencesMigrationProvider;
import app.factory.SearchEventImportMigrationProvider;
import app.factory.TempFileCleanupMigrationProvider;
import app.factory.ThumbnailCleanupMigrationProvider;
import app.factory.FcmTokenSentMigrationProvider;
import app.factory.LocationCountsMigrationProvider;
import app.factory.PersonContentLinkMigrationProvider;
import app.factoryreset.BleConnection;
import app.factoryreset.ClientSetup;
import app.factoryreset.DeviceInfoSetup;
import app.factoryreset.FactoryResetManager;
import app.factoryreset.FactoryResetManagerFactory;
import app.factoryreset.WifiSetup;
import app.factoryreset2.DeviceSetupPresenter;
import app.factoryreset2.DeviceSetupViewModel;
import app.factoryreset2.FactoryResetActivityInjector;
import app.filecache.FileCache;
import app.firmware.FirmwareUpdateRequiredActivityBinding;
import app.image.ImageDownloaderProvider;
import app.inject.AutoUploadTriggerWorkerInjector;
import app.inject.AutoUploadWorkerInjector;
import app.inject.BootReceiverInjector;
import app.location3.ContentsEditLocationInjector;
import app.locations.LocationFragmentInjector;
import app.movetofolder.MoveToFolderActivityInjector;
import app.movetofolder.MoveToFolderFragmentInjector;
import app.movetofolder.SelectionState;
import app.network.MonumentApiService;
import app.network.ThumbnailLoader;
import app.network.ThumbnailWriter;
import app.network.headers.ClientApiHeadersProvider;
import app.network.headers.ClientApiInterceptor;
import app.network.headers.CloudApiHeadersProvider;
import app.network.headers.CloudApiInterceptor;
import app.notification.CacheLocationNotification;
import app.notification.DownloadNotifier;
import app.notification.FileDownloadNotifier;
import app.notification.FreeUpSpaceNotification;
import app.notifications.NotificationFactory;
import app.notifications.NotificationScheduler;
import app.notifications.NotificationWorkerInjector;
import app.notifications.wiring.NotificationInjector;
import app.photos.ContentProcessDialogInjector;
import app.photos.ContentProcessor;
import app.photos.ContentProcessorFactory;
import app.photos.ObservableCounter;
import app.place.search.PlaceSearchSource;
import app.preferences.PreferenceStore;
import app.preferences.PreferenceStoreFactory;
import app.preferences.RealmQueries;
import app.preferences.RealmQueriesProvider;
import app.refresh.DataRefresher;
import app.sdcard.OfflineSdCardBinder;
import app.search.processor.SearchContentProcessor;
import app.settings.SettingsViewModel;
import app.settings.binding.MigrateThumbnailDialogBinding;
import app.settings.binding.MigrateThumbnailWorkerBinding;
import app.settings.binding.SelectCacheLocationDialogBinding;
import app.settings.binding.SelectCacheLocationViewModel;
import app.settings2.ConnectionStatusViewModel;
import app.setup.options.SetupOptionsInjector;
import app.setup3.EmailSetupPresenterImpl;
import app.share.ContentShareDialogInjector;
import app.share2.DownloadServiceInjector;
import app.slideshow.SlideshowBinder;
import app.slideshow.SlideshowViewModel;
import app.strings.ResourceStrings;
import app.surprise.SurprisePresenter;
import app.surprise2.FavoritePresenter;
import app.ui.offlineusers.OfflineUsersInjector;
import app.ui.person.FaceContentProcessor;
import app.ui.person.PersonOptionsBinder;
import app.ui.persons.PersonsActivityFields;
import app.ui.persons2.SuggestedPersonsInjector;
import app.upload.UploadManager;
import app.upload.UploadManager_Factory;
import app.upload.UploadNotificationManager;
import app.upload.UploadNotificationReceiverInjector;
import app.upload.UploadQueueResumeWorkerInjector;
import app.upload.UploadServiceInjector;
import app.upload.UploadWorkerInjector;
import app.upload.data.AutoUploadFolderDao;
import app.upload.data.AutoUploadFolderRepository;
import app.upload.data.ContentUploadDao;
import app.upload.data.ContentUploadRepository;
import app.upload2.AutoUploadPresenter;
import app.upload2.UploadStatusInjector;
import app.upload2.UploadStatusViewModel;
import app.users.UserDetailState;
import app.util.FilePaths;
import app.util.LocalFileCleaner;
import app.util.MonumentApiClient;
import app.util.ThumbsStoreFactory;
import app.util.WifiServiceDiscovery;
import app.volume.ConnectionMonitor;
import connectexisting.ConnectExistingPresenter;
import connection.ArchiveStore;
import connection.ConnectionManagerProvider;
import connection.MonumentConnectionManager;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import deviceinfo.DeviceInfoProvider;
import encoding.Encoder;
import executors.DefaultExecutorSupplier;
import face.ConfirmFacesInjector;
import firmware.ConnectionNotOnSameWifiInjector;
import io.reactivex.Scheduler;
import newuser.UsernameInputPresenter;
import persons.PersonsInteractor;
import pinentry.EditorState;
import resources.ResourceLoader;
import search.SearchPresenter;
import signup.SignupViewModel;
import storage.FileStorage;
import upload.UploadPreferencePresenter;
import username.NameInput;
import viewmodel.ViewModelRegistry;

/**
 * The app's dependency graph, written by hand in the form Dagger generates (no annotation processor
 * runs in this build). It creates the modules once, builds each binding through the module's
 * factory, holds the bindings that the modules scope as singletons in a LazyProvider, and serves
 * dagger-android's AndroidInjection for the screens, fragments, services and receivers that inject
 * themselves: each has its subcomponent interface in this package, whose injector fills the
 * target's fields through its member injector, with the bindings of the screen's own module.
 */
public final class DaggerAppComponent implements AppComponent, ViewInjector, EventsAndUsersInjector, GlideModuleInjector, AutoUploadJobServiceInjector, WorkerInjector {
    /**
     * Modules kept in fields are shared by every binding that names them; modules that serve a
     * single screen are created inside that screen's inject method instead, at each injection.
     */
    private final AppModule appModule = new AppModule();
    /**
     * Always yields the Application given to the builder; the context, and through it most
     * bindings, derive from this.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<Context> contextProvider;
    private final Provider<DefaultExecutorSupplier> executorSupplierProvider;
    private final Provider<ViewModelRegistry> viewModelRegistryProvider;
    private final Provider<Scheduler> schedulerProvider;
    private final Provider<ResourceStrings> resourceStringsProvider;
    private final Provider<ResourceLoader> resourceLoaderProvider;
    private final Provider<WorkManager> workManagerProvider;

    private final Provider<PreferenceStore> preferenceStoreProvider;
    private final Provider<RealmCompactManager> realmCompactManagerProvider;

    private final Provider<UserStatus> userStatusProvider;

    private final Provider<RealmQueries> realmQueriesProvider;
    private final Provider<FilePaths> filePathsProvider;
    private final Provider<FileCache> fileCacheProvider;
    private final Provider<MediaStoreRepository> mediaStoreRepositoryProvider;
    private final Provider<ContentProcessor> contentProcessorProvider;
    private final Provider<OrphanContentCleaner> orphanContentCleanerProvider;

    /**
     * Every network binding below takes this same CoreModule instance.
     */
    private final CoreModule coreModule = new CoreModule();
    private final Provider<ClientApiHeadersProvider> clientApiHeadersProvider;
    private final Provider<ClientApiInterceptor> clientApiInterceptorProvider;
    private final Provider<CloudApiHeadersProvider> cloudApiHeadersProvider;
    private final Provider<CloudApiInterceptor> cloudApiInterceptorProvider;
    private final Provider<MonumentApiService> monumentApiServiceProvider;
    private final Provider<ThumbnailLoader> thumbnailLoaderProvider;
    private final Provider<ThumbnailWriter> thumbnailWriterProvider;
    private final Provider<WifiServiceDiscovery> wifiServiceDiscoveryProvider;
    private final Provider<MonumentApiClient> monumentApiClientProvider;
    private final Provider<Encoder> encoderProvider;
    private final Provider<ArchiveStore> archiveStoreProvider;
    private final Provider<DeviceVersionFetcher> deviceVersionFetcherProvider;
    private final Provider<MonumentConnectionManager> monumentConnectionManagerProvider;
    private final Provider<ConnectionManagerProvider> connectionManagerProvider;
    private final Provider<ImageDownloaderProvider> imageDownloaderProvider;
    private final Provider<ImageDownloadServiceBinder> imageDownloadServiceBinderProvider;

    private final UploadDatabaseModule uploadDatabaseModule = new UploadDatabaseModule();
    private final Provider<UploadDatabase> uploadDatabaseProvider;
    private final Provider<ContentUploadDao> contentUploadDaoProvider;
    private final Provider<ContentUploadRepository> contentUploadRepositoryProvider;
    private final Provider<AutoUploadFolderDao> autoUploadFolderDaoProvider;
    private final Provider<AutoUploadFolderRepository> autoUploadFolderRepositoryProvider;
    private final Provider<UploadStatusViewModel> uploadStatusViewModelProvider;
    private final Provider<UploadManager> uploadManagerProvider;
    private final Provider<AutoUploadManager> autoUploadManagerProvider;
    private final AutoUploadPresenterModule autoUploadPresenterModule = new AutoUploadPresenterModule();
    private final Provider<AutoUploadPresenter> autoUploadPresenterProvider;

    private final LocationModule locationModule = new LocationModule();
    private final SyncModule syncModule = new SyncModule();
    private final Provider<LocationDatabase> locationDatabaseProvider;
    private final Provider<SyncScheduler> syncSchedulerProvider;
    private final Provider<DataRefresher> dataRefresherProvider;
    private final Provider<LocalFileCleaner> localFileCleanerProvider;
    private final Provider<SyncTransactionApplier> syncTransactionApplierProvider;
    /**
     * Yields the MigrationRunner that the sync engine is given.
     */
    private final Provider<MigrationRunner> migrationsProvider;
    private final Provider<SyncEngine> syncEngineProvider;
    private final Provider<MonumentSyncAdapter> monumentSyncAdapterProvider;
    private final Provider<SyncLifecycleManager> syncLifecycleManagerProvider;

    private final Provider<NotificationFactory> notificationFactoryProvider;
    private final Provider<CacheLocationNotification> cacheLocationNotificationProvider;
    private final Provider<FreeUpSpaceNotification> freeUpSpaceNotificationProvider;
    private final Provider<FileDownloadNotifier> fileDownloadNotifierProvider;
    private final Provider<UploadNotificationManager> uploadNotificationManagerProvider;

    private final BluetoothModule bluetoothModule = new BluetoothModule();
    private final EmailSubmitModule emailSubmitModule = new EmailSubmitModule();
    private final CloudConnectViewModelModule cloudConnectViewModelModule = new CloudConnectViewModelModule();
    private final Provider<FileStorage> fileStorageProvider;
    private final Provider<BleConnection> bleConnectionProvider;
    private final Provider<DeviceInfoSetup> deviceInfoSetupProvider;
    private final Provider<ClientSetup> clientSetupProvider;
    private final Provider<WifiSetup> wifiSetupProvider;
    private final Provider<FactoryResetManager> factoryResetManagerProvider;
    private final Provider<DeviceSetupViewModel> deviceSetupViewModelProvider;
    private final Provider<DeviceSetupPresenter> deviceSetupPresenterProvider;
    private final Provider<DeviceResetPresenter> deviceResetPresenterProvider;
    private final Provider<CloudConnectViewModel> cloudConnectViewModelProvider;
    private final Provider<EmailSubmitPresenter> emailSubmitPresenterProvider;
    private final Provider<DeviceInfoProvider> deviceInfoProvider;

    private final GalleryModule galleryModule = new GalleryModule();
    private final MigrationViewModelModule migrationViewModelModule = new MigrationViewModelModule();
    private final ShareModule shareModule = new ShareModule();
    private final SlideshowModule slideshowModule = new SlideshowModule();
    private final ServiceModule serviceModule = new ServiceModule();
    private final Provider<GalleryViewModel> galleryViewModelProvider;
    /**
     * Held in a LazyProvider, so PhotoView and ContentProcessDialog receive the same counter
     * object.
     */
    private final Provider<ObservableCounter> contentProcessCounterProvider;
    private final Provider<PlaceSearchSource> placeSearchSourceProvider;
    /**
     * Not held: each get() asks the share module again through the view-model registry, so the
     * component itself keeps no share state.
     */
    private final Provider<ContentShareState> contentShareStateProvider;
    private final Provider<SlideshowViewModel> slideshowViewModelProvider;
    /**
     * Not held either: each get() calls the service module's provide method; gallery pages,
     * PhotoView, AlbumActivity, the contents editors and SearchActivity all call it.
     */
    private final Provider<SelectionViewModel> selectionViewModelProvider;
    private final Provider<DownloadNotifier> downloadNotifierProvider;

    private final FolderModule folderModule = new FolderModule();
    private final FolderPickerModule folderPickerModule = new FolderPickerModule();
    private final PhotoProcessingModule photoProcessingModule = new PhotoProcessingModule();
    private final SettingsModule settingsModule = new SettingsModule();
    private final NetworkConfigModule networkConfigModule = new NetworkConfigModule();
    private final Provider<AlbumsProcessor> albumsProcessorProvider;
    private final Provider<FolderPresenter> folderPresenterProvider;
    private final Provider<FolderViewModel> folderViewModelProvider;
    /**
     * The selection state for the move-to-folder screen, its fragment and the folder-picker
     * presenter, all of which read it from this one LazyProvider.
     */
    private final Provider<SelectionState> folderSelectionStateProvider;
    /**
     * Qualified because the simple name FolderPresenter is already imported from app.album.picker
     * for folderPresenterProvider.
     */
    private final Provider<app.movetofolder.FolderPresenter> folderPickerPresenterProvider;
    private final Provider<GalleryViewModel> searchGalleryViewModelProvider;
    private final Provider<SearchContentProcessor> searchContentProcessorProvider;
    /**
     * Holds the SearchPresenter that SearchActivity receives.
     */
    private final Provider<SearchPresenter> imageProcessorServiceProvider;
    private final Provider<SurprisePresenter> surprisePresenterProvider;
    private final Provider<FavoritePresenter> favoritePresenterProvider;

    private final ConnectionStatusModule connectionStatusModule = new ConnectionStatusModule();
    private final ConnectionMonitorModule connectionMonitorModule = new ConnectionMonitorModule();
    private final MssPresenterModule mssPresenterModule = new MssPresenterModule();
    private final Provider<ConnectionStatusViewModel> connectionStatusViewModelProvider;
    private final Provider<app.settings2.SettingsPresenter> connectionStatusPresenterProvider;
    private final Provider<ConnectionMonitor> connectionMonitorProvider;
    private final Provider<MssPresenter> mssPresenterProvider;
    private final Provider<SelectCacheLocationViewModel> selectCacheLocationViewModelProvider;

    private final AlbumFolderModule albumFolderModule = new AlbumFolderModule();
    private final PlayerModule playerModule = new PlayerModule();
    private final Provider<AlbumsBindingState> albumsBindingStateProvider;
    /**
     * The ItemRepository the album folder presenter uses; AlbumActivity builds a separate
     * repository at each injection.
     */
    private final Provider<ItemRepository> albumSharingProvider;
    private final Provider<AlbumFolderPresenterImpl> albumFolderPresenterProvider;
    private final Provider<SettingsViewModel> settingsViewModelProvider;
    private final Provider<DiagnosticLogsPresenter> diagnosticLogsPresenterProvider;
    private final Provider<DiagnosticPresenter> diagnosticPresenterProvider;

    private final FreeSpaceModule freeSpaceModule = new FreeSpaceModule();

    private final RouteModule routeModule = new RouteModule();

    /** AndroidInjector factories by the class of the object they inject. */
    private final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories = new HashMap<>();

    /**
     * Private: only Builder.build() calls it, after checking that the application is set.
     */
    private DaggerAppComponent(Application application) {
        // The assignments run in dependency order because each factory keeps the provider objects
        // it is handed; a provider must therefore be assigned before any factory that takes it,
        // starting with the application.
        applicationProvider = InstanceFactory.create(application);
        contextProvider = ContextFactory.create(appModule, applicationProvider);
        // The app module's bindings need nothing beyond the context, so they come right after it.
        executorSupplierProvider = DefaultExecutorSupplierFactory.create(appModule);
        viewModelRegistryProvider = ViewModelRegistryFactory.create(appModule);
        schedulerProvider = SchedulerFactory.create(appModule);
        resourceStringsProvider = ResourceStringsFactory.create(appModule, contextProvider);
        resourceLoaderProvider = ResourceLoaderFactory.create(appModule, contextProvider);
        workManagerProvider = WorkManagerFactory.create(appModule, contextProvider);

        // Not wrapped in LazyProvider; inject methods call get() wherever they need the store,
        // often several times in one method.
        preferenceStoreProvider = PreferenceStoreFactory.create(contextProvider);
        realmCompactManagerProvider = RealmCompactManagerFactory.create(preferenceStoreProvider);

        // Derived from the stored preferences; nearly every network, sync and screen binding below
        // takes it.
        userStatusProvider = ProvideUserStatusFactory.create(appModule, preferenceStoreProvider);

        // getInstance() takes no dependencies, so it could sit anywhere in this order.
        realmQueriesProvider = RealmQueriesProvider.getInstance();
        // Fully qualified because ContextFactory is already imported from app.di2 for
        // contextProvider.
        filePathsProvider = app.util.ContextFactory.create(contextProvider);
        // Builds a new FileCache over the current FilePaths on every get(); callers that keep this
        // provider, such as the disk-cache migration and the file cleaner, get a fresh object per
        // call.
        fileCacheProvider = () -> new FileCache(filePathsProvider.get());
        mediaStoreRepositoryProvider = MediaStoreRepositoryFactory.create(contextProvider);
        contentProcessorProvider = ContentProcessorFactory.create(contextProvider, preferenceStoreProvider);
        // The orphan cleaner works through the Realm query helper; only the sync engine receives
        // it.
        orphanContentCleanerProvider = OrphanContentCleanerFactory.create(realmQueriesProvider);

        // The network stack is one per app: the connection manager (and the setup/sign-in presenters) set the
        // device's address on the API client's address store (ThumbnailLoader.setAddress), and every screen,
        // service and worker calls the device through that same client - a second client would have no address
        // ("The device address is not known"). Headers/interceptors carry the credentials of the session.
        clientApiHeadersProvider = LazyProvider.of(ClientApiHeadersProviderFactory.create(coreModule, preferenceStoreProvider,
                contextProvider));
        // The client-side chain runs headers from preferences and context, then this interceptor,
        // then the thumbnail loader and the device version fetcher; the cloud side mirrors it with
        // its own headers and interceptor.
        clientApiInterceptorProvider = LazyProvider.of(ClientApiInterceptorFactory.create(coreModule, clientApiHeadersProvider));
        cloudApiHeadersProvider = LazyProvider.of(CloudApiHeadersProviderFactory.create(coreModule, preferenceStoreProvider));
        cloudApiInterceptorProvider = LazyProvider.of(CloudApiInterceptorFactory.create(coreModule, cloudApiHeadersProvider));
        // The cloud service goes through the cloud interceptor, as does the thumbnail writer,
        // while the thumbnail loader uses the client one.
        monumentApiServiceProvider = LazyProvider.of(MonumentApiServiceFactory.create(coreModule, cloudApiInterceptorProvider));
        thumbnailLoaderProvider = LazyProvider.of(ThumbnailLoaderFactory.create(coreModule, clientApiInterceptorProvider,
                userStatusProvider));
        thumbnailWriterProvider = LazyProvider.of(ThumbnailWriterFactory.create(coreModule, cloudApiInterceptorProvider,
                userStatusProvider));
        wifiServiceDiscoveryProvider = LazyProvider.of(WifiServiceDiscoveryFactory.create(coreModule, contextProvider));
        // Gathers loader, writer, cloud service, Wi-Fi discovery and preferences into the single
        // client the rest of the graph takes.
        monumentApiClientProvider = LazyProvider.of(MonumentApiClientFactory.create(coreModule, thumbnailLoaderProvider,
                thumbnailWriterProvider, monumentApiServiceProvider, wifiServiceDiscoveryProvider,
                preferenceStoreProvider));
        // The image cache the connection managers clear on an address change (one Glide cache per app).
        encoderProvider = LazyProvider.of(() -> new Encoder(contextProvider.get(), monumentApiClientProvider.get()));
        // The connection managers, the swappable holder over them and the downloaders' holder are one
        // per app: AccountConnector.connectAccount switches the shared holders to the cloud after sign-in,
        // and the sync service, connection monitor and screens must all see that switch.
        archiveStoreProvider = LazyProvider.of(ArchiveStoreFactory.create(coreModule, monumentApiClientProvider,
                preferenceStoreProvider, contextProvider, encoderProvider));
        // Uses the client interceptor, so version requests carry the same headers as thumbnail
        // loads.
        deviceVersionFetcherProvider = LazyProvider.of(DeviceVersionFetcherFactory.create(coreModule,
                clientApiInterceptorProvider, userStatusProvider));
        monumentConnectionManagerProvider = LazyProvider.of(MonumentConnectionManagerFactory.create(coreModule,
                monumentApiClientProvider, preferenceStoreProvider, deviceVersionFetcherProvider,
                executorSupplierProvider, encoderProvider, userStatusProvider));
        // Chooses between the archive store and the direct connection manager by the user status;
        // diagnostics, the offline screens, firmware update, the sync adapter and uploads all ask
        // this one holder.
        connectionManagerProvider = LazyProvider.of(ConnectionManagerProviderFactory.create(coreModule, archiveStoreProvider,
                monumentConnectionManagerProvider, userStatusProvider));
        // One downloader holder, shared by the image loaders, the download services, the image
        // download service and the gallery's edit presenter.
        imageDownloaderProvider = LazyProvider.of(ImageDownloaderProviderFactory.create(coreModule, userStatusProvider,
                monumentApiClientProvider, preferenceStoreProvider));
        // One binding to the image download service per app: the sync adapter binds it, the cache-migration
        // presenter asks isRunning() of it.
        imageDownloadServiceBinderProvider = LazyProvider.of(ImageDownloadServiceBinderFactory.create(contextProvider));

        // One database object: Room tells the observers of a table about writes made through the same object only.
        uploadDatabaseProvider = LazyProvider.of(UploadDatabaseFactory.create(uploadDatabaseModule, contextProvider));
        // Not held, yet every DAO comes from the single database above, and each repository from
        // its DAO provider.
        contentUploadDaoProvider = UploadDaoFactory.create(uploadDatabaseModule, uploadDatabaseProvider);
        contentUploadRepositoryProvider = UploadSessionFactory.create(uploadDatabaseModule, contentUploadDaoProvider);
        // Yields the AutoUploadFolderDao, again from the shared database.
        autoUploadFolderDaoProvider = UploadDatabaseProvider.create(uploadDatabaseModule, uploadDatabaseProvider);
        autoUploadFolderRepositoryProvider = UploadTaskProvider.create(uploadDatabaseModule, autoUploadFolderDaoProvider);
        // Comes from the view-model registry; the upload manager, the upload status screen and
        // PhotoView all take it from this provider.
        uploadStatusViewModelProvider = UploadStatusViewModelFactory.create(uploadDatabaseModule, viewModelRegistryProvider);
        // One manager: the upload service runs it, and the screens and the notification's actions stop and watch that run.
        uploadManagerProvider = LazyProvider.of(UploadManager_Factory.create(contextProvider,
                preferenceStoreProvider, monumentApiClientProvider, connectionManagerProvider,
                contentUploadRepositoryProvider, uploadStatusViewModelProvider, userStatusProvider));
        // Not wrapped in LazyProvider: the auto-upload service and the two auto-upload workers
        // each call get() on it.
        autoUploadManagerProvider = AutoUploadManagerFactory.create(mediaStoreRepositoryProvider,
                realmQueriesProvider, contentUploadRepositoryProvider, autoUploadFolderRepositoryProvider);
        // The dependencies are resolved at its first get() and kept for the presenter's life; the
        // upload status screen is its only receiver here.
        autoUploadPresenterProvider = LazyProvider.of(() -> AutoUploadPresenterFactory.provide(autoUploadPresenterModule,
                preferenceStoreProvider.get(), mediaStoreRepositoryProvider.get(),
                contentUploadRepositoryProvider.get(), autoUploadFolderRepositoryProvider.get(),
                uploadManagerProvider.get(), executorSupplierProvider.get(),
                imageDownloadServiceBinderProvider.get()));

        // Shared by the location migration and the place search source, which both take this
        // provider.
        locationDatabaseProvider = LazyProvider.of(ProvideLocationDatabaseFactory.create(locationModule, contextProvider));
        syncSchedulerProvider = com.elmera.app.sync.SyncSchedulerFactory.create(contextProvider);
        // A new DataRefresher per get(): the transaction applier and each MainActivity get their
        // own.
        dataRefresherProvider = () -> new DataRefresher(preferenceStoreProvider.get(), executorSupplierProvider.get());
        localFileCleanerProvider = ThumbsStoreFactory.create(filePathsProvider, fileCacheProvider);
        // Applies synced transactions using the media store, preferences, the local file cleaner
        // and the refresher.
        syncTransactionApplierProvider = SyncTransactionApplierFactory.create(mediaStoreRepositoryProvider,
                preferenceStoreProvider, localFileCleanerProvider, dataRefresherProvider);
        // The migrations are handed over as providers, not built objects. The getInstance()
        // entries take no dependencies; the create(...) ones take the providers they need, such as
        // the folder repository for the auto-upload folder migration or the location database for
        // the location migration.
        migrationsProvider = MigrationRunnerProvider.create(
                SearchEventImportMigrationProvider.create(contextProvider),
                ThumbnailCleanupMigrationProvider.create(contextProvider, preferenceStoreProvider),
                PreferencesMigrationProvider.create(contextProvider),
                ClientAddressMigrationProvider.create(contextProvider),
                ContentFieldResetMigrationProvider.create(preferenceStoreProvider),
                DiskCacheCleanupMigrationProvider.create(fileCacheProvider),
                TempFileCleanupMigrationProvider.create(filePathsProvider),
                DayMonthNamesSeedMigrationProvider.getInstance(),
                AlbumContentMigrationProvider.getInstance(),
                PersonContentLinkMigrationProvider.getInstance(),
                ClearUploadingContentMigrationProvider.getInstance(),
                PersonSyncMigrationProvider.create(monumentApiClientProvider, preferenceStoreProvider),
                LocationDatabaseMigrationProvider.create(contextProvider, locationDatabaseProvider, userStatusProvider),
                LocationCountsMigrationProvider.create(preferenceStoreProvider),
                FavoritesMigrationProvider.getInstance(),
                FcmTokenSentMigrationProvider.create(preferenceStoreProvider),
                CameraUsersMigrationProvider.create(preferenceStoreProvider),
                AutoUploadFolderMigrationProvider.create(autoUploadFolderRepositoryProvider),
                ContentFixupMigrationProvider.getInstance(),
                MediaIdMigrationProvider.create(mediaStoreRepositoryProvider, contextProvider),
                FaceContentMigrationProvider.getInstance());
        // The engine gets the transaction applier, the migration runner, the API client and the
        // orphan cleaner; SyncManagerService receives it.
        syncEngineProvider = ProvideSyncServiceFactory.create(syncModule, preferenceStoreProvider,
                syncTransactionApplierProvider, migrationsProvider, monumentApiClientProvider,
                orphanContentCleanerProvider, userStatusProvider);
        // The adapter takes the engine's provider plus the shared connection holder, image
        // download binder and compaction manager; ConfigurationSyncAdapterService receives it.
        monumentSyncAdapterProvider = MonumentSyncAdapterFactory.create(contextProvider, syncSchedulerProvider,
                syncEngineProvider, preferenceStoreProvider, monumentApiClientProvider, connectionManagerProvider,
                imageDownloadServiceBinderProvider, realmCompactManagerProvider);
        // One per app: the billing client; SyncLifecycleManager starts and stops its connection with the
        // app's foreground and the paywall reads its answers.
        fileStorageProvider = LazyProvider.of(FileStorageFactory.create(appModule, contextProvider, userStatusProvider));
        // One manager: it holds the sync service's binding, which the application stops and the screens' lifecycle handlers pause and resume.
        syncLifecycleManagerProvider = LazyProvider.of(SyncLifecycleManagerFactory.create(contextProvider,
                connectionManagerProvider, monumentApiClientProvider, preferenceStoreProvider,
                imageDownloadServiceBinderProvider, fileStorageProvider));

        // The notification helpers are not held; each get() asks the app module with the context.
        notificationFactoryProvider = app.di2.NotificationFactoryFactory.create(appModule, contextProvider);
        cacheLocationNotificationProvider = CacheLocationNotificationFactory.create(appModule, contextProvider);
        freeUpSpaceNotificationProvider = ProvideFreeUpSpaceNotificationFactory.create(appModule, contextProvider);
        fileDownloadNotifierProvider = ProvideFileDownloadNotifierFactory.create(appModule, contextProvider);
        uploadNotificationManagerProvider = UploadNotificationManagerFactory.create(appModule, contextProvider);

        // One per app: the Bluetooth connection to the device, which the setup screens use one after
        // the other (connect, Wi-Fi list, credentials, client id, reset). (fileStorageProvider: block sync.)
        bleConnectionProvider = LazyProvider.of(BleConnectionFactory.create(appModule, contextProvider));
        // These three and the factory reset manager are not held, but each wraps the single
        // Bluetooth connection above.
        deviceInfoSetupProvider = DeviceInfoSetupFactory.create(appModule, bleConnectionProvider, preferenceStoreProvider);
        clientSetupProvider = ClientSetupFactory.create(appModule, bleConnectionProvider, preferenceStoreProvider);
        wifiSetupProvider = WifiSetupFactory.create(appModule, bleConnectionProvider);
        factoryResetManagerProvider = FactoryResetManagerFactory.create(bleConnectionProvider);
        // One view model for the factory reset screen and its verification screen, both of which
        // read this provider.
        deviceSetupViewModelProvider = LazyProvider.of(
                DeviceSetupViewModelFactory.create(bluetoothModule, viewModelRegistryProvider));
        // Held, so reopening the reset screen hands it the same presenter with whatever state that
        // presenter kept.
        deviceSetupPresenterProvider = LazyProvider.of(DeviceSetupPresenterFactory.create(bluetoothModule,
                monumentApiClientProvider, viewModelRegistryProvider, preferenceStoreProvider,
                bleConnectionProvider));
        deviceResetPresenterProvider = LazyProvider.of(DeviceResetPresenterFactory.create(bluetoothModule,
                monumentApiClientProvider, viewModelRegistryProvider, preferenceStoreProvider,
                factoryResetManagerProvider));
        // Shared by the cloud connect, username input and deep-link screens, so they all see one
        // sign-up view model.
        cloudConnectViewModelProvider = LazyProvider.of(() -> EmailSubmitCloudConnectViewModelFactory.proxyProvide(
                emailSubmitModule, viewModelRegistryProvider.get()));
        // One presenter for CloudConnectActivity; its dependencies are fixed at the first get().
        emailSubmitPresenterProvider = LazyProvider.of(() -> EmailSubmitPresenterFactory.proxyProvide(
                emailSubmitModule, monumentApiClientProvider.get(), preferenceStoreProvider.get(),
                viewModelRegistryProvider.get(), resourceStringsProvider.get()));
        // InputInviteTokenActivity receives this as its presenter.
        deviceInfoProvider = LazyProvider.of(() -> ProvideDeviceInfoFactory.provideDeviceInfo(cloudConnectViewModelModule));

        // The gallery view model RecentlyDeletedActivity receives.
        galleryViewModelProvider = LazyProvider.of(GalleryModuleViewModelFactory.create(galleryModule, viewModelRegistryProvider));
        contentProcessCounterProvider = LazyProvider.of(() -> ObservableCounterFactory.provideObservableCounter(migrationViewModelModule,
                viewModelRegistryProvider.get()));
        // Place search for the location editor, over the shared location database.
        placeSearchSourceProvider = LazyProvider.of(ProvideLocationRepoFactory.create(locationModule, locationDatabaseProvider));
        // Calls the share module on each get(); PhotoView, AlbumActivity, both share dialogs,
        // SearchActivity, GalleryActivity and the surprise fragments take it from here.
        contentShareStateProvider = () -> ContentShareStateFactory.provideContentShareState(shareModule, viewModelRegistryProvider.get());
        // Not held; MainActivity, SettingsView, the slideshow screen and the slideshow dialog each
        // call get().
        slideshowViewModelProvider = SlideshowViewModelFactory.create(slideshowModule, viewModelRegistryProvider);
        selectionViewModelProvider = () -> SelectionViewModelFactory.proxyProvideSelectionViewModel(serviceModule, viewModelRegistryProvider.get());
        downloadNotifierProvider = ProvideDownloadNotifierFactory.create(appModule, contextProvider);

        // Not held; both folder presenters and the album folder presenter take it.
        albumsProcessorProvider = AlbumsProcessorFactory.create(preferenceStoreProvider, userStatusProvider);
        // Held presenter and view model for FolderFragment, so every folder fragment gets the same
        // pair.
        folderPresenterProvider = LazyProvider.of(FolderModulePresenterFactory.create(folderModule, monumentApiClientProvider,
                albumsProcessorProvider));
        folderViewModelProvider = LazyProvider.of(ProvideFolderViewModelFactory.create(folderModule,
                viewModelRegistryProvider));
        folderSelectionStateProvider = LazyProvider.of(SelectionStateFactory.create(folderPickerModule,
                viewModelRegistryProvider));
        folderPickerPresenterProvider = LazyProvider.of(FolderPickerFolderPresenterFactory.create(folderPickerModule,
                monumentApiClientProvider, albumsProcessorProvider, folderSelectionStateProvider));
        // SearchActivity's gallery view model, held like its presenter.
        searchGalleryViewModelProvider = LazyProvider.of(PhotoProcessingGalleryViewModelFactory.create(photoProcessingModule,
                viewModelRegistryProvider));
        // Its dependencies are read at the first get(); the search presenter below pulls it in the
        // same way.
        searchContentProcessorProvider = LazyProvider.of(() -> ProvideSearchContentProcessorFactory
                .provideSearchContentProcessor(photoProcessingModule, contextProvider.get(),
                        preferenceStoreProvider.get(), userStatusProvider.get()));
        imageProcessorServiceProvider = LazyProvider.of(() -> SearchPresenterFactory.provideSearchPresenter(photoProcessingModule,
                monumentApiClientProvider.get(), searchContentProcessorProvider.get()));
        // Held, so every SurpriseActivity instance gets the same presenter.
        surprisePresenterProvider = LazyProvider.of(SurprisePresenterFactory.create(settingsModule, preferenceStoreProvider));
        // One presenter for both surprise fragments.
        favoritePresenterProvider = LazyProvider.of(ProvideFavoritePresenterFactory.create(networkConfigModule,
                monumentApiClientProvider, userStatusProvider));

        // One connection status view model for SettingsView, ConnectionStatusActivity and the
        // presenter built next, which receives the same object the screens read.
        connectionStatusViewModelProvider = LazyProvider.of(() -> ProvideConnectionStatusViewModelFactory
                .provideConnectionStatusViewModel(connectionStatusModule, viewModelRegistryProvider.get()));
        connectionStatusPresenterProvider = LazyProvider.of(() -> ProvideSettingsPresenterFactory
                .provideSettingsPresenter(connectionStatusModule, monumentApiClientProvider.get(),
                        preferenceStoreProvider.get(), connectionStatusViewModelProvider.get()));
        // OfflineVolumesActivity receives this monitor as its presenter.
        connectionMonitorProvider = LazyProvider.of(ProvideConnectionMonitorFactory.create(connectionMonitorModule,
                connectionManagerProvider));
        // Held presenter built from the API client, the file paths and the resource loader.
        mssPresenterProvider = LazyProvider.of(MssPresenterFactory.create(mssPresenterModule, monumentApiClientProvider,
                filePathsProvider, resourceLoaderProvider));
        // Held for SelectCacheLocationDialog.
        selectCacheLocationViewModelProvider = LazyProvider.of(() -> ProvideSelectCacheLocationViewModelFactory
                .provideSelectCacheLocationViewModel(migrationViewModelModule, viewModelRegistryProvider.get()));

        // AlbumsView's binding state and presenter are both held; the presenter also takes the
        // shared albums processor and Realm queries.
        albumsBindingStateProvider = LazyProvider.of(AlbumsBindingStateFactory.create(albumFolderModule));
        albumSharingProvider = LazyProvider.of(AlbumFolderItemRepositoryFactory.create(albumFolderModule, userStatusProvider));
        albumFolderPresenterProvider = LazyProvider.of(AlbumFolderPresenterImplFactory.create(albumFolderModule,
                monumentApiClientProvider, albumsProcessorProvider, realmQueriesProvider, albumSharingProvider,
                userStatusProvider));
        // Not held; SettingsView takes it twice, once for its presenter and once for its state,
        // and the thumbnail migration worker once.
        settingsViewModelProvider = SettingsViewModelFactory.create(playerModule, viewModelRegistryProvider);
        // Not held; SettingsView's presenter and the diagnostic presenter below each call get().
        diagnosticLogsPresenterProvider = DiagnosticLogsPresenterFactory.create(contextProvider,
                monumentApiClientProvider, preferenceStoreProvider, executorSupplierProvider,
                mediaStoreRepositoryProvider, filePathsProvider, connectionManagerProvider, userStatusProvider);
        // DiagnosticsModule scopes it @Singleton.
        diagnosticPresenterProvider = LazyProvider.of(() -> DiagnosticPresenterFactory.provideDiagnosticPresenter(new DiagnosticsModule(),
                diagnosticLogsPresenterProvider.get(), filePathsProvider.get(), realmQueriesProvider.get(),
                schedulerProvider.get(), preferenceStoreProvider.get()));

        // Each bind pairs a class with a factory that ignores the instance it is given and returns
        // a method reference as the injector, so injecting a SplashActivity ends in
        // injectSplashActivity(instance). The builder and subcomponent casts give the lambdas
        // their functional target types. dagger-android looks the factory up by the instance's
        // exact class, so a subclass of a bound class finds no factory and injection fails.
        bind(SplashActivity.class, (SplashActivitySubcomponent.SplashActivitySubcomponentBuilder)
                activity -> (SplashActivitySubcomponent) this::injectSplashActivity);

        bind(AddPersonActivity.class, (AddPersonActivitySubcomponent.AddPersonActivitySubcomponentBuilder)
                instance -> (AddPersonActivitySubcomponent) this::injectAddPersonActivity);

        bind(AlbumActivity.class, (AlbumActivitySubcomponent.AlbumActivitySubcomponentBuilder)
                instance -> (AlbumActivitySubcomponent) this::injectAlbumActivity);

        bind(AlbumPickerActivity.class, (AlbumPickerActivitySubcomponent.AlbumPickerActivitySubcomponentBuilder)
                instance -> (AlbumPickerActivitySubcomponent) this::injectAlbumPickerActivity);

        bind(AuthenticatorService.class, (AuthenticatorServiceInjector.Builder)
                instance -> (AuthenticatorServiceInjector) this::injectAuthenticatorService);

        bind(AutoUploadService.class, (AutoUploadServiceSubcomponent.AutoUploadServiceSubcomponentBuilder)
                instance -> (AutoUploadServiceSubcomponent) this::injectAutoUploadService);

        bind(BootReceiver.class, (BootReceiverSubcomponent.BootReceiverSubcomponentBuilder)
                instance -> (BootReceiverSubcomponent) this::injectBootReceiver);

        bind(CameraListActivity.class, (CameraListActivitySubcomponent.CameraListActivitySubcomponentBuilder)
                instance -> (CameraListActivitySubcomponent) this::injectCameraListActivity);

        bind(CloudConnectActivity.class, (CloudConnectActivitySubcomponent.CloudConnectActivitySubcomponentBuilder)
                instance -> (CloudConnectActivitySubcomponent) this::injectCloudConnectActivity);

        bind(ConfigurationSyncAdapterService.class, (ConfigurationSyncAdapterServiceSubcomponent.ConfigurationSyncAdapterServiceSubcomponentBuilder)
                instance -> (ConfigurationSyncAdapterServiceSubcomponent) this::injectConfigurationSyncAdapterService);

        bind(ConfirmFacesActivity.class, (ConfirmFacesActivitySubcomponent.ConfirmFacesActivitySubcomponentBuilder)
                instance -> (ConfirmFacesActivitySubcomponent) this::injectConfirmFacesActivity);

        bind(CongratsActivity.class, (CongratsActivitySubcomponent.CongratsActivitySubcomponentBuilder)
                instance -> (CongratsActivitySubcomponent) this::injectCongratsActivity);

        bind(ConnectExisting2Activity.class, (ConnectExisting2ActivitySubcomponent.ConnectExisting2ActivitySubcomponentBuilder)
                instance -> (ConnectExisting2ActivitySubcomponent) this::injectConnectExisting2Activity);

        bind(ConnectExistingActivity.class, (ConnectExistingActivitySubcomponent.ConnectExistingActivitySubcomponentBuilder)
                instance -> (ConnectExistingActivitySubcomponent) this::injectConnectExistingActivity);

        bind(ConnectionNotOnSameWifiActivity.class, (ConnectionNotOnSameWifiActivitySubcomponent.ConnectionNotOnSameWifiActivitySubcomponentBuilder)
                instance -> (ConnectionNotOnSameWifiActivitySubcomponent) this::injectConnectionNotOnSameWifiActivity);

        bind(ConnectionPermissionRequestActivity.class, (ConnectionPermissionRequestActivitySubcomponent.ConnectionPermissionRequestActivitySubcomponentBuilder)
                instance -> (ConnectionPermissionRequestActivitySubcomponent) this::injectConnectionPermissionRequestActivity);

        bind(ConnectionStatusActivity.class, (ConnectionStatusActivitySubcomponent.ConnectionStatusActivitySubcomponentBuilder)
                instance -> (ConnectionStatusActivitySubcomponent) this::injectConnectionStatusActivity);

        bind(ContentDownloadActivity.class, (ContentDownloadActivitySubcomponent.ContentDownloadActivitySubcomponentBuilder)
                instance -> (ContentDownloadActivitySubcomponent) this::injectContentDownloadActivity);

        bind(ContentDownloadService.class, (ContentDownloadServiceSubcomponent.ContentDownloadServiceSubcomponentBuilder)
                instance -> (ContentDownloadServiceSubcomponent) this::injectContentDownloadService);

        bind(ContentOptionsDialog.class, (ContentOptionsDialogSubcomponent.ContentOptionsDialogSubcomponentBuilder)
                instance -> (ContentOptionsDialogSubcomponent) this::injectContentOptionsDialog);

        bind(ContentProcessDialog.class, (ContentProcessDialogSubcomponent.ContentProcessDialogSubcomponentBuilder)
                instance -> (ContentProcessDialogSubcomponent) this::injectContentProcessDialog);

        bind(ContentShareBottomDialog.class, (ContentShareBottomDialogSubcomponent.ContentShareBottomDialogSubcomponentBuilder)
                instance -> (ContentShareBottomDialogSubcomponent) this::injectContentShareBottomDialog);

        bind(ContentShareDialog.class, (ContentShareDialogSubcomponent.ContentShareDialogSubcomponentBuilder)
                instance -> (ContentShareDialogSubcomponent) this::injectContentShareDialog);

        bind(ContentsActivity.class, (ContentsActivitySubcomponent.ContentsActivitySubcomponentBuilder)
                instance -> (ContentsActivitySubcomponent) this::injectContentsActivity);

        bind(ContentsEditActivity.class, (ContentsEditActivitySubcomponent.ContentsEditActivitySubcomponentBuilder)
                instance -> (ContentsEditActivitySubcomponent) this::injectContentsEditActivity);

        bind(ContentsEditDateActivity.class, (ContentsEditDateActivitySubcomponent.ContentsEditDateActivitySubcomponentBuilder)
                instance -> (ContentsEditDateActivitySubcomponent) this::injectContentsEditDateActivity);

        bind(ContentsEditLocationActivity.class, (ContentsEditLocationActivityInjector.Builder)
                instance -> (ContentsEditLocationActivityInjector) this::injectContentsEditLocationActivity);

        bind(ContentsEditTagActivity.class, (ContentsEditTagActivityInjector.Builder)
                instance -> (ContentsEditTagActivityInjector) this::injectContentsEditTagActivity);

        bind(DeepLinkHandlerActivity.class, (DeepLinkHandlerActivityInjector.Builder)
                instance -> (DeepLinkHandlerActivityInjector) this::injectDeepLinkHandlerActivity);

        bind(DiagnosticActivity.class, (DiagnosticActivityInjector.Builder)
                instance -> (DiagnosticActivityInjector) this::injectDiagnosticActivity);

        bind(DownloadService.class, (DownloadServiceSubcomponent.DownloadServiceSubcomponentBuilder)
                instance -> (DownloadServiceSubcomponent) this::injectDownloadService);

        bind(EditPersonActivity.class, (EditPersonActivityInjector.Builder)
                instance -> (EditPersonActivityInjector) this::injectEditPersonActivity);

        bind(EditPersonNameActivity.class, (EditPersonNameActivityInjector.Builder)
                instance -> (EditPersonNameActivityInjector) this::injectEditPersonNameActivity);

        bind(EditTitleActivity.class, (EditTitleActivityInjector.Builder)
                instance -> (EditTitleActivityInjector) this::injectEditTitleActivity);

        bind(EmailConfirmationActivity.class, (EmailConfirmationActivityInjector.Builder)
                instance -> (EmailConfirmationActivityInjector) this::injectEmailConfirmationActivity);

        bind(EmailVerificationActivity.class, (EmailVerificationActivityInjector.Builder)
                instance -> (EmailVerificationActivityInjector) this::injectEmailVerificationActivity);

        bind(FaceContentPreviewActivity.class, (FaceContentPreviewActivitySubcomponent.FaceContentPreviewActivitySubcomponentBuilder)
                instance -> (FaceContentPreviewActivitySubcomponent) this::injectFaceContentPreviewActivity);

        bind(FactoryResetActivity.class, (FactoryResetActivitySubcomponent.FactoryResetActivitySubcomponentBuilder)
                instance -> (FactoryResetActivitySubcomponent) this::injectFactoryResetActivity);

        bind(FactoryResetVerificationActivity.class, (FactoryResetVerificationActivitySubcomponent.FactoryResetVerificationActivitySubcomponentBuilder)
                instance -> (FactoryResetVerificationActivitySubcomponent) this::injectFactoryResetVerificationActivity);

        bind(FirmwareUpdateRequiredActivity.class, (FirmwareUpdateRequiredActivitySubcomponent.FirmwareUpdateRequiredActivitySubcomponentBuilder)
                instance -> (FirmwareUpdateRequiredActivitySubcomponent) this::injectFirmwareUpdateRequiredActivity);

        bind(FolderFragment.class, (FolderFragmentSubcomponent.FolderFragmentSubcomponentBuilder)
                instance -> (FolderFragmentSubcomponent) this::injectFolderFragment);

        bind(FreeUpSpaceActivity.class, (FreeUpSpaceActivitySubcomponent.FreeUpSpaceActivitySubcomponentBuilder)
                instance -> (FreeUpSpaceActivitySubcomponent) this::injectFreeUpSpaceActivity);

        bind(GalleryActivity.class, (GalleryActivitySubcomponent.GalleryActivitySubcomponentBuilder)
                instance -> (GalleryActivitySubcomponent) this::injectGalleryActivity);

        bind(ImageDownloadService.class, (ImageDownloadServiceSubcomponent.ImageDownloadServiceSubcomponentBuilder)
                instance -> (ImageDownloadServiceSubcomponent) this::injectImageDownloadService);

        bind(ImageFragment.class, (ImageFragmentSubcomponent.ImageFragmentSubcomponentBuilder)
                instance -> (ImageFragmentSubcomponent) this::injectImageFragment);

        bind(InputInviteTokenActivity.class, (InputInviteTokenActivitySubcomponent.InputInviteTokenActivitySubcomponentBuilder)
                instance -> (InputInviteTokenActivitySubcomponent) this::injectInputInviteTokenActivity);

        bind(LocationFragment.class, (LocationFragmentSubcomponent.LocationFragmentSubcomponentBuilder)
                instance -> (LocationFragmentSubcomponent) this::injectLocationFragment);

        bind(MainActivity.class, (MainActivitySubcomponent.MainActivitySubcomponentBuilder)
                instance -> (MainActivitySubcomponent) this::injectMainActivity);

        bind(ManageCacheActivity.class, (ManageCacheActivitySubcomponent.ManageCacheActivitySubcomponentBuilder)
                instance -> (ManageCacheActivitySubcomponent) this::injectManageCacheActivity);

        bind(ManualSerialEntryActivity.class, (ManualSerialEntryActivitySubcomponent.ManualSerialEntryActivitySubcomponentBuilder)
                instance -> (ManualSerialEntryActivitySubcomponent) this::injectManualSerialEntryActivity);

        bind(MapActivity.class, (MapActivitySubcomponent.MapActivitySubcomponentBuilder)
                instance -> (MapActivitySubcomponent) this::injectMapActivity);

        bind(MigrateThumbnailDialog.class, (MigrateThumbnailDialogSubcomponent.MigrateThumbnailDialogSubcomponentBuilder)
                instance -> (MigrateThumbnailDialogSubcomponent) this::injectMigrateThumbnailDialog);

        bind(MonumentConnectionActivity.class, (MonumentConnectionActivitySubcomponent.MonumentConnectionActivitySubcomponentBuilder)
                instance -> (MonumentConnectionActivitySubcomponent) this::injectMonumentConnectionActivity);

        bind(MonumentMessagingService.class, (MonumentMessagingServiceSubcomponent.MonumentMessagingServiceSubcomponentBuilder)
                instance -> (MonumentMessagingServiceSubcomponent) this::injectMonumentMessagingService);

        bind(MonumentNotFoundActivity.class, (MonumentNotFoundActivitySubcomponent.MonumentNotFoundActivitySubcomponentBuilder)
                instance -> (MonumentNotFoundActivitySubcomponent) this::injectMonumentNotFoundActivity);

        bind(MonumentScreenActivity.class, (MonumentScreenActivitySubcomponent.MonumentScreenActivitySubcomponentBuilder)
                instance -> (MonumentScreenActivitySubcomponent) this::injectMonumentScreenActivity);

        bind(MoveToFolderActivity.class, (MoveToFolderActivitySubcomponent.MoveToFolderActivitySubcomponentBuilder)
                instance -> (MoveToFolderActivitySubcomponent) this::injectMoveToFolderActivity);

        bind(MoveToFolderFragment.class, (MoveToFolderFragmentSubcomponent.MoveToFolderFragmentSubcomponentBuilder)
                instance -> (MoveToFolderFragmentSubcomponent) this::injectMoveToFolderFragment);

        bind(NewDeviceSetupActivity.class, (NewDeviceSetupActivitySubcomponent.NewDeviceSetupActivitySubcomponentBuilder)
                instance -> (NewDeviceSetupActivitySubcomponent) this::injectNewDeviceSetupActivity);

        bind(NewUserActivity.class, (NewUserActivitySubcomponent.NewUserActivitySubcomponentBuilder)
                instance -> (NewUserActivitySubcomponent) this::injectNewUserActivity);

        bind(NotificationActivity.class, (NotificationActivityInjector.Builder)
                instance -> (NotificationActivityInjector) this::injectNotificationActivity);

        bind(OfflineSdCardActivity.class, (OfflineSdCardActivityInjector.Builder)
                instance -> (OfflineSdCardActivityInjector) this::injectOfflineSdCardActivity);

        bind(OfflineUsersActivity.class, (OfflineUsersActivityInjector.Builder)
                instance -> (OfflineUsersActivityInjector) this::injectOfflineUsersActivity);

        bind(OfflineVolumesActivity.class, (OfflineVolumesActivityInjector.Builder)
                instance -> (OfflineVolumesActivityInjector) this::injectOfflineVolumesActivity);

        bind(PaywallActivity.class, (PaywallActivityInjector.Builder)
                instance -> (PaywallActivityInjector) this::injectPaywallActivity);

        bind(PersonContentActivity.class, (PersonContentActivityInjector.Builder)
                instance -> (PersonContentActivityInjector) this::injectPersonContentActivity);

        bind(PersonOptionsDialog.class, (PersonOptionsDialogSubcomponent.PersonOptionsDialogSubcomponentBuilder)
                instance -> (PersonOptionsDialogSubcomponent) this::injectPersonOptionsDialog);

        bind(PersonsActivity.class, (PersonsActivityInjector.Builder)
                instance -> (PersonsActivityInjector) this::injectPersonsActivity);

        bind(PinActivity.class, (PinActivityInjector.Builder)
                instance -> (PinActivityInjector) this::injectPinActivity);

        bind(PinResetVerificationActivity.class, (PinResetVerificationActivityInjector.Builder)
                instance -> (PinResetVerificationActivityInjector) this::injectPinResetVerificationActivity);

        bind(RecentActivity.class, (RecentActivitySubcomponent.RecentActivitySubcomponentBuilder)
                instance -> (RecentActivitySubcomponent) this::injectRecentActivity);

        bind(RecentlyDeletedActivity.class, (RecentlyDeletedActivitySubcomponent.RecentlyDeletedActivitySubcomponentBuilder)
                instance -> (RecentlyDeletedActivitySubcomponent) this::injectRecentlyDeletedActivity);

        bind(SdCardActivity.class, (SdCardActivitySubcomponent.SdCardActivitySubcomponentBuilder)
                instance -> (SdCardActivitySubcomponent) this::injectSdCardActivity);

        bind(SearchActivity.class, (SearchActivitySubcomponent.SearchActivitySubcomponentBuilder)
                instance -> (SearchActivitySubcomponent) this::injectSearchActivity);

        bind(SelectAlbumCoverActivity.class, (SelectAlbumCoverActivitySubcomponent.SelectAlbumCoverActivitySubcomponentBuilder)
                instance -> (SelectAlbumCoverActivitySubcomponent) this::injectSelectAlbumCoverActivity);

        bind(SelectCacheLocationDialog.class, (SelectCacheLocationDialogInjector.Builder)
                instance -> (SelectCacheLocationDialogInjector) this::injectSelectCacheLocationDialog);

        bind(SelectContentActivity.class, (SelectContentActivitySubcomponent.SelectContentActivitySubcomponentBuilder)
                instance -> (SelectContentActivitySubcomponent) this::injectSelectContentActivity);

        bind(ServiceSelectionActivity.class, (ServiceSelectionActivitySubcomponent.ServiceSelectionActivitySubcomponentBuilder)
                instance -> (ServiceSelectionActivitySubcomponent) this::injectServiceSelectionActivity);

        bind(SetupOptionsActivity.class, (SetupOptionsActivitySubcomponent.SetupOptionsActivitySubcomponentBuilder)
                instance -> (SetupOptionsActivitySubcomponent) this::injectSetupOptionsActivity);

        bind(SlideshowActivity.class, (SlideshowActivitySubcomponent.SlideshowActivitySubcomponentBuilder)
                instance -> (SlideshowActivitySubcomponent) this::injectSlideshowActivity);

        bind(SlideshowDialog.class, (SlideshowDialogInjector.Builder)
                instance -> (SlideshowDialogInjector) this::injectSlideshowDialog);

        bind(StorageActivity.class, (StorageActivitySubcomponent.StorageActivitySubcomponentBuilder)
                instance -> (StorageActivitySubcomponent) this::injectStorageActivity);

        bind(StoragePermissionRequestActivity.class, (StoragePermissionRequestActivityInjector.Builder)
                instance -> (StoragePermissionRequestActivityInjector) this::injectStoragePermissionRequestActivity);

        bind(SuggestedPersonsActivity.class, (SuggestedPersonsActivitySubcomponent.SuggestedPersonsActivitySubcomponentBuilder)
                instance -> (SuggestedPersonsActivitySubcomponent) this::injectSuggestedPersonsActivity);

        bind(SurpriseActivity.class, (SurpriseActivitySubcomponent.SurpriseActivitySubcomponentBuilder)
                instance -> (SurpriseActivitySubcomponent) this::injectSurpriseActivity);

        bind(SurpriseImageFragment.class, (SurpriseImageFragmentInjector.Builder)
                instance -> (SurpriseImageFragmentInjector) this::injectSurpriseImageFragment);

        bind(SurpriseVideoFragment.class, (SurpriseVideoFragmentInjector.Builder)
                instance -> (SurpriseVideoFragmentInjector) this::injectSurpriseVideoFragment);

        bind(SyncDialog.class, (SyncDialogInjector.Builder)
                instance -> (SyncDialogInjector) this::injectSyncDialog);

        bind(SyncManagerService.class, (SyncManagerServiceSubcomponent.SyncManagerServiceSubcomponentBuilder)
                instance -> (SyncManagerServiceSubcomponent) this::injectSyncManagerService);

        bind(TimeMachineActivity.class, (TimeMachineActivitySubcomponent.TimeMachineActivitySubcomponentBuilder)
                instance -> (TimeMachineActivitySubcomponent) this::injectTimeMachineActivity);

        bind(UploadFileActivity.class, (UploadFileActivitySubcomponent.UploadFileActivitySubcomponentBuilder)
                instance -> (UploadFileActivitySubcomponent) this::injectUploadFileActivity);

        bind(UploadFolderActivity.class, (UploadFolderActivitySubcomponent.UploadFolderActivitySubcomponentBuilder)
                instance -> (UploadFolderActivitySubcomponent) this::injectUploadFolderActivity);

        bind(UploadNotificationActionBroadcastReceiver.class, (UploadNotificationActionReceiverSubcomponent.UploadNotificationActionReceiverSubcomponentBuilder)
                instance -> (UploadNotificationActionReceiverSubcomponent) this::injectUploadNotificationActionBroadcastReceiver);

        bind(UploadPreferenceActivity.class, (UploadPreferenceActivitySubcomponent.UploadPreferenceActivitySubcomponentBuilder)
                instance -> (UploadPreferenceActivitySubcomponent) this::injectUploadPreferenceActivity);

        bind(UploadService.class, (UploadServiceSubcomponent.UploadServiceSubcomponentBuilder)
                instance -> (UploadServiceSubcomponent) this::injectUploadService);

        bind(UploadStatusActivity.class, (UploadStatusActivityInjector.Builder)
                instance -> (UploadStatusActivityInjector) this::injectUploadStatusActivity);

        bind(UserDetailActivity.class, (UserDetailActivityInjector.Builder)
                instance -> (UserDetailActivityInjector) this::injectUserDetailActivity);

        bind(UserListActivity.class, (UserListActivityInjector.Builder)
                instance -> (UserListActivityInjector) this::injectUserListActivity);

        bind(UsernameInputActivity.class, (UsernameInputActivityInjector.Builder)
                instance -> (UsernameInputActivityInjector) this::injectUsernameInputActivity);

        bind(UsersActivity.class, (UsersActivityInjector.Builder)
                instance -> (UsersActivityInjector) this::injectUsersActivity);

        bind(VideoFragment.class, (VideoFragmentInjector.Builder)
                instance -> (VideoFragmentInjector) this::injectVideoFragment);

        bind(VolumeDetailActivity.class, (VolumeDetailActivityInjector.Builder)
                instance -> (VolumeDetailActivityInjector) this::injectVolumeDetailActivity);

        bind(WifiConnectionActivity.class, (WifiConnectionActivityInjector.Builder)
                instance -> (WifiConnectionActivityInjector) this::injectWifiConnectionActivity);

        bind(WifiPasswordActivity.class, (WifiPasswordActivityInjector.Builder)
                instance -> (WifiPasswordActivityInjector) this::injectWifiPasswordActivity);

        bind(WifiSelectionActivity.class, (WifiSelectionActivitySubcomponent.WifiSelectionActivitySubcomponentBuilder)
                instance -> (WifiSelectionActivitySubcomponent) this::injectWifiSelectionActivity);

        // The last binding; the map is complete when the constructor returns, before any injector
        // can read it.
        bind(ZonesListActivity.class, (ZonesListActivitySubcomponent.ZonesListActivitySubcomponentBuilder)
                instance -> (ZonesListActivitySubcomponent) this::injectZonesListActivity);
    }

    /**
     * Callers build the component with builder().setApplication(app).build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds the component for one Application.
     */
    public static final class Builder implements AppComponent.AppComponentBuilder {
        private Application application;

        private Builder() {
        }

        @Override
        public Builder setApplication(Application application) {
            // Preconditions.checkNotNull throws NullPointerException for a null application right
            // away.
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public DaggerAppComponent build() {
            // Throws IllegalStateException if setApplication was never called. Calling build()
            // twice yields two components, each with its own held objects and so its own network
            // client and connection holder.
            Preconditions.checkBuilderRequirement(application, Application.class);
            return new DaggerAppComponent(application);
        }
    }

    /**
     * Wrapping the factory in a provider matches the map type DispatchingAndroidInjector expects;
     * binding a class twice keeps the later factory.
     */
    private <T> void bind(Class<T> type, AndroidInjector.Factory<T> factory) {
        injectorFactories.put(type, () -> factory);
    }

    // One per app: each screen that adds it to the process lifecycle adds the same observer, so the manager's
    // setAppVisible(true) and (false) keep alternating (its receiver is registered once, unregistered once).
    private LifeCycleHandler lifeCycleHandler;

    /**
     * Synchronized so two screens injected on different threads cannot each create a handler; the
     * first call also pulls in the held sync lifecycle manager, the same object injectApplication
     * stores.
     */
    private synchronized LifeCycleHandler lifeCycleHandler() {
        if (lifeCycleHandler == null) {
            lifeCycleHandler = new LifeCycleHandler(syncLifecycleManagerProvider.get());
        }
        return lifeCycleHandler;
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        // A new dispatcher on each call, over the shared class map and an empty string-keyed map;
        // fragments and dialogs receive one so that fragments nested in them can inject
        // themselves.
        return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, Collections.emptyMap());
    }

    /** BaseContentFragment's fields. */
    private void injectContentFragment(BaseContentFragment<?> instance) {
        // ImageFragment and VideoFragment both call this. The content details presenter is built
        // by a direct module call for each page; the user status, selection view model, API client
        // and preference store come from the providers.
        FragmentDependencies.injectUserStatus(instance, userStatusProvider.get());
        FragmentDependencies.injectSelectionViewModel(instance, selectionViewModelProvider.get());
        FragmentDependencies.injectContentDetailsPresenter(instance, ContentDetailsPresenterFactory.proxyProvideContentDetailsPresenter(serviceModule,
                userStatusProvider.get()));
        FragmentDependencies.injectMonumentApiClient(instance, monumentApiClientProvider.get());
        FragmentDependencies.injectPreferenceStore(instance, preferenceStoreProvider.get());
    }

    @Override
    public AutoUploadJobServiceInjector sharedInjector() {
        // All five injector accessors return this component, so whichever interface a caller uses,
        // it reaches the same held objects.
        return this;
    }

    @Override
    public ViewInjector viewInjector() {
        return this;
    }

    @Override
    public GlideModuleInjector auxiliaryInjector() {
        return this;
    }

    @Override
    public EventsAndUsersInjector eventsAndUsersInjector() {
        return this;
    }

    @Override
    public WorkerInjector workerInjector() {
        return this;
    }

    @Override
    public void injectPhotoView(PhotoView instance) {
        // Most of PhotoView's parts come from providers; the action state, header state and
        // selection presenter are built here at each injection, the presenter with a gallery view
        // model created in the same call.
        PhotoViewInjector.setStorageChecker(instance, userStatusProvider.get());
        PhotoViewInjector.setActionState(instance, ContentObservablesFactory.provide(new TimerModule()));
        PhotoViewInjector.setProcessCounter(instance, contentProcessCounterProvider.get());
        PhotoViewInjector.setShareState(instance, contentShareStateProvider.get());
        PhotoViewInjector.setSelectionViewModel(instance, selectionViewModelProvider.get());
        PhotoViewInjector.setHeaderState(instance, ObservableHeaderStateFactory.provideObservableHeaderState(playerModule,
                viewModelRegistryProvider.get()));
        PhotoViewInjector.setPresenter(instance, ContentSelectionPresenterFactory.provideContentSelectionPresenter(playerModule,
                monumentApiClientProvider.get(), preferenceStoreProvider.get(), realmQueriesProvider.get(),
                contentProcessorProvider.get(), PlayerGalleryViewModelFactory.provideGalleryViewModel(playerModule,
                viewModelRegistryProvider.get()), userStatusProvider.get()));
        PhotoViewInjector.setGridSettings(instance, preferenceStoreProvider.get());
        PhotoViewInjector.setUploadManager(instance, uploadManagerProvider.get());
        PhotoViewInjector.setUploadStatusViewModel(instance, uploadStatusViewModelProvider.get());
    }

    @Override
    public void injectAlbumsView(AlbumsView instance) {
        // Both come from held providers, so a recreated AlbumsView gets the state and presenter
        // the previous one had.
        AlbumsViewInjector.setBindingState(instance, albumsBindingStateProvider.get());
        AlbumsViewInjector.setPresenter(instance, albumFolderPresenterProvider.get());
        AlbumsViewInjector.setSharedPrefsHelper(instance, preferenceStoreProvider.get());
    }

    @Override
    public void injectSettingsView(SettingsView instance) {
        SettingsViewInjector.injectUserStatus(instance, userStatusProvider.get());
        SettingsViewInjector.injectConnectionStatusViewModel(instance, connectionStatusViewModelProvider.get());
        // The settings presenter is built at each injection from the player module, drawing in the
        // shared image download binder, a diagnostic logs presenter and a setup view model created
        // in this same call.
        SettingsViewInjector.injectPresenter(instance, PlayerSettingsPresenterFactory.proxyProvide(playerModule,
                monumentApiClientProvider.get(), preferenceStoreProvider.get(),
                PlayerSetupViewModelFactory.proxyProvide(playerModule, viewModelRegistryProvider.get()),
                settingsViewModelProvider.get(), realmQueriesProvider.get(),
                diagnosticLogsPresenterProvider.get(), imageDownloadServiceBinderProvider.get(),
                userStatusProvider.get()));
        SettingsViewInjector.injectState(instance, settingsViewModelProvider.get());
        SettingsViewInjector.injectSettings(instance, preferenceStoreProvider.get());
        SettingsViewInjector.injectSlideshowViewModel(instance, slideshowViewModelProvider.get());
    }

    @Override
    public void injectBrowseView(BrowseView instance) {
        // Header state and presenter are both built here for each BrowseView.
        BrowseViewFields.setHeaderState(instance, PlayerGalleryViewStateFactory.provideGalleryViewState(playerModule,
                viewModelRegistryProvider.get()));
        BrowseViewFields.setBrowsePresenter(instance, GalleryPresenterFactory.provideGalleryPresenter(playerModule,
                preferenceStoreProvider.get(), realmQueriesProvider.get(), userStatusProvider.get()));
    }

    @Override
    public void injectEvent(EventsView eventsView) {
        // EventsView exposes its fields, so they are assigned directly.
        eventsView.apiClient = monumentApiClientProvider.get();
        eventsView.userStatus = userStatusProvider.get();
    }

    @Override
    public void injectUsers(UserMediaListFragment instance) {
        UserMediaListInjector.injectDatabase(instance, realmQueriesProvider.get());
        UserMediaListInjector.injectSettings(instance, preferenceStoreProvider.get());
    }

    @Override
    public void injectGlideModule(MonumentGlideModule glideModule) {
        // Fully qualified because GlideModuleInjector is also the name of this package's injector
        // interface that the component implements.
        com.elmera.app.utils.GlideModuleInjector.setApiClient(glideModule, monumentApiClientProvider.get());
    }

    @Override
    public void injectGallery(ContentImageLoader instance) {
        ContentImageLoaderInjector.setApiClient(instance, monumentApiClientProvider.get());
        // The file storage slot receives FilePaths, and the cache is a new FileCache from the
        // lambda provider.
        ContentImageLoaderInjector.setFileStorage(instance, filePathsProvider.get());
        ContentImageLoaderInjector.setCache(instance, fileCacheProvider.get());
        ContentImageLoaderInjector.setDownloader(instance, imageDownloaderProvider.get());
    }

    @Override
    public void injectAutoUploadJob(AutoUploadJobService jobService) {
        // Fully qualified because AutoUploadJobServiceInjector is also this package's interface,
        // which the component implements.
        app.inject.AutoUploadJobServiceInjector.injectUploadRepository(jobService, uploadManagerProvider.get());
    }

    @Override
    public void injectTimeMachineWorker(TimeMachineWorker worker) {
        // Workers that expose fields get them assigned directly; the others go through their
        // member injectors.
        worker.sharedPrefsHelper = preferenceStoreProvider.get();
    }

    @Override
    public void injectContentShareWorker(ContentShareWorker worker) {
        worker.networkHelper = monumentApiClientProvider.get();
    }

    @Override
    public void injectAutoUploadWorker(AutoUploadWorker worker) {
        // Gets an AutoUploadManager from the unheld provider, as the trigger worker and the
        // auto-upload service do.
        AutoUploadWorkerInjector.injectUploadService(worker, autoUploadManagerProvider.get());
        AutoUploadWorkerInjector.injectPreferences(worker, preferenceStoreProvider.get());
    }

    @Override
    public void injectNotificationWorker(NotificationWorker worker) {
        NotificationWorkerInjector.injectNotificationsManager(worker, notificationFactoryProvider.get());
        NotificationWorkerInjector.injectSharedPrefsHelper(worker, preferenceStoreProvider.get());
        NotificationWorkerInjector.injectMediaStoreRepository(worker, mediaStoreRepositoryProvider.get());
    }

    @Override
    public void injectUploadWorker(UploadWorker worker) {
        // The held upload manager, the same one the upload service, the screens and the
        // notification receiver use.
        UploadWorkerInjector.injectUploadManager(worker, uploadManagerProvider.get());
    }

    @Override
    public void injectUploadQueueResumeWorker(UploadQueueResumeWorker worker) {
        UploadQueueResumeWorkerInjector.injectContentUploadRepository(worker, contentUploadRepositoryProvider.get());
        UploadQueueResumeWorkerInjector.injectUploadManager(worker, uploadManagerProvider.get());
    }

    @Override
    public void injectDeleteFilesWorker(DeleteFilesWorker worker) {
        // The delete and scan workers build their free-space state from the field's
        // FreeSpaceModule and the registry at each injection.
        DeleteFilesWorkerMembersInjector.injectMediaRepository(worker, mediaStoreRepositoryProvider.get());
        DeleteFilesWorkerMembersInjector.injectProgressReporter(worker, freeUpSpaceNotificationProvider.get());
        DeleteFilesWorkerMembersInjector.injectFilesState(worker, ProvideFreeSpaceViewModelFactory
                .provideFreeSpaceViewModel(freeSpaceModule, viewModelRegistryProvider.get()));
    }

    @Override
    public void injectUploadEditWorker(UploadEditWorker worker) {
        worker.apiClient = monumentApiClientProvider.get();
        worker.filePaths = filePathsProvider.get();
    }

    @Override
    public void injectMigrateThumbnailWorker(MigrateThumbnailWorker worker) {
        // The thumbnail migration worker shares the image download binder with the cache screen,
        // the settings presenter and the sync adapter.
        MigrateThumbnailWorkerBinding.bindImageDownloadServiceBinder(worker, imageDownloadServiceBinderProvider.get());
        MigrateThumbnailWorkerBinding.bindNotificationManager(worker, cacheLocationNotificationProvider.get());
        MigrateThumbnailWorkerBinding.bindMigrationSettings(worker, settingsViewModelProvider.get());
        MigrateThumbnailWorkerBinding.bindSharedPrefsHelper(worker, preferenceStoreProvider.get());
        MigrateThumbnailWorkerBinding.bindViewModel(worker, ProvideMigrateThumbnailViewModelFactory
                .provideMigrateThumbnailViewModel(migrationViewModelModule, viewModelRegistryProvider.get()));
    }

    @Override
    public void injectScanFilesWorker(ScanFilesWorker worker) {
        ScanFilesWorkerMembersInjector.injectMediaRepository(worker, mediaStoreRepositoryProvider.get());
        ScanFilesWorkerMembersInjector.injectFilesState(worker, ProvideFreeSpaceViewModelFactory
                .provideFreeSpaceViewModel(freeSpaceModule, viewModelRegistryProvider.get()));
    }

    @Override
    public void injectAutoUploadTriggerWorker(AutoUploadTriggerWorker worker) {
        AutoUploadTriggerWorkerInjector.injectLocalStore(worker, autoUploadFolderRepositoryProvider.get());
        AutoUploadTriggerWorkerInjector.injectUploadService(worker, autoUploadManagerProvider.get());
        AutoUploadTriggerWorkerInjector.injectPreferences(worker, preferenceStoreProvider.get());
    }

    /**
     * Fills the application's fields: its injector, through which AndroidInjection reaches the
     * injectors below, and the sync controller.
     */
    public void injectApplication(MonumentApplication application) {
        // This is the injector AndroidInjection takes from the application, so it has to be set
        // before any activity, service or receiver injects itself; it reads the same map as
        // dispatchingAndroidInjector().
        application.androidInjector = DispatchingAndroidInjector_Factory.newInstance(
                injectorFactories, Collections.emptyMap());
        // The held manager; the lifecycle handler wraps this same object.
        application.syncController = syncLifecycleManagerProvider.get();
    }

    private void injectSplashActivity(SplashActivity instance) {
        // The route presenter is built here with the preference store, the Realm compaction
        // manager and the executor supplier.
        SplashInjector.setPresenter(instance, RouteSetupPresenterFactory.provide(routeModule,
                preferenceStoreProvider.get(), realmCompactManagerProvider.get(),
                executorSupplierProvider.get()));
        SplashInjector.setSettings(instance, preferenceStoreProvider.get());
    }

    private void injectAddPersonActivity(AddPersonActivity instance) {
        // A new TaskModule each time; the encoder is the held one.
        instance.presenter = ProvidePersonEditPresenterFactory.providePersonEditPresenter(new TaskModule(),
                monumentApiClientProvider.get());
        instance.encoder = encoderProvider.get();
    }

    private void injectAlbumActivity(AlbumActivity instance) {
        AlbumPresenterModule albumPresenterModule = new AlbumPresenterModule();
        // One ItemRepository goes to both the presenter and the activity field, which is why it is
        // kept in a local first.
        ItemRepository itemRepository = AlbumPresenterItemRepositoryFactory.proxyProvideItemRepository(albumPresenterModule,
                userStatusProvider.get());
        // The content processor and the contents loader are also created in this call.
        instance.presenter = ProvideAlbumPresenterFactory.provideAlbumPresenter(albumPresenterModule,
                monumentApiClientProvider.get(), realmQueriesProvider.get(),
                album.AlbumContentProcessorFactory.newInstance(realmQueriesProvider.get(), contextProvider.get()),
                photo.content.ContentsLoaderFactory.newSource(realmQueriesProvider.get(), contextProvider.get()),
                viewModelRegistryProvider.get(), itemRepository, userStatusProvider.get(), preferenceStoreProvider.get());
        instance.viewState = AlbumViewStateFactory.proxyProvideAlbumViewState(albumPresenterModule, viewModelRegistryProvider.get());
        instance.itemRepository = itemRepository;
        instance.contentShareState = contentShareStateProvider.get();
        instance.contentEditor = selectionViewModelProvider.get();
    }

    private void injectAlbumPickerActivity(AlbumPickerActivity instance) {
        instance.presenter = AddPhotosPresenterFactory.proxyProvideAddPhotosPresenter(new NetworkModule(),
                monumentApiClientProvider.get());
    }

    private void injectAuthenticatorService(AuthenticatorService instance) {
        // A new AccountAuthenticator for each service instance.
        com.elmera.app.sync.AuthenticatorServiceInjector.injectAuthenticator(instance, new AccountAuthenticator(contextProvider.get()));
    }

    private void injectAutoUploadService(AutoUploadService instance) {
        // The auto-upload manager comes from the unheld provider, the upload manager from the held
        // one, so the service drives the same upload run the screens watch.
        AutoUploadServiceMembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
        AutoUploadServiceMembersInjector.injectStorageVolume(instance, userStatusProvider.get());
        AutoUploadServiceMembersInjector.injectPreferences(instance, preferenceStoreProvider.get());
        AutoUploadServiceMembersInjector.injectUploadManager(instance, uploadManagerProvider.get());
    }

    private void injectBootReceiver(BootReceiver instance) {
        BootReceiverInjector.injectPreferences(instance, preferenceStoreProvider.get());
    }

    private void injectCameraListActivity(CameraListActivity instance) {
        // The camera list gets a view model and a session presenter built here, over the Realm
        // queries and resource strings.
        CameraListBinder.injectViewModel(instance, EmptyViewModelFactory.proxyProvide(new ReaderModule(),
                viewModelRegistryProvider.get()));
        CameraListBinder.injectPresenter(instance, CameraSessionFactory.newInstance(realmQueriesProvider.get(),
                preferenceStoreProvider.get(), resourceStringsProvider.get()));
        CameraListBinder.injectPreferenceStore(instance, preferenceStoreProvider.get());
    }

    private void injectCloudConnectActivity(CloudConnectActivity instance) {
        // Both come from held providers, so every CloudConnectActivity instance shares them.
        instance.presenter = emailSubmitPresenterProvider.get();
        instance.viewModel = cloudConnectViewModelProvider.get();
    }

    private void injectConfigurationSyncAdapterService(ConfigurationSyncAdapterService instance) {
        // The adapter comes from the unheld factory, with the shared connection holder and image
        // download binder.
        ConfigurationSyncAdapterServiceInjector.injectSyncAdapter(instance, monumentSyncAdapterProvider.get());
    }

    private void injectConfirmFacesActivity(ConfirmFacesActivity instance) {
        ConfirmFacesInjector.setEncoder(instance, encoderProvider.get());
        ConfirmFacesInjector.setPresenter(instance, FaceConfirmPresenterFactory.provide(new SchedulerModule(),
                monumentApiClientProvider.get()));
    }

    private void injectCongratsActivity(CongratsActivity instance) {
        CongratsActivityInjector.injectSetupPreferences(instance, preferenceStoreProvider.get());
        CongratsActivityInjector.injectViewModelRegistry(instance, viewModelRegistryProvider.get());
    }

    private void injectConnectExisting2Activity(ConnectExisting2Activity instance) {
        // A new IndexModule per injection; ConnectExistingActivity below builds its own presenter
        // the same way.
        instance.presenter = ClientSetupPresenterFactory.provide(new IndexModule(), monumentApiClientProvider.get(),
                preferenceStoreProvider.get(), viewModelRegistryProvider.get());
        instance.sharedPrefsHelper = preferenceStoreProvider.get();
    }

    private void injectConnectExistingActivity(ConnectExistingActivity instance) {
        ConnectExistingInjector.injectPresenter(instance, ConnectExistingPresenterFactory.provideConnectExistingPresenter(new IndexModule(),
                monumentApiClientProvider.get(), preferenceStoreProvider.get(), viewModelRegistryProvider.get()));
        ConnectExistingInjector.injectPreferences(instance, preferenceStoreProvider.get());
    }

    private void injectConnectionNotOnSameWifiActivity(ConnectionNotOnSameWifiActivity instance) {
        ConnectionNotOnSameWifiInjector.inject(instance, ConfigLookupSetupViewModelFactory.provideSetupViewModel(
                new ConfigLookupModule(), viewModelRegistryProvider.get()));
    }

    private void injectConnectionPermissionRequestActivity(ConnectionPermissionRequestActivity instance) {
        ConnectionPermissionRequestActivityInjector.injectUserStatus(instance, userStatusProvider.get());
    }

    private void injectConnectionStatusActivity(ConnectionStatusActivity instance) {
        // All three connection status parts are the held ones shared with SettingsView.
        instance.presenter = connectionStatusPresenterProvider.get();
        instance.sharedPrefsHelper = preferenceStoreProvider.get();
        instance.viewModel = connectionStatusViewModelProvider.get();
    }

    private void injectContentDownloadActivity(ContentDownloadActivity instance) {
        instance.presenter = ProvideDownloadPresenterFactory.provideDownloadPresenter(new DownloadPresenterModule(),
                monumentApiClientProvider.get(), realmQueriesProvider.get());
    }

    private void injectContentDownloadService(ContentDownloadService instance) {
        // The download service gets the held downloader holder, the held sync lifecycle manager as
        // its foreground state, and a notifier made at this get().
        ContentDownloadServiceInjector.setDownloadClients(instance, imageDownloaderProvider.get());
        ContentDownloadServiceInjector.setAppForegroundState(instance, syncLifecycleManagerProvider.get());
        ContentDownloadServiceInjector.setApiClient(instance, monumentApiClientProvider.get());
        ContentDownloadServiceInjector.setNotifications(instance, downloadNotifierProvider.get());
    }

    private void injectContentOptionsDialog(ContentOptionsDialog instance) {
        ContentOptionsDialogBinder.injectPresenter(instance, userStatusProvider.get());
    }

    private void injectContentProcessDialog(ContentProcessDialog instance) {
        // Dialogs extending DaggerDialogFragment get the dispatcher for fragments they host; the
        // counter is the held one PhotoView also receives.
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        ContentProcessDialogInjector.injectContentProcessViewModel(instance, contentProcessCounterProvider.get());
    }

    private void injectContentShareBottomDialog(ContentShareBottomDialog instance) {
        // The bottom dialog and ContentShareDialog take different presenters but call the same
        // state provider.
        ContentShareDialogInjector.injectPresenter(instance, ContentShareListenerFactory.provideContentShareListener(shareModule,
                contextProvider.get(), monumentApiClientProvider.get(), viewModelRegistryProvider.get()));
        ContentShareDialogInjector.injectViewModel(instance, contentShareStateProvider.get());
        ContentShareDialogInjector.injectConfigurationManager(instance, userStatusProvider.get());
    }

    private void injectContentShareDialog(ContentShareDialog instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        // The share presenter is built from WorkManager and the API client at each injection.
        instance.presenter = SharePresenterFactory.provideSharePresenter(shareModule, workManagerProvider.get(),
                monumentApiClientProvider.get());
        instance.viewModel = contentShareStateProvider.get();
    }

    private void injectContentsActivity(ContentsActivity instance) {
        TrackModule trackModule = new TrackModule();
        // One TrackModule serves the presenter, its loader and the gallery view model of a single
        // injection.
        instance.presenter = ContentsPresenterFactory.provideContentsPresenter(trackModule, monumentApiClientProvider.get(),
                preferenceStoreProvider.get(), ContentsLoaderFactory.provideContentsLoader(trackModule,
                        realmQueriesProvider.get(), contextProvider.get()));
        instance.galleryViewModel = TrackGalleryViewModelFactory.proxyProvideGalleryViewModel(trackModule, viewModelRegistryProvider.get());
    }

    private void injectContentsEditActivity(ContentsEditActivity instance) {
        ContentsEditActivityFieldInjector.injectUserStatus(instance, userStatusProvider.get());
        ContentsEditActivityFieldInjector.injectApiClient(instance, monumentApiClientProvider.get());
        ContentsEditActivityFieldInjector.injectPresenter(instance,
                ContentsEditDelegateFactory.provideContentsEditDelegate(new HistoryModule(), userStatusProvider.get()));
        ContentsEditActivityFieldInjector.injectViewModel(instance, selectionViewModelProvider.get());
    }

    private void injectContentsEditDateActivity(ContentsEditDateActivity instance) {
        DateEditModule dateEditModule = new DateEditModule();
        // One DateEditModule gives both the date editor and its view model in this call.
        instance.dateEditor = DateEditorFactory.proxyProvide(dateEditModule, viewModelRegistryProvider.get(),
                resourceStringsProvider.get());
        instance.viewModel = DateEditViewModelFactory.proxyProvide(dateEditModule, viewModelRegistryProvider.get());
    }

    private void injectContentsEditLocationActivity(ContentsEditLocationActivity instance) {
        // The background scheduler comes from the app module; the presenter searches places
        // through the held place search source.
        ContentsEditLocationInjector.injectBackgroundScheduler(instance, schedulerProvider.get());
        ContentsEditLocationInjector.injectContentsEditViewModel(instance, selectionViewModelProvider.get());
        ContentsEditLocationInjector.injectPresenter(instance, LocationSearchFactory.proxyProvide(new ImageModule(),
                placeSearchSourceProvider.get()));
    }

    /**
     * Sets nothing; the screen stays bound so AndroidInjection finds a factory for it instead of
     * failing.
     */
    private void injectContentsEditTagActivity(ContentsEditTagActivity instance) {

    }

    private void injectDeepLinkHandlerActivity(DeepLinkHandlerActivity instance) {
        DeepLinkActivityFields.setFirstRouter(instance, userStatusProvider.get());
        DeepLinkActivityFields.setSecondRouter(instance, preferenceStoreProvider.get());
        DeepLinkActivityFields.setThirdRouter(instance, cloudConnectViewModelProvider.get());
    }

    private void injectDiagnosticActivity(DiagnosticActivity instance) {
        // The held diagnostic presenter, with the shared connection holder as its tracker.
        app.diagnostics.DiagnosticActivityInjector.injectPresenter(instance, diagnosticPresenterProvider.get());
        app.diagnostics.DiagnosticActivityInjector.injectConnectionTracker(instance, connectionManagerProvider.get());
    }

    private void injectDownloadService(DownloadService instance) {
        DownloadServiceInjector.injectStore(instance, monumentApiClientProvider.get());
        DownloadServiceInjector.injectFileDownloadNotifier(instance, fileDownloadNotifierProvider.get());
    }

    private void injectEditPersonActivity(EditPersonActivity instance) {
        EditPersonModule editPersonModule = new EditPersonModule();
        // One EditPersonModule gives the presenter and the view model for this injection.
        app.face.EditPersonActivityInjector.injectConfigurationManager(instance, userStatusProvider.get());
        app.face.EditPersonActivityInjector.injectPresenter(instance, ProvideFacePersonPresenterFactory
                .provideFacePersonPresenter(editPersonModule, monumentApiClientProvider.get()));
        app.face.EditPersonActivityInjector.injectViewModel(instance, ProvideFaceViewModelFactory
                .provideFaceViewModel(editPersonModule, viewModelRegistryProvider.get()));
    }

    private void injectEditPersonNameActivity(EditPersonNameActivity instance) {
        ExporterModule exporterModule = new ExporterModule();
        // The name presenter and header view model share one ExporterModule; the person presenter
        // uses its own PhotoIndexModule.
        instance.presenter = PersonPresenterFactory.proxyProvidePersonPresenter(new PhotoIndexModule(), monumentApiClientProvider.get());
        instance.namesPresenter = ExporterFactory.provide(exporterModule, monumentApiClientProvider.get(),
                viewModelRegistryProvider.get());
        instance.headerViewModel = HeaderViewModelFactory.provideHeaderViewModel(exporterModule, viewModelRegistryProvider.get());
    }

    private void injectEditTitleActivity(EditTitleActivity instance) {
        EditTitleActivityFields.setPresenter(instance, QueueManagerFactory.proxyProvideQueueManager(
                new QueueModule(), monumentApiClientProvider.get()));
    }

    private void injectEmailConfirmationActivity(EmailConfirmationActivity instance) {
        // Fully qualified because EmailConfirmationActivityInjector is also the name of the
        // binding's type in this package.
        com.elmera.app.ui.setup.email.EmailConfirmationActivityInjector.injectPresenter(instance, ShareRouteSetupPresenterFactory.provideSetupPresenter(
                new ShareRouteModule(), monumentApiClientProvider.get(), preferenceStoreProvider.get(),
                viewModelRegistryProvider.get()));
        com.elmera.app.ui.setup.email.EmailConfirmationActivityInjector.injectSetupPreferences(instance, preferenceStoreProvider.get());
    }

    private void injectEmailVerificationActivity(EmailVerificationActivity instance) {
        // Takes the held archive store, connection holder and downloader holder, the same objects
        // the rest of the graph reads.
        instance.presenter = CloudConnectPresenterFactory.provideCloudConnectPresenter(new SyncSetupModule(),
                monumentApiClientProvider.get(), preferenceStoreProvider.get(), archiveStoreProvider.get(),
                connectionManagerProvider.get(), imageDownloaderProvider.get(), viewModelRegistryProvider.get());
    }

    private void injectFaceContentPreviewActivity(FaceContentPreviewActivity instance) {
        instance.presenter = FaceContentLoaderFactory.proxyProvide(new StatsModule());
    }

    private void injectFactoryResetActivity(FactoryResetActivity instance) {
        // Both parts are held and shared with the verification screen.
        FactoryResetActivityInjector.injectNavigator(instance, deviceSetupViewModelProvider.get());
        FactoryResetActivityInjector.injectPresenter(instance, deviceSetupPresenterProvider.get());
    }

    private void injectFactoryResetVerificationActivity(FactoryResetVerificationActivity instance) {
        FactoryResetBinder.injectState(instance, deviceResetPresenterProvider.get());
        FactoryResetBinder.injectPresenter(instance, deviceSetupViewModelProvider.get());
    }

    private void injectFirmwareUpdateRequiredActivity(FirmwareUpdateRequiredActivity instance) {
        FirmwareUpdateRequiredActivityBinding.bindState(instance, FirmwareUpdatePresenterFactory.provideFirmwareUpdatePresenter(
                new AdapterModule(), monumentApiClientProvider.get(), preferenceStoreProvider.get(),
                connectionManagerProvider.get()));
    }

    private void injectFolderFragment(FolderFragment instance) {
        // FolderFragment gets the held presenter and view model, so every instance sees one folder
        // state.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        instance.presenter = folderPresenterProvider.get();
        instance.viewModel = folderViewModelProvider.get();
    }

    private void injectFreeUpSpaceActivity(FreeUpSpaceActivity instance) {
        // A local module that shadows the field; the free-space workers use the field's module
        // instead.
        FreeSpaceModule freeSpaceModule = new FreeSpaceModule();
        FreeUpSpaceActivityMembersInjector.injectPresenter(instance, ProvideFreeSpaceControllerFactory
                .provideFreeSpaceController(freeSpaceModule, workManagerProvider.get(), viewModelRegistryProvider.get()));
        FreeUpSpaceActivityMembersInjector.injectState(instance, ProvideFreeSpaceViewModelFactory
                .provideFreeSpaceViewModel(freeSpaceModule, viewModelRegistryProvider.get()));
    }

    private void injectGalleryActivity(GalleryActivity instance) {
        // A new CastSessionManager per gallery screen.
        GalleryActivityInjector.injectCastController(instance, new CastSessionManager(contextProvider.get(),
                monumentApiClientProvider.get(), preferenceStoreProvider.get()));
        GalleryActivityInjector.injectControlsState(instance, ContentObservablesFactory.provide(new TimerModule()));
        GalleryActivityInjector.injectShareManager(instance, contentShareStateProvider.get());
        // One PlaybackModule builds both the gallery model and the edit presenter.
        PlaybackModule playbackModule = new PlaybackModule();
        GalleryActivityInjector.injectGalleryModel(instance, PlaybackGalleryViewModelFactory.proxyProvideGalleryViewModel(playbackModule,
                viewModelRegistryProvider.get()));
        GalleryActivityInjector.injectContentPresenter(instance, EditPresenterFactory
                .proxyProvideEditPresenter(playbackModule, monumentApiClientProvider.get(),
                        executorSupplierProvider.get(), filePathsProvider.get(), fileCacheProvider.get(),
                        imageDownloaderProvider.get(), userStatusProvider.get()));
    }

    private void injectImageDownloadService(ImageDownloadService instance) {
        // The image download service shares the held compaction manager with the splash route
        // presenter and the sync adapter.
        ImageDownloadServiceInjector.setUserStatus(instance, userStatusProvider.get());
        ImageDownloadServiceInjector.setImageSourceFactory(instance, imageDownloaderProvider.get());
        ImageDownloadServiceInjector.setApiClient(instance, monumentApiClientProvider.get());
        ImageDownloadServiceInjector.setRealmCompactManager(instance, realmCompactManagerProvider.get());
        ImageDownloadServiceInjector.setAppSettings(instance, preferenceStoreProvider.get());
    }

    private void injectImageFragment(ImageFragment instance) {
        // Set first so fragments this one hosts can find an injector through it.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        // The gallery page's base fields (BaseContentFragment), through its member injector.
        injectContentFragment(instance);
    }

    private void injectInputInviteTokenActivity(InputInviteTokenActivity instance) {
        // The presenter is the held device info; the view model is built here by a direct call,
        // not taken from the held cloud connect view model.
        instance.presenter = deviceInfoProvider.get();
        instance.viewModel = CloudConnectViewModelFactory.provideCloudConnectViewModel(cloudConnectViewModelModule,
                viewModelRegistryProvider.get());
    }

    private void injectLocationFragment(LocationFragment instance) {
        LocationFragmentInjector.injectUserStatus(instance, userStatusProvider.get());
        LocationFragmentInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
    }

    private void injectMainActivity(MainActivity instance) {
        MainScreenModule mainScreenModule = new MainScreenModule();
        // The shared handler, so every MainActivity adds the same lifecycle observer.
        MainActivityInjector.injectLifeCycleHandler(instance, lifeCycleHandler());
        // A new DataRefresher for this screen.
        MainActivityInjector.injectPhotoSync(instance, dataRefresherProvider.get());
        MainActivityInjector.injectNotificationFactory(instance, notificationFactoryProvider.get());
        MainActivityInjector.injectPresenter(instance, ProvideMainPresenterFactory.provideMainPresenter(
                mainScreenModule, preferenceStoreProvider.get(), contentProcessorProvider.get(),
                monumentApiClientProvider.get(), userStatusProvider.get()));
        MainActivityInjector.injectTabState(instance, MainTabViewModelFactory.proxyProvideMainTabViewModel(
                mainScreenModule, viewModelRegistryProvider.get()));
        MainActivityInjector.injectSettings(instance, preferenceStoreProvider.get());
        MainActivityInjector.injectAccountState(instance, userStatusProvider.get());
        // A new NotificationScheduler per injection.
        MainActivityInjector.injectNotificationScheduler(instance, new NotificationScheduler(preferenceStoreProvider.get()));
        MainActivityInjector.injectSyncManager(instance, syncSchedulerProvider.get());
        MainActivityInjector.injectSlideshow(instance, slideshowViewModelProvider.get());
    }

    private void injectManageCacheActivity(ManageCacheActivity instance) {
        CacheActivityBinder.bindSharedPrefsHelper(instance, preferenceStoreProvider.get());
        CacheActivityBinder.bindPresenter(instance, MigrateThumbnailPresenterFactory.proxyProvideMigrateThumbnailPresenter(
                new ImageDownloadModule(), preferenceStoreProvider.get(), imageDownloadServiceBinderProvider.get()));
    }

    private void injectManualSerialEntryActivity(ManualSerialEntryActivity instance) {
        SetupModule setupModule = new SetupModule();
        // One SetupModule gives the manual serial entry presenter its setup view model.
        instance.presenter = ManualSerialEntryPresenterFactory.proxyProvideManualSerialEntryPresenter(setupModule,
                monumentApiClientProvider.get(), preferenceStoreProvider.get(),
                SetupModuleViewModelFactory.provideSetupViewModel(setupModule, viewModelRegistryProvider.get()));
    }

    private void injectMapActivity(MapActivity instance) {
        instance.presenter = MapPresenterFactory.provideMapPresenter(new WebClientModule(), preferenceStoreProvider.get(),
                resourceStringsProvider.get(), userStatusProvider.get());
    }

    private void injectMigrateThumbnailDialog(MigrateThumbnailDialog instance) {
        // Built from the registry at each injection, as in the migration worker; the component
        // keeps no copy.
        MigrateThumbnailDialogBinding.bindViewModel(instance, ProvideMigrateThumbnailViewModelFactory
                .provideMigrateThumbnailViewModel(migrationViewModelModule, viewModelRegistryProvider.get()));
    }

    private void injectMonumentConnectionActivity(MonumentConnectionActivity instance) {
        // The setup presenter gets the unheld device info setup, which wraps the shared Bluetooth
        // connection.
        MonumentConnectionInjector.injectPresenter(instance, SetupPresenterImplFactory.proxyProvide(
                new SetupPresenterModule(), viewModelRegistryProvider.get(), deviceInfoSetupProvider.get()));
    }

    private void injectMonumentMessagingService(MonumentMessagingService instance) {
        instance.sharedPrefsHelper = preferenceStoreProvider.get();
    }

    private void injectMonumentNotFoundActivity(MonumentNotFoundActivity instance) {
        // no injected members
    }

    private void injectMonumentScreenActivity(MonumentScreenActivity instance) {
        // The held presenter, so each instance of the screen gets the same one.
        instance.presenter = mssPresenterProvider.get();
        instance.sharedPrefsHelper = preferenceStoreProvider.get();
        instance.resourceLoader = resourceLoaderProvider.get();
        instance.configurationManager = userStatusProvider.get();
    }

    private void injectMoveToFolderActivity(MoveToFolderActivity instance) {
        // The same held selection state as the fragment and the folder picker presenter.
        MoveToFolderActivityInjector.injectViewModel(instance, folderSelectionStateProvider.get());
    }

    private void injectMoveToFolderFragment(MoveToFolderFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        MoveToFolderFragmentInjector.injectPresenter(instance, folderPickerPresenterProvider.get());
        MoveToFolderFragmentInjector.injectViewModel(instance, folderSelectionStateProvider.get());
    }

    private void injectNewDeviceSetupActivity(NewDeviceSetupActivity instance) {
        UploadModule uploadModule = new UploadModule();
        // One SignupViewModel goes to both the presenter and the activity, which is why it is made
        // first.
        SignupViewModel signupViewModel = SignupViewModelFactory.provideSignupViewModel(uploadModule);
        NewDeviceSetupInjector.injectPresenter(instance, SignupPresenterImplFactory.provide(uploadModule,
                signupViewModel, thumbnailWriterProvider.get(), preferenceStoreProvider.get(),
                viewModelRegistryProvider.get()));
        NewDeviceSetupInjector.injectPreferences(instance, preferenceStoreProvider.get());
        NewDeviceSetupInjector.injectSignupViewModel(instance, signupViewModel);
    }

    private void injectNewUserActivity(NewUserActivity instance) {
        // The email setup presenter and NameInput are made here for each injection.
        NewUserActivityInjector.injectNamePresenter(instance, new EmailSetupPresenterImpl(
                monumentApiClientProvider.get(), preferenceStoreProvider.get(),
                SetupViewModelFactory.provideSetupViewModel(new ConfigModule(), viewModelRegistryProvider.get())));
        NewUserActivityInjector.injectNameInput(instance, new NameInput());
    }

    private void injectNotificationActivity(NotificationActivity instance) {
        NotificationInjector.injectConfigurationManager(instance, userStatusProvider.get());
        // The same handler MainActivity gets.
        NotificationInjector.injectLifeCycleHandler(instance, lifeCycleHandler());
    }

    private void injectOfflineSdCardActivity(OfflineSdCardActivity instance) {
        // Both offline screens work through the shared connection holder.
        OfflineSdCardBinder.setPresenter(instance, SdCardPresenterFactory.provide(new TransferModule(),
                connectionManagerProvider.get()));
    }

    private void injectOfflineUsersActivity(OfflineUsersActivity instance) {
        OfflineUsersInjector.injectPresenter(instance, UserSharePresenterFactory.provideUserSharePresenter(new DispatcherModule(),
                connectionManagerProvider.get()));
    }

    private void injectOfflineVolumesActivity(OfflineVolumesActivity instance) {
        instance.presenter = connectionMonitorProvider.get();
    }

    private void injectPaywallActivity(PaywallActivity instance) {
        instance.presenter = ProvideSetupAccountPresenterFactory.provideSetupAccountPresenter(
                new NetworkPrefsModule(), monumentApiClientProvider.get(), preferenceStoreProvider.get());
        // Receives the held fileStorageProvider object, the same one SyncLifecycleManager holds.
        instance.billingClient = fileStorageProvider.get();
    }

    private void injectPersonContentActivity(PersonContentActivity instance) {
        DraftModule draftModule = new DraftModule();
        // One ContentObservables serves as both the presenter's observables and the view model.
        ContentObservables observables = ContentObservablesFactory.provide(new TimerModule());
        instance.presenter = DraftPersonsPresenterFactory.proxyProvide(draftModule, monumentApiClientProvider.get(),
                new FaceContentProcessor(realmQueriesProvider.get(), contextProvider.get()), observables);
        instance.viewModel = observables;
        instance.galleryViewModel = DraftGalleryViewModelFactory.proxyProvide(draftModule, viewModelRegistryProvider.get());
    }

    private void injectPersonOptionsDialog(PersonOptionsDialog instance) {
        PersonOptionsBinder.setUserStatus(instance, userStatusProvider.get());
    }

    private void injectPersonsActivity(PersonsActivity instance) {
        // A new PersonsInteractor per injection.
        PersonsActivityFields.setPersonsPresenter(instance, PersonsModulePresenterFactory.proxyProvidePersonsPresenter(
                new PersonsModule(), new PersonsInteractor(preferenceStoreProvider.get()), userStatusProvider.get()));
        PersonsActivityFields.setPreferenceStore(instance, preferenceStoreProvider.get());
    }

    private void injectPinActivity(PinActivity instance) {
        PinModule pinModule = new PinModule();
        // One EditorState is the presenter's state and the activity's view model.
        EditorState editorState = EditorStateFactory.provideEditorState(pinModule, viewModelRegistryProvider.get());
        instance.presenter = EditorPresenterFactory.proxyProvideEditorPresenter(pinModule,
                preferenceStoreProvider.get(), monumentApiClientProvider.get(), editorState);
        instance.viewModel = editorState;
        instance.sharedPrefsHelper = preferenceStoreProvider.get();
    }

    private void injectPinResetVerificationActivity(PinResetVerificationActivity instance) {
        instance.presenter = PinResetPresenterFactory.providePinResetPresenter(new ConnectionModule(),
                monumentApiClientProvider.get(), preferenceStoreProvider.get());
    }

    private void injectRecentActivity(RecentActivity instance) {
        TagModule tagModule = new TagModule();
        instance.presenter = TagContentListPresenterFactory.proxyProvide(tagModule,
                RecentContentProcessorFactory.newInstance(preferenceStoreProvider.get()), monumentApiClientProvider.get());
        instance.galleryViewModel = TagGalleryViewModelFactory.proxyProvide(tagModule, viewModelRegistryProvider.get());
    }

    private void injectRecentlyDeletedActivity(RecentlyDeletedActivity instance) {
        ContentsModule contentsModule = new ContentsModule();
        // The observables come from a new TimerModule; the gallery view model is the held one.
        RecentlyDeletedActivityFieldInjector.injectContentObservables(instance, ContentObservablesFactory.provide(new TimerModule()));
        RecentlyDeletedActivityFieldInjector.injectGalleryViewModel(instance, galleryViewModelProvider.get());
        RecentlyDeletedActivityFieldInjector.injectListPresenter(instance, ContentsContentListPresenterFactory.provide(contentsModule,
                monumentApiClientProvider.get(), ContentLoaderFactory.provide(contentsModule)));
    }

    private void injectSdCardActivity(SdCardActivity instance) {
        TransferModule transferModule = new TransferModule();
        // One TransferModule gives the presenter and state for this injection.
        SdCardActivityMembersInjector.injectPresenter(instance, VolumesPresenterFactory.provideVolumesPresenter(transferModule,
                realmQueriesProvider.get(), monumentApiClientProvider.get()));
        SdCardActivityMembersInjector.injectState(instance, VolumesViewModelFactory.provideVolumesViewModel(transferModule,
                viewModelRegistryProvider.get()));
    }

    private void injectSearchActivity(SearchActivity instance) {
        // Presenter and gallery view model are held; the options observables are built here.
        instance.presenter = imageProcessorServiceProvider.get();
        instance.galleryViewModel = searchGalleryViewModelProvider.get();
        instance.contentsEditViewModel = selectionViewModelProvider.get();
        instance.contentOptionsViewModel = ContentObservablesFactory.provide(new TimerModule());
        instance.contentShareViewModel = contentShareStateProvider.get();
        instance.preferenceStore = preferenceStoreProvider.get();
    }

    private void injectSelectAlbumCoverActivity(SelectAlbumCoverActivity instance) {
        ContentProcessingModule contentProcessingModule = new ContentProcessingModule();
        SelectAlbumCoverInjector.injectPresenter(instance, ProvideAlbumCoverPresenterFactory.provideAlbumCoverPresenter(
                contentProcessingModule, monumentApiClientProvider.get(),
                album.AlbumContentProcessorFactory.newInstance(realmQueriesProvider.get(), contextProvider.get())));
        SelectAlbumCoverInjector.injectViewModel(instance, ProvideObservableFlagStateFactory.provideObservableFlagState(
                contentProcessingModule, viewModelRegistryProvider.get()));
    }

    private void injectSelectCacheLocationDialog(SelectCacheLocationDialog instance) {
        // The dispatcher is set first, as for the other dialogs; the view model is the held one.
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        SelectCacheLocationDialogBinding.bindSelectedLocation(instance, preferenceStoreProvider.get());
        SelectCacheLocationDialogBinding.bindViewModel(instance, selectCacheLocationViewModelProvider.get());
    }

    private void injectSelectContentActivity(SelectContentActivity instance) {
        PhotoModule photoModule = new PhotoModule();
        // One view state goes to both the presenter and the adapter state.
        DailyPhotosViewState viewState = DailyPhotosViewStateFactory.provideDailyPhotosViewState(photoModule, viewModelRegistryProvider.get());
        SelectContentActivityFields.setPresenter(instance, DailyPhotosPresenterImplFactory.provideDailyPhotosPresenter(photoModule,
                monumentApiClientProvider.get(), preferenceStoreProvider.get(),
                SelectContentProcessorFactory.provideSelectContentProcessor(photoModule, contextProvider.get(), preferenceStoreProvider.get()),
                viewState));
        SelectContentActivityFields.setPreferenceStore(instance, preferenceStoreProvider.get());
        SelectContentActivityFields.setAdapterState(instance, viewState);
        SelectContentActivityFields.setContentsDataSource(instance, PhotosObservablesFactory.providePhotosObservables(
                photoModule, viewModelRegistryProvider.get()));
    }

    private void injectServiceSelectionActivity(ServiceSelectionActivity instance) {
        instance.presenter = LibraryRepositoryFactory.proxyProvideLibraryRepository(new LibraryModule(),
                monumentApiClientProvider.get(), preferenceStoreProvider.get(), viewModelRegistryProvider.get());
    }

    private void injectSetupOptionsActivity(SetupOptionsActivity instance) {
        SetupOptionsInjector.setPrimaryOption(instance, SetupModuleViewModelFactory.provideSetupViewModel(new SetupModule(),
                viewModelRegistryProvider.get()));
        SetupOptionsInjector.setSecondaryOption(instance, preferenceStoreProvider.get());
    }

    private void injectSlideshowActivity(SlideshowActivity instance) {
        // The slideshow view model provider is not held, so the value is taken once and given to
        // both presenter and activity; the dialog below does the same.
        SlideshowViewModel viewModel = slideshowViewModelProvider.get();
        SlideshowBinder.injectPresenter(instance, SlideshowPresenterFactory.proxyProvide(slideshowModule,
                monumentApiClientProvider.get(), viewModel));
        SlideshowBinder.injectViewModel(instance, viewModel);
    }

    private void injectSlideshowDialog(SlideshowDialog instance) {
        SlideshowViewModel viewModel = slideshowViewModelProvider.get();
        app.slideshow2.SlideshowDialogInjector.injectPresenter(instance, SlideshowControlPresenterFactory.proxyProvide(
                slideshowModule, monumentApiClientProvider.get(), viewModel));
        app.slideshow2.SlideshowDialogInjector.injectViewModel(instance, viewModel);
    }

    private void injectStorageActivity(StorageActivity instance) {
        VolumeListModule volumeListModule = new VolumeListModule();
        instance.presenter = VolumeListPresenterFactory.provide(volumeListModule, monumentApiClientProvider.get(),
                viewModelRegistryProvider.get());
        instance.viewModel = VolumeListModuleViewModelFactory.provide(volumeListModule, viewModelRegistryProvider.get());
    }

    private void injectStoragePermissionRequestActivity(StoragePermissionRequestActivity instance) {
        // The media indexer gets the shared folder repository, as the auto-upload workers do.
        instance.presenter = MediaIndexerFactory.proxyProvideMediaIndexer(new AutoUploadModule(),
                preferenceStoreProvider.get(), mediaStoreRepositoryProvider.get(),
                executorSupplierProvider.get(), autoUploadFolderRepositoryProvider.get());
    }

    private void injectSuggestedPersonsActivity(SuggestedPersonsActivity instance) {
        SuggestedPersonsInjector.injectPresenter(instance, FacePresenterFactory.provideFacePresenter(new FacePresenterModule(),
                monumentApiClientProvider.get(), preferenceStoreProvider.get()));
    }

    private void injectSurpriseActivity(SurpriseActivity instance) {
        instance.presenter = surprisePresenterProvider.get();
    }

    private void injectSurpriseImageFragment(SurpriseImageFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        app.surprise2.SurpriseImageFragmentInjector.injectConfigurationManager(instance, userStatusProvider.get());
        app.surprise2.SurpriseImageFragmentInjector.injectPresenter(instance, favoritePresenterProvider.get());
        app.surprise2.SurpriseImageFragmentInjector.injectContentShareViewModel(instance, contentShareStateProvider.get());
    }

    private void injectSurpriseVideoFragment(SurpriseVideoFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        app.surprise2.SurpriseVideoFragmentInjector.injectConfigurationManager(instance, userStatusProvider.get());
        app.surprise2.SurpriseVideoFragmentInjector.injectNetworkHelper(instance, monumentApiClientProvider.get());
        app.surprise2.SurpriseVideoFragmentInjector.injectPresenter(instance, favoritePresenterProvider.get());
        app.surprise2.SurpriseVideoFragmentInjector.injectContentShareViewModel(instance, contentShareStateProvider.get());
    }

    private void injectSyncDialog(SyncDialog instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        com.elmera.app.ui.main.sync.SyncDialogInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
    }

    private void injectSyncManagerService(SyncManagerService instance) {
        // The engine comes from the unheld provider, with the migration runner and applier it was
        // built with.
        SyncManagerServiceInjector.injectSyncEngine(instance, syncEngineProvider.get());
        SyncManagerServiceInjector.injectSettings(instance, preferenceStoreProvider.get());
    }

    private void injectTimeMachineActivity(TimeMachineActivity instance) {
        instance.presenter = TimeMachinePresenterFactory.proxyProvideTimeMachinePresenter(new FeatureModule(),
                workManagerProvider.get(), preferenceStoreProvider.get(), schedulerProvider.get());
    }

    private void injectUploadFileActivity(UploadFileActivity instance) {
        CollectionModule collectionModule = new CollectionModule();
        // One CollectionModule builds both the presenter and the view model.
        UploadFileInjector.setPresenter(instance, CollectionGalleryPresenterFactory.proxyProvideGalleryPresenter(
                collectionModule, executorSupplierProvider.get(), viewModelRegistryProvider.get(),
                preferenceStoreProvider.get(), mediaStoreRepositoryProvider.get(),
                imageDownloadServiceBinderProvider.get(), contentUploadRepositoryProvider.get()));
        UploadFileInjector.setSettings(instance, preferenceStoreProvider.get());
        UploadFileInjector.setViewModel(instance, CollectionGalleryViewStateFactory.proxyProvideGalleryViewState(
                collectionModule, viewModelRegistryProvider.get()));
    }

    private void injectUploadFolderActivity(UploadFolderActivity instance) {
        UploadFolderInjector.setPresenter(instance, MediaStoreProvider.provideMediaStore(new MediaStoreModule(),
                mediaStoreRepositoryProvider.get(), viewModelRegistryProvider.get()));
    }

    private void injectUploadNotificationActionBroadcastReceiver(UploadNotificationActionBroadcastReceiver instance) {
        // The held manager, so a notification action reaches the same upload run the service
        // drives.
        UploadNotificationReceiverInjector.injectUploadManager(instance, uploadManagerProvider.get());
    }

    private void injectUploadPreferenceActivity(UploadPreferenceActivity instance) {
        UploadPreferenceActivityInjector.injectUploadPresenter(instance,
                new UploadPreferencePresenter(preferenceStoreProvider.get()));
        UploadPreferenceActivityInjector.injectAutoUploadStore(instance, preferenceStoreProvider.get());
    }

    private void injectUploadService(UploadService instance) {
        UploadServiceInjector.injectUploadManager(instance, uploadManagerProvider.get());
        UploadServiceInjector.injectNotificationManager(instance, uploadNotificationManagerProvider.get());
    }

    private void injectUploadStatusActivity(UploadStatusActivity instance) {
        UploadStatusInjector.injectContentUploadRepository(instance, contentUploadRepositoryProvider.get());
        // The held auto-upload presenter; the view model is the status view model from the
        // provider.
        UploadStatusInjector.injectPresenter(instance, autoUploadPresenterProvider.get());
        UploadStatusInjector.injectSharedPrefsHelper(instance, preferenceStoreProvider.get());
        UploadStatusInjector.injectViewModel(instance, uploadStatusViewModelProvider.get());
    }

    private void injectUserDetailActivity(UserDetailActivity instance) {
        ModelModule modelModule = new ModelModule();
        // One UserDetailState is the presenter's state and the activity's name validator.
        UserDetailState state = UserDetailStateFactory.provideUserDetailState(modelModule, viewModelRegistryProvider.get());
        com.elmera.app.ui.main.settings.users.userdetail.UserDetailActivityInjector.injectPresenter(instance,
                UserDetailPresenterFactory.provideUserDetailPresenter(modelModule, monumentApiClientProvider.get(), state));
        com.elmera.app.ui.main.settings.users.userdetail.UserDetailActivityInjector.injectNameValidator(instance, state);
    }

    private void injectUserListActivity(UserListActivity instance) {
        com.elmera.app.ui.setup.userlist.UserListActivityInjector.injectUserListPresenter(instance, SetupEmailPresenterFactory
                .proxyProvideSetupEmailPresenter(new AlbumModule(), preferenceStoreProvider.get(),
                        monumentApiClientProvider.get(), viewModelRegistryProvider.get()));
    }

    private void injectUsernameInputActivity(UsernameInputActivity instance) {
        // The held view model, so this screen shares it with CloudConnectActivity and the
        // deep-link handler.
        CloudConnectViewModel viewModel = cloudConnectViewModelProvider.get();
        instance.presenter = new UsernameInputPresenter(monumentApiClientProvider.get(),
                preferenceStoreProvider.get(), viewModel);
        instance.viewModel = viewModel;
    }

    /**
     * Sets nothing; the binding keeps injection of the screen from failing.
     */
    private void injectUsersActivity(UsersActivity instance) {

    }

    private void injectVideoFragment(VideoFragment instance) {
        // The dispatcher first, then the base gallery fields, then the video-specific ones.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        // The gallery page's base fields (BaseContentFragment), through its member injector.
        injectContentFragment(instance);
        com.elmera.app.ui.gallery.video.VideoFragmentInjector.injectUserStatus(instance, userStatusProvider.get());
        com.elmera.app.ui.gallery.video.VideoFragmentInjector.injectApiClient(instance, monumentApiClientProvider.get());
        com.elmera.app.ui.gallery.video.VideoFragmentInjector.injectFileStorage(instance, filePathsProvider.get());
    }

    private void injectVolumeDetailActivity(VolumeDetailActivity instance) {
        // One ModuleRouter serves both the presenter and the list view model.
        ModuleRouter moduleRouter = new ModuleRouter();
        instance.presenter = VolumesPresenterImplFactory.provide(moduleRouter, monumentApiClientProvider.get(),
                viewModelRegistryProvider.get());
        instance.listViewModel = ModuleRouterVolumeListViewModelFactory.provide(moduleRouter, viewModelRegistryProvider.get());
    }

    private void injectWifiConnectionActivity(WifiConnectionActivity instance) {
        // The presenter gets the unheld Wi-Fi and client setups, both over the shared Bluetooth
        // connection.
        com.elmera.app.ui.setup.wificonnection.WifiConnectionActivityInjector.injectConnectionPresenter(instance, ServerSetupPresenterImplFactory.providePresenter(
                new PresenterModule(), preferenceStoreProvider.get(), monumentApiClientProvider.get(),
                wifiSetupProvider.get(), clientSetupProvider.get(), viewModelRegistryProvider.get()));
    }

    private void injectWifiPasswordActivity(WifiPasswordActivity instance) {
        instance.setupViewModel = SessionFactorySetupViewModelFactory.provideSetupViewModel(new SessionFactoryModule(),
                viewModelRegistryProvider.get());
    }

    private void injectWifiSelectionActivity(WifiSelectionActivity instance) {
        SessionFactoryModule sessionFactoryModule = new SessionFactoryModule();
        // One SessionFactoryModule serves the scanner and the setup view model.
        instance.presenter = ProvideWifiScannerFactory.provideWifiScanner(sessionFactoryModule,
                wifiSetupProvider.get(), preferenceStoreProvider.get(), viewModelRegistryProvider.get());
        instance.setupViewModel = SessionFactorySetupViewModelFactory.provideSetupViewModel(sessionFactoryModule,
                viewModelRegistryProvider.get());
    }

    private void injectZonesListActivity(ZonesListActivity instance) {
        instance.presenter = ZonePresenterFactory.proxyProvideZonePresenter(new ZoneModule(), resourceStringsProvider.get(),
                preferenceStoreProvider.get(), userStatusProvider.get());
    }
}
