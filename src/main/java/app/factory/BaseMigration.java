package app.factory;

import com.elmera.commons.database.model.MigrationState;

import logging.Logger;

import io.realm.Realm;
import io.realm.RealmModel;

import java.util.concurrent.TimeUnit;

/**
 * Base class for all data migrations. Tracks the state of each migration in the database.
 * Subclasses override:
 *   - {@link #getMigrationId()} to return a unique identifier
 *   - {@link #migrate()} to perform the work
 */
public abstract class BaseMigration {
    /**
     * Both times stay 0 until a mark method sets them. Every save writes both, so the in-progress
     * record on a fresh instance has end 0.
     */
    private long startTime = 0;
    private long endTime = 0;
    /**
     * One hour. An in-progress record older than this counts as abandoned, and the migration runs
     * again.
     */
    private static final long timeout = TimeUnit.HOURS.toMillis(1);

    /** Writes the state object with the given result; caller supplies realm. */
    private void saveState(int result, Realm realm) {
        // Builds a new record keyed by this migration's id every time, carrying the current start
        // and end times.
        MigrationState state = new MigrationState(this.getMigrationId());
        state.setState(result);
        state.setStart(startTime);
        state.setEnd(endTime);
        realm.copyToRealmOrUpdate(state);
    }

    // == Template key methods ==
    /** Unique identifier of this migration. */
    abstract int getMigrationId();

    /** Performs the migration. */
    abstract void migrate();

    /** Mark time started. Tagged as in progress. */
    protected final void markStarted() {
        // The start time is set before state 2 is written, so the in-progress record carries it.
        startTime = System.currentTimeMillis();
        Logger.d("Begin migration " + getMigrationId() + " at " + startTime);
        updateState(2);
    }

    /** Mark as failed in db; a failed migration runs again. */
    protected final void markFailed() {
        endTime = System.currentTimeMillis();
        Logger.d("End failed migration " + getMigrationId() + " at " + endTime);
        updateState(0);
    }

    /** Mark as success in db. */
    protected final void markSucceeded() {
        endTime = System.currentTimeMillis();
        Logger.d("End successful migration " + getMigrationId() + " at " + endTime);
        updateState(1);
    }

    /** Load migration state per id. */
    protected final MigrationState loadState() {
        try (Realm realm = Realm.getDefaultInstance()) {
            MigrationState state = realm.where(MigrationState.class)
                    .equalTo("migrationId", this.getMigrationId())
                    .findFirst();
            // No record means the migration has never started, and shouldRun then returns true.
            if (state == null) return null;
            return realm.copyFromRealm(state);
        }
    }

    /** Utility: true if any records of the given class exist. */
    public final <T extends RealmModel> boolean hasRecords(Class<T> cls) {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(cls).count() > 0;
        }
    }

    /**
     * Update migration state in a transaction that safely opens and closes realm.
     * @param state new state value (0 failed, 1 successful, 2 in progress)
     */
    protected final void updateState(int state) {
        // Each update opens and closes its own realm. Start and finish are separate writes, so a
        // crash between them leaves state 2 until the timeout passes.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> this.saveState(state, r));
        }
    }

    /**
     * Decide if we need to run this migration (no record, a failed record, or an in-progress
     * record older than the timeout).
     * @return true when work should run
     */
    protected boolean shouldRun() {
        // State 1 never reruns. State 2 reruns only after an hour; for example, a start 90 minutes
        // ago with no finish reruns.
        MigrationState state = this.loadState();
        return state == null ||
                state.getState() == 0 ||
                (state.getState() == 2 && state.isTimeoutExceeded(timeout));
    }
}
