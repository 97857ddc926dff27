//== imports
import app.di2.ContextServiceProvider;
import app.di2.ProvideFileDownloadNotifierFactory;
import app.di2.ProvideFreeUpSpaceNotificationFactory;
import app.di2.SettingsProvider;
import app.notification.CacheLocationNotification;
import app.notification.FileDownloadNotifier;
import app.notification.FreeUpSpaceNotification;
import app.notifications.NotificationFactory;
import app.upload.UploadNotificationManager;
//== fields
    private final Provider<NotificationFactory> notificationFactoryProvider;
    private final Provider<CacheLocationNotification> cacheLocationNotificationProvider;
    private final Provider<FreeUpSpaceNotification> freeUpSpaceNotificationProvider;
    private final Provider<FileDownloadNotifier> fileDownloadNotifierProvider;
    private final Provider<UploadNotificationManager> uploadNotificationManagerProvider;
//== init
        notificationFactoryProvider = app.di2.PreferenceStoreFactory.create(appModule, contextProvider);
        cacheLocationNotificationProvider = ContextServiceProvider.create(appModule, contextProvider);
        freeUpSpaceNotificationProvider = ProvideFreeUpSpaceNotificationFactory.create(appModule, contextProvider);
        fileDownloadNotifierProvider = ProvideFileDownloadNotifierFactory.create(appModule, contextProvider);
        uploadNotificationManagerProvider = SettingsProvider.create(appModule, contextProvider);
