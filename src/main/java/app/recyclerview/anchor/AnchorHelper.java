/*
 * Base for anchor providers. It turns a child view into an AnchorState from the child's adapter
 * position and the rectangle the orientation helper computes for it. Subclasses implement
 * findAnchor and adjustAnchor, using createAnchor, the shared layout manager and
 * getOrientationHelper while they scan children.
 */
package app.recyclerview.anchor;

import orientation.OrientationHelper;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

abstract class AnchorHelper implements AnchorProvider {
    private OrientationHelper mOrientationHelper;
    /**
     * Package-private so subclasses can read positions and decorated bounds from the layout
     * manager directly.
     */
    RecyclerView.LayoutManager mLayoutManager;

    AnchorHelper(RecyclerView.LayoutManager layoutManager, OrientationHelper orientationHelper) {
        mLayoutManager = layoutManager;
        mOrientationHelper = orientationHelper;
    }

    /**
     * Does not use the layout manager to find an anchor.
     *
     * @return An empty AnchorState.
     */
    @Override
    public AnchorState getAnchor() {
        return AnchorState.createEmpty();
    }

    /**
     * Each call builds a new AnchorState with its own Rect, which the subclasses later mutate.
     */
    AnchorState createAnchor(View view) {
        int position = mLayoutManager.getPosition(view);
        Rect viewRect = mOrientationHelper.getViewRect(view);
        return new AnchorState(position, viewRect);
    }

    OrientationHelper getOrientationHelper() {
        return mOrientationHelper;
    }
}
