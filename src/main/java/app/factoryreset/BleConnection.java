package app.factoryreset;

import android.content.Context;
import android.os.ParcelUuid;

import app.util.CountdownTimer;

import cj.b_2;

import dj.c_2;

import fi.c0_2;
import fi.g0_2;
import fi.p0_2;

import viewmodel.SetupViewModel;

import pi.d_2;
import pi.f_2;
import pi.g_2;

/**
 * Owns the scan, connect and retry cycle and reports states: 0 connected, 1 failed, 5 timed out.
 */
public class BleConnection {

    static {
        // Library logging is configured once per class load and routed through the app logger.
        g0_2.e(new c0_2.a_2()
                .b(2)
                .c((level, tag, msg) -> logLibrary(level, tag, msg))
                .a());
    }

    private final g0_2 rxBleClient;
    private final SetupViewModel schedulers;
    private CountdownTimer timer;
    private p0_2 connection;
    private fi.n0_2 device;
    private c_2 connectSubscription;
    private c_2 scanSubscription;
    private StateListener listener;
    private String macAddress;
    private int retryCount;

    public BleConnection(Context context, SetupViewModel schedulers) {
        this.rxBleClient = g0_2.a(context);
        this.schedulers = schedulers;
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

        ho.a_2.d("Establishing connection to %s", macAddress);
        // A successful connection disposes the scan, so no further scan results start new
        // connections.
        connectSubscription = connection.a(false)
                .d0(b_2.c())
                .x(this::disposeScan)
                .t0(this::onConnected, this::onConnectError);
    }

    private void onTimerFinished() {
        ho.a_2.d("Timer onFinish() called for scan & connection operations");
        if (listener != null) {
            listener.onStateChanged(5);
        }
    }

    private void onConnectError(Throwable throwable) {
        ho.a_2.i(throwable, "Error occurred while establishing connection to " + macAddress + " - " + throwable.getMessage());
        // retryCount starts at 2, so one failed attempt is retried and the second failure reports
        // state 1.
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
            // Dispose the failed subscription before connecting again so only one attempt is live.
            connectSubscription.dispose();
            connect();
        }
    }

    private void onConnected(fi.n0_2 device) {
        ho.a_2.d("connected to %s", macAddress);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        this.device = device;

        // Registered on every new connection, including a connection restored by WifiSetup.
        this.device.a(new ProxyState());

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
        ho.a_2.i(throwable, "Error while scanning BLE: %s", throwable.getMessage());
    }

    private void onScanResult(f_2 scanResult) {
        macAddress = scanResult.a().c();
        connection = rxBleClient.b(macAddress);
        // Each scan result resets the retry budget for its own device.
        retryCount = 2;
        ho.a_2.d("MAC %s is found", macAddress);
        connect();
    }

    private void startTimer() {
        // A single 40-unit countdown covers both the scan and the connect attempts; it is
        // restarted on retry or reconnect.
        timer = new CountdownTimer(40L);
        timer.setListener(this::onTimerFinished);
        timer.start();
    }

    public boolean isConnected() {
        // Reads the live state of the last device found; before any scan result this is false.
        return connection != null
                && connection.b() == fi.n0_2.a_2.CONNECTED;
    }

    public void startScan(StateListener listener) {
        this.listener = listener;

        // If this is a retry, dispose the previous scan subscription
        if (scanSubscription != null) {
            scanSubscription.dispose();
            scanSubscription = null;
        }

        if (timer != null) {
            timer.restart();
        } else {
            startTimer();
        }

        // Clears the client's cached devices so a retry does not reuse a stale entry.
        rxBleClient.c().clear();
        ho.a_2.d("BLE scanning started");

        g_2 settings = new g_2.b_2()
                .d(2)
                .c(1)
                .a();

        d_2 filter = new d_2.b_2()
                .j(ParcelUuid.fromString("14cfaabe-27fe-48d4-a916-f9436bd06000"))
                .a();

        // Only the first matching result is taken, so at most one device is connected per scan.
        scanSubscription = rxBleClient.d(settings, filter)
                .L()
                .C(b_2.c())
                .G(this::onScanResult, this::onScanError);
    }

    public void release() {
        // The connection itself is left open; only the listener and the scan are dropped.
        listener = null;
        disposeScan();
    }

    private static void logLibrary(int level, String tag, String msg) {
        ho.a_2.d(msg);
    }

    public fi.n0_2 getDevice() {
        return device;
    }

    p0_2 getConnection() {
        return connection;
    }

    void setDevice(fi.n0_2 device) {
        this.device = device;
    }
}
