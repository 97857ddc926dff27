package app.factoryreset;

import android.text.TextUtils;

import app.util.ByteUtils;

import cj.b_2;

import dj.c_2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import zi.p_2;
import zi.s_2;

/**
 * Sends SSID and PSK over BLE, follows WIFI_STATUS, reads the device IP and reports states 0 to 4
 * to listeners.
 */
public class WifiSetup {

    private final BleConnection connection;
    /**
     * Copy-on-write list, so listeners may remove themselves while being notified.
     */
    private final List<ResetStateListener> listeners = new CopyOnWriteArrayList<>();
    private c_2 statusSubscription;
    private IpListener ipListener;
    private SecurityListener securityListener;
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

        listeners.clear();
        connection.release();

        if (statusSubscription != null && !statusSubscription.isDisposed()) {
            statusSubscription.dispose();
        }
    }

    public void connectWifi(String ssid, SecurityListener securityListener) {
        this.securityListener = securityListener;

        if (isDisconnected()) return;

        // WIFI_STATUS is subscribed before the SSID write; its replies give the security type only
        // after the SSID write succeeds.
        getConnection().b(BleUuids.wifiStatusUuid)
                .M(WifiSetup::unwrapSecurityNotification)
                .d0(b_2.c())
                .t0(this::onSecurityStatusNotified, this::onSecurityStatusNotifyError);

        writeSsid(ssid);
    }

    public void writePsk(String psk, IpListener ipListener) {
        this.ipListener = ipListener;

        // An empty PSK writes nothing and gives no callback, so the flow stops here.
        if (isDisconnected() || TextUtils.isEmpty(psk)) {
            return;
        }

        getConnection().d(BleUuids.wifiPskUuid, psk.getBytes())
                .C(b_2.c())
                .G(this::onPskWritten, this::onPskWriteError);
    }

    public void reconnect() {
        if (!connection.isConnected()) {
            notifyListeners(3);

            // Reconnects through the existing connection object; the restored device replaces the
            // old one in BleConnection.
            statusSubscription = connection.getConnection().a(false)
                    .d0(b_2.c())
                    .t0(this::onConnectionRestored, this::onConnectError);
        }
    }

    public void removeListener(ResetStateListener listener) {
        listeners.remove(listener);
    }

    public void addListener(ResetStateListener listener) {
        listeners.add(listener);
    }

    public fi.n0_2 getConnection() {
        return connection.getDevice();
    }

    private void notifyListeners(int state) {
        for (ResetStateListener listener : listeners) {
            listener.onState(state);
        }
    }

    private void onConnectionRestored(fi.n0_2 device) {
        notifyListeners(4);
        ho.a_2.d("connection has established again");
        connection.setDevice(device);
    }

    private void onConnectError(Throwable throwable) {
        ho.a_2.i(throwable, "Failed to establish connection: %s", throwable.getMessage());
        notifyErrorAndReset();
    }

    private void onIpReadError(Throwable throwable) {
        ho.a_2.i(throwable, "an error occurred while reading IP_ADDRESS %s", throwable.getMessage());
        notifyErrorAndReset();
    }

    private void onSecurityStatusNotifyError(Throwable throwable) {
        ho.a_2.i(throwable, "an error occurred while getting WIFI_STATUS notification %s", throwable.getMessage());
        notifyErrorAndReset();
    }

    private void onWifiStatusNotified(byte[] bytes) {
        ho.a_2.d("notify WIFI_STATUS is successful");
        // Any WIFI_STATUS value ends the connecting phase, so later notifications on the first
        // subscription carry the security type again.
        connecting = false;
        handleWifiStatus(bytes);
    }

    private void onWifiStatusReadError(Throwable throwable) {
        ho.a_2.i(throwable, "an error occurred while getting WIFI_STATUS notification %s", throwable.getMessage());
        notifyErrorAndReset();
    }

    private void onIpAddressRead(byte[] bytes) {
        ho.a_2.d("read IP_ADDRESS is successful");
        String ip = ByteUtils.bytesToString(bytes);

        // An empty IP sends state 0 so listeners look for the device another way.
        if (TextUtils.isEmpty(ip)) {
            ho.a_2.d("Local IP doesn't exist, networkHelper.discoverDevice will be called");
            notifyListeners(0);
        } else if (ipListener != null) {
            ho.a_2.d("Local IP: " + ip + " getApi().elmeRaVersion() will be called");
            ipListener.onIpAddress(ip);
        }
    }

    private boolean isDisconnected() {
        // A null device means no connection was made or it was lost, so the whole flow fails with
        // state 2.
        if (getConnection() == null) {
            ho.a_2.d("Bluetooth disconnected due to the RxBleConnection doesn't exist, navigating to SetupOptions");
            notifyErrorAndReset();

            return true;
        }

        return false;
    }

    private void writeConnect() {
        if (isDisconnected()) {
            return;
        }

        getConnection().d(BleUuids.wifiConnectUuid, "1".getBytes())
                .C(b_2.c())
                .G(this::onConnectWritten, this::onConnectWriteError);
    }

    private void onConnectWritten(byte[] bytes) {
        ho.a_2.d("write to WIFI_CONNECT is successful");
        connecting = true;
    }

    private void onConnectWriteError(Throwable throwable) {
        ho.a_2.i(throwable, "an error occurred while writing to WIFI_CONNECT %s", throwable.getMessage());
        notifyErrorAndReset();
    }

    private void writeSsid(String ssid) {
        if (isDisconnected()) {
            return;
        }

        getConnection().d(BleUuids.wifiSsidUuid, ssid.getBytes())
                .C(b_2.c())
                .G(this::onSsidWritten, this::onSsidWriteError);
    }

    private void notifyErrorAndReset() {
        notifyListeners(2);
        reset();
    }

    private void handleSecurityType(byte[] bytes) {
        int[] intValues = ByteUtils.toUnsignedInts(bytes);
        // The security type is the third byte; a shorter reply gives -1.
        int statusCode = intValues.length > 2 ? intValues[2] : -1;

        ho.a_2.d("Security Type: %s", statusCode);

        if (securityListener != null) {
            securityListener.onSecurityType(statusCode);
        }
    }

    private void readIpAddress() {
        if (isDisconnected()) {
            return;
        }

        getConnection().c(BleUuids.ipAddressUuid)
                .C(b_2.c())
                .G(this::onIpAddressRead, this::onIpReadError);
    }

    private void handleWifiStatus(byte[] bytes) {
        int[] intValues = ByteUtils.toUnsignedInts(bytes);
        int statusCode = intValues.length > 0 ? intValues[0] : -1;

        ho.a_2.d("MonumentBleConstants.Status: %s", statusCode);

        // Status 5 means connected and leads to the IP read; 0 reports state 1; other codes are
        // only logged.
        switch (statusCode) {
            case 5:
                readIpAddress();
                break;
            case 0:
                notifyListeners(1);
        }
    }

    private void onPskWritten(byte[] bytes) {
        ho.a_2.d("write to WIFI_PSK is successful");
        // Clearing ssidWritten stops the first WIFI_STATUS subscription from reporting security
        // types after the PSK is sent.
        ssidWritten = false;
        // The status subscription must exist before the connect write so the result notification
        // is not missed.
        readWifiStatus();
        writeConnect();
    }

    private void onPskWriteError(Throwable throwable) {
        ho.a_2.i(throwable, "an error occurred while writing to WIFI_PSK %s", throwable.getMessage());
        notifyErrorAndReset();
    }

    private void onSsidWritten(byte[] bytes) {
        ho.a_2.d("write to WIFI_SSID is successful");
        ssidWritten = true;
    }

    private void onSsidWriteError(Throwable throwable) {
        ho.a_2.i(throwable, "an error occurred while writing to WIFI_SSID %s", throwable.getMessage());
        notifyErrorAndReset();
    }

    private void onSecurityStatusNotified(byte[] bytes) {
        ho.a_2.d("notify WIFI_STATUS is successful");

        // Status notifications count as the security type only after the SSID is written and
        // before connecting starts.
        if (ssidWritten && !connecting) {
            handleSecurityType(bytes);
        }
    }

    private void readWifiStatus() {
        if (isDisconnected()) {
            return;
        }

        getConnection().b(BleUuids.wifiStatusUuid)
                .M(WifiSetup::unwrapStatusNotification)
                .d0(b_2.c())
                .t0(this::onWifiStatusNotified, this::onWifiStatusReadError);
    }

    // Flattens the notification observable into its values
    private static s_2 unwrapSecurityNotification(p_2 notification) {
        return notification;
    }

    // Flattens the notification observable into its values
    private static s_2 unwrapStatusNotification(p_2 notification) {
        return notification;
    }
}
