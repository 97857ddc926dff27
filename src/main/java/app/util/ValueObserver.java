package app.util;

public abstract class ValueObserver<T> extends reactive.Disposable<T> {

    /**
     * Errors are swallowed. Subclasses see only values, through onValue.
     */
    @Override
    public void onError(Throwable e) {
        //Not implemented
    }

    @Override
    public void d(T value) {
        this.onValue(value);
    }

    /**
     * Completion is ignored as well; nothing signals that the stream ended.
     */
    @Override
    public void a() {
        //Not implemented
    }

    public abstract void onValue(T value);
}
