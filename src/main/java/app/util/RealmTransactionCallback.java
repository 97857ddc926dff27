package app.util;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Realm transaction that hands its captured arguments, plus the transaction's own Realm, to
 * TimeMachine.createTimeMachineItem.
 */
public final class RealmTransactionCallback implements Realm.Transaction {
    public final int requestId;
    public final org.threeten.bp.LocalDateTime callback;
    public final RealmResults results;
    public final Realm realm;
    public final String method;

    public RealmTransactionCallback(int requestId, org.threeten.bp.LocalDateTime callback, RealmResults results, Realm realm, String method) {
        this.requestId = requestId;
        this.callback = callback;
        this.results = results;
        this.realm = realm;
        this.method = method;
    }

    @Override
    public final void execute(Realm transactionRealm) {
        TimeMachine.createTimeMachineItem(requestId, callback, results, realm, method, transactionRealm);
    }
}
