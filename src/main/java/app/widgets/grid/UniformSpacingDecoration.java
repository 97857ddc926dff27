/*
 * Pads each item's left, right and bottom by one spacing, read in pixels from a dimension
 * resource, and adds top padding only to the item at adapter position 0.
 */
package app.widgets.grid;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class UniformSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public UniformSpacingDecoration(Context context, int dimenResourceId) {
        this(context.getResources().getDimensionPixelSize(dimenResourceId));
    }

    private UniformSpacingDecoration(int spacingPx) {
        this.spacing = spacingPx;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets a bottom gap, so items stacked one above another are separated by
        // exactly one spacing.
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;

        // Ensure the gap is also present at the very top
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = spacing;
        }
    }
}
