/*
 * Wraps one year's item write as a Realm.Transaction. The constructor captures the year offset,
 * date, query results, reading Realm and place. execute adds the Realm that executeTransaction
 * runs it in, so the item is written inside that transaction.
 */
package app.util;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Realm transaction that hands its captured arguments, plus the transaction's own Realm, to
 * TimeMachine.createTimeMachineItem.
 */
public final class TimeMachineItemTransaction implements Realm.Transaction {
    public final int yearsAgo;
    public final org.threeten.bp.LocalDateTime date;
    /**
     * A raw type; createTimeMachineItem casts it to results of Content.
     */
    public final RealmResults results;
    public final Realm realm;
    public final String place;

    public TimeMachineItemTransaction(int yearsAgo, org.threeten.bp.LocalDateTime date, RealmResults results, Realm realm, String place) {
        this.yearsAgo = yearsAgo;
        this.date = date;
        this.results = results;
        this.realm = realm;
        this.place = place;
    }

    @Override
    public final void execute(Realm transactionRealm) {
        TimeMachine.createTimeMachineItem(yearsAgo, date, results, realm, place, transactionRealm);
    }
}
