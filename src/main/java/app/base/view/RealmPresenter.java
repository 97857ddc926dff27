/*
 * Opens a Realm on attach, reusing one that is still open, and closes it after detach, so getRealm
 * is usable only between those calls.
 */
package app.base.view;

import io.realm.Realm;

/**
 * A presenter with its own instance of the default Realm, open while a view is attached.
 */
public abstract class RealmPresenter<V> extends BasePresenter<V> {
    private Realm realm;

    @Override
    public void attachView(V view) {
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        super.attachView(view);
    }

    @Override
    public void detachView() {
        // The base detach runs first, clearing subscriptions before the Realm closes.
        super.detachView();
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    public Realm getRealm() {
        return realm;
    }
}
