/*
 * Observable state for a thumbnail migration screen: progress, maximum and error count as
 * integers, plus running and enabled flags.
 */
package app.settings.binding;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

public final class MigrateThumbnailViewModel extends BaseObservable {

    @NonNull
    private final ObservableInt progress = new ObservableInt(0);
    /**
     * Backing field for {@link #getMax()}.
     */
    @NonNull
    private final ObservableInt max = new ObservableInt(0);

    /**
     * Backing field for {@link #getErrorCount()}.
     */
    @NonNull
    private final ObservableInt errorCount = new ObservableInt(0);

    @NonNull
    private final ObservableBoolean running = new ObservableBoolean(false);

    @NonNull
    private final ObservableBoolean enabled = new ObservableBoolean(true);

    @NonNull
    public final ObservableInt getMax() {
        // Every getter returns the same holder instance, so bindings observe it, and updates go
        // through set on the returned holder.
        return max;
    }

    @NonNull
    public final ObservableInt getProgress() {
        return progress;
    }

    /**
     * <b>{@code ViewModel} property.</b>
     */
    @NonNull
    public final ObservableInt getErrorCount() {
        return errorCount;
    }

    @NonNull
    public final ObservableBoolean getRunning() {
        return running;
    }

    @NonNull
    public final ObservableBoolean getEnabled() {
        return enabled;
    }

}
