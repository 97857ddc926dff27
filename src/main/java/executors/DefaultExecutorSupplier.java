/*
 * Lazily created singleton holding two pools that live for the whole process. One is a fixed pool
 * for parallel work; the other is a single thread that runs queued tasks one after another in
 * submission order.
 */
package executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's shared thread pools: getExecutor for work the callers wait on (database, media
 * scans), backgroundExecutor for fire-and-forget work that runs one task at a time.
 */
public final class DefaultExecutorSupplier {

    private static DefaultExecutorSupplier instance;

    /**
     * Always at least two threads: one core gives 2, eight cores give 8.
     */
    private final ExecutorService executor =
            Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));

    private final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();

    private DefaultExecutorSupplier() {
    }

    public static synchronized DefaultExecutorSupplier getInstance() {
        if (instance == null) {
            instance = new DefaultExecutorSupplier();
        }
        return instance;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public ExecutorService backgroundExecutor() {
        return backgroundExecutor;
    }
}
