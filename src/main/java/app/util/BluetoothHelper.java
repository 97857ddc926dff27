/*
 * Turns on the device Bluetooth adapter from any context. It quietly returns when the Bluetooth
 * service or the adapter is missing, or when the connect permission is not granted on Android 12
 * and later. The boolean from the enable request is only logged and never returned.
 */
package app.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import timber.log.Timber;

public final class BluetoothHelper {

    @SuppressLint("MissingPermission")
    public static void enableBluetooth(final Context context) {
        BluetoothManager bluetoothManager =
                (BluetoothManager) context.getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager == null) {
            return;
        }
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            return;
        }

        // Below API level S there is no BLUETOOTH_CONNECT runtime permission, so the check
        // short-circuits to true on older releases.
        boolean hasPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) ==
                        PackageManager.PERMISSION_GRANTED;
        if (!hasPermission) {
            return;
        }

        boolean enabled = bluetoothAdapter.enable();
        Timber.d("Bluetooth enabled: %s", enabled);
    }
}
