/*
 * Stand-in for androidx.room.RxRoom (room-rxjava2, not served by the registry): only the member the
 * app's DAOs call. The Single runs the query when it is subscribed to.
 */
package androidx.room;

import io.reactivex.Single;

import java.util.concurrent.Callable;

public class RxRoom {

    public static <T> Single<T> createSingle(Callable<? extends T> callable) {
        return Single.fromCallable(callable);
    }
}
