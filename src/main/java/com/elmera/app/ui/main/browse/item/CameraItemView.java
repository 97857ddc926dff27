/*
 * Shows a camera tile with three bundled preview drawables and a subtitle. Construction inflates
 * the layout and builds three-slot lists of image views and corner transformations that are
 * indexed together. setDataSource records the camera list and applies the empty-state images when
 * the list is empty. It then starts a Glide load of the same three previews into the slots. The
 * cameras themselves are never read; the list is checked only for emptiness.
 */
package com.elmera.app.ui.main.browse.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding.CameraImageBindingBase;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.elmera.android.R;
import com.elmera.commons.database.model.Camera;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import jp.wasabeef.glide.transformations.CropSquareTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class CameraItemView extends RelativeLayout {
    private CameraImageBindingBase binding;
    /**
     * Indexed like imageViews. Entry 1 is null, so the middle preview gets no crop or rounding.
     */
    private List<MultiTransformation<Bitmap>> targets;
    private List<ImageView> imageViews;
    /**
     * Null until setDataSource runs; showEmptyState calls isEmpty on it.
     */
    private List<Camera> cameras;

    public CameraItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initialize();
    }

    /**
     * Acts only on an empty list: slot 0 gets the camera icon and slots 1 and 2 get the plain
     * background. When there is at least one camera, the views are left unchanged.
     */
    private void showEmptyState() {
        if (cameras.isEmpty()) {
            binding.imageFirst.setImageResource(R.drawable.ic_browse_camera);

            for (int i = 1; i < imageViews.size(); i++) {
                ImageView view = imageViews.get(i);
                view.setImageResource(R.drawable.background_browse_item_image);
            }
        }
    }

    private void initialize() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.item_browse_camera, this, true);
        setBackgroundResource(R.drawable.background_browse_item);

        int cornerRadius = getResources().getDimensionPixelSize(R.dimen.browse_item_corner_radius);

        MultiTransformation<Bitmap> bottomLeft = new MultiTransformation<>(new CropSquareTransformation(), new RoundedCornersTransformation(cornerRadius, 0, RoundedCornersTransformation.CornerType.BOTTOM_LEFT));
        MultiTransformation<Bitmap> bottomRight = new MultiTransformation<>(new CropSquareTransformation(), new RoundedCornersTransformation(cornerRadius, 0, RoundedCornersTransformation.CornerType.BOTTOM_RIGHT));

        // The middle image has no rounded corners.
        targets = new ArrayList<>(3);

        targets.add(bottomLeft);
        targets.add(null);
        targets.add(bottomRight);

        imageViews = new ArrayList<>(3);

        imageViews.add(binding.imageFirst);
        imageViews.add(binding.imageSecond);
        imageViews.add(binding.imageThird);
    }

    /**
     * Maps the slot index to a bundled drawable: 0 is main, 1 is top and 2 is bottom. Any other
     * index returns without starting a load.
     */
    private void loadPreview(int index,
                             Transformation<Bitmap> target,
                             ImageView imageView) {
        int resource;
        switch (index) {
            case 0:
                resource = R.drawable.ic_camera_preview_main;
                break;
            case 1:
                resource = R.drawable.ic_camera_preview_top;
                break;
            case 2:
                resource = R.drawable.ic_camera_preview_bottom;
                break;
            default:
                return;
        }

        // Disk caching is off for these resource loads. A failed load shows the plain background.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .priority(Priority.HIGH)
                .error(R.drawable.background_browse_item_image);

        RequestBuilder<Drawable> builder = Glide.with(getContext())
                .load(resource)
                .apply(options);

        if (target != null) {
            // bitmapTransform builds a new options object holding the crop-and-round
            // transformation, which is applied on top of the earlier options.
            builder = builder.apply(RequestOptions.bitmapTransform(target));
        }

        builder.into(imageView);
    }

    public void setDataSource(List<Camera> cameras) {
        this.cameras = cameras;
        showEmptyState();
        // Loads run for all three slots even when the list is empty, so these requests follow the
        // empty-state images set just before.
        for (int i = 0; i < 3; i++)
            loadPreview(i, targets.get(i), imageViews.get(i));
    }

    public void setSubtitle(String subtitle) {
        binding.subtitleView.setText(subtitle);
    }
}
