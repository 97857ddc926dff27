/*
 * Gives repositories a shared Realm instance and a typed query entry point that subclasses build
 * their filters on.
 */
package person;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmQuery;

public abstract class BaseRealmRepository {
    protected Realm realm;

    BaseRealmRepository(Realm realm) {
        this.realm = realm;
    }

    < T extends RealmModel> RealmQuery<T> where(final Class<T> clazz) {
        return realm.where(clazz);
    }
}
