package app.factoryreset;

import android.bluetooth.BluetoothGatt;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import fi.o0_2;

import ji.i1_2;

import zi.p_2;
import zi.v_2;

/**
 * Custom GATT operation that clears the Android GATT service cache.
 */
public class GattCacheRefresher implements o0_2<Void> {

    /**
     * Always returns null. A missing method or an invoke failure is logged, not rethrown.
     */
    private Void refreshGattCache(BluetoothGatt gatt) {
            try {
                // BluetoothGatt.refresh() is hidden, so it is called through reflection
                Method refreshMethod = gatt.getClass().getMethod("refresh");
                if (refreshMethod != null) {
                    Boolean success = (Boolean) refreshMethod.invoke(gatt);
                    ho.a_2.j("Gatt cache refresh successful: %s", success);
                }
            } catch (Exception e) {
                ho.a_2.i(e, "An exception occurred while refreshing device");
            }
           return null;
    }

    @Override
    public p_2<Void> a(final BluetoothGatt gatt, final i1_2 data, v_2 scheduler) {
            // The refresh is deferred until subscription, its emission is delayed by 500 ms on
            // zj.a_2.a(), and the result is delivered on the scheduler that was passed in.
            return p_2.R(() -> refreshOnScheduler(gatt))
                    .r(500, TimeUnit.MILLISECONDS, zj.a_2.a())
                    .w0(scheduler);
    }

    private Void refreshOnScheduler(BluetoothGatt gatt) {
        return refreshGattCache(gatt);
    }
}
