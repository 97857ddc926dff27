/*
 * Turns a Single's onSuccess into the abstract onResult; onError is still left for subclasses to
 * implement.
 */
package rx;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * A disposable observer of a Single whose value reaches onResult.
 */
public abstract class BaseResultObserver<T> extends DisposableSingleObserver<T> {

    @Override
    public void onSuccess(T t) {
        onResult(t);
    }

    public abstract void onResult(T t);
}
