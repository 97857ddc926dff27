/*
 * Image view used for content thumbnails that draws a selection overlay on top of the image when
 * selection mode is on. A selected view gets a tinted fill over its whole area and a checked icon
 * in the top-right corner. An unselected view gets only the unchecked icon. setSelected and
 * setSelectionModeEnabled both invalidate the view so the overlay redraws, and onMeasure keeps the
 * view square.
 */
package com.elmera.app.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.elmera.android.R;

import app.util.BitmapUtils;

public class ContentImageView extends AppCompatImageView {

    /**
     * Paint and icon bitmaps are static and built by the first instance, then shared by every
     * ContentImageView, so their colors and drawables come from the first context's resources.
     */
    private static Paint overlayPaint;

    private static Bitmap checkedIcon;
    private static Bitmap uncheckedIcon;

    /**
     * Per-instance distance, in pixels, between the icon and both the top and right edges.
     */
    private int iconMargin;

    private boolean selectionModeEnabled;

    public ContentImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs on every construction, but the null checks below mean only the first call actually
        // builds the shared paint and bitmaps.
        initResources();
    }

    private void initResources() {
        if (overlayPaint == null) {
            overlayPaint = new Paint();
            overlayPaint.setColor(ContextCompat.getColor(getContext(), R.color.picture_uploaded_background));
            overlayPaint.setStyle(Paint.Style.FILL);
        }
        if (checkedIcon == null) {
            checkedIcon = BitmapUtils.drawableToBitmap(getContext(), R.drawable.ic_check_circle_checked);
        }
        if (uncheckedIcon == null) {
            uncheckedIcon = BitmapUtils.drawableToBitmap(getContext(), R.drawable.ic_check_circle_unchecked_white);
        }

        iconMargin = getResources().getDimensionPixelOffset(R.dimen.content_item_checkbox_margin);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first so the overlay and icons appear on top of it.
        super.onDraw(canvas);
        if (selectionModeEnabled) {
            if (isSelected()) {
                canvas.drawRect(0, 0, getWidth(), getHeight(), overlayPaint);
                if (checkedIcon != null) {
                    // The icon's left edge sits iconMargin plus its own width in from the right.
                    // For example, with width 300, margin 8 and a 48 px icon it is drawn at x =
                    // 244, y = 8.
                    canvas.drawBitmap(checkedIcon, getWidth() - iconMargin - checkedIcon.getWidth(), iconMargin, null);
                }
            } else if (uncheckedIcon != null) {
                canvas.drawBitmap(uncheckedIcon, getWidth() -iconMargin - uncheckedIcon.getWidth(), iconMargin, null);
            }
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // isSelected() is read in onDraw, so a redraw is needed for the overlay to follow the new
        // state.
        invalidate();
    }

    public void setSelectionModeEnabled(boolean selectionModeEnabled) {
        this.selectionModeEnabled = selectionModeEnabled;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passes the width spec as the height spec, so the image is measured with a height equal
        // to its width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
