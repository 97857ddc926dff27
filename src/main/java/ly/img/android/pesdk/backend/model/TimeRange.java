package ly.img.android.pesdk.backend.model;

/**
 * A time range with a start and an end.
 * <p>
 * Listeners can be added and removed.
 * </p>
 */
public interface TimeRange {

    /**
     * Listeners are registered on the range. The interface itself declares no callbacks.
     */
    void addListener(TimeRangeListener listener);

    void removeListener(TimeRangeListener timeRangeListener);

    long getStart();

    long getEnd();
}
