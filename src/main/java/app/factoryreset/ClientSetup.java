/*
 * Registers this app as a client of the connected device through a chain of GATT steps, each
 * started from the previous step's success on the main thread. start subscribes to CLIENT_ADD
 * notifications and, given a name, writes USER_NAME; that write leads to a GLOBAL_USER_ID write,
 * which leads to a "1;1" write to CLIENT_ADD. Each CLIENT_ADD notification is read as a client id.
 * "0" causes another "1;1" write, while any other value is kept and followed by a secret-key read,
 * its storage, and an "OK" write. That last write stores the id and calls DoneListener. A failing
 * step calls CompleteListener at most once per start and then resets, which also releases the
 * shared BleConnection.
 */
package app.factoryreset;

import app.preferences.PreferenceStore;

import app.util.ByteUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import setup.SetupViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class ClientSetup {

    private final BleConnection connection;
    private final PreferenceStore storage;
    private final SetupViewModel setupState;
    private CompleteListener completeListener;
    private DoneListener doneListener;
    private String clientId;

    public ClientSetup(BleConnection connection, PreferenceStore storage, SetupViewModel setupState) {
        this.connection = connection;
        this.storage = storage;
        this.setupState = setupState;
    }

    /**
     *
     * @param name name of the client User
     * @param completeCallback notified when a step fails
     * @param doneCallback to notify the caller
     */
    public void start(String name, CompleteListener completeCallback, DoneListener doneCallback) {
        // Both listeners are cleared by reset, so callbacks after onStepFailed or reset reach no
        // one.
        completeListener = completeCallback;
        doneListener = doneCallback;

        // When the link is down, nothing is subscribed and neither listener is ever called.
        if (connection.isConnected()) {
            connection.getConnection().setupNotification(BleUuids.clientAddUuid)
                    .flatMap(ClientSetup::unwrapNotification)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onClientAddNotified, this::onClientAddNotifyError);

            // start to write the succeeding characteristic if a non-null name is given
            if (name != null) {
                // With a null name only the notification is set up, so the chain goes on only if
                // the device sends a CLIENT_ADD value by itself.
                writeUserName(name);
            }
        }
    }

    public void reset() {
        completeListener = null;
        doneListener = null;
        // Also clears the shared BleConnection's listener and disposes its scan, which affects the
        // other setup classes that use the same instance.
        connection.release();
    }

    private void onClientAddNotified(byte[] bytes) {
        timber.log.Timber.d("notify CLIENT_ADD is successful");
        handleClientId(bytes);
    }

    private void onClientAddNotifyError(Throwable throwable) {
        timber.log.Timber.e(throwable, "an error occurred while getting CLIENT_ADD notification %s", throwable.getMessage());
        onStepFailed();
    }

    private void handleClientId(byte[] bytes) {
        String clientId = ByteUtils.bytesToString(bytes);
        timber.log.Timber.d("client ID: %s", clientId);

        // Compared as text with "0". For example, a notification reading "17" stores 17 and reads
        // the secret key, while "0" writes "1;1" again and waits for the next notification.
        if (!clientId.equals(String.valueOf(0))) {
            this.clientId = clientId;
            readSecretKey();
            return;
        }

        writeClientAddInit();
    }

    private void readSecretKey() {
        if (connection.isConnected()) {
            connection.getConnection().readCharacteristic(BleUuids.clientSecretKeyUuid)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onSecretKeyRead, this::onSecretKeyReadError);
        }
    }

    private void onSecretKeyRead(byte[] bytes) {
        timber.log.Timber.d("read CLIENT_SECRET_KEY is successful");
        handleClientSecretKey(bytes);
    }

    private void onSecretKeyReadError(Throwable throwable) {
        timber.log.Timber.e(throwable, "an error occurred while reading CLIENT_SECRET_KEY %s", throwable.getMessage());
        onStepFailed();
    }

    private void handleClientSecretKey(byte[] bytes) {
        String secretKey = ByteUtils.formatBytes(bytes);
        // The key is stored before "OK" is written, so it stays stored even if that write fails.
        storage.setSecretKey(secretKey);
        writeClientAddOk();
    }

    private void writeClientAddInit() {
        if (connection.isConnected()) {
            connection.getConnection().writeCharacteristic(BleUuids.clientAddUuid, "1;1".getBytes())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ClientSetup::onClientAddInitWritten, this::onClientAddWriteError);
        }
    }

    /**
     * The write's success is only logged; the chain goes on when the device next notifies
     * CLIENT_ADD.
     */
    private static void onClientAddInitWritten(byte[] bytes) {
        timber.log.Timber.d("write 1;1 to CLIENT_ADD is successful");
    }

    private void onClientAddWriteError(Throwable throwable) {
        timber.log.Timber.e(throwable, "an error occurred while writing to CLIENT_ADD %s", throwable.getMessage());
        onStepFailed();
    }

    private void writeGlobalUserId() {
        if (connection.isConnected()) {
            int globalUserId = storage.getGlobalUserId();
            timber.log.Timber.d("Write globalUserId=%s", globalUserId);
            connection.getConnection().writeCharacteristic(BleUuids.globalUserIdUuid, ByteUtils.intToBytes(globalUserId))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bytes -> onGlobalUserIdWritten(globalUserId, bytes), this::onGlobalUserIdWriteError);
        }
    }

    private void onGlobalUserIdWritten(int globalUserId, byte[] bytes) {
        timber.log.Timber.d("write " + globalUserId + " to GLOBAL_USER_ID is successful");
        // The first "1;1" write happens here, after USER_NAME and GLOBAL_USER_ID have both
        // succeeded.
        writeClientAddInit();
    }

    private void onGlobalUserIdWriteError(Throwable throwable) {
        timber.log.Timber.e(throwable, "an error occurred while writing to GLOBAL_USER_ID %s", throwable.getMessage());
        onStepFailed();
    }

    private void writeClientAddOk() {
        if (connection.isConnected()) {
            connection.getConnection().writeCharacteristic(BleUuids.clientAddUuid, "OK".getBytes())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onClientAddOkWritten, this::onClientAddOkWriteError);
        }
    }

    private void onClientAddOkWritten(byte[] bytes) {
        timber.log.Timber.d("write OK to CLIENT_ADD is successful");
        timber.log.Timber.d("CLIENT ID: %s", clientId);
        // clientId holds the last notified value other than "0", so it must parse as an int.
        storage.setClientId(Integer.parseInt(clientId));

        if (doneListener != null) {
            doneListener.onDone();
        }
    }

    private void onClientAddOkWriteError(Throwable throwable) {
        timber.log.Timber.e(throwable, "an error occurred while writing to CLIENT_ADD %s", throwable.getMessage());
        onStepFailed();
    }

    private void writeUserName(String name) {
        if (connection.isConnected()) {
            connection.getConnection().writeCharacteristic(BleUuids.userNameUuid, name.getBytes())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bytes -> onUserNameWritten(name, bytes), this::onUserNameWriteError);
        }
    }

    private void onUserNameWritten(String name, byte[] bytes) {
        timber.log.Timber.d("write " + name + " to USER_NAME is successful");
        writeGlobalUserId();
    }

    private void onUserNameWriteError(Throwable throwable) {
        timber.log.Timber.e(throwable, "an error occurred while writing to USER_NAME %s", throwable.getMessage());
        onStepFailed();
    }

    /**
     * reset nulls completeListener, so only the first failure after start reaches the caller, and
     * later ones return here.
     */
    private void onStepFailed() {
        if (completeListener == null) {
            return;
        }

        completeListener.onComplete();
        reset();
    }

    // Flattens the notification observable into its values
    private static ObservableSource<byte[]> unwrapNotification(Observable<byte[]> notification) {
        return notification;
    }

}
