/*
 * Computes per-item offsets so that a list or grid has equal gaps. Each column's share of the
 * spacing is split between its two sides, and rows get spacing on their leading side. Horizontal
 * layouts swap the axes.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between the items of a list or grid: items in one row are spacing apart and rows
 * are spacing apart. With includeEdge the outer edges get the same spacing; without, items touch
 * the list's edges.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final boolean includeEdge;

    public SpacingDecoration(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Views without an adapter position, such as items being removed, get no offsets set here.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        boolean grid = layoutManager instanceof GridLayoutManager;
        int spanCount = grid ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
        // GridLayoutManager extends LinearLayoutManager, so horizontal grids are caught here too.
        boolean horizontal = layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.HORIZONTAL;
        int column = grid ? ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() : 0;
        int row = grid ? ((GridLayoutManager) layoutManager).getSpanSizeLookup().getSpanGroupIndex(position, spanCount) : position;
        int before;
        int after;
        int lead;
        if (includeEdge) {
            // With spacing 12 over 3 columns, columns 0, 1 and 2 get 12/4, 8/8 and 4/12 on their
            // sides. Every inner gap sums to 12, and both outer edges get 12.
            before = spacing - column * spacing / spanCount;
            after = (column + 1) * spacing / spanCount;
            lead = row == 0 ? spacing : 0;
        } else {
            // The same grid without edges gives 0/8, 4/4 and 8/0, so inner gaps are still 12 and
            // the outer columns touch the sides.
            before = column * spacing / spanCount;
            after = spacing - (column + 1) * spacing / spanCount;
            lead = row > 0 ? spacing : 0;
        }
        int trail = includeEdge ? spacing : 0;
        if (horizontal) {
            outRect.set(lead, before, trail, after);
        } else {
            outRect.set(before, lead, after, trail);
        }
    }
}
