/*
 * Pulls changes from the Monument API in one blocking pass per sync() call. A pass fetches events,
 * checks the API spec version, updates upload availability and forwards the events. It then pages
 * through transactions until the local transaction id reaches the remote one. Progress goes to the
 * single PersonsListener as SyncEvent objects with numeric types, for example 10 when a pass
 * starts and 11 when it finishes. The atomic syncing flag lets only one pass run at a time, and
 * the paused flag blocks later passes until setPaused(false).
 */
package com.elmera.app.sync;

import com.elmera.commons.model.ErrorResponse;
import com.elmera.commons.model.events.Event;
import com.elmera.commons.model.events.GetEventsResponse;
import com.elmera.commons.model.transaction.Transaction;

import account.PersonsListener;

import app.base.view.BasePresenter;
import app.base.view.BaseView;
import app.config.UserStatus;
import app.di.factory.OrphanContentCleaner;
import app.factory.MigrationRunner;
import app.network.error.ApiError;
import app.preferences.PreferenceStore;
import app.util.MonumentApiClient;

import api.ApiService;

import logging.Logger;

import app.util2.CollectionUtils;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.HttpException;

public class SyncEngine extends BasePresenter<BaseView> {
    private final SyncTransactionApplier transactionApplier;
    private final PreferenceStore settings;
    private final MigrationRunner migrations;
    private final MonumentApiClient apiClient;
    private final OrphanContentCleaner orphanContentCleaner;
    private final UserStatus userStatus;

    /**
     * sync() claims this flag with compareAndSet. The fetch loop checks it on every iteration, so
     * handleSyncError, which clears it, also ends the loop.
     */
    private final AtomicBoolean syncing = new AtomicBoolean(false);

    /**
     * Counts retryable failures, meaning HTTP 5xx or IO errors. Example: three IO errors raise it
     * to 3, and the next error that reaches the check in handleSyncError resets it to 0 and sends
     * 16.
     */
    private int retryCount = 0;

    /**
     * -1 means not loaded yet; syncTransactions then reads it from settings, both on first use and
     * after stop().
     */
    private long lastTransactionId = -1;

    /**
     * Volatile so that a stop() called on another thread is seen by the running fetch loop.
     */
    private volatile boolean stopRequested;
    /**
     * Set after the first connected pass runs migrations and orphan cleanup, and never cleared in
     * this class, so that work runs once per instance.
     */
    private boolean migrationsDone;
    private PersonsListener listener;
    /**
     * Checked only at the start of sync(). While it is true, every sync() returns before sending
     * any event.
     */
    private boolean paused;

    /**
     * Records that event 12 was sent for a gap of 500 or more transactions. Event 13 is then sent
     * once, either when the fetch ends or when retries are reset.
     */
    private boolean largeGapFetch;

    public SyncEngine(PreferenceStore settings, SyncTransactionApplier transactionApplier, MigrationRunner migrations,
                      MonumentApiClient apiClient, OrphanContentCleaner orphanContentCleaner, UserStatus userStatus) {

        this.settings = settings;
        this.transactionApplier = transactionApplier;
        this.migrations = migrations;
        this.apiClient = apiClient;
        this.orphanContentCleaner = orphanContentCleaner;
        this.userStatus = userStatus;

        paused = false;
    }

    /**
     * A null or empty list stores upload as unavailable and sends 15; otherwise it stores
     * available and sends 14.
     */
    private void updateVolumes(List<Integer> availableVolumes) {
        boolean hasAvailableVolumes = !CollectionUtils.isEmpty(availableVolumes);
        Logger.d("Has volumes: %s", hasAvailableVolumes);

        settings.setUploadAvailable(hasAvailableVolumes);

        int eventType = hasAvailableVolumes ? 14 : 15;
        sendEventType(eventType);
    }

    /**
     * Runs pending migrations only when the server reports spec 3 and the stored spec is not 3.
     * Example: stored 2 and received 3 runs them; stored 3 does nothing.
     */
    private void checkApiSpec(int receivedApiSpec) {
        if (receivedApiSpec == 3 && settings.getApiSpecVersion() != 3) {
            Logger.d("Monument apiSpec: " + receivedApiSpec +
                    ", client apiSpec: 12, running pending migrations");

            if (migrations.hasPending()) {
                migrations.runPending();
            }
        }
    }

    /**
     * Fetches one batch starting at transactionId, and any exception goes to handleSyncError,
     * which clears syncing and so stops the loop in syncTransactions.
     */
    private void fetchTransactions(long transactionId) {
        Logger.d("Get transactions from %s", transactionId);

        try {
            ApiService apiService = apiClient.getAddressStore().getService();
            List<Transaction> transactions = apiService.getTransactions(transactionId).blockingGet();
            if (transactions.isEmpty()) {
                // An empty batch still advances the local id by one so the loop moves on. Example:
                // the local id is 10 and the batch asked from 11 is empty, so the id becomes 11
                // and the next request starts at 12.
                transactionId = lastTransactionId + 1;
            } else {
                transactionId = transactionApplier.processTransactions(transactions);
            }

            // A negative id from the applier leaves lastTransactionId unchanged, so the next
            // iteration repeats the same request.
            if (transactionId >= 0) {
                lastTransactionId = transactionId;
            }

            // The id is persisted after every batch, so a later stop() followed by a reload
            // resumes from here.
            settings.setLastLocalTransaction(lastTransactionId);
        } catch (Exception e) {
            handleSyncError(e);
        }
    }

    /**
     * Records the remote id and fetches while the local id is behind. Example: local 100 and
     * remote 700 give a gap of 600, which is at least 500, so event 12 is sent. Local 100 and
     * remote 300 fetch without it.
     */
    private void syncTransactions(long lastRemoteTransactionId) {
        if (lastTransactionId < 0) {
            lastTransactionId = settings.getLastLocalTransaction();
        }

        settings.setLastRemoteTransaction(lastRemoteTransactionId);
        Logger.d("LocalLastTransactionId: " + lastTransactionId
                + ", remoteLastTransactionId: " + lastRemoteTransactionId);

        if (lastTransactionId < lastRemoteTransactionId) {
            long nextTransactionId = lastTransactionId + 1;
            Logger.d("Will fetch from %s", nextTransactionId);

            long transactionDiff = lastRemoteTransactionId - lastTransactionId;
            if (transactionDiff >= 500L) {
                sendEventType(12);
                largeGapFetch = true;
            }

            // The gettingTransaction flag is true only while this loop may run; the end of this
            // method and handleSyncError both reset it.
            settings.setGettingTransaction(true);

            // Loops until the local id catches up, stop() is called, or a fetch fails and clears
            // the syncing flag.
            while (lastTransactionId < lastRemoteTransactionId) {
                if (stopRequested || !syncing.get()) {
                    break;
                }

                fetchTransactions(lastTransactionId + 1);
            }
        }

        Logger.d("No need to fetch any more transactions");
        settings.setGettingTransaction(false);
        // Releases the pass's claim even when no fetch was needed, so the next sync() can start.
        syncing.set(false);

        if (largeGapFetch) {
            sendEventType(13);
            largeGapFetch = false;
        }
    }

    /**
     * First clears syncing and the gettingTransaction flag, which ends any fetch loop. A
     * TableNotFoundException then pauses without counting a retry. Otherwise a count above 2 is
     * reset, HTTP 5xx counts a retry, HTTP 400 with error code 1 sends 18 and pauses, and IO
     * errors, direct or as the cause, count a retry. Any other error only ends the pass.
     */
    private void handleSyncError(Throwable throwable) {
        Logger.error(throwable, "Sync error, retrySyncCount=%s", retryCount);

        settings.setGettingTransaction(false);
        syncing.set(false);

        if (throwable instanceof TableNotFoundException) {
            setPaused(true);
            return;
        }

        if (retryCount > 2) {
            resetRetryCount();
            return;
        }

        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;

            int code = httpException.code();
            if (code >= 500) {
                retryCount++;
                return;
            }

            if (code == 400 && hasErrorCodeOne(httpException)) {
                sendEventType(18);

                setPaused(true);
            }
        }

        if (throwable instanceof IOException || throwable.getCause() instanceof IOException) {
            retryCount++;
        }
    }

    /**
     * Parses the error body through ApiError; a null ErrorResponse or any other code gives false.
     */
    private boolean hasErrorCodeOne(HttpException httpException) {
        ApiError apiError = new ApiError(httpException.response(), httpException);
        ErrorResponse response = apiError.getErrorResponse();

        return response != null && response.getCode() == 1;
    }

    /**
     * Clearing largeGapFetch here means syncTransactions, ending after this error, does not send
     * event 13 a second time.
     */
    private void resetRetryCount() {
        retryCount = 0;
        sendEventType(16);

        if (largeGapFetch) {
            sendEventType(13);
            largeGapFetch = false;
        }
    }

    /**
     * A null or empty list returns early. Each event goes to the listener in order, and any event
     * with actions pauses the engine, yet the rest of the list and this pass's transaction sync
     * still run.
     */
    private void processEvents(List<Event> events) {
        if (events == null || events.size() == 0) {
            Logger.d("No events found");
            return;
        }

        Logger.d("Found " + events.size() + " events");

        for (Event event : events) {
            Logger.d("Event: %s", event.toString());

            SyncEvent syncEvent = new SyncEvent(event);

            notifyListener(syncEvent);

            if (event.hasActions()) {
                setPaused(true);
            }
        }
    }

    private void notifyListener(SyncEvent syncEvent) {
        if (listener != null) {
            listener.onSyncEvent(syncEvent);
        }
    }

    /**
     * Runs a whole pass on the caller's thread and blocks it on network calls.
     */
    void sync() {
        if (paused) {
            Logger.d("The sync is paused");
            return;
        }

        // This check only logs. The compareAndSet below is what turns away a concurrent pass.
        if (syncing.get()) {
            Logger.d("The sync is in the progress already");
        }

        if (!syncing.compareAndSet(false, true)) {
            return;
        }

        sendEventType(10);
        // Cleared on each pass so that an earlier stop() does not end this pass's fetch loop.
        stopRequested = false;

        // When there is no connection, the pass ends here without sending event 11.
        apiClient.updateAddressIfChanged();
        if (!apiClient.isConnected()) {
            Logger.d("No connection with Monument, "
                    + "connectionStatus=" + settings.getConnectionStatus()
                    + ", monumentAddress=" + settings.getCurrentClientAddress());
            settings.setGettingTransaction(false);

            syncing.set(false);

            return;
        }

        if (!migrationsDone) {
            Logger.d("Start migrations executing");
            if (migrations.hasPending()) {
                migrations.runPending();
            } else {
                Logger.d("No migrations to execute");
            }

            orphanContentCleaner.cleanOrphanedContent();
            migrationsDone = true;
        }

        Logger.d("Starting sync");
        try {
            ApiService apiService = apiClient.getAddressStore().getService();
            GetEventsResponse response = apiService.getEvents().blockingGet();

            int apiSpecVersion = response.getApiSpec();
            // A spec above 12 pauses the engine and sends 17, and no transactions are fetched.
            if (!isApiSpecSupported(apiSpecVersion)) {
                setPaused(true);
                syncing.set(false);
                sendEventType(17);
            } else {
                checkApiSpec(apiSpecVersion);

                // Runs after checkApiSpec, because that method compares the received spec with the
                // old stored value. Storing the new value first would stop the spec-3 migrations
                // from ever running.
                if (settings.getApiSpecVersion() != apiSpecVersion) {
                    settings.setApiSpecVersion(apiSpecVersion);
                    sendEventType(19);
                }

                // Upload volumes are refreshed only when the user status is not active.
                if (!userStatus.isActive()) {
                    updateVolumes(response.getAvailableVolumes());
                }

                processEvents(response.getEvents());

                syncTransactions(response.getLastTransactionId());
            }
        } catch (Exception e) {
            handleSyncError(e);
        }

        // Sent after a normal finish and after handled errors alike. SyncManagerService reacts to
        // 11 by scheduling the next pass or stopping.
        sendEventType(11);
    }

    /**
     * Asks a running fetch loop to exit at its next iteration without clearing syncing. It drops
     * the cached id so the next pass reloads it from settings.
     */
    void stop() {
        Logger.d("Stop sync");
        stopRequested = true;
        lastTransactionId = -1;
    }

    /**
     * Affects only future sync() calls; a pass already under way continues to its end.
     */
    void setPaused(boolean paused) {
        this.paused = paused;

        Logger.d("Pause sync: %s", paused);
    }

    /**
     * 12 is the highest supported spec. Example: 12 is accepted and 13 pauses sync.
     */
    private boolean isApiSpecSupported(int apiSpecVersion) {
        if (apiSpecVersion > 12) {
            Logger.verbose("Monument apiSpec: " + apiSpecVersion
                    + ", client apiSpec: 12, pausing sync");
            return false;
        }

        return true;
    }

    /**
     * The event carries only the type; getEvent() returns null for it.
     */
    private void sendEventType(int eventType) {
        notifyListener(new SyncEvent(eventType));
    }

    /**
     * Holds a single listener; a later call replaces it, and while it is null no events are
     * delivered.
     */
    void setListener(PersonsListener listener) {
        this.listener = listener;
    }

    boolean isSyncing() {
        return syncing.get();
    }
}
