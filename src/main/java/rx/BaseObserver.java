/*
 * Turns a Completable's onComplete into an onSuccess hook that does nothing by default; onError is
 * left for subclasses to implement.
 */
package rx;

import io.reactivex.observers.DisposableCompletableObserver;

/**
 * A disposable observer of a Completable whose completion reaches onSuccess, unless a subclass
 * takes onComplete itself.
 */
public abstract class BaseObserver extends DisposableCompletableObserver {

    @Override
    public void onComplete() {
        onSuccess();
    }

    public void onSuccess() {
    }
}
