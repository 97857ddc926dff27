/*
 * Creates VisibilityTracker instances that all share the RecyclerView LayoutManager given here,
 * which each tracker uses to map views to adapter positions.
 */
package selection;

import androidx.recyclerview.widget.RecyclerView;

public class VisibilityTrackerFactory {
    private RecyclerView.LayoutManager layoutManager;

    public VisibilityTrackerFactory(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public VisibilityTracker createTracker() {
        return new VisibilityTrackerImpl(layoutManager);
    }
}
