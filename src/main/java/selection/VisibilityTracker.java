/*
 * Records which adapter positions were first and last visible, answers lookups over that record,
 * drops entries from a position onward, and saves or restores the record as a Parcelable.
 */
package selection;

import android.graphics.Rect;
import android.os.Parcelable;
import android.util.Pair;
import android.view.View;

import java.util.List;

public interface VisibilityTracker {

    Integer getLastPosition();

    void recordVisibleItems(List<Pair<Rect, View>> viewRects);

    void restoreState(Parcelable parcelable);

    int findNearestFirstPosition(int position);

    void clear();

    void invalidateFrom(int position);

    boolean isLastVisible(int lastVisiblePosition);

    Parcelable saveState();
}
