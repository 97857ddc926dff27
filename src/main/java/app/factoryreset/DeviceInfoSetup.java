/*
 * Drives the first phase of device setup: make sure there is a connection, read DEV_INFO, then
 * branch on what it reports. start either scans through the shared BleConnection, whose state 0
 * triggers readDevInfo, or, if already connected, reads DEV_INFO at once. handleDevInfo stores the
 * serial number and generation. When DeviceInfo reports isEmulator and the operation is 0, the
 * rs-status characteristic is read and the outcome reported as 3 or 4. Otherwise CONNECTIVITY_INFO
 * notifications are subscribed and the current time is written, preceded by the hashed secret key
 * for a generation-2 device in operation 2. Any failing step reports 2 and resets.
 */
package app.factoryreset;

import android.os.Handler;

import app.net.Hasher;

import app.preferences.PreferenceStore;

import app.util.CurrentUser;

import io.reactivex.android.schedulers.AndroidSchedulers;

import deviceinfo.DeviceInfo;

import java.nio.charset.StandardCharsets;

import setup.SetupViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class DeviceInfoSetup {

    private final BleConnection connection;
    private final PreferenceStore storage;
    private final SetupViewModel setupState;
    private Handler handler;
    private StateListener listener;
    private StringListener infoCallback;

    /**
     * The value given to start; only 0 and 2 select branches in handleDevInfo.
     */
    private int operation;

    public DeviceInfoSetup(BleConnection connection, PreferenceStore storage, SetupViewModel setupState) {
        this.connection = connection;
        this.storage = storage;
        this.setupState = setupState;
    }

    private void handleDevVersion(byte[] bytes) {
        // Reads the first byte as signed, so raw values 128–255 come out negative and stay below
        // 10. For example 0x0C gives 12 and marks the device as second generation. An empty array
        // throws ArrayIndexOutOfBoundsException.
        int version = bytes[0];

        // Mark as second generation if the version is 10 or higher
        if (version >= 10) {
            // This and the model-name check only ever set generation 2; neither clears it.
            setupState.secondGeneration = true;
            storage.setDeviceVersion(2);
        }

        timber.log.Timber.d("Navigating to WifiSelection screen");
        if (listener != null) {
            // State 6 is reported whatever the version was.
            listener.onStateChanged(6);
        }
    }

    private void handleDevInfo(byte[] bytes) {
        DeviceInfo devInfo = new DeviceInfo(bytes);

        boolean isEmulator = devInfo.isEmulator();

        // Update serialNumber
        String modelName = devInfo.getModelName();
        if (modelName != null) {
            storage.setSerialNumber(modelName);
            CurrentUser.reportUserIdToCrashlytics(modelName);

            // Mark as second generation if the model name starts with "312"
            if (modelName.startsWith("312")) {
                timber.log.Timber.d("This is Keepbox 2");
                setupState.secondGeneration = true;
                storage.setDeviceVersion(2);
            }
        }

        // Without this return, an already set-up device would also get the CONNECTIVITY_INFO
        // subscription and the time write below.
        if (isEmulator && operation == 0) {
            timber.log.Timber.d("The device has been set up already");

            connection.getConnection().readCharacteristic(BleUuids.rsStatusUuid)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onDevVersionRead, this::onDevVersionReadError);

            return;
        }

        timber.log.Timber.d("The device is ready for setup, write CONNECTIVITY_INFO");
        // Despite its name, this only subscribes to CONNECTIVITY_INFO notifications, whose text
        // goes to infoCallback. The actual write comes from writeTime.
        writeConnectivityInfo();

        // The version is either just set above from the model name or stored earlier. For example,
        // a "312…" model in operation 2 writes the secret key and then writes the time from
        // onSecretKeyWritten, while any other case writes the time straight away.
        if (storage.getDeviceVersion() >= 2 && operation == 2) {
            writeSecretKey();
        } else {
            writeTime();
        }
    }

    private void writeSecretKey() {
        // Writes the client id together with the SHA-256 hash of the secret key
        String secretKey = storage.getSecretKey();
        // The payload is the stored client id, a semicolon, and Hasher.hexDigest of the stored
        // secret key with SHA-256, encoded as UTF-8.
        String data = storage.getClientId() + ";" + Hasher.hexDigest(secretKey, "SHA-256");
        connection.getConnection().writeCharacteristic(BleUuids.clientSecretKeyUuid, data.getBytes(StandardCharsets.UTF_8))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSecretKeyWritten, this::onSecretKeyWriteFailed);
    }

    private void writeConnectivityInfo() {
        connection.getConnection().setupNotification(BleUuids.connectivityInfoUuid)
                .flatMap(DeviceInfoSetup::unwrapNotification)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onConnectivityInfoNotified, this::onConnectivityNotifyError);
    }

    private void writeTime() {
        // Whole seconds since the Unix epoch, sent as decimal text rather than binary.
        long epoch = System.currentTimeMillis() / 1000;
        byte[] data = String.valueOf(epoch).getBytes();
        connection.getConnection().writeCharacteristic(BleUuids.connectivityInfoUuid, data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DeviceInfoSetup::logConnectivityWritten, this::onConnectivityInfoWriteFailed);
    }


    /**
     * The listener gets 2 before reset nulls it.
     */
    private void onSetupFailed() {
        if (listener != null) {
            listener.onStateChanged(2);
        }
        reset();
    }

    private void readDevInfo() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        connection.getConnection().readCharacteristic(BleUuids.devInfoUuid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDevInfoRead, this::onDevInfoReadError);
    }

    private void onDevInfoRead(byte[] bytes) {
        timber.log.Timber.d("Read DEV_INFO: %s", new String(bytes));
        handleDevInfo(bytes);
    }

    /**
     * Every state is forwarded first. Then 0 starts the DEV_INFO read, 1 and 5 reset, which drops
     * the listener and releases the connection, and any other value is only forwarded.
     */
    private void onConnectionState(int state) {
        if (listener != null) {
            listener.onStateChanged(state);
        }

        switch (state) {
            case 0:
                timber.log.Timber.d("The device is connected, will read DEV_INFO");
                readDevInfo();
                break;
            case 1:
            case 5:
                timber.log.Timber.d("Cannot establish connection");
                reset();
                break;
        }
    }

    private void onConnectivityNotifyError(Throwable throwable) {
        timber.log.Timber.e(throwable, "Failed to get notification CONNECTIVITY_INFO: %s", throwable.getMessage());
        onSetupFailed();
    }

    private static void logConnectivityWritten(byte[] bytes) {
        timber.log.Timber.d("Write CONNECTIVITY_INFO: %s", new String(bytes));
    }

    private void onConnectivityInfoWriteFailed(Throwable throwable) {
        timber.log.Timber.e(throwable, "Failed to write CONNECTIVITY_INFO: %s", throwable.getMessage());
        onSetupFailed();
    }

    private void onConnectivityInfoNotified(byte[] bytes) {
        timber.log.Timber.d("Notification CONNECTIVITY_INFO: %s", new String(bytes));
        if (infoCallback != null) {
            String value = new String(bytes);
            infoCallback.onValue(value);
        }
    }

    private void onDevInfoReadError(Throwable throwable) {
        timber.log.Timber.e(throwable, "Failed to read DEV_INFO: %s", throwable.getMessage());
        onSetupFailed();
    }

    private void onSecretKeyWritten(byte[] data) {
        timber.log.Timber.d("Write CLIENT_SECRET_KEY is successful");
        writeTime();
    }

    private void onSecretKeyWriteFailed(Throwable throwable) {
        timber.log.Timber.e(throwable, "Failed to write CLIENT_SECRET_KEY: %s", throwable.getMessage());
        onSetupFailed();
    }

    private void onDelayedConnected() {
        if (listener != null) {
            listener.onStateChanged(0);
        }
    }

    private void onDevVersionReceived(byte[] bytes) {
        timber.log.Timber.d("Read DEV_VERSION: %s", new String(bytes));
        handleDevVersion(bytes);
    }

    /**
     * Used on the already-set-up path: it reports 3 without parsing the bytes, unlike
     * onDevVersionReceived.
     */
    private void onDevVersionRead(byte[] bytes) {
        timber.log.Timber.d("Read DEV_VERSION: %s", new String(bytes));
        if (listener != null) {
            listener.onStateChanged(3);
        }
    }

    private void onDevVersionReadHdmiError(Throwable throwable) {
        timber.log.Timber.e(throwable, "Failed to read DEV_VERSION: %s", throwable.getMessage());
        timber.log.Timber.e("navigate to CheckHdmiCable screen");
        if (listener != null) {
            listener.onStateChanged(7);
        }
    }

    private void onDevVersionReadError(Throwable throwable) {
        timber.log.Timber.e(throwable, "Failed to read DEV_VERSION: %s", throwable.getMessage());
        if (listener != null) {
            listener.onStateChanged(4);
        }
    }

    /**
     * Public step on the same characteristic: success goes through handleDevVersion and reports 6,
     * and failure reports 7.
     */
    public void readDevVersion() {
        connection.getConnection().readCharacteristic(BleUuids.rsStatusUuid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDevVersionReceived, this::onDevVersionReadHdmiError);
    }

    public void reset() {
        listener = null;
        infoCallback = null;
        connection.release();
    }

    /**
     * Fields are overwritten on each call, so a second start replaces the earlier listener and
     * callback.
     */
    public void start(int operation, StateListener listener, StringListener infoCallback) {
        this.operation = operation;
        this.listener = listener;
        this.infoCallback = infoCallback;

        timber.log.Timber.d("Connect to the device, operation=%s", operation);

        if (!connection.isConnected()) {
            timber.log.Timber.d("Starting BLE search");
            connection.startScan((state) -> {
                onConnectionState(state);
            });
        } else {
            timber.log.Timber.d("The device is connected already, will read DEV_INFO");
            handler = new Handler();
            handler.postDelayed(this::onDelayedConnected, 500);
            readDevInfo();
        }
    }

    // Flattens the notification observable into its values
    private static ObservableSource<byte[]> unwrapNotification(Observable<byte[]> notification) {
        return notification;
    }
}
