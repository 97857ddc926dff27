/*
 * Drives the Wi-Fi setup screen over a Bluetooth connection held by WifiSetup. When the view
 * attaches with a list requested, it subscribes to scan notifications and collects each line as an
 * AccessPoint until an "e" line ends the list. It restarts the scan if that end line does not come
 * within five seconds. Choosing a network can first write a client id and hashed secret, then asks
 * WifiSetup to connect; the returned step code picks the next screen. The presenter registers with
 * WifiSetup on attach and unregisters on detach, which also stops any scan in progress.
 */
package wifisetup;

import com.elmera.app.ui.setup.wificonnection.WifiConnectionActivity;
import com.elmera.app.ui.setup.wifipassword.WifiPasswordActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.util.NetworkUtils;
import app.util.ByteUtils;

import app.net.Hasher;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.factoryreset.WifiSetup;
import app.factoryreset.BleUuids;

import logging.Logger;

import app.base.view.BasePresenter;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import io.reactivex.android.schedulers.AndroidSchedulers;


import setup.SetupViewModel;

public class WifiScanner extends BasePresenter<NoAccessPointListener> implements NoAccessPointPresenter
{
    private final app.preferences.PreferenceStore preferences;
    private final SetupViewModel wifiConfig;
    /**
     * Holds only the scan timer and the notification subscription, so clearing it stops a scan
     * without touching other work.
     */
    private final CompositeDisposable scanDisposables = new CompositeDisposable();
    /**
     * Access points from the current scan, emptied at the start of each load and handed to the
     * view when the end marker arrives.
     */
    private final List<AccessPoint> networks = new ArrayList<>();
    private final WifiSetup wifiSetup;

    public WifiScanner(WifiSetup wifiSetup, app.preferences.PreferenceStore preferences, SetupViewModel wifiConfig) {
        this.wifiSetup = wifiSetup;
        this.preferences = preferences;
        this.wifiConfig = wifiConfig;
    }

    private void onSecretWritten(AccessPoint accessPoint, byte[] value) {
        Logger.debug("write to CLIENT_SECRET_KEY is successful");
        // The written bytes are ignored; success only means the connection request can go ahead
        // for the chosen SSID.
        sendRequest(accessPoint.getSsid());
    }

    private void onSecretWriteError(Throwable throwable) {
        Logger.error(throwable, "an error occurred while writing to CLIENT_SECRET_KEY: %s", throwable.getMessage());
        getView().showGenericError(false);
    }

    private void loadWifiList() {
        // Without a connection nothing is subscribed, so no timer exists to retry later.
        if (wifiSetup.getConnection() == null) {
            Logger.warn("Bluetooth connection is not established");
            return;
        }
        // Emptied first so that a retried scan does not append to the entries of the abandoned
        // one.
        networks.clear();
        Logger.debug("Load wi-fi list");
        // Restarts the scan unless the end of the list arrives within five seconds
        Disposable timeout = Completable
                .timer(5, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::retryScan);
        // Kept in scanDisposables so that a retry or detach cancels the timer along with the scan.
        scanDisposables.add(timeout);
        // setupNotification emits an inner stream of values; flatMap flattens it through the
        // identity toScanResult before each value is turned into a string on the main thread.
        Disposable subscribe = wifiSetup.getConnection()
                .setupNotification(BleUuids.wifiScanCharacteristic)
                .flatMap(WifiScanner::toScanResult)
                .map(ByteUtils::bytesToString)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onWifiScanResult(timeout, result), this::onWifiScanError);
        scanDisposables.add(subscribe);
    }

    private void hideProgress() {
        if (!isViewAttached()) {
            return;
        }
        getView().hideProgress();
    }

    private void retryScan() {
        Logger.debug("Restart wi-fi list loading");
        // clear disposes the old timer and subscription but keeps the container usable for the new
        // ones, unlike dispose.
        scanDisposables.clear();
        loadWifiList();
    }

    private void onWifiScanResult(Disposable timeout, String result) {
        Logger.debug("notify WIFI_SCAN is successful: %s", result);
        // "e" ends the list; otherwise the first character is the signal level, followed by the name
        String flag = result.substring(0, 1);
        if ("e".equals(flag)) {
            // Stops the timer so a finished scan is not restarted; the notification subscription
            // itself stays open.
            timeout.dispose();
            getView().hideProgress();
            getView().showWifiList(networks);
        } else {
            String essid = result.substring(1);
            int rssi = Integer.parseInt(flag);
            AccessPoint network = new AccessPoint(essid, rssi);
            networks.add(network);
        }
    }

    private void onWifiScanError(Throwable throwable) {
        Logger.error(throwable, "an error occurred while getting WIFI_SCAN notification %s", throwable.getMessage());
        getView().showGenericError(true);
    }

    @Override
    public void onItemClick(AccessPoint accessPoint) {
        // Progress stays up until a step result or an error hides it.
        getView().showProgress();
        wifiConfig.setSelectedSsid(accessPoint.getSsid());
        int authType = wifiConfig.getAuthType();
        // Auth type 2 sends the hashed client secret before connecting
        if (authType == 2) {
            String secretKey = preferences.getSecretKey();
            String payload = preferences.getClientId() + ";";
            payload += Hasher.hexDigest(secretKey, "SHA-256");
            Disposable disposable = wifiSetup.getConnection()
                    .writeCharacteristic(BleUuids.clientSecretCharacteristic, payload.getBytes(StandardCharsets.UTF_8))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(value -> onSecretWritten(accessPoint, value), this::onSecretWriteError);
            // Goes into the base presenter's group, not scanDisposables, so retryScan does not cancel
            // a pending secret write.
            addDisposable(disposable);
        } else {
            sendRequest(accessPoint.getSsid());
        }
    }

    void onStepResult(int result) {
        // The code is stored before dispatch. 0 opens the connection screen, 1 or 255 completes
        // setup, 2 opens the password screen and 3 only hides progress; any other code leaves
        // progress showing.
        wifiConfig.setStepResult(result);
        switch (result) {
        case 0:
            goToWifiConnection();
            break;

        case 1:
        case 255:
            finishSetup();
            break;

        case 3:
            hideProgress();
            break;
        case 2:
            goToWifiPassword();
        }
    }

    void goToWifiConnection() {
        if (isViewAttached()) {
            getView().launchActivity(WifiConnectionActivity.class);
            // The current view is closed after launching, unlike the password path, which keeps it
            // open.
            getView().finish();
        }
    }

    void goToWifiPassword() {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().launchActivity(WifiPasswordActivity.class);
        }
    }

    void finishSetup() {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().showSetupComplete();
        }
    }

    @Override
    public void onState(int state) {
        // 2 shows a Bluetooth error, 3 shows progress and 4 hides it; other codes are ignored, and
        // nothing happens while detached.
        switch (state) {
        case 2:
            if (!isViewAttached()) {
                return;
            }
            getView().showBleError(wifiConfig.getAuthType());
            break;

        case 4:
            if (!isViewAttached()) {
                return;
            }
            getView().hideProgress();
            break;

        case 3:
            if (!isViewAttached()) {
                return;
            }
            getView().showProgress();
            break;
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        // Stops the scan and its retry timer so neither touches a detached view.
        scanDisposables.clear();
        // Pairs with addListener in attachView so callbacks stop once the view is gone.
        wifiSetup.removeListener(this);
    }

    @Override
    public void checkLocationPermission() {
        if (NetworkUtils.hasLocationPermission(getView().getActivity())) {
            getView().showProgress();
            // With permission granted, it retries the connection for the SSID stored at the last
            // item click.
            sendRequest(wifiConfig.getSelectedSsid());
        } else {
            getView().showLocationPermissionRequest();
        }
    }

    @Override
    public void attachView(NoAccessPointListener noaccessPointView) {
        super.attachView(noaccessPointView);
        // Registered after the base attach, so state callbacks find a view.
        wifiSetup.addListener(this);
        // Clears leftover progress before deciding whether a new scan needs it again.
        if (noaccessPointView.isProgressShowing()) {
            noaccessPointView.hideProgress();
        }
        if (wifiConfig.wifiListRequested){
            getView().showProgress();
            loadWifiList();
        }
    }

    /**
     * Identity mapping, used only as the flatMap function.
     */
    private static ObservableSource<byte[]> toScanResult(Observable<byte[]> response) {
        return response;
    }

    public void sendRequest(String ssid) {
        // The step code returned by WifiSetup is routed to onStepResult.
        wifiSetup.connectWifi(ssid, this::onStepResult);
    }



    @Override
    public void onPermissionDenied() {
        getView().showPermissionDenied();
    }

    public void disconnect() {
        // Disconnecting is done by asking WifiSetup to reconnect.
        wifiSetup.reconnect();
    }

}
