package app.factoryreset;

import android.bluetooth.BluetoothGatt;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import com.polidea.rxandroidble2.RxBleCustomOperation;

import com.polidea.rxandroidble2.internal.connection.RxBleGattCallback;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

/**
 * Custom GATT operation that clears the Android GATT service cache.
 */
public class GattCacheRefresher implements RxBleCustomOperation<Void> {

    /**
     * Always returns null. A missing method or an invoke failure is logged, not rethrown.
     */
    private Void refreshGattCache(BluetoothGatt gatt) {
            try {
                // BluetoothGatt.refresh() is hidden, so it is called through reflection
                Method refreshMethod = gatt.getClass().getMethod("refresh");
                if (refreshMethod != null) {
                    Boolean success = (Boolean) refreshMethod.invoke(gatt);
                    timber.log.Timber.i("Gatt cache refresh successful: %s", success);
                }
            } catch (Exception e) {
                timber.log.Timber.e(e, "An exception occurred while refreshing device");
            }
           return null;
    }

    @Override
    public Observable<Void> asObservable(final BluetoothGatt gatt, final RxBleGattCallback data, Scheduler scheduler) {
            // The refresh is deferred until subscription, its completion is delayed by 500 ms on
            // the computation scheduler, and the result is delivered on the scheduler that was passed in.
            return Completable.fromAction(() -> refreshOnScheduler(gatt))
                    .delay(500, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.computation())
                    .observeOn(scheduler)
                    .toObservable();
    }

    private Void refreshOnScheduler(BluetoothGatt gatt) {
        return refreshGattCache(gatt);
    }
}
