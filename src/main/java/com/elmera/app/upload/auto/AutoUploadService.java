/*
 * Runs an auto-upload pass as a started Android service. Each start command posts a scan to a
 * private background HandlerThread, where the manager queues new media. If anything is pending,
 * the service polls every 3 seconds until uploading is allowed, then hands off to UploadService
 * and stops itself. With nothing pending it stops right away.
 */
package com.elmera.app.upload.auto;

import com.elmera.app.upload.UploadService;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import dagger.android.DaggerService;
import javax.inject.Inject;
import logging.Logger;
import app.config.UserStatus;
import app.preferences.PreferenceStore;
import app.upload.UploadManager;

public class AutoUploadService extends DaggerService {
    private static final String TAG = AutoUploadService.class.getSimpleName();

    @Inject PreferenceStore preferences;
    @Inject UserStatus storageVolume;
    @Inject AutoUploadManager autoUploadManager;
    @Inject UploadManager uploadManager;

    private HandlerThread handlerThread;
    private Handler handler;

    private boolean canStartUploading() {
        boolean queriesActive = preferences.isGettingTransaction();
        // Uploading is allowed only when no transaction fetch is in progress and either
        // preferences report uploads available or the user status is active.
        boolean uploadAvailable = preferences.isUploadAvailable() || storageVolume.isActive();
        Logger.d("AutoUploadService: canStartUploading (isGettingTransactions=" + queriesActive
                + ", isVolumeAvailable=" + uploadAvailable + ")");
        return !queriesActive && uploadAvailable;
    }

    private void scanForUploads() {
        autoUploadManager.scanForNewMedia(this);
        if (autoUploadManager.hasContentToUpload()) {
            Logger.d("AutoUploadService: has content to upload");
            scheduleRetry();
        } else {
            Logger.d("AutoUploadService: nothing to upload");
            stopSelf();
        }
    }

    /**
     * Starts the service; a refused start is only logged.
     */
    public static void startAutoUpload(Context context) {
        Intent intent = new Intent(context, AutoUploadService.class);
        try {
            // On newer Android versions startService throws IllegalStateException when the app may
            // not start background services.
            context.startService(intent);
        } catch (IllegalStateException exception) {
            Logger.i(exception, "Failed to start service");
        }
    }

    private void runUploadOrStop() {
        if (!uploadManager.isRunning()) {
            UploadService.startUpload(getApplicationContext());
        } else {
            Logger.d("AutoUploadService: UploadManager is running");
        }
        // Stops in both branches, so an UploadManager that is already running is left alone.
        stopSelf();
    }

    public static void stopAutoUpload(Context context) {
        Intent intent = new Intent(context, AutoUploadService.class);
        context.stopService(intent);
    }

    private void scheduleRetry() {
        if (canStartUploading()) {
            runUploadOrStop();
        } else {
            // Re-posts itself on the handler thread every 3000 ms; the loop ends once uploading is
            // allowed or onDestroy clears pending callbacks.
            handler.postDelayed(this::scheduleRetry, 3000);
        }
    }

    @Override
    public void onCreate() {
        // DaggerService injects the @Inject fields here, before the handler thread is created.
        super.onCreate();
        Logger.d("AutoUploadService: create");
        handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d("AutoUploadService: destroy");
        // Pending retries are removed before the thread quits, so no scheduleRetry runs after
        // destruction.
        handler.removeCallbacksAndMessages(null);
        handlerThread.quit();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.d("AutoUploadService: start");
        handler.post(this::scanForUploads);
        // START_NOT_STICKY: if the process is killed, the system does not restart the service by
        // itself; another startAutoUpload call is needed.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
