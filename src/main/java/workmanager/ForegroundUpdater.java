package workmanager;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

import foreground.ForegroundProcessor;
import model.WorkSpecDao;
import taskexecutor.TaskExecutor;
import androidx.work.ForegroundInfo;
import work.ForegroundSetter;
import androidx.work.WorkInfo;
import work.WorkLogger;

public class ForegroundUpdater implements ForegroundSetter {
    private static final String TAG = WorkLogger.tagWithPrefix("WMFgUpdater");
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
        taskExecutor.executeOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A cancelled future still completes with null, skipping the foreground
                    // promotion entirely.
                    if (!future.isCancelled()) {
                        String workSpecId = id.toString();
                        WorkInfo.State workSpec = workSpecDao.getState(workSpecId);
                        // A missing or finished work spec means the worker has already reported
                        // its result, so promoting it now is rejected.
                        if (workSpec == null || workSpec.isFinished()) {
                            throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                        }
                        // The processor is told before the service intent is sent, so the work is
                        // marked foreground when the service handles the request.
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
