/*
 * Keeps the work database and task executor that a ProgressUpdater implementation receives at
 * construction.
 */
package workmanager;

import androidx.work.impl.WorkDatabase;

import taskexecutor.TaskExecutor;
import work.ProgressUpdater;
import work.WorkLogger;

public class WorkProgressUpdater implements ProgressUpdater {
    /**
     * Log tag built with the work logger's prefix.
     */
    static final String TAG = WorkLogger.tagWithPrefix("WorkProgressUpdater");
    final WorkDatabase workDatabase;
    final TaskExecutor taskExecutor;

    public WorkProgressUpdater(WorkDatabase workDatabase, TaskExecutor taskExecutor) {
        this.workDatabase = workDatabase;
        this.taskExecutor = taskExecutor;
    }
}
