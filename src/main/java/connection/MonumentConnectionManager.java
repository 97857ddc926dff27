/*
 * Finds a working address for the device and keeps the connection status that listeners see.
 * establishConnection moves the status from Disconnected to Connecting... and posts a search onto
 * a private handler thread. The search probes the stored local and remote addresses, runs local
 * network discovery and may ask the cloud API for fresh addresses. checkStatus records each probe
 * result, takes the first success and prefers a local address over a remote one. After three
 * attempts without a connection it marks the state Disconnected and schedules a new round five
 * seconds later.
 */
package connection;

import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Patterns;
import android.webkit.URLUtil;

import com.elmera.commons.model.connection.ConnectionInfo;
import com.elmera.commons.model.deviceversion.DeviceVersion;

import api.MonumentApi;
import app.config.UserStatus;
import app.util.MonumentApiClient;
import app.util.FeatureFlags;
import app.util.LocalMonument;
import app.deviceversion.DeviceVersionFetcher;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import encoding.Encoder;
import executors.DefaultExecutorSupplier;
import logging.Logger;
import app.network.error.ApiError;
import app.network.error.ResultCallback;
import app.preferences.PreferenceStore;
import app.net.ServerUrl;

import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

public class MonumentConnectionManager implements ConnectionManager {

    public interface ConnectionListener {
        /**
         * invoked when a fetched device build differs from the stored one
         */
        void onDeviceVersionChanged();
    }

    /**
     * Wait before a new round starts after a round collects three attempts without connecting.
     */
    private static final long RETRY_DELAY_MS = TimeUnit.SECONDS.toMillis(5);
    /**
     * How long startSearching waits before asking the cloud when stored addresses exist, so they
     * get a chance to connect first; a successful connection cancels the pending request.
     */
    private static final long CLOUD_REQUEST_DELAY_MS = TimeUnit.SECONDS.toMillis(3);
    /**
     * Minimum time since the last successful cloud reply before startSearching asks again; while
     * lastCloudUpdateTime is 0 the check always passes.
     */
    private static final long CLOUD_REFRESH_INTERVAL_MS = TimeUnit.SECONDS.toMillis(60);
    private final MonumentApiClient apiClient;
    private final PreferenceStore preferences;
    private final DeviceVersionFetcher deviceVersionApi;
    private final DefaultExecutorSupplier schedulers;
    private final Encoder encoder;
    private final UserStatus userStatus;

    /**
     * Bound to the HandlerThread started in the constructor; searches, retries, delayed cloud
     * requests and the observed results of version and cloud requests run there.
     */
    private final Handler handler;
    private final Runnable connectRunnable;
    private final Runnable cloudRequestRunnable = this::requestCloudInfo;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Attempts of the current round; cleared whenever a round starts or is reset, and three
     * entries without a connection trigger a retry.
     */
    private final Queue<ConnectionAttempt> connectionTries = new ConcurrentLinkedQueue<>();
    /**
     * Copy-on-write, so listeners can be added or removed while setStatus is iterating.
     */
    private final Set<ConnectionStatusListener> listeners = new CopyOnWriteArraySet<>();

    /**
     * Null until the round accepts an address, then local or remote; decides whether a later
     * success may replace the current address.
     */
    private String addressType;
    private ResultCallback<ConnectionInfo> cloudSubscription;
    private ConnectionListener listener = null;

    /**
     * One of Disconnected, Connecting... or Connected; establishConnection only starts from
     * Disconnected, and tryAddress stops probing once the status is Connected.
     */
    private String status = "Disconnected";
    /**
     * Time of the last successful cloud reply; 0 when none has arrived since construction or the
     * last clear.
     */
    private long lastCloudUpdateTime = 0;

    public MonumentConnectionManager(MonumentApiClient apiClient,
                                   PreferenceStore preferences,
                                   DeviceVersionFetcher deviceVersionApi,
                                   DefaultExecutorSupplier schedulers,
                                   Encoder encoder,
                                   UserStatus userStatus) {
        this.apiClient = apiClient;
        this.preferences = preferences;
        this.deviceVersionApi = deviceVersionApi;
        this.schedulers = schedulers;
        this.encoder = encoder;
        this.userStatus = userStatus;
        final HandlerThread thread = new HandlerThread("DeviceConnectionManager");
        thread.start();
        handler = new Handler(thread.getLooper());
        // Addresses are read from the preferences when the runnable runs, so each round uses
        // whatever a cloud reply or an earlier success stored.
        connectRunnable = () -> startSearching(preferences);
    }

    /**
     * Example: the local and remote probes start together. Remote succeeds first and the status
     * becomes Connected. The local probe that was still running then succeeds and replaces the
     * remote address, because local wins over remote. A further remote success is counted but
     * ignored.
     */
    private synchronized void checkStatus(ConnectionAttempt attempt) {
        connectionTries.add(attempt);
        Logger.debug("checkStatus: " + attempt + ", currentAddressType=" + addressType + ", connectionTries size=" + connectionTries.size());
        if (attempt.getResult().equals("success")) {
            if (addressType == null || (addressType.equals("remote") && attempt.getType().equals("local"))) {
                Logger.debug("Set new device address: %s", attempt.getAddress());
                addressType = attempt.getType();
                apiClient.getAddressStore().setAddress(attempt.getAddress());
                preferences.setMonumentAddress(attempt.getAddress(), attempt.getType());
                encoder.onAddressChanged();
                // A pending delayed cloud request is not needed once a stored or discovered
                // address works.
                handler.removeCallbacks(cloudRequestRunnable);
                Logger.debug("Previous status: %s", status);
                if (!"Connected".equals(status)) {
                    setStatus("Connected");
                }
            }
        }
        if (connectionTries.size() >= 3 && !"Connected".equals(status)) {
            // start over when three attempts have not produced a connection
            Logger.debug("Retry connecting");
            // Setting Disconnected before the reset lets the delayed establishConnection pass its
            // status check, and listeners see Disconnected during the five-second wait.
            invalidateConnection();
            clearConnectionInternal();
            handler.postDelayed(this::establishConnection, RETRY_DELAY_MS);
        }
    }

    /**
     * Resets per-round state but leaves the status, the cloud subscription, a pending cloud
     * request and any scheduled retry in place; clear removes those as well.
     */
    private synchronized void clearConnectionInternal() {
        Logger.debug("Clear connection internal");
        handler.removeCallbacks(connectRunnable);
        addressType = null;
        apiClient.release();
        disposables.clear();
        connectionTries.clear();
    }

    /**
     * Skipped in test mode. On success it records the reply time and, unless already connected,
     * stores the non-empty local and remote addresses and calls establishConnection. That call
     * only starts a round from Disconnected; while the status is Connecting... the stored
     * addresses are picked up by the next round.
     */
    private void requestCloudInfo() {
        if (FeatureFlags.isTestMode()) return;

        cloudSubscription = ((MonumentApi)apiClient.getCloudApi().getService())
                .getConnectionInfo(preferences.getSerialNumber(), preferences.getCloudApiKey())
                .subscribeOn(Schedulers.from(schedulers.getExecutor()))
                .observeOn(AndroidSchedulers.from(handler.getLooper()))
                .subscribeWith(new ResultCallback<ConnectionInfo>() {
                    @Override
                    public void onSuccess(ConnectionInfo response) {
                        Logger.debug("Get cloud info response: %s", response);
                        lastCloudUpdateTime = System.currentTimeMillis();
                        if (!"Connected".equals(status)) {
                            if (!response.getLocalIp().isEmpty()) {
                                preferences.setMonumentAddress(response.getLocalIp(), "local");
                            }
                            if (!response.getRemoteAddress().isEmpty()) {
                                preferences.setMonumentAddress(response.getRemoteAddress(), "remote");
                            }
                            establishConnection();
                        }
                    }

                    @Override
                    public void onApiError(ApiError error) {
                        // lastCloudUpdateTime is left unchanged on failure, so a later round can
                        // qualify for another request.
                        Logger.error(error.getThrowable(),"Get cloud info request failed");
                    }
                });
    }

    private String buildUrl(String ip, String type) {
        final int apiVersion = userStatus.getApiVersion();

        // A full URL that is not a bare IP keeps its own scheme and host; otherwise SSL and port
        // are chosen from the type and API version, e.g. remote gives https on 8201, local with
        // version below 2 gives http on 8200.
        if (!Patterns.IP_ADDRESS.matcher(ip).matches() && URLUtil.isValidUrl(ip)) {
            final Uri uri = Uri.parse(ip);
            return ServerUrl.buildUrl(uri.getScheme(), uri.getHost(),
                    null,
                    apiVersion);
        } else {
            // SSL also applies to local addresses once the API version is 2 or higher, e.g. local
            // with version 2 gives https on 8201.
            final boolean isSsl = type.equals("remote") || userStatus.getApiVersion() >= 2;
            return ServerUrl.buildUrl(isSsl ? "https" : "http", ip,
                    isSsl ? 8201 : 8200,
                    apiVersion);
        }
    }

    /**
     * Runs on the handler thread at the start of each round; the probes are fired without waiting
     * for one another, so their results can arrive in any order.
     */
    private void startSearching(PreferenceStore preferences) {
        Logger.debug("Start searching");
        // establishConnection sets Connecting... without notifying anyone, so listeners first
        // learn of it here.
        setStatus(status); // notifiy listeners
        // Cancels version fetches still pending from an earlier round, so their results are not
        // counted in this one.
        disposables.clear();
        tryAddress(preferences.getLocalAddress(), "local");
        tryAddress(preferences.getRemoteAddress(), "remote");
        discoverLocal();
        // Example: in the first round after construction lastCloudUpdateTime is 0, so the interval
        // has passed. With no stored addresses the cloud is asked at once. With a stored address
        // the request waits three seconds and is cancelled if that address connects first.
        if (System.currentTimeMillis() - lastCloudUpdateTime >= CLOUD_REFRESH_INTERVAL_MS) {
            if ((preferences.getLocalAddress() == null && preferences.getRemoteAddress() == null)
                    || lastCloudUpdateTime != 0) {
                requestCloudInfo();
            } else {
                handler.postDelayed(cloudRequestRunnable, CLOUD_REQUEST_DELAY_MS);
            }
        }
    }

    private void onLocalDeviceFound(LocalMonument device) {
        Logger.debug("The device has been discovered in the local network");
        tryAddress(device.getIp(), "local");
    }

    /**
     * A failed discovery still records a failed local attempt, so the round can reach its count of
     * three.
     */
    private void onLocalDiscoveryFailed(Throwable throwable) {
        Logger.error(throwable, "Failed to discover the device in the local network");
        tryAddress(null, "local");
    }

    /**
     * Skipped in test mode; the last argument depends on whether the stored device version is 1,
     * and results come back through onLocalDeviceFound or onLocalDiscoveryFailed.
     */
    private void discoverLocal() {
        if (FeatureFlags.isTestMode()) return;
        apiClient.sendRequest(
                this::onLocalDeviceFound,
                this::onLocalDiscoveryFailed,
                preferences.getSerialNumber(),
                preferences.getDeviceVersion() == 1 ? "217" : "312");
    }

    /**
     * Stores the status in memory and in the preferences, then calls every registered listener
     * synchronously on the calling thread.
     */
    private void setStatus(String status) {
        Logger.debug("Setting connection status to %s", status);
        this.status = status;
        preferences.setConnectionStatus(status);
        for (ConnectionStatusListener listener : listeners) {
            listener.onStatusChanged(status);
        }
    }

    /**
     * Each call that passes the Connected check adds one attempt to the round: at once for a null
     * or empty address, otherwise when the version request finishes, unless that request is
     * disposed first.
     */
    private void tryAddress(String address, String type) {
        if ("Connected".equals(status)) {
            Logger.debug("tryAddress is called, but the connection is established already");
            return;
        }

        final ConnectionAttempt attempt = new ConnectionAttempt(address, type);
        Logger.debug("tryAddress: %s", attempt);

        if (TextUtils.isEmpty(address)) {
            attempt.setResult("failed");
            checkStatus(attempt);
        } else {
            final String baseUrl = buildUrl(address, type);
            disposables.add(deviceVersionApi.fetchDeviceVersion(baseUrl, type)
                    .subscribeOn(Schedulers.from(schedulers.getExecutor()))
                    .observeOn(AndroidSchedulers.from(handler.getLooper()))
                    .subscribeWith(new ResultCallback<DeviceVersion>() {

                        @Override
                        public void onSuccess(DeviceVersion response) {
                            Logger.debug("Get device version response for type=" + type + ": " + response);
                            // A changed build number updates the stored version and build and
                            // notifies the connection listener before the attempt counts as a
                            // success.
                            if (response.getBuild() != preferences.getFirmwareVersion()) {
                                preferences.setMonumentVersion(response.getVersion());
                                preferences.setFirmwareVersion(response.getBuild());
                                if (listener != null) {
                                    listener.onDeviceVersionChanged();
                                }
                            }
                            attempt.setResult("success");
                            checkStatus(attempt);
                        }

                        @Override
                        public void onApiError(ApiError error) {
                            Logger.error(error.getThrowable(),"Get device version request failed");
                            attempt.setResult("failed");
                            checkStatus(attempt);
                        }
                    }));
        }
    }

    @Override
    public void invalidateConnection() {
        Logger.debug("Invalidate connection");
        setStatus("Disconnected");
    }

    @Override
    public synchronized void clear() {
        Logger.debug("Clear connection");
        lastCloudUpdateTime = 0;
        if (cloudSubscription != null) {
            cloudSubscription.dispose();
            cloudSubscription = null;
        }
        handler.removeCallbacksAndMessages(null); // clear all runnables
        clearConnectionInternal();
    }

    @Override
    public synchronized void establishConnection() {
        Logger.debug("establishConnection, status=%s", status);

        if (!"Disconnected".equals(status)) {
            // already connecting or connected
            return;
        }

        // Set directly without notifying; startSearching reports it to listeners from the handler
        // thread.
        status = "Connecting...";
        addressType = null;
        connectionTries.clear();
        disposables.clear();
        handler.removeCallbacks(connectRunnable);
        handler.removeCallbacks(cloudRequestRunnable);
        handler.post(connectRunnable);
    }

    @Override
    public void removeListener(ConnectionStatusListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void addListener(ConnectionStatusListener listener) {
        listeners.add(listener);
    }

    /**
     * Only one connection listener is kept; a new one replaces the previous one and null removes
     * it.
     */
    public void setConnectionListener(ConnectionListener listener) {
        this.listener = listener;
    }
}
