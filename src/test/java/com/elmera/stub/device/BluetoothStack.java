/*
 * Sets up Robolectric's Bluetooth and location shadows so that the app's scan finds one
 * advertising device and its GATT connection is served by a SetupDevice. putInRange grants
 * permissions, turns on the adapter and location, and registers a connection interceptor that
 * wraps the app's GATT callback in Stack. It also adds a scan result parsed from the device's
 * advertisement bytes. Stack flags each call into the app with IN_CALLBACK. The schedule handler
 * counts the tasks scheduled during such a call in HANDLING, and onCharacteristicChanged waits for
 * that count to fall to zero.
 */
package com.elmera.stub.device;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Test helper: plays the phone's Bluetooth stack with Robolectric's own shadows and puts the
 * device stand-in in range: it advertises, and the app's GATT connection is handed to it.
 * RxJavaPlugins' schedule handler follows the app's work on its callbacks (reset it after the test).
 */
public final class BluetoothStack {
    private BluetoothStack() {
    }

    public static void putInRange(SetupDevice device) {
        Application app = RuntimeEnvironment.getApplication();
        // Grants the location and the Bluetooth scan and connect permissions.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // Turns on the adapter, location, and both the GPS and network providers.
        shadowOf(adapter).setEnabled(true);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        BluetoothDevice remote = adapter.getRemoteDevice("00:11:22:33:44:55");
        // Resets the count, so tasks counted under an earlier device do not hold back
        // notifications for this one.
        HANDLING.set(0);
        // A task is wrapped by handled only when it is scheduled on a thread inside toApp and the
        // scheduling passes through SingleScheduler. All other tasks are returned unchanged.
        RxJavaPlugins.setScheduleHandler(run -> IN_CALLBACK.get() && toCallbackThread() ? handled(run) : run);
        // Runs when the app opens GATT to this remote. It publishes the device's service for
        // discovery, allows notifications on every characteristic, replaces the app's callback
        // with Stack, and gives the device both the gatt and the Stack.
        shadowOf(remote).setGattConnectionInterceptor(gatt -> {
            ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
            shadowGatt.addDiscoverableService(device.getService());
            for (BluetoothGattCharacteristic characteristic : device.getService().getCharacteristics()) {
                shadowGatt.allowCharacteristicNotification(characteristic);
            }
            BluetoothGattCallback stack = new Stack(shadowGatt.getGattCallback(), device);
            shadowGatt.setGattCallback(stack);
            device.attach(gatt, stack);
            // The connected callback is posted to the main looper rather than called inside the
            // interceptor, so the app hears of it only after its connect call has returned and the
            // looper runs. Status 0 is BluetoothGatt.GATT_SUCCESS.
            new Handler(Looper.getMainLooper()).post(() -> stack.onConnectionStateChange(gatt, 0, BluetoothProfile.STATE_CONNECTED));
        });
        // ScanRecord.parseFromBytes is not public API, so it is called by reflection on the
        // device's advertisement bytes. The scan result uses RSSI -50 and timestamp 0.
        ScanRecord record = ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes",
                ReflectionHelpers.ClassParameter.from(byte[].class, device.getAdvertisement()));
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(remote, record, -50, 0));
    }

    /** The app's work on what its Bluetooth callback was handed, not yet done (on its own threads). */
    private static final AtomicInteger HANDLING = new AtomicInteger();
    /**
     * Thread-local, so only work scheduled on the thread that is running a call into the app is
     * counted.
     */
    private static final ThreadLocal<Boolean> IN_CALLBACK = ThreadLocal.withInitial(() -> false);

    /** Whether this task goes to the app's Bluetooth callback thread (RxAndroidBle's single scheduler). */
    private static boolean toCallbackThread() {
        // RxJava calls the schedule handler from inside the scheduler's scheduling method. The
        // scheduler's frames are therefore on this stack when the task is bound for
        // SingleScheduler.
        for (StackTraceElement caller : new Throwable().getStackTrace()) {
            if (caller.getClassName().startsWith("io.reactivex.internal.schedulers.SingleScheduler")) return true;
        }
        return false;
    }

    /**
     * The count goes up when the task is scheduled, not when it runs, so a queued task that has
     * not started still holds notifications back. The decrement sits in finally, so a throwing
     * task still releases the wait.
     */
    private static Runnable handled(Runnable run) {
        HANDLING.incrementAndGet();
        return () -> {
            try {
                run.run();
            } finally {
                HANDLING.decrementAndGet();
            }
        };
    }

    /**
     * The phone's stack between the device and the app's callback: the app hears of each write's
     * end before the device acts on the write, and a notification reaches the app only after the
     * app has handled all that it heard before (as the radio's order guarantees on a phone).
     */
    private static final class Stack extends BluetoothGattCallback {
        private final BluetoothGattCallback app;
        private final SetupDevice device;

        Stack(BluetoothGattCallback app, SetupDevice device) {
            this.app = app;
            this.device = device;
        }

        /**
         * The flag is set only for the length of the call and cleared in finally, even if the
         * app's callback throws.
         */
        private void toApp(Runnable call) {
            IN_CALLBACK.set(true);
            try {
                call.run();
            } finally {
                IN_CALLBACK.set(false);
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            toApp(() -> app.onConnectionStateChange(gatt, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            toApp(() -> app.onServicesDiscovered(gatt, status));
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            toApp(() -> app.onMtuChanged(gatt, mtu, status));
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            toApp(() -> app.onCharacteristicRead(gatt, characteristic, status));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            toApp(() -> app.onCharacteristicWrite(gatt, characteristic, status));
            // device.written runs only after the app's callback has returned, so whatever the
            // device sends in answer comes after the app has seen the write complete.
            device.written(characteristic);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            toApp(() -> app.onDescriptorWrite(gatt, descriptor, status));
            device.written(descriptor);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Yields until no counted task is pending, for at most 30 s of wall time. After that
            // the notification is delivered anyway.
            for (long end = System.currentTimeMillis() + 30_000; HANDLING.get() > 0 && System.currentTimeMillis() < end; ) {
                Thread.yield();
            }
            toApp(() -> app.onCharacteristicChanged(gatt, characteristic));
        }
    }
}
