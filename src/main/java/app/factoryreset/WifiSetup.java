/*
 * Runs the Wi-Fi provisioning exchange over the shared BLE link and broadcasts integer states to
 * the registered ResetStateListener objects. connectWifi subscribes to WIFI_STATUS and writes the
 * SSID. While the SSID is written and no connect is pending, each notification gives the
 * SecurityListener a security type. writePsk then writes the password; on success a fresh
 * WIFI_STATUS subscription is opened and "1" is written to WIFI_CONNECT. After that, status 5
 * triggers an IP_ADDRESS read and status 0 broadcasts 1. Any failure broadcasts 2 and resets, and
 * reconnect re-establishes a dropped link, broadcasting 3 before the attempt and 4 on success.
 */
package app.factoryreset;

import android.text.TextUtils;

import app.util.ByteUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class WifiSetup {

    private final BleConnection connection;
    /**
     * A copy-on-write list lets a listener add or remove itself while notifyListeners loops,
     * because each loop iterates over a snapshot.
     */
    private final List<ResetStateListener> listeners = new CopyOnWriteArrayList<>();
    private Disposable statusSubscription;
    private Disposable wifiStatusSubscription;
    private IpListener ipListener;
    private SecurityListener securityListener;
    /**
     * connecting and ssidWritten together decide whether a WIFI_STATUS notification is passed on
     * as a security type: only after the SSID write succeeds and before the connect write has
     * succeeded.
     */
    private boolean connecting;
    private boolean ssidWritten;

    public WifiSetup(BleConnection connection) {
        this.connection = connection;
    }

    public void startIpRead(IpListener listener) {
        ipListener = listener;
        readIpAddress();
    }

    public void reset() {
        ipListener = null;
        securityListener = null;

        // Cleared before the subscriptions are disposed, so no state broadcast during teardown
        // reaches anyone. notifyErrorAndReset broadcasts 2 first for this reason.
        listeners.clear();
        connection.release();

        if (statusSubscription != null && !statusSubscription.isDisposed()) {
            statusSubscription.dispose();
        }

        if (wifiStatusSubscription != null && !wifiStatusSubscription.isDisposed()) {
            wifiStatusSubscription.dispose();
        }
    }

    public void connectWifi(String ssid, SecurityListener securityListener) {
        this.securityListener = securityListener;

        // isDisconnected has already broadcast 2 and reset, so the caller's securityListener was
        // cleared again.
        if (isDisconnected()) return;

        getConnection().setupNotification(BleUuids.wifiStatusUuid)
                .flatMap(WifiSetup::unwrapSecurityNotification)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSecurityStatusNotified, this::onSecurityStatusNotifyError);

        writeSsid(ssid);
    }

    public void writePsk(String psk, IpListener ipListener) {
        this.ipListener = ipListener;

        // A null or empty password returns without any broadcast, though ipListener has already
        // been replaced.
        if (isDisconnected() || TextUtils.isEmpty(psk)) {
            return;
        }

        getConnection().writeCharacteristic(BleUuids.wifiPskUuid, psk.getBytes())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPskWritten, this::onPskWriteError);
    }

    public void reconnect() {
        if (!connection.isConnected()) {
            notifyListeners(3);

            // State 3 is broadcast before the attempt; success stores the new link and broadcasts
            // 4, and failure broadcasts 2 and resets.
            statusSubscription = connection.getDevice().establishConnection(false)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onConnectionRestored, this::onConnectError);
        }
    }

    public void removeListener(ResetStateListener listener) {
        listeners.remove(listener);
    }

    /**
     * A listener added again (a screen that attaches its presenter after its base screen did) is
     * held once, so that each state reaches it once.
     */
    public void addListener(ResetStateListener listener) {
        // Adding the same listener again has no effect.
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public com.polidea.rxandroidble2.RxBleConnection getConnection() {
        return connection.getConnection();
    }

    private void notifyListeners(int state) {
        for (ResetStateListener listener : listeners) {
            listener.onState(state);
        }
    }

    private void onConnectionRestored(com.polidea.rxandroidble2.RxBleConnection device) {
        notifyListeners(4);
        timber.log.Timber.d("connection has established again");
        connection.setConnection(device);
    }

    private void onConnectError(Throwable throwable) {
        timber.log.Timber.e(throwable, "Failed to establish connection: %s", throwable.getMessage());
        notifyErrorAndReset();
    }

    private void onIpReadError(Throwable throwable) {
        timber.log.Timber.e(throwable, "an error occurred while reading IP_ADDRESS %s", throwable.getMessage());
        notifyErrorAndReset();
    }

    private void onSecurityStatusNotifyError(Throwable throwable) {
        timber.log.Timber.e(throwable, "an error occurred while getting WIFI_STATUS notification %s", throwable.getMessage());
        notifyErrorAndReset();
    }

    private void onWifiStatusNotified(byte[] bytes) {
        timber.log.Timber.d("notify WIFI_STATUS is successful");
        // The flag is cleared by the first status after connect, but ssidWritten is already false
        // by then, so security types are no longer reported.
        connecting = false;
        handleWifiStatus(bytes);
    }

    private void onWifiStatusReadError(Throwable throwable) {
        timber.log.Timber.e(throwable, "an error occurred while getting WIFI_STATUS notification %s", throwable.getMessage());
        notifyErrorAndReset();
    }

    private void onIpAddressRead(byte[] bytes) {
        timber.log.Timber.d("read IP_ADDRESS is successful");
        String ip = ByteUtils.bytesToString(bytes);

        // An empty address broadcasts 0 instead of calling ipListener. A non-empty one is passed
        // on only if a listener is set.
        if (TextUtils.isEmpty(ip)) {
            timber.log.Timber.d("Local IP doesn't exist, networkHelper.discoverDevice will be called");
            notifyListeners(0);
        } else if (ipListener != null) {
            timber.log.Timber.d("Local IP: " + ip + " getApi().elmeRaVersion() will be called");
            ipListener.onIpAddress(ip);
        }
    }

    private boolean isDisconnected() {
        if (getConnection() == null) {
            timber.log.Timber.d("Bluetooth disconnected due to the RxBleConnection doesn't exist, navigating to SetupOptions");
            notifyErrorAndReset();

            return true;
        }

        return false;
    }

    private void writeConnect() {
        if (isDisconnected()) {
            return;
        }

        getConnection().writeCharacteristic(BleUuids.wifiConnectUuid, "1".getBytes())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onConnectWritten, this::onConnectWriteError);
    }

    private void onConnectWritten(byte[] bytes) {
        timber.log.Timber.d("write to WIFI_CONNECT is successful");
        // Set only after the device acknowledges the connect write, so status notifications
        // arriving in between can still be reported as a security type.
        connecting = true;
    }

    private void onConnectWriteError(Throwable throwable) {
        timber.log.Timber.e(throwable, "an error occurred while writing to WIFI_CONNECT %s", throwable.getMessage());
        notifyErrorAndReset();
    }

    private void writeSsid(String ssid) {
        if (isDisconnected()) {
            return;
        }

        getConnection().writeCharacteristic(BleUuids.wifiSsidUuid, ssid.getBytes())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSsidWritten, this::onSsidWriteError);
    }

    private void notifyErrorAndReset() {
        notifyListeners(2);
        reset();
    }

    private void handleSecurityType(byte[] bytes) {
        int[] intValues = ByteUtils.toUnsignedInts(bytes);
        // Takes the third unsigned byte. For example, bytes {5, 0, 3} give security type 3, and
        // fewer than three bytes give -1.
        int statusCode = intValues.length > 2 ? intValues[2] : -1;

        timber.log.Timber.d("Security Type: %s", statusCode);

        if (securityListener != null) {
            securityListener.onSecurityType(statusCode);
        }
    }

    private void readIpAddress() {
        if (isDisconnected()) {
            return;
        }

        getConnection().readCharacteristic(BleUuids.ipAddressUuid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onIpAddressRead, this::onIpReadError);
    }

    private void handleWifiStatus(byte[] bytes) {
        int[] intValues = ByteUtils.toUnsignedInts(bytes);
        // The first unsigned byte, or -1 for an empty value, which matches no case below.
        int statusCode = intValues.length > 0 ? intValues[0] : -1;

        timber.log.Timber.d("MonumentBleConstants.Status: %s", statusCode);

        // Other codes are ignored and the subscription stays open for the next notification. Case
        // 0 is last, so it needs no break.
        switch (statusCode) {
            case 5:
                readIpAddress();
                break;
            case 0:
                notifyListeners(1);
        }
    }

    private void onPskWritten(byte[] bytes) {
        timber.log.Timber.d("write to WIFI_PSK is successful");
        // Clearing ssidWritten stops security reporting. The status subscription is requested
        // before the connect write, so the result of connecting can be observed.
        ssidWritten = false;
        readWifiStatus();
        writeConnect();
    }

    private void onPskWriteError(Throwable throwable) {
        timber.log.Timber.e(throwable, "an error occurred while writing to WIFI_PSK %s", throwable.getMessage());
        notifyErrorAndReset();
    }

    private void onSsidWritten(byte[] bytes) {
        timber.log.Timber.d("write to WIFI_SSID is successful");
        ssidWritten = true;
    }

    private void onSsidWriteError(Throwable throwable) {
        timber.log.Timber.e(throwable, "an error occurred while writing to WIFI_SSID %s", throwable.getMessage());
        notifyErrorAndReset();
    }

    private void onSecurityStatusNotified(byte[] bytes) {
        timber.log.Timber.d("notify WIFI_STATUS is successful");

        if (ssidWritten && !connecting) {
            handleSecurityType(bytes);
        }
    }

    private void readWifiStatus() {
        if (isDisconnected()) {
            return;
        }

        // Disposing the previous subscription means repeated password writes keep a single status
        // subscription.
        if (wifiStatusSubscription != null && !wifiStatusSubscription.isDisposed()) {
            wifiStatusSubscription.dispose();
        }

        wifiStatusSubscription = getConnection().setupNotification(BleUuids.wifiStatusUuid)
                .flatMap(WifiSetup::unwrapStatusNotification)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onWifiStatusNotified, this::onWifiStatusReadError);
    }

    // Flattens the notification observable into its values
    private static ObservableSource<byte[]> unwrapSecurityNotification(Observable<byte[]> notification) {
        return notification;
    }

    // Flattens the notification observable into its values
    private static ObservableSource<byte[]> unwrapStatusNotification(Observable<byte[]> notification) {
        return notification;
    }
}
