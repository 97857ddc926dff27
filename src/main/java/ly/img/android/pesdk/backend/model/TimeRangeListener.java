package ly.img.android.pesdk.backend.model;

/**
 * Listener of a {@link TimeRange}.
 */
public interface TimeRangeListener {
}
