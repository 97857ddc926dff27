/*
 * Shows a browse tile of up to five content thumbnails with a title and subtitle. Construction
 * inflates the layout and builds two per-slot lists, image views and corner transformations, that
 * are indexed together. It also reads an optional title and placeholder from XML attributes.
 * setContent stores the list, resets the slots past the list's length, then starts one Glide load
 * per slot. Each load picks a source: a downloaded thumbnail, existing local media, or the
 * background drawable while a thumbnail is requested over BLE. refreshImage reloads a single slot.
 */
package com.elmera.app.ui.main.browse.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.ui.attrs.AttrIds;
import ble.BleThumbnailRequests;
import app.databinding.ItemBrowseBinding;
import app.util.GlideProvider;
import app.util.ThumbnailDirs;

import media.ContentUriUtils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.elmera.android.R;
import com.elmera.commons.database.model.Content;

import keys.ContentKey;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import jp.wasabeef.glide.transformations.CropSquareTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class BrowseItemView extends RelativeLayout {
    private ItemBrowseBinding binding;
    /**
     * Transformation for each slot, indexed like imageViews; a null entry means that slot's image
     * loads without a transform.
     */
    private List<Transformation<Bitmap>> targets;
    /**
     * Slot order is not grid order: slots 0-2 are gridImageThree to gridImageFive, and slots 3 and
     * 4 are gridImageOne and gridImageTwo, so short lists fill gridImageThree first.
     */
    private List<ImageView> imageViews;
    /**
     * Placeholder from XML attribute 0, shown in slot 0 when the list is empty; it stays null when
     * the view has no attributes or the attribute is unset.
     */
    private Drawable placeholder;
    /**
     * Null until setContent runs; resetUnusedImages and loadImage read it without a null check.
     */
    private List<Content> contents;

    public BrowseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initialize(attrs);
    }

    /**
     * Resets every slot with no matching item. For example, 2 items reset slots 2, 3 and 4 to the
     * plain background, while 5 or more items touch nothing. Clearing the view's Glide request
     * first stops a pending load from replacing the reset drawable.
     */
    private void resetUnusedImages() {
        int count = contents.size();
        if (count == 0) {
            GlideProvider.withView(binding.gridImageThree).clear(binding.gridImageThree);
            binding.gridImageThree.setImageDrawable(placeholder);
            // With an empty list, slot 0 holds the placeholder, so counting it as used keeps the
            // loop below from overwriting it with the background.
            count++;
        }
        for (int i = count; i < imageViews.size(); i++) {
            ImageView imageView = imageViews.get(i);
            GlideProvider.withView(imageView).clear(imageView);
            imageView.setImageResource(R.drawable.background_browse_item_image);
        }
    }

    private void initialize(AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing true attaches the inflated layout as a child of this RelativeLayout.
        binding = DataBindingUtil.inflate(inflater, R.layout.item_browse, this, true);
        setBackgroundResource(R.drawable.background_browse_item);

        int cornerRadius = getResources().getDimensionPixelSize(R.dimen.browse_item_corner_radius);
        MultiTransformation<Bitmap> bottomLeft = new MultiTransformation<>(new CropSquareTransformation(), new RoundedCornersTransformation(cornerRadius, 0, RoundedCornersTransformation.CornerType.BOTTOM_LEFT));
        MultiTransformation<Bitmap> bottomRight = new MultiTransformation<>(new CropSquareTransformation(), new RoundedCornersTransformation(cornerRadius, 0, RoundedCornersTransformation.CornerType.BOTTOM_RIGHT));

        // Only the outermost images get rounded corners; the middle ones stay untransformed.
        targets = new ArrayList<>(5);

        targets.add(bottomLeft);
        targets.add(null);
        targets.add(null);
        targets.add(null);
        targets.add(bottomRight);

        imageViews = new ArrayList<>(5);

        imageViews.add(binding.gridImageThree);
        imageViews.add(binding.gridImageFour);
        imageViews.add(binding.gridImageFive);

        imageViews.add(binding.gridImageOne);
        imageViews.add(binding.gridImageTwo);

        String title = null;
        if (attrs != null) {
            Resources.Theme theme = getContext().getTheme();
            // Indices follow the AttrIds.browseItem array: index 1 is read as the title and index
            // 0 as the placeholder drawable.
            TypedArray attributes = theme.obtainStyledAttributes(attrs, AttrIds.browseItem, 0, 0);
            try {
                title = attributes.getString(1);

                placeholder = attributes.getDrawable(0);
                if (placeholder != null) {
                    // CENTER draws the placeholder at its own size instead of scaling it to fill
                    // the slot.
                    binding.gridImageThree.setScaleType(ImageView.ScaleType.CENTER);
                    binding.gridImageThree.setImageDrawable(placeholder);
                }
            } finally {
                // Recycled in finally, so the TypedArray is returned even when reading an
                // attribute throws.
                attributes.recycle();
            }
        }

        // Called with null when there are no attributes, which leaves the title text empty.
        setTitle(title);
    }

    /**
     * Precondition: index is below both contents.size() and 5, which refreshImage and setContent
     * check. The same index selects the item, its transformation and its image view.
     */
    @SuppressLint("CheckResult")
    private void loadImage(int index) {
        Content content = contents.get(index);
        Transformation<Bitmap> target = targets.get(index);
        ImageView imageView = imageViews.get(index);

        RequestBuilder builder = GlideProvider.withView(imageView).asBitmap();
        // This local drawable hides the placeholder field. It is loaded while a thumbnail is
        // requested, and it is also the error image.
        Drawable placeholder = ContextCompat.getDrawable(getContext(), R.drawable.background_browse_item_image);
        if (content.isDownloaded()) {
            builder.load(ThumbnailDirs.getInstance().contentThumbFile(content.getId()));
        } else if (content.getLocalMediaId() == 0 || content.isEdited()) {
            BleThumbnailRequests.instance.requestContentThumbnail(content.getId());
            builder.load(placeholder);
        } else {
            Uri contentUri = ContentUriUtils.buildUri(content.getLocalMediaId(), content.getType());
            // When the built URI does not exist, the same BLE request and background load are used
            // as in the branch above.
            if (ContentUriUtils.exists(contentUri, getContext())) {
                // override with a single value sets both target width and height to the view's
                // current width, so the decode is square.
                builder.load(contentUri)
                        .override(imageView.getWidth());
            } else {
                BleThumbnailRequests.instance.requestContentThumbnail(content.getId());
                builder.load(placeholder);
            }
        }

        // Glide makes the signature part of the cache key, so cached results are keyed by
        // ContentKey(content) as well as by the source.
        BaseRequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .signature(new ContentKey(content))
                .priority(Priority.HIGH)
                .error(placeholder);

        if (target != null) {
            options.transform(target);
        }

        builder.apply(options).into(imageView);
    }

    public void refreshImage(int index) {
        // Out-of-range indexes, and calls made before setContent, are ignored instead of throwing.
        if (contents != null && contents.size() > index && index < imageViews.size()) {
            loadImage(index);
        }
    }

    public void setContent(List<Content> contents) {
        this.contents = contents;
        resetUnusedImages();
        // Caps at the five slots, so items after the fifth are not shown.
        int max = Math.min(contents.size(), 5);
        for (int i = 0; i < max; i++) {
            loadImage(i);
        }
    }

    public void setTitle(String title) {
        binding.titleText.setText(title);
    }

    public void setSubtitle(String subtitle) {
        binding.subtitleText.setText(subtitle);
    }
}
