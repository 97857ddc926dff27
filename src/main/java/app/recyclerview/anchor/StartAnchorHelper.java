package app.recyclerview.anchor;

import orientation.OrientationHelper;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import children.ViewCollector;

/**
 * Anchors on the qualifying child with the lowest position. Left becomes the smallest T value, and
 * right the largest W value among children sharing that left.
 */
public class StartAnchorHelper extends AnchorHelper {

    private ViewCollector childHelper;

    public StartAnchorHelper(RecyclerView.LayoutManager layoutManager, OrientationHelper orientationHelper) {
        super(layoutManager, orientationHelper);
        childHelper = new ViewCollector(layoutManager);
    }

    @Override
    public AnchorState findAnchor() {
        // Set these variables with an initial value, and update them on the loop.
        AnchorState min = AnchorState.createEmpty();
        int leftMin = Integer.MAX_VALUE;
        int rightMax = Integer.MIN_VALUE;
        int positionMin = Integer.MAX_VALUE;

        for (View child : childHelper) {
            AnchorState newMin = createAnchor(child);
            int newPosition = mLayoutManager.getPosition(child);

            // Only consider views inside the borders that have a position
            if (getOrientationHelper().isInside(new Rect(newMin.getRect())) && !newMin.hasNoPosition()) {
                // Strict comparison, so on equal positions the first child seen wins.
                if (positionMin > newPosition) {
                    min = newMin; // The first child is not guaranteed to have the lowest position.
                    positionMin = newPosition;
                }

                int leftDecoration;
                leftDecoration = mLayoutManager.getDecoratedLeft(child);
                int rightDecoration;
                rightDecoration = mLayoutManager.getDecoratedRight(child);

                if (leftMin > leftDecoration) {
                    // A new minimum left resets rightMax, so rightMax only reflects views at that
                    // left.
                    leftMin = leftDecoration;
                    rightMax = rightDecoration;
                } else if (leftMin == leftDecoration) {
                    // Among the views sharing the minimum left position,
                    // keep the maximum right position.
                    rightMax = Math.max(rightMax, rightDecoration);
                }
            }
        }

        // With no qualifying child the empty state comes back untouched: rect null, position 0.
        if (!min.isRectMissing()) {
            // Overwrites the chosen child's rect in place.
            min.getRect().left = leftMin;
            min.getRect().right = rightMax;
            min.setPosition(positionMin);
        }

        return min;
    }

    @Override
    public void adjustAnchor(AnchorState anchor) {
        Rect rect;

        // Stretches the rect to the vertical borders. A state without a rect is left as is.
        if(!anchor.isRectMissing()) {
            rect = anchor.getRect();
            rect.top = getOrientationHelper().getTopBorder();
            rect.bottom = getOrientationHelper().getBottomBorder();
        }
    }
}
