/*
 * Finds one BLE device that advertises a fixed service UUID, connects to it, and reports progress
 * to a StateListener as integer states. It reports 0 on connection, 1 on a scan error or once the
 * connect retries run out, and 5 when the countdown finishes. startScan must run first: it stores
 * the listener, starts or restarts the shared timer, and subscribes to a scan that keeps only the
 * first match. onScanResult records that device and a retry budget, then connect subscribes to
 * establishConnection and restarts the timer on each attempt. The setup classes share one instance
 * and reach the link through getConnection.
 */
package app.factoryreset;

import android.content.Context;
import android.os.ParcelUuid;

import app.util.CountdownTimer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import com.polidea.rxandroidble2.LogOptions;
import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleDevice;

import setup.SetupViewModel;

import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.polidea.rxandroidble2.scan.ScanSettings;

public class BleConnection {

    static {
        // Applies to the library's logging as a whole, once per class load, so every RxBleClient's
        // internal messages go through logLibrary.
        RxBleClient.updateLogOptions(new LogOptions.Builder()
                .setLogLevel(2)
                .setLogger((level, tag, msg) -> logLibrary(level, tag, msg))
                .build());
    }

    private final RxBleClient rxBleClient;
    private final SetupViewModel setupState;
    /**
     * Null whenever no countdown is active: a connection, a scan error or exhausted retries cancel
     * it and clear it, so the next startScan builds a fresh one instead of restarting a cancelled
     * timer.
     */
    private CountdownTimer timer;
    private RxBleDevice device;
    private com.polidea.rxandroidble2.RxBleConnection connection;
    private Disposable connectSubscription;
    private Disposable scanSubscription;
    private StateListener listener;
    private String macAddress;
    /**
     * Connection attempts left for the current device, counted down in onConnectError. Starting
     * from 2, the first failure leaves 1 and retries, and the second leaves 0 and reports state 1,
     * so each device gets two attempts in total.
     */
    private int retryCount;

    public BleConnection(Context context, SetupViewModel setupState) {
        this.rxBleClient = RxBleClient.create(context);
        this.setupState = setupState;
    }

    private void disposeScan() {
        // If the scan is still running, it will be dismissed.
        if (scanSubscription != null && !scanSubscription.isDisposed()) {
            scanSubscription.dispose();
            scanSubscription = null;
        }
    }

    private void connect() {
        if (timer != null) {
            timer.restart();
        }

        timber.log.Timber.d("Establishing connection to %s", macAddress);
        // doFinally disposes any scan subscription still open once this connection stream ends or
        // is disposed.
        connectSubscription = device.establishConnection(false)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::disposeScan)
                .subscribe(this::onConnected, this::onConnectError);
    }

    private void onTimerFinished() {
        timber.log.Timber.d("Timer onFinish() called for scan & connection operations");
        if (listener != null) {
            listener.onStateChanged(5);
        }
    }

    private void onConnectError(Throwable throwable) {
        timber.log.Timber.e(throwable, "Error occurred while establishing connection to " + macAddress + " - " + throwable.getMessage());
        retryCount--;
        if (retryCount == 0) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (listener != null) {
                listener.onStateChanged(1);
            }
        }else {
            // The old attempt is disposed before connect overwrites connectSubscription, so the
            // field only ever holds the live attempt.
            connectSubscription.dispose();
            connect();
        }
    }

    private void onConnected(com.polidea.rxandroidble2.RxBleConnection connection) {
        timber.log.Timber.d("connected to %s", macAddress);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        this.connection = connection;

        // The cache refresh is queued and its outcome is only logged; state 0 is reported at once,
        // without waiting for it to finish.
        this.connection.queue(new GattCacheRefresher())
                .subscribe(result -> { }, throwable -> timber.log.Timber.e(throwable, "GATT cache refresh failed"));

        if (listener != null) {
            listener.onStateChanged(0);
        }

    }

    private void onScanError(Throwable throwable) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (listener != null) {
            listener.onStateChanged(1);
        }
        timber.log.Timber.e(throwable, "Error while scanning BLE: %s", throwable.getMessage());
    }

    private void onScanResult(ScanResult scanResult) {
        macAddress = scanResult.getBleDevice().getMacAddress();
        device = rxBleClient.getBleDevice(macAddress);
        // Every newly found device starts with a fresh budget of two attempts.
        retryCount = 2;
        timber.log.Timber.d("MAC %s is found", macAddress);
        connect();
    }

    private void startTimer() {
        // The timer is built with 40, and onTimerFinished reports state 5 when it runs out, unless
        // a connection or an error cancels it first.
        timer = new CountdownTimer(40L);
        timer.setListener(this::onTimerFinished);
        timer.start();
    }

    public boolean isConnected() {
        return device != null
                && device.getConnectionState() == com.polidea.rxandroidble2.RxBleConnection.RxBleConnectionState.CONNECTED;
    }

    public void startScan(StateListener listener) {
        this.listener = listener;

        // If this is a retry, dispose the previous scan subscription
        if (scanSubscription != null) {
            scanSubscription.dispose();
            scanSubscription = null;
        }

        // A retry reuses the running timer by restarting it, so the scan and connect phases share
        // one countdown.
        if (timer != null) {
            timer.restart();
        } else {
            startTimer();
        }

        rxBleClient.getBondedDevices().clear();
        timber.log.Timber.d("BLE scanning started");

        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(2)
                .setCallbackType(1)
                .build();

        ScanFilter filter = new ScanFilter.Builder()
                .setServiceUuid(ParcelUuid.fromString("14cfaabe-27fe-48d4-a916-f9436bd06000"))
                .build();

        // firstElement ends the scan after the first matching advertisement, so each startScan
        // handles at most one device.
        scanSubscription = rxBleClient.scanBleDevices(settings, filter)
                .firstElement()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onScanResult, this::onScanError);
    }

    /**
     * Clearing the listener silences later timer, scan and connect callbacks. connectSubscription
     * is not disposed here, so an established link stays open.
     */
    public void release() {
        listener = null;
        disposeScan();
    }

    /**
     * level and tag are ignored, so every library message is logged at debug level.
     */
    private static void logLibrary(int level, String tag, String msg) {
        timber.log.Timber.d(msg);
    }

    public com.polidea.rxandroidble2.RxBleConnection getConnection() {
        return connection;
    }

    /**
     * Package-private: WifiSetup.reconnect calls establishConnection on this device again.
     */
    RxBleDevice getDevice() {
        return device;
    }

    /**
     * Lets WifiSetup store the link it re-established, so that later getConnection calls return
     * it.
     */
    void setConnection(com.polidea.rxandroidble2.RxBleConnection connection) {
        this.connection = connection;
    }
}
