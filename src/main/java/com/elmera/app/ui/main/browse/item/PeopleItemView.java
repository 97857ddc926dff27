/*
 * Shows a browse tile of up to five people thumbnails with a title and subtitle. Construction
 * inflates the shared browse layout and builds two per-slot lists, image views and corner
 * transformations, indexed together. It also reads an optional title and placeholder from XML
 * attributes. setContent stores the list, resets the slots past its length, then loads each person
 * into the slot with the same index. A downloaded thumbnail loads from its file. Otherwise a
 * thumbnail is requested over BLE and the background drawable is shown.
 */
package com.elmera.app.ui.main.browse.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.elmera.android.R;
import com.elmera.commons.database.model.Person;

import signature.FileSignature;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import jp.wasabeef.glide.transformations.CropSquareTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class PeopleItemView extends RelativeLayout {
    private ItemBrowseBinding binding;
    /**
     * Indexed like imageViews. Only slots 0 and 4 hold a crop-and-round transformation; the others
     * are null and load untransformed.
     */
    private List<MultiTransformation<Bitmap>> targets;
    /**
     * Slots 0-2 are gridImageThree to gridImageFive, and slots 3 and 4 are gridImageOne and
     * gridImageTwo, so the first person always lands in gridImageThree.
     */
    private List<ImageView> imageViews;
    /**
     * Placeholder from XML attribute 0, used only when the list is empty; it is null when there
     * are no attributes or the attribute is unset.
     */
    private Drawable placeholder;
    /**
     * Null until setContent runs; resetUnusedImages reads its size directly.
     */
    private List<Person> people;

    public PeopleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initialize(attrs);
    }

    /**
     * Resets the slots from the list's length up to 4. For example, 3 people reset slots 3 and 4
     * (gridImageOne and gridImageTwo) to the background, after clearing any Glide request so a
     * pending load cannot overwrite them.
     */
    private void resetUnusedImages() {
        int count = people.size();
        if (count == 0) {
            GlideProvider.withView(binding.gridImageThree).clear(binding.gridImageThree);
            binding.gridImageThree.setImageDrawable(placeholder);
            // Treats the placeholder slot as used, so the loop leaves it showing the placeholder.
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
            // Index 1 of the AttrIds.browseItem array is read as the title and index 0 as the
            // placeholder.
            TypedArray attributes = theme.obtainStyledAttributes(attrs, AttrIds.browseItem, 0, 0);
            try {
                title = attributes.getString(1);

                placeholder = attributes.getDrawable(0);
                if (placeholder != null) {
                    // CENTER keeps the placeholder at its own size.
                    binding.gridImageThree.setScaleType(ImageView.ScaleType.CENTER);
                    binding.gridImageThree.setImageDrawable(placeholder);
                }
            } finally {
                // Recycled in finally, even when reading an attribute throws.
                attributes.recycle();
            }
        }

        setTitle(title);
    }

    @SuppressLint("CheckResult")
    private void loadPersonImage(Person person,
                                 Transformation<Bitmap> target,
                                 ImageView imageView) {
        // The path is computed even when the thumbnail is not downloaded, because the cache
        // signature below is built from it in either case.
        File personThumbnail = ThumbnailDirs.getInstance().peopleThumbFile(person.getId());

        RequestBuilder builder = GlideProvider.withView(imageView).asBitmap();
        Drawable placeholder = ContextCompat.getDrawable(getContext(), R.drawable.background_browse_item_image);
        // Only a downloaded thumbnail is read from disk. Otherwise a BLE request is sent and the
        // background drawable is loaded meanwhile.
        if (person.isDownloaded()) {
            builder.load(personThumbnail);
        } else {
            BleThumbnailRequests.instance.requestPersonThumbnail(person.getId());
            builder.load(placeholder);
        }

        // DATA caches the unmodified source, so the crop and rounding run again on each cached
        // load. The file-based signature becomes part of Glide's cache key.
        BaseRequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .signature(new FileSignature(personThumbnail))
                .priority(Priority.HIGH)
                .error(placeholder);

        if (target != null) {
            options.transform(target);
        }

        builder
                .apply(options)
                .into(imageView);
    }

    public void setContent(List<Person> people) {
        this.people = people;
        resetUnusedImages();
        // Stops at the end of the list or at the fifth slot, whichever comes first; for example, 7
        // people show the first 5.
        for (int i = 0; i < people.size() && i < 5; i++)
            loadPersonImage(people.get(i), targets.get(i), imageViews.get(i));
    }

    public void setTitle(String title) {
        // A null title shows as empty text.
        binding.titleText.setText(title);
    }

    public void setSubtitle(String subtitle) {
        binding.subtitleText.setText(subtitle);
    }
}
