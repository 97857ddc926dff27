/*
 * Runs a factory-reset exchange over BLE. start stores the serial number and two listeners, then
 * either scans, with connection states arriving in handleResetState, or posts a 500 ms delayed
 * start when a connection already exists. Both paths read rsStatusUuid, write the serial number to
 * devInfoUuid, read devInfoUuid back, and branch on the status field in that reply. Each BLE
 * result is observed on the Android main thread. resetState ends a session by releasing the
 * connection and nulling the listeners; most failures reach it through finishWithError.
 */
package app.factoryreset;

import android.os.Handler;

import validation.StringUtils;
import app.util.ByteUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class FactoryResetManager {

    /**
     * Set by start and written as raw bytes in writeDevInfo and writeSerialNumber, so it must be
     * non-null before either runs.
     */
    private String serialNumber;

    /**
     * Both listeners are copied into locals before use and are nulled by resetState, so callbacks
     * arriving after cleanup reach no one.
     */
    private StateListener progressListener;
    private RsStatusListener rsStatusListener;
    /**
     * Created only on the already-connected path of start; writeDevInfo clears its pending
     * messages and drops it.
     */
    private Handler handler;
    private final BleConnection bleManager;

    public FactoryResetManager(BleConnection bleManager) {
        this.bleManager = bleManager;
    }

    /**
     * Reached only from handleRsStatus when the status field is RS1. It sends the same
     * serial-number bytes that writeDevInfo already wrote, using the platform default charset.
     */
    private void writeSerialNumber(String serialNumber) {
        final byte[] bytes = serialNumber.getBytes();

        // Results are delivered through AndroidSchedulers.mainThread(), and both outcomes end the session.
        bleManager.getConnection()
                .writeCharacteristic(BleUuids.devInfoUuid, bytes)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        rs1 -> onRs1Written(serialNumber, rs1),
                        error -> onWriteError(error)
                );
    }

    /**
     * First device exchange of a session. The value read is only logged, and a successful read
     * always continues to writeDevInfo.
     */
    private void readRsStatus() {

        bleManager.getConnection()
                .readCharacteristic(BleUuids.rsStatusUuid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bytes -> onDeviceResponse(bytes),
                        error -> onRsStatusError(error)
                );

    }

    /**
     * Maps the field returned by ByteUtils.getField4 to a local code: empty gives 0, RS0 gives 1,
     * RS1 gives 2, and anything else gives -1. For example, RS1 gives 2 and triggers a second
     * write, while RS2 gives -1 and does nothing.
     */
    private void handleRsStatus(byte[] readData) {
        final String rsStatusString = ByteUtils.getField4(readData);
        // A missing field reports state 1. Unlike finishWithError, this path does not release the
        // connection.
        if (rsStatusString == null) {
            final StateListener progressListener = this.progressListener;
            if (progressListener != null) {
                progressListener.onStateChanged(1);
            }
        } else {
            Timber.d("RSStatus: %s", rsStatusString);
            final int rsStatus;
            switch (rsStatusString) {
                case "":
                    rsStatus = 0;
                    break;
                case "RS0":
                    rsStatus = 1;
                    break;
                case "RS1":
                    rsStatus = 2;
                    break;
                default:
                    rsStatus = -1;
                    break;
            }
            switch (rsStatus) {
                case 0:
                case 1: {
                    // empty or RS0 status: hand it to the listener
                    final RsStatusListener rsStatusListener = this.rsStatusListener;
                    if (rsStatusListener != null) {
                        rsStatusListener.onStatus(rsStatusString);
                    }
                    break;
                }
                // RS1 leads to writeSerialNumber, whose success handler reports to the listener
                // and ends the session.
                case 2:
                    writeSerialNumber(serialNumber);
                    break;
                // Unknown statuses neither notify a listener nor call resetState, so the
                // connection stays open.
                default:
                    break;
            }
        }
    }

    /**
     * Clears any message still queued on the handler from start before writing; a successful write
     * leads to onDevInfoWritten.
     */
    private void writeDevInfo() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        final byte[] magicWordBytes = serialNumber.getBytes();

        bleManager.getConnection()
                .writeCharacteristic(BleUuids.devInfoUuid, magicWordBytes)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> onDevInfoWritten(response),
                        error -> onDevInfoWriteError(error)
                );
    }

    /**
     * The status bytes are decoded only for logging; the next step does not depend on them.
     */
    private void onDeviceResponse(byte[] bytes) {
        final String deviceResponse = new String(bytes);
        Timber.d("Device response: %s", deviceResponse);

        writeDevInfo();
    }

    /**
     * Unlike the other error handlers, this one reports state 7 without calling resetState, so the
     * connection and listeners stay in place.
     */
    private void onRsStatusError(Throwable error) {
        // report the failed status read
        final StateListener progressListener = this.progressListener;
        if (progressListener != null) {
            progressListener.onStateChanged(7);
        }
    }

    /**
     * Receives connection states from startScan. Every state is forwarded to the progress listener
     * first. State 0 then starts the status read, 1 or 5 release everything, and any other value
     * is only forwarded.
     */
    private void handleResetState(int resetState) {
        final StateListener progressListener = this.progressListener;
        if (progressListener != null) {
            progressListener.onStateChanged(resetState);
        }

        switch (resetState) {
            case 0: // Connected
                Timber.d("BLE is connected, factory reset is about to start");
                readRsStatus();
                break;
            case 1:
            case 5:
                // clean up
                resetState();
                break;
            default:
                break;
        }
    }

    /**
     * Runs 500 ms after start on the already-connected path and does what handleResetState does
     * for state 0: it reports 0, then reads the status.
     */
    private void onDelayedStart() {
        final StateListener listener = progressListener;
        if (listener != null) {
            listener.onStateChanged(0); // Connected
        }
        readRsStatus();
    }

    /**
     * The write response is only logged; the device's answer is fetched by reading the same
     * characteristic back.
     */
    private void onDevInfoWritten(byte[] bleDataCallback) {
        Timber.d("write to DEV_INFO is successful");

        final String deviceResponse = new String(bleDataCallback);
        Timber.d("Device response: %s", deviceResponse);

        readDevInfo();
    }

    private void onDevInfoWriteError(Throwable throwable) {
        Timber.e(throwable, "an error occurred while writing to DEV_INFO %s", throwable.getMessage());
        finishWithError();
    }

    /**
     * Passes the bytes read to handleRsStatus, which decides whether the session ends.
     */
    private void onDevInfoRead(byte[] readData) {
        Timber.d("read DEV_INFO is successful");
        final String deviceResponse = new String(readData);
        Timber.d("Device response: %s", deviceResponse);

        handleRsStatus(readData);
    }

    private void onDevInfoReadError(Throwable throwable) {
        Timber.e(throwable, "an error occurred while reading DEV_INFO %s", throwable.getMessage());
        finishWithError();
    }

    /**
     * Reports the value StringUtils.getAfterSemicolon returns for the serial number, not the raw
     * status, and then releases the session.
     */
    private void onRs1Written(String serialNumber, byte[] bleDataCallback) {
        Timber.d("received rsStatus as RSStatus.RS1, write to DEV_INFO is successful");
        final String deviceResponse = new String(bleDataCallback);
        Timber.d("Device response: %s", deviceResponse);

        final RsStatusListener rsStatusListener = this.rsStatusListener;
        if (rsStatusListener != null) {
            rsStatusListener.onStatus(StringUtils.getAfterSemicolon(serialNumber));
        }

        resetState();
    }

    private void onWriteError(Throwable throwable) {
        Timber.e(throwable, "an error occurred while writing to DEV_INFO %s", throwable.getMessage());
        finishWithError();
    }

    private void readDevInfo() {

        bleManager.getConnection()
                .readCharacteristic(BleUuids.devInfoUuid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bytes -> onDevInfoRead(bytes),
                        error -> onDevInfoReadError(error)
                );
    }

    /**
     * Shared end for write and read failures. State 1 is reported before resetState, because
     * resetState nulls the listener that would receive it.
     */
    private void finishWithError() {
        final StateListener progressListener = this.progressListener;
        if (progressListener != null) {
            progressListener.onStateChanged(1);
        }
        resetState();
    }

    /**
     * Public so callers can end a session. It leaves serialNumber and handler untouched.
     */
    public void resetState() {
        bleManager.release();

        this.progressListener = null;
        this.rsStatusListener = null;
    }

    /**
     * The serial number and both listeners are stored before branching because both paths read
     * them later.
     */
    public void start(String serialNumber, StateListener progressListener, RsStatusListener rsStatusListener) {
        Timber.d("Start factory reset");
        Timber.d("Formatted serial number: %s", serialNumber);
        this.serialNumber = serialNumber;

        this.progressListener = progressListener;
        this.rsStatusListener = rsStatusListener;

        if (!bleManager.isConnected()) {
            Timber.d("BLE scanning will be started for Factory Reset");

            //use BleManager only if BLE connection is not established
            bleManager.startScan(resetState -> handleResetState(resetState));
        } else {
            //if BLE connection is already established, skip BLE connection
            //if connected already, skip connection and start factory reset

            handler = new Handler();
            // A no-argument Handler uses the calling thread's Looper, so onDelayedStart runs on
            // that thread after 500 ms.
            handler.postDelayed(() -> onDelayedStart(), 500L);

            Timber.d("BLE already connected, factory reset is about to start");
        }

    }

}
