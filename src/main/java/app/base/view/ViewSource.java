/*
 * BaseActivity calls attachView on its presenter in onCreate and detachView in onDestroy.
 */
package app.base.view;

/**
 * A presenter seen from its screen: the screen attaches itself while it is shown and detaches when
 * it goes away.
 */
public interface ViewSource<V> {
    void attachView(V view);

    void detachView();
}
