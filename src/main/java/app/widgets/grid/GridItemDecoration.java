/*
 * Adds the same padding on every side of each grid item, half the given spacing per side, so two
 * neighbouring items together show the full spacing. With skipHeaders set, items of view type 0
 * get no padding.
 */
package app.widgets.grid;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final boolean skipHeaders;

    public GridItemDecoration(int spacing, boolean skipHeaders) {
        // Integer division, e.g. a spacing of 9 gives 4 per side.
        this.spacing = spacing / 2;
        this.skipHeaders = skipHeaders;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        if (skipHeaders && parent.getAdapter().getItemViewType(position) == 0) {
            outRect.left = outRect.right = outRect.top = outRect.bottom = 0;
            return;
        }

        outRect.left = spacing;
        outRect.right = spacing;
        outRect.top = spacing;
        outRect.bottom = spacing;
    }
}
