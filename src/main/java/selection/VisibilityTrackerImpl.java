/*
 * Keeps two sorted sets of adapter positions: the first and last visible item from each
 * recordVisibleItems call, mapped through the layout manager. Lookups return the nearest recorded
 * first position at or below a value, the largest last position, or whether a last position was
 * seen. saveState and restoreState pass the same set objects through SelectionState, so a saved
 * state shares them with the tracker until the state is parceled.
 */
package selection;

import android.graphics.Rect;
import android.os.Parcelable;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.List;
import java.util.NavigableSet;
import java.util.TreeSet;

class VisibilityTrackerImpl implements VisibilityTracker {
    private RecyclerView.LayoutManager layoutManager;
    private NavigableSet<Integer> firstPositions = new TreeSet<>();
    private NavigableSet<Integer> lastPositions = new TreeSet<>();
    /**
     * Cap on each set. trimToMaxSize runs before the add, so a set can reach 1001 entries; at
     * 1001, the next call first removes the smallest entry.
     */
    private int maxSize = 1000;
    private boolean enabled;

    VisibilityTrackerImpl(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        this.enabled = true;
    }

    private void trimToMaxSize() {
        if (firstPositions.size() > maxSize) {
            firstPositions.remove(firstPositions.first());
        }

        if (lastPositions.size() > maxSize) {
            lastPositions.remove(lastPositions.first());
        }
    }

    @Override
    public Integer getLastPosition() {
        if (hasNoLastPositions()) {
            return null;
        }

        return lastPositions.last();
    }

    @Override
    public void recordVisibleItems(List<Pair<Rect, View>> viewRects) {
        if (!enabled || viewRects.isEmpty()) {
            return;
        }

        // Only the list's first and last entries are read, and a single-entry list puts the same
        // position in both sets.
        Pair<Rect, View> firstVisible = viewRects.get(0);
        Pair<Rect, View> lastVisible = viewRects.get(viewRects.size() - 1);
        // Both positions come from getPosition on the layout manager given at construction.
        int firstVisiblePosition = layoutManager.getPosition(firstVisible.second);
        int lastVisiblePosition = layoutManager.getPosition(lastVisible.second);

        trimToMaxSize();
        firstPositions.add(firstVisiblePosition);
        lastPositions.add(lastVisiblePosition);
    }

    @Override
    public void restoreState(Parcelable parcelable) {
        if (parcelable == null) {
            return;
        }

        if (parcelable instanceof SelectionState) {
            SelectionState selectionState = (SelectionState) parcelable;
            // Adopts the state's own sets, which replaces any positions recorded before.
            firstPositions = selectionState.getFirstPositions();
            lastPositions = selectionState.getLastPositions();
        } else {
            throw new IllegalStateException("wrong parcelable passed");
        }
    }

    @Override
    public int findNearestFirstPosition(int position) {
        // Example: with firsts {0, 10, 20}, position 15 gives 10. With firsts {10, 20}, position 5
        // has no floor and comes back unchanged.
        Integer entry = firstPositions.floor(position);
        return entry == null ? position : entry;
    }

    @Override
    public void clear() {
        firstPositions.clear();
        lastPositions.clear();
    }

    @Override
    public void invalidateFrom(int position) {
        // With no last positions recorded, nothing is removed, not even from firstPositions.
        if (hasNoLastPositions()) {
            return;
        }

        Iterator<Integer> iterator = firstPositions.tailSet(position, true).iterator();
        while (iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }
        // Example: with firsts {0, 10, 20} and lasts {9, 19, 29}, invalidateFrom(15) drops 20 from
        // firsts. lower then gives 10, so lasts 19 and 29 are removed and {9} stays. With no lower
        // first position, the cut falls at position itself.
        Integer lower = firstPositions.lower(position);
        int i = lower != null ? lower : position;
        iterator = lastPositions.tailSet(i, true).iterator();
        while (iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }
    }

    @Override
    public boolean isLastVisible(int lastVisiblePosition) {
        return lastPositions.contains(lastVisiblePosition);
    }

    @Override
    public Parcelable saveState() {
        return new SelectionState(firstPositions, lastPositions);
    }

    public boolean hasNoLastPositions() {
        return lastPositions.isEmpty();
    }
}
