/*
 * Static helpers that write dependencies straight into a NotificationWorker's fields: a
 * NotificationFactory into notificationsManager, a PreferenceStore into sharedPrefsHelper, and a
 * media store repository. Each call overwrites its field, so the last call wins, and the worker
 * sees these values only after the calls have run.
 */
package app.notifications;

import com.elmera.app.notifications.local.NotificationWorker;
import com.elmera.app.storage.local.MediaStoreRepository;

import app.preferences.PreferenceStore;

public final class NotificationWorkerInjector {
   public static void injectNotificationsManager(NotificationWorker worker,
                                        NotificationFactory notificationFactory) {
       worker.notificationsManager = notificationFactory;
   }

   public static void injectSharedPrefsHelper(NotificationWorker worker,
                                      PreferenceStore preferenceStore) {
       worker.sharedPrefsHelper = preferenceStore;
   }

   public static void injectMediaStoreRepository(NotificationWorker worker,
                                                 MediaStoreRepository mediaStoreRepository) {
       worker.mediaStoreRepository = mediaStoreRepository;
   }
}
