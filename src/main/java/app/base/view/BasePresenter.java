/*
 * Base presenter that screens attach and detach. Subclasses register their Rx subscriptions with
 * addDisposable and check isViewAttached before touching the view, since getView is null once
 * detached.
 */
package app.base.view;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the attached view and the subscriptions made for it; detaching drops both.
 */
public abstract class BasePresenter<V> implements ViewSource<V> {
    private V view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
        // clear, unlike dispose, leaves the container usable, so subscriptions can be added again
        // after the next attach.
        disposables.clear();
    }

    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Drops the subscriptions made so far; the view stays attached.
     */
    public void disposeAll() {
        disposables.clear();
    }
}
