/*
 * Chooses the work to run on an open Realm: a caller asks the shared Factory for a task by count
 * and then calls run with the database, so the count decides the work before any database is
 * involved.
 */
package app.action;

import io.realm.Realm;

/**
 * Task that runs against the given database.
 */
public interface ThumbnailTask {
  Factory FACTORY = Factory.INSTANCE;

  void run(Realm database);

  final class Factory {
    static final Factory INSTANCE = new Factory();

    /**
     * A count of zero gets a task that does nothing; any other count, negative included, gets a
     * trimmer built with that count.
     */
    public final ThumbnailTask create(int count) {
      return count == 0 ? new NoOpThumbnailTask() : new ThumbnailTrimmer(count);
    }

    private Factory() {
    }
  }
}
