/*
 * Runs Realm queries that count, list, update and delete model objects filtered by a QueryParams.
 * Methods that take a Realm use the caller's instance; count, countAll and findListWithNewRealm
 * open the default Realm and close it through try-with-resources. Lists are returned as unmanaged
 * copies, so they stay usable after that Realm closes.
 */
package app.preferences;

import com.elmera.commons.database.model.Content;

import app.base.items.QueryParams;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.RealmModel;

import java.util.List;

public class RealmQueries {

    public interface Consumer<T extends RealmModel> {
        void accept(T item);
    }

    public <T extends RealmModel> int countIn(final Realm realm, final Class<T> cls, final QueryParams query) {
        final RealmQuery rcQuery = realm.where(cls);
        // The query is applied unconditionally here, so a QueryParams must be passed, unlike
        // findList which accepts null.
        query.applyTo(rcQuery);
        return (int) rcQuery.count();
    }

    public <T extends RealmModel> int count(final Class<T> cls, final QueryParams query) {
        try (Realm realm = Realm.getDefaultInstance()) {
            return countIn(realm, cls, query);
        }
    }

    public int countByType(final OrderedRealmCollection<Content> collection, final Integer[] type) {
        // Narrows the given collection to items whose type field equals any of the given values.
        return (int) collection.where().in("type", type).count();
    }

    public <T extends RealmModel> long countAll(final Class<T> cls) {
        try (Realm realm = Realm.getDefaultInstance()) {
            return countAllIn(realm, cls);
        }
    }

    public <T extends RealmModel> List<T> findAll(final Class<T> clazz, final QueryParams query) {
        return findListWithNewRealm(clazz, query, null, null);
    }

    public <T extends RealmModel> List<T> findListWithNewRealm(final Class<T> cls, final QueryParams query, final String[] fieldNames, final Sort[] sortOrder) {
        try (Realm realm = Realm.getDefaultInstance()) {
            return findList(realm, cls, query, fieldNames, sortOrder);
        }
    }

    public <T extends RealmModel> List<T> findList(final Realm realm, final Class<T> cls, final QueryParams query, final String[] fieldNames, final Sort[] sortOrder) {
        final RealmQuery rcQuery = realm.where(cls);
        if (query != null) {
            query.applyTo(rcQuery);
        }
        // Sorting runs only when both arrays are given; Realm pairs each field name with the sort
        // order at the same index.
        if (fieldNames != null && sortOrder != null) {
            rcQuery.sort(fieldNames, sortOrder);
        }
        // copyFromRealm detaches the results, which lets findListWithNewRealm return them after
        // closing its Realm.
        return realm.copyFromRealm(rcQuery.findAll());
    }

    public <T extends RealmModel> void forEachMatching(final Realm realm, final Class<T> cls, final QueryParams query, final Consumer<T> callback) {
        final RealmQuery<T> realmQuery = realm.where(cls);
        if (query != null) {
            query.applyTo(realmQuery);
        }
        final RealmResults<T> resultTx = realmQuery.findAll();
        // Results are found before the transaction, but the callback runs inside it, so the
        // consumer may modify managed items; copyToRealmOrUpdate then writes them back.
        realm.executeTransaction(r -> applyToAll(resultTx, callback, r));
    }

    public <T extends RealmModel> void deleteMatching(final Realm realm, final Class<T> clazz, final QueryParams query) {
        // Query and delete both run inside one transaction on the transaction's Realm; a null
        // query deletes every object of the class.
        realm.executeTransaction(r -> deleteMatchingIn(clazz, query, r));
    }

    private static <T extends RealmModel> void deleteMatchingIn(final Class<T> clazz, final QueryParams query,
                                                          final Realm realm) {
        final RealmQuery<T> realmQuery = realm.where(clazz);
        if (query != null) {
            query.applyTo(realmQuery);
        }
        realmQuery.findAll().deleteAllFromRealm();
    }

    private static <T extends RealmModel> void applyToAll(
            final RealmResults<T> query, final Consumer<T> consumer, final Realm realm) {
        for (T item : query) {
            consumer.accept(item);
        }
        realm.copyToRealmOrUpdate(query);
    }

    public <T extends RealmModel> int countAllIn(final Realm realm, final Class<T> cls) {
        return (int) realm.where(cls).count();
    }
}
