package ly.img.android.pesdk.backend.model;

/**
 * Listener of a {@link TimeRange}.
 */
public interface TimeRangeListener {
    /** Called when the time range the listener follows changed. */
    void updateRangeFromPart(TimeRange part);
}
