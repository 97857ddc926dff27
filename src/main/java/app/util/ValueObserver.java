/*
 * RxJava observer that forwards each emitted value to onValue and ignores errors and completion,
 * so subclasses implement only value handling.
 */
package app.util;

public abstract class ValueObserver<T> extends io.reactivex.observers.DisposableObserver<T> {

    @Override
    public void onError(Throwable e) {
        //Not implemented
    }

    @Override
    public void onNext(T value) {
        this.onValue(value);
    }

    @Override
    public void onComplete() {
        //Not implemented
    }

    public abstract void onValue(T value);
}
