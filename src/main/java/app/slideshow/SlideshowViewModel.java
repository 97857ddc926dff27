/*
 * Observable state for a slideshow screen, split into user options and playback fields. applyData
 * copies one Data snapshot into the playback fields, and clearData passes null to empty them.
 * resetDefaults sets the options back to the same values the field initializers use. Each getter
 * returns the live observable, so views bound to it see later set calls.
 */
package app.slideshow;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.elmera.commons.model.events.Data;

import kotlin.text.StringsKt;

public final class SlideshowViewModel extends BaseObservable {
  private final ObservableInt displayMode = new ObservableInt(1);

  private final ObservableInt total = new ObservableInt(0);

  private final ObservableBoolean hasData = new ObservableBoolean(false);

  private final ObservableBoolean shuffleEnabled = new ObservableBoolean(false);

  private final ObservableBoolean repeatEnabled = new ObservableBoolean(false);

  private final ObservableField<String> sortOrder = new ObservableField<>("ascending");

  private final ObservableField<String> name = new ObservableField<>();

  private final ObservableBoolean isPlaying = new ObservableBoolean(false);

  private final ObservableBoolean active = new ObservableBoolean(false);

  private final ObservableInt progress = new ObservableInt(0);

  private final ObservableInt contentId = new ObservableInt(0);

  private final ObservableInt speed = new ObservableInt(0);

  public final void applyData(Data data) {
    hasData.set(data != null);
    // The state match ignores case, so "playing" also sets isPlaying; null data always gives
    // false.
    isPlaying.set(data != null && StringsKt.equals("PLAYING", data.getState(), true));
    // Shifted up by one, e.g. a progress of 0 is stored as 1; with no data the value is 0.
    progress.set(data != null ? (data.getProgress() + 1) : 0);
    total.set(data != null ? data.getTotal() : 0);
    contentId.set(data != null ? data.getContentId() : 0);
    speed.set(data != null ? data.getSpeed() : 0);
  }

  /**
   * Only user options return to their initial values. Playback fields and active keep
   * their current values.
   */
  public final void resetDefaults() {
    displayMode.set(1);
    shuffleEnabled.set(false);
    repeatEnabled.set(false);
    sortOrder.set("ascending");
    name.set(null);
  }

  public final void clearData() {
    // Same as applyData with no snapshot: hasData and isPlaying become false, and progress, total,
    // contentId and speed become 0.
    applyData(null);
  }

    public final ObservableInt getDisplayMode() {
        return displayMode;
    }

    public final ObservableBoolean getShuffleEnabled() {
        return shuffleEnabled;
    }

    public final ObservableBoolean getRepeatEnabled() {
        return repeatEnabled;
    }

    public final ObservableField<String> getSortOrder() {
        return sortOrder;
    }

    public final ObservableField<String> getName() {
        return name;
    }

    public final ObservableBoolean getPlaying() {
        return isPlaying;
    }

    public final ObservableBoolean getActive() {
        return active;
    }

    /**
     * Returns the one-based progress value written by applyData.
     */
    public final ObservableInt getPosition() {
        return progress;
    }

    public final ObservableInt getContentId() {
        return contentId;
    }

    /**
     * Backed by the speed value from the last Data snapshot.
     */
    public final ObservableInt getTimeBetween() {
        return speed;
    }

    public final ObservableBoolean getHasData() {
        return hasData;
    }

    /**
     * Backed by the total from the last snapshot, and 0 after clearData.
     */
    public final ObservableInt getSlideCount() {
        return total;
    }
}
