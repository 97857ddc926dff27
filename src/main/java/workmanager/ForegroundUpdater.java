/*
 * Moves a running work item into the foreground on WorkManager's task thread. setForegroundAsync
 * returns a future at once and then, on the task thread, checks the stored state of the work spec.
 * It asks the foreground processor to start foreground handling and sends the start-foreground
 * intent to the system foreground service. The future is completed when this finishes or fails.
 */
package workmanager;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import androidx.work.ForegroundInfo;
import androidx.work.WorkInfo;
import androidx.work.Logger;

public class ForegroundUpdater implements androidx.work.ForegroundUpdater {
    private static final String TAG = Logger.tagWithPrefix("WMFgUpdater");
    final ForegroundProcessor processor;
    private final TaskExecutor taskExecutor;
    final WorkSpecDao workSpecDao;

    public ForegroundUpdater(WorkDatabase workDatabase, ForegroundProcessor processor, TaskExecutor taskExecutor) {
        this.processor = processor;
        this.taskExecutor = taskExecutor;
        workSpecDao = workDatabase.workSpecDao();
    }

    @Override
    public ListenableFuture<Void> setForegroundAsync(final Context context, final UUID id, final ForegroundInfo foregroundInfo) {
        final SettableFuture<Void> future = SettableFuture.create();
        taskExecutor.executeOnTaskThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // If the future was cancelled before the task ran, the foreground start is
                    // skipped, though the set call below still runs.
                    if (!future.isCancelled()) {
                        String workSpecId = id.toString();
                        WorkInfo.State workSpec = workSpecDao.getState(workSpecId);
                        // A missing or finished work spec means the worker has already returned
                        // its result, so the call fails through the future instead of starting the
                        // foreground.
                        if (workSpec == null || workSpec.isFinished()) {
                            throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                        }
                        processor.startForeground(workSpecId, foregroundInfo);
                        Intent intent = SystemForegroundDispatcher.createStartForegroundIntent(context, workSpecId, foregroundInfo);
                        context.startService(intent);
                    }
                    future.set(null);
                } catch (Throwable th) {
                    future.setException(th);
                }
            }
        });
        return future;
    }
}
