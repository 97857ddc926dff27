/*
 * Draws one month's photo group as a grid of up to 18 thumbnails in rows of 6 inside a single
 * custom view instead of child views. setContents fills every cell with a placeholder bitmap and
 * starts Glide loads for downloaded items; other items are requested as thumbnails from the
 * device. Each ThumbnailTarget writes its bitmap into the shared list at its cell index and
 * invalidates the view. When the group has more than 18 items, the last cell is blurred and tinted
 * and labelled with the remaining count. setItem later loads a cell once its thumbnail arrives,
 * and clear() cancels outstanding loads.
 */
package com.elmera.app.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.elmera.android.R;

import app.util.FastBlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;
import app.util.ThumbnailDirs;
import app.util.ContentCountFormatter;
import app.base.items.ContentItem;
import ble.BleThumbnailRequests;
import app.gallery.list.PhotoGroup;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.bumptech.glide.load.MultiTransformation;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.bumptech.glide.request.transition.Transition;

public class MonthlyItemView extends View {

    /**
     * Columns per row; PREVIEW_SIZE / MAIN_SIZE gives at most 3 rows.
     */
    private static final int MAIN_SIZE = 6;
    private static final int PREVIEW_SIZE = 18;

    private static Bitmap placeholderBitmap;
    /**
     * One bitmap per visible cell, indexed by cell position; ThumbnailTargets replace entries in
     * place.
     */
    private final List<Bitmap> bitmaps = new ArrayList<>(MAIN_SIZE * 3);
    private final SparseBooleanArray loadedFlags = new SparseBooleanArray(MAIN_SIZE * 3);
    /**
     * Every target handed to Glide is tracked here so clearPending can cancel it.
     */
    private final Set<ThumbnailTarget> pendingTargets = new HashSet<>(MAIN_SIZE * 3);
    private RequestManager requestManager;
    private RequestOptions defaultRequestOptions;
    private RequestOptions plainRequestOptions;
    private RequestOptions gridRequestOptions;
    private Paint fillPaint;
    private Paint textPaint;
    private List<ContentItem> items;
    private Rect bounds;
    /**
     * Static, so the cell size computed by whichever instance was sized last is shared by all
     * instances.
     */
    private static int itemSize;
    private int borderWidth;
    private String label;
    private boolean hasContents = false;

    public MonthlyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Cancels every outstanding Glide request, then empties the bitmap list. Any result that still
     * arrives fails the index check in ThumbnailTarget and is dropped.
     */
    private void clearPending() {
        for (ThumbnailTarget target : pendingTargets) {
            requestManager.clear(target);
        }
        pendingTargets.clear();
        loadedFlags.clear();
        bitmaps.clear();
    }

    private RequestOptions pickRequestOptions(int index) {
        // Only cell 17 of a group with more than 18 items gets the blurred, tinted treatment. For
        // exactly 18 items it stays plain.
        if (index == (PREVIEW_SIZE - 1) && items.size() > PREVIEW_SIZE) {
            return gridRequestOptions;
        }
        return plainRequestOptions;
    }
    private void init() {
        requestManager = Glide.with(this);
        Drawable backgroundPlaceholder = ContextCompat.getDrawable(getContext(), R.drawable.background_browse_item_image);
        defaultRequestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .priority(Priority.IMMEDIATE)
                .error(backgroundPlaceholder);

        int overlayColor = ContextCompat.getColor(getContext(), R.color.charcoalGreyTransparent);
        // Applied in order: crop to a square, blur with radius 20, then the overlay color, so the
        // count label stays readable on top.
        gridRequestOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(
                new CenterCrop(),
                new FastBlurTransformation(20),
                new ColorFilterTransformation(overlayColor))
        );
        plainRequestOptions = RequestOptions.bitmapTransform(new CenterCrop());

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setFilterBitmap(true);
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.month_item_text));
        textPaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_medium));

        borderWidth = getResources().getDimensionPixelSize(R.dimen.default_border_width);

        if (placeholderBitmap == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inScaled = false decodes the drawable without density scaling. The same bitmap fills
            // every empty cell and is also fed to Glide for items that are not downloaded.
            options.inScaled = false;
            placeholderBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.background_browse_item_image, options);
        }
    }

    @SuppressLint("CheckResult")
    private void loadItem(int index, ContentItem item) {
        RequestBuilder<Bitmap> requestBuilder = requestManager.asBitmap();
        if (item.isDownloaded()) {
            // Downloaded items load their thumbnail file. Others load the placeholder through
            // Glide, so the grid transformation still applies to cell 17.
            requestBuilder.load(ThumbnailDirs.getInstance().contentThumbFile(item.getId()));
        } else {
            requestBuilder.load(placeholderBitmap);
        }

        ThumbnailTarget viewTarget = new ThumbnailTarget(this,
                index,
                bitmaps,
                loadedFlags,
                (itemSize != 0) ? itemSize : 200);
        pendingTargets.add(viewTarget);

        requestBuilder
                .apply(defaultRequestOptions.override(itemSize))
                .apply(pickRequestOptions(index))
                .into(viewTarget);
    }

    public void setItem(int index, ContentItem item) {
        // Needs setContents to have run first, and index must be within the group's items.
        items.set(index, item);
        loadItem(index, item);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setContents has run; bounds is created in onSizeChanged, which
        // runs before the first draw.
        if(hasContents){
            for (int i = 0; i < bitmaps.size(); i++) {
                Bitmap bitmap = bitmaps.get(i);
                int x = i % MAIN_SIZE;
                int y = i / MAIN_SIZE;
                // Cell i sits in column i % 6 and row i / 6. For example, with itemSize 98 and
                // border 2, cell 7 is drawn at (100, 100).
                bounds.offsetTo(x * (itemSize + borderWidth), y * (itemSize + borderWidth));
                canvas.drawBitmap(bitmap, null, bounds, fillPaint);

                if (i == (PREVIEW_SIZE - 1) && label != null) {
                    // Subtracting half of descent plus ascent moves the baseline so the text is
                    // centered vertically in the cell.
                    canvas.drawText(label, bounds.centerX(), (int) (bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2), textPaint);
                }
            }
        }


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (items != null) {
            int finalWidth = MeasureSpec.getSize(widthMeasureSpec);
            int rowCount = computeRowCount(items.size());
            // Height is rows times one column width plus a border. For example, a 600 px width
            // with border 2 and 2 rows gives 2 * (100 + 2) = 204.
            int finalHeight = rowCount * (finalWidth / MAIN_SIZE + borderWidth);
            setMeasuredDimension(finalWidth, finalHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Subtracts the 5 gaps between the 6 columns. For example, (600 - 2 * 5) / 6 = 98.
        itemSize = (w - borderWidth * (MAIN_SIZE - 1)) / MAIN_SIZE;
        if (bounds == null) {
            bounds = new Rect(0, 0, itemSize, itemSize);
        }
    }

    public void setContents(PhotoGroup photoGroup) {
        bitmaps.clear();
        loadedFlags.clear();

        items = photoGroup.getItems();
        // Label counts the blurred last cell plus the items beyond the shown cells.
        label = (items.size() > PREVIEW_SIZE) ? ContentCountFormatter.formatCountWithPlus(items.size() - PREVIEW_SIZE + 1): null;

        int limit = Math.min(items.size(), PREVIEW_SIZE);
        for (int i = 0; i < limit; i++) {
            // Every cell starts as the placeholder, so the grid draws completely before any
            // thumbnail finishes loading.
            bitmaps.add(i, placeholderBitmap);
        }

		for (int i = 0; i < limit; i++) {
            ContentItem item = items.get(i);
            if (item.isDownloaded()) {
                loadItem(i, item);
            } else {
                // Not-downloaded items keep the placeholder here and are loaded later through
                // setItem.
                BleThumbnailRequests.instance.requestContentThumbnail(item.getId());
            }
        }

        hasContents = true;
		invalidate();
    }

    public static int computeRowCount(int itemsCount) {
        // For example, 0 to 6 items give 1 row, 7 to 12 give 2, 13 to 17 give 3, and 18 or more
        // are capped at 3.
        if (itemsCount >= PREVIEW_SIZE) return PREVIEW_SIZE / MAIN_SIZE;
        if (itemsCount <= MAIN_SIZE) return 1;
        return itemsCount / MAIN_SIZE + (itemsCount % MAIN_SIZE == 0 ? 0 : 1);
    }

    public void clear() {
        clearPending();
    }

    /**
     * Static nested class, so it holds the view only through the targetView field. The bitmap list
     * and flags are the view's own collections, shared by reference.
     */
    private static class ThumbnailTarget extends SimpleTarget<Bitmap> {

        private final int index;
        private final View targetView;
        private final List<Bitmap> bitmaps;
        private final SparseBooleanArray loadedFlags;

        private ThumbnailTarget(View targetView, int index, List<Bitmap> bitmaps, SparseBooleanArray loadedFlags, int thumbSize) {
            super(thumbSize, thumbSize);
            this.targetView = targetView;
            this.index = index;
            this.bitmaps = bitmaps;
            this.loadedFlags = loadedFlags;
        }

        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            // A result that arrives after the list was cleared or shortened is ignored instead of
            // throwing IndexOutOfBoundsException.
            if (index < bitmaps.size()) {
                bitmaps.set(index, resource);
                loadedFlags.put(index, true);
                targetView.invalidate();
            }
        }
    }
}
