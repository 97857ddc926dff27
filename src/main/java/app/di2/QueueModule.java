/*
 * Builds a new queue manager around the given API client on each call.
 */
package app.di2;

import app.util.MonumentApiClient;
import queue.QueueManager;

public class QueueModule {
  public QueueModule() {
  }

  QueueManager createQueueManager(
      MonumentApiClient database) {
    return new QueueManager(database);
  }
}
