/*
 * Finds the anchor among the attached children, keeping the lowest adapter position among those
 * that lie inside the borders and have a position. The anchor's top is then replaced with the
 * smallest decorated top among those same children. adjustAnchor stretches a found anchor's rect
 * to the helper's left and right borders.
 */
package app.recyclerview.anchor;

import orientation.OrientationHelper;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import children.ViewCollector;

public class EndAnchorHelper extends AnchorHelper {

    private ViewCollector childHelper;

    public EndAnchorHelper(RecyclerView.LayoutManager layoutManager, OrientationHelper orientationHelper) {
        super(layoutManager, orientationHelper);
        // findAnchor iterates this collector to visit the layout manager's children.
        childHelper = new ViewCollector(layoutManager);
    }

    @Override
    public AnchorState findAnchor() {
        // Set these variables with an initial value, and update them on the loop.
        AnchorState min = AnchorState.createEmpty();
        // The MAX_VALUE sentinels make the first qualifying child always win both comparisons.
        int topMin = Integer.MAX_VALUE;
        int positionMin = Integer.MAX_VALUE;

        for (View child : childHelper) {
            AnchorState newMin = createAnchor(child);
            int newPosition = mLayoutManager.getPosition(child);

            // Only consider views inside the borders that have a position
            if (getOrientationHelper().isInside(new Rect(newMin.getRect())) && !newMin.hasNoPosition()) {
                // Strict comparison, so with equal positions the earlier child is kept.
                if (positionMin > newPosition) {
                    min = newMin; // The first child is not guaranteed to have the lowest position.
                    positionMin = newPosition;
                }

                int newTop;

                // The minimum top is tracked over all qualifying children, not just the
                // lowest-position one. For example, with children at position 5 (top 120) and
                // position 3 (top 140), the anchor is position 3 and its top becomes 120.
                newTop = mLayoutManager.getDecoratedTop(child);

                if (topMin > newTop) {
                    topMin = newTop;
                }
            }
        }

        // If no child qualified, min is still the empty state, with a null rect and position 0,
        // and it is returned as is.
        if (!min.isRectMissing()) {
            min.getRect().top = topMin;
            min.setPosition(positionMin);
        }

        return min;
    }

    @Override
    public void adjustAnchor(AnchorState anchor) {
        Rect rect;

        // An anchor without a rect is left untouched.
        if(!anchor.isRectMissing()) {
            rect = anchor.getRect();
            rect.left = getOrientationHelper().getLeftBorder();
            rect.right = getOrientationHelper().getRightBorder();
        }
    }
}
