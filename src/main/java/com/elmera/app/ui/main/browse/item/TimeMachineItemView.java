/*
 * Shows a time machine tile with up to three item previews and a title built by a formatter.
 * Construction builds a single all-corners crop-and-round transformation, used for every slot, and
 * lists three slot views. setItems stores the list and resets the slots past its length, or shows
 * the time machine icon in slot 0 when the list is empty. It then loads the first content of each
 * item. The source choice matches the content tile: a downloaded thumbnail, existing local media,
 * or the background while a thumbnail is requested over BLE. refreshItem reloads one slot after
 * setItems.
 */
package com.elmera.app.ui.main.browse.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.databinding.ItemBrowseTimeMachineBinding;
import ble.BleThumbnailRequests;
import app.util.GlideProvider;
import app.util.ThumbnailDirs;

import media.ContentUriUtils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.elmera.android.R;
import com.elmera.commons.database.model.Content;
import com.elmera.commons.database.model.TimeMachineItem;

import io.realm.RealmList;

import formatter.SubtitleFormatter;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;

import keys.ContentKey;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import jp.wasabeef.glide.transformations.CropSquareTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class TimeMachineItemView extends RelativeLayout {
    private ItemBrowseTimeMachineBinding binding;
    /**
     * One transformation shared by every slot: a square crop, then rounding on all four corners.
     */
    private Transformation<Bitmap> target;
    /**
     * Slot 0 is imageSecond, slot 1 is imageThird and slot 2 is imageFourth.
     */
    private List<ImageView> imageViews;
    /**
     * Null until setItems runs; showEmptyState and loadItem read it directly.
     */
    private List<TimeMachineItem> items;

    public TimeMachineItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initialize();
    }

    /**
     * With 1 item, slots 1 and 2 are reset to the background. With 0 items, slot 0 shows the time
     * machine icon and is counted as used, so only slots 1 and 2 get the background.
     */
    private void showEmptyState() {
        int count = items.size();
        if (count == 0) {
            GlideProvider.withView(binding.imageSecond).clear(binding.imageSecond);
            binding.imageSecond.setImageResource(R.drawable.ic_browse_time_machine);
            count++;
        }
        for (int i = count; i < imageViews.size(); i++) {
            ImageView imageView = imageViews.get(i);
            GlideProvider.withView(imageView).clear(imageView);
            imageView.setImageResource(R.drawable.background_browse_item_image);
        }
    }

    private void initialize() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.item_browse_time_machine, this, true);
        setBackgroundResource(R.drawable.background_browse_item);

        int cornerRadius = getResources().getDimensionPixelSize(R.dimen.browse_item_corner_radius);
        target = new MultiTransformation<>(new CropSquareTransformation(), new RoundedCornersTransformation(cornerRadius, 0, RoundedCornersTransformation.CornerType.ALL));

        imageViews = new ArrayList<>(3);

        imageViews.add(binding.imageSecond);
        imageViews.add(binding.imageThird);
        imageViews.add(binding.imageFourth);
    }

    @SuppressLint("CheckResult")
    private void loadItem(int index) {
        // An item whose content list is null or empty returns here and leaves its slot as it was.
        // showEmptyState resets only the slots past the list length, so the slot keeps its earlier
        // image.
        RealmList<Content> timeMachineContent = items.get(index).getTimeMachineContent();
        if (timeMachineContent == null || timeMachineContent.isEmpty())
            return;

        // The first content of the item is shown as its preview.
        Content content = timeMachineContent.first();
        if (content == null)
            return;

        ImageView imageView = imageViews.get(index);

        RequestBuilder builder = GlideProvider.withView(imageView).asBitmap();
        Drawable placeholder = ContextCompat.getDrawable(getContext(), R.drawable.background_browse_item_image);
        if (content.isDownloaded()) {
            builder.load(ThumbnailDirs.getInstance().contentThumbFile(content.getId()));
        } else if (content.getLocalMediaId() == 0 || content.isEdited()) {
            BleThumbnailRequests.instance.requestContentThumbnail(content.getId());
            builder.load(placeholder);
        } else {
            Uri contentUri = ContentUriUtils.buildUri(content.getLocalMediaId(), content.getType());
            // When the built URI does not exist, this falls back to the same BLE request and
            // background load.
            if (ContentUriUtils.exists(contentUri, getContext())) {
                // A single override value makes both target dimensions equal to the view's width.
                builder.load(contentUri)
                        .override(imageView.getWidth());
            } else {
                BleThumbnailRequests.instance.requestContentThumbnail(content.getId());
                builder.load(placeholder);
            }
        }

        // dontAnimate shows the result without a transition. The transform applies to every load
        // here, including the background drawable.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .signature(new ContentKey(content))
                .priority(Priority.HIGH)
                .dontAnimate()
                .transform(target)
                .error(placeholder);

        builder
                .apply(options)
                .into(imageView);
    }

    public void setItems(List<TimeMachineItem> items) {
        this.items = items;
        showEmptyState();
        // Caps at the three slots, so later items are not shown.
        int max = Math.min(items.size(), 3);
        for (int i = 0; i < max; i++)
            loadItem(i);
    }

    /**
     * Unlike setItems, this has no range check: index must be below both the item count and 3, and
     * setItems must already have run.
     */
    public void refreshItem(int index) {
        loadItem(index);
    }

    public void setTimeMachineItemSubtitleFormatter(SubtitleFormatter subtitleFormatter) {
        // The formatter's output is written to the title view.
        binding.titleView.setText(subtitleFormatter.format());
    }
}
