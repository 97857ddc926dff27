package app.notifications;

import com.elmera.app.notifications.local.NotificationWorker;
import com.elmera.app.storage.local.MediaStoreRepository;

import app.preferences.PreferenceStore;

public final class NotificationWorkerInjector {
   public static void injectNotificationFactory(NotificationWorker worker,
                                        NotificationFactory notificationFactory) {
       worker.notificationFactory = notificationFactory;
   }

   public static void injectPreferenceStore(NotificationWorker worker,
                                      PreferenceStore preferenceStore) {
       worker.preferenceStore = preferenceStore;
   }

   public static void injectMediaStoreRepository(NotificationWorker worker,
                                                 MediaStoreRepository mediaStoreRepository) {
       worker.mediaStoreRepository = mediaStoreRepository;
   }
}
