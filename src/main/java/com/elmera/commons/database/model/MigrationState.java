/*
 * Records the progress of one migration step in Realm, keyed by migration id, with an integer
 * state code and start and end times. Callers set start before asking isTimeoutExceeded, which
 * measures elapsed time against the current wall clock.
 */
package com.elmera.commons.database.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.n5_2;
import io.realm.annotations.PrimaryKey;

public class MigrationState extends RealmObject implements n5_2 {

    @PrimaryKey
    private int migrationId;

    private int state;
    /**
     * Epoch milliseconds, because isTimeoutExceeded subtracts it from System.currentTimeMillis().
     */
    private long start;
    private long end;

    public MigrationState() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public MigrationState(int migrationId) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$migrationId(migrationId);
    }

    public int getState() {
        return realmGet$state();
    }

    public boolean isTimeoutExceeded(long timeoutMillis) {
        // The test is strictly greater than. With start 1000, now 6000 and timeout 5000, the
        // elapsed 5000 is not exceeded. If start was never set it is 0, so the elapsed time equals
        // the full epoch time and any ordinary timeout counts as exceeded.
        return (System.currentTimeMillis() - realmGet$start()) > timeoutMillis;
    }

    @Override
    public long realmGet$end() {
        return end;
    }

    @Override
    public int realmGet$migrationId() {
        return migrationId;
    }

    @Override
    public long realmGet$start() {
        return start;
    }

    @Override
    public int realmGet$state() {
        return state;
    }

    @Override
    public void realmSet$end(long end) {
        this.end = end;
    }

    @Override
    public void realmSet$migrationId(int migrationId) {
        this.migrationId = migrationId;
    }

    @Override
    public void realmSet$start(long start) {
        this.start = start;
    }

    @Override
    public void realmSet$state(int state) {
        this.state = state;
    }

    public void setEnd(long end) {
        realmSet$end(end);
    }

    public void setStart(long start) {
        realmSet$start(start);
    }

    public void setState(int state) {
        realmSet$state(state);
    }
}
