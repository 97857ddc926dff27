/*
 * Singleton that runs tasks on a cached thread pool or on the main thread through a Handler. It
 * also offers static accessors for the main-thread and I/O Rx schedulers, which need no instance.
 */
package executors;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Moves work between threads: execute runs a task off the calling thread, post runs it on the main
 * thread, and the schedulers deliver Rx results on the main thread or run I/O.
 */
public final class BackgroundExecutor {

    private static BackgroundExecutor instance;

    /**
     * A cached pool creates a thread when none is idle and reuses idle ones, with no fixed upper
     * limit on threads.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BackgroundExecutor() {
    }

    public static synchronized BackgroundExecutor getInstance() {
        if (instance == null) {
            instance = new BackgroundExecutor();
        }
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    public void post(Runnable task) {
        mainHandler.post(task);
    }

    /**
     * Where results are handled: the main thread.
     */
    public static Scheduler scheduler() {
        return AndroidSchedulers.mainThread();
    }

    /**
     * Returns the same scheduler as scheduler().
     */
    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler getIoScheduler() {
        return Schedulers.io();
    }
}
