/*
 * Runs a sync pass when the system calls onPerformSync or when the connection manager reports
 * "Connected". Each pass checks flags in PreferenceStore, then compacts Realm, binds the image
 * download service and calls SyncEngine.sync on the calling thread. When no connection is
 * available it asks the connection manager to connect and retries after a three-second timer.
 * Retries draw on one counter that is shared across all calls for the adapter's lifetime, because
 * nothing here resets it. A pass that throws turns off periodic sync through SyncScheduler.
 */
package com.elmera.app.sync;

import android.accounts.Account;
import android.annotation.SuppressLint;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;
import android.text.TextUtils;

import app.di.ble.ImageDownloadServiceBinder;
import app.di.factory.RealmCompactManager;
import app.preferences.PreferenceStore;
import app.util.MonumentApiClient;
import app.util.ServiceUtils;

import connection.ConnectionManagerProvider;
import connection.ConnectionStatusListener;

import logging.Logger;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class MonumentSyncAdapter extends AbstractThreadedSyncAdapter implements ConnectionStatusListener {

    private final SyncEngine syncEngine;
    private final SyncScheduler scheduler;
    private final PreferenceStore settings;
    private final MonumentApiClient apiClient;
    private final ImageDownloadServiceBinder imageDownloadServiceBinder;
    private final RealmCompactManager realmCompactManager;
    private final ConnectionManagerProvider connectionManagerProvider;
    /**
     * getAndDecrement returns the old value, so retries are scheduled while it reads 3, 2 and 1,
     * which allows at most three delayed retries. After that the value keeps falling below zero
     * and no further retries are scheduled.
     */
    private final AtomicInteger remainingRetries = new AtomicInteger(3);

    MonumentSyncAdapter(Context context, SyncScheduler syncManager, SyncEngine syncEngine,
                        PreferenceStore settings, MonumentApiClient apiClient, ConnectionManagerProvider connectionManagerProvider,
                        ImageDownloadServiceBinder imageDownloadServiceBinder, RealmCompactManager realmCompactManager) {

        // autoInitialize is true and allowParallelSyncs is false for the
        // AbstractThreadedSyncAdapter base.
        super(context, true, false);
        this.scheduler = syncManager;
        this.syncEngine = syncEngine;
        this.settings = settings;
        this.apiClient = apiClient;
        this.connectionManagerProvider = connectionManagerProvider;
        this.imageDownloadServiceBinder = imageDownloadServiceBinder;
        this.realmCompactManager = realmCompactManager;

        // Registering at construction means runSync can start from onStatusChanged as well as from
        // onPerformSync.
        connectionManagerProvider.getConnectionManager().addListener(this);
    }

    @SuppressLint("CheckResult")
    private void checkConnectionAndSync() {
        // Syncs only with a non-empty stored client address and a connection state other than
        // "Disconnected"; otherwise it starts a connection attempt.
        if (!TextUtils.isEmpty(settings.getCurrentClientAddress()) &&
                !apiClient.getConnectionState().equals("Disconnected")) {

            runSync();
        } else {
            connectionManagerProvider.getConnectionManager().establishConnection();

            if (remainingRetries.getAndDecrement() > 0) {
                // Fire-and-forget: Completable.timer runs on RxJava's computation scheduler by
                // default, so a retry that finds a connection runs the whole sync on that thread.
                Completable.timer(3L, TimeUnit.SECONDS).andThen(Completable.create(
                    emitter -> retrySync(emitter)
                )).subscribe();
            }
        }
    }

    /**
     * Completes the emitter only after checkConnectionAndSync returns, including any sync or
     * further retry it started.
     */
    private void retrySync(CompletableEmitter emitter) {
        checkConnectionAndSync();
        emitter.onComplete();
    }

    /**
     * Skips the pass while SyncManagerService is running, because that service drives SyncEngine
     * itself. It also skips while thumbnails aren't migrated, or when isDeviceMigratedM1ToM2
     * returns true.
     */
    private void runSync() {
        if (ServiceUtils.isServiceRunning(getContext(), SyncManagerService.class)) {
            Logger.info("Skip sync, SyncManagerService is running");
            return;
        }

        if (!settings.isThumbnailMigrated()) {
            Logger.info("Skip sync, thumbnails migration is not completed");
            return;
        }

        if (settings.isDeviceMigratedM1ToM2()) {
            Logger.info("Skip sync, migration to Monument 2 is not completed");
            return;
        }

        // Order: compact Realm, bind the image download service, then sync. Any Throwable,
        // including Errors, is logged and turns off periodic sync.
        try {
            realmCompactManager.compactRealm();
            imageDownloadServiceBinder.bind();
            syncEngine.sync();
        } catch (Throwable throwable) {
            Logger.exception(throwable);

            scheduler.removePeriodicSync2();
        }
    }

    @Override
    public void onStatusChanged(String status) {
        // Only the exact string "Connected" triggers a pass, and this path skips the
        // setup-completed check that onPerformSync makes.
        if ("Connected".equals(status)) {
            runSync();
        }
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
        Logger.verbose("onPerformSync() is called");

        // Runs on the sync adapter's worker thread and returns without touching any sync state
        // until setup is completed.
        if (!settings.isSetupCompleted()) {
            Logger.info("Skip sync, setup is not completed");
            return;
        }

        // "Disconnected" goes through the connect-and-retry path. Any other state syncs at once,
        // without checking the stored address.
        if (apiClient.getConnectionState().equals("Disconnected")) {
            checkConnectionAndSync();
        } else {
            runSync();
        }
    }
}
