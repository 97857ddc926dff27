/*
 * Gathers member-injection methods for eleven worker types behind one interface that AppComponent
 * exposes through workerInjector(); each method takes an existing worker and fills its injected
 * members, one worker type per method.
 */
package app.di;

import com.elmera.app.notifications.local.NotificationWorker;
import com.elmera.app.ui.main.browse.timemachine.TimeMachineWorker;
import com.elmera.app.ui.main.settings.freespace.DeleteFilesWorker;
import com.elmera.app.ui.main.settings.freespace.ScanFilesWorker;
import com.elmera.app.ui.main.settings.migratethumbnail.MigrateThumbnailWorker;
import com.elmera.app.ui.share.ContentShareWorker;
import com.elmera.app.upload.UploadQueueResumeWorker;
import com.elmera.app.upload.UploadWorker;
import com.elmera.app.upload.auto.AutoUploadTriggerWorker;
import com.elmera.app.upload.auto.AutoUploadWorker;
import com.elmera.app.upload.editqueue.UploadEditWorker;

/**
 * Injects dependencies into the app's workers.
 */
public interface WorkerInjector {
    void injectTimeMachineWorker(TimeMachineWorker worker);

    void injectContentShareWorker(ContentShareWorker contentShareWorker);

    /**
     * AutoUploadWorker and AutoUploadTriggerWorker each get their own method, since member
     * injection is resolved per declared parameter type.
     */
    void injectAutoUploadWorker(AutoUploadWorker worker);

    void injectNotificationWorker(NotificationWorker worker);

    void injectUploadWorker(UploadWorker uploadWorker);

    void injectUploadQueueResumeWorker(UploadQueueResumeWorker worker);

    /**
     * DeleteFilesWorker and ScanFilesWorker come from the same free-space package but still need
     * separate methods.
     */
    void injectDeleteFilesWorker(DeleteFilesWorker worker);

    void injectUploadEditWorker(UploadEditWorker worker);

    void injectMigrateThumbnailWorker(MigrateThumbnailWorker worker);

    void injectScanFilesWorker(ScanFilesWorker worker);

    void injectAutoUploadTriggerWorker(AutoUploadTriggerWorker worker);
}
