/*
 * Binds model values to Android views through static helpers. They pick texts, styles and
 * visibility from flags, volumes and PIN codes, add RecyclerView spacing and divider decorations,
 * and start Glide image loads. Most content and person image loaders share one pattern: look up a
 * thumbnail file through the ThumbnailDirs singleton and load it if it exists. Otherwise they ask
 * BleThumbnailRequests.instance for it and show a placeholder, so a later bind can load the file
 * once it is on disk. Content items that are not downloaded can also load from device-local media
 * through URIs built by ContentUriUtils.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.elmera.android.R;
import com.elmera.app.widgets.ContentImageView;
import com.elmera.commons.database.model.Person;
import com.elmera.commons.database.model.Volume;
import com.elmera.commons.model.content.ContentTypeHelper;
import com.elmera.commons.model.storage.local.GalleryAlbum;
import com.elmera.commons.model.storage.local.GalleryMedia;
import com.google.android.material.textfield.TextInputLayout;

import ble.BleThumbnailRequests;
import app.cameras.ItemViewModel;
import app.country.CountryEntry;
import decoration.SpacingDecoration;
import executors.DefaultExecutorSupplier;
import app.base.items.ContentItem;
import kotlin.Unit;
import app.settings2.MessagesAdapter;
import app.search.processor.DisplayItem;
import signature.ItemSignature;
import theme.ThemeUtils;
import app.upload.data.ContentUpload;
import app.upload2.UploadStatusViewModel;
import app.util2.CollectionUtils;
import media.ContentUriUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public final class ViewBindings {

    /**
     * A drive that was not found always shows the unknown text, whatever usbDriveActive says. Only
     * a found drive chooses between the active and inactive strings.
     */
    public static void setUsbDriveStatus(TextView statusTextView, boolean usbDriveFound, boolean usbDriveActive) {
        if (!usbDriveFound) {
            statusTextView.setText(statusTextView.getContext().getString(R.string.settings_usb_drives_unknown));
        } else {
            statusTextView.setText(usbDriveActive
                    ? statusTextView.getContext().getString(R.string.settings_usb_drives_active)
                    : statusTextView.getContext().getString(R.string.settings_usb_drives_inactive));
        }
    }

    /**
     * Replaces the current params with TableLayout params that keep the existing width and height.
     * The view must therefore already have layout params, or getLayoutParams returns null and the
     * call fails.
     */
    public static void setLayoutWeight(View view, float weight) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        TableLayout.LayoutParams newParams = new TableLayout.LayoutParams(params.width, params.height, weight);
        view.setLayoutParams(newParams);
    }

    /**
     * Only the delays 0, 5, 30 and 60 change the text; any other value leaves the previous text in
     * place. For example, a delay of 30 formats the minutes string with the argument 30.
     */
    public static void setPinDelayText(TextView textView, int delay) {
        switch (delay) {
            case 0:
                textView.setText(R.string.dialog_pin_option_no_delay);
                break;

            case 5:
            case 30:
                textView.setText(textView.getContext().getString(R.string.dialog_pin_option_minutes_delay, delay));
                break;

            case 60:
                textView.setText(R.string.dialog_pin_option_hour_delay);
                break;
        }
    }

    /**
     * API 23 and later have the context-free setTextAppearance. Older releases need the overload
     * that takes a Context.
     */
    public static void setTextAppearanceCompat(TextView textView, int style) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setTextAppearance(style);
        } else {
            textView.setTextAppearance(textView.getContext(), style);
        }
    }

    /**
     * Clips the view to a rounded rectangle. The outline is built from the view's width and height
     * each time the provider is asked, so it is not fixed to the size at bind time. The float
     * radius is rounded to whole pixels, e.g. 7.5 becomes 8.
     */
    public static void setRoundedOutline(View view, final float radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), Math.round(radius));
            }
        });
        view.setClipToOutline(true);
    }

    /**
     * Pin types 0, 5 and 1 get a non-clickable grey subtitle; type 1 has its own text. Types 2, 3
     * and 4 get a clickable azure subtitle. Any other value leaves text, clickability and style
     * unchanged.
     */
    public static void setPinSubtitle(TextView textView, int pinType) {
        switch (pinType) {
            case 0:
            case 5:
                textView.setText(R.string.pin_screen_create_subtitle);
                textView.setClickable(false);
                TextViewCompat.setTextAppearance(textView, R.style.TextStyle_RobotoRegular_14_CoolGrey);
                break;

            case 1:
                textView.setText(R.string.pin_screen_create_from_album_subtitle);
                textView.setClickable(false);
                TextViewCompat.setTextAppearance(textView, R.style.TextStyle_RobotoRegular_14_CoolGrey);
                break;

            case 2:
            case 3:
            case 4:
                textView.setText(R.string.pin_screen_enter_subtitle);
                textView.setClickable(true);
                TextViewCompat.setTextAppearance(textView, R.style.TextStyle_RobotoRegular_14_Azure);
                break;
        }
    }

    /**
     * An empty list hides the view, and one entry shows that name directly. Larger lists show a
     * count instead of names, e.g. three names format the number-of-persons string with 3. A null
     * list throws.
     */
    public static void setPersonNames(TextView textView, List<String> personNames) {
        if (personNames.isEmpty()) {
            textView.setVisibility(View.GONE);
        } else if (personNames.size() == 1) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(personNames.get(0));
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(textView.getContext().getString(R.string.generic_number_of_person,
                    personNames.size()));
        }
    }

    /**
     * The container is visible only when the type is 5, the available flag is 1 and the migration
     * progress is exactly 0. Any other combination hides it.
     */
    public static void setExternalVolumeVisibility(View container, Volume volume) {
        boolean isAttachedExternalAndAvailable = volume.getType() == 5 &&
                volume.getAvailable() == 1 &&
                volume.getMigrationProgress() == 0;
        container.setVisibility(isAttachedExternalAndAvailable ? View.VISIBLE : View.GONE);
    }

    /**
     * Each call adds a new vertical divider decoration. Binding the same RecyclerView twice
     * therefore stacks two dividers between items.
     */
    public static void addDivider(RecyclerView recyclerView, Drawable dividerDrawable) {
        Context context = recyclerView.getContext();

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(dividerDrawable);
        recyclerView.addItemDecoration(dividerItemDecoration);
    }


    /**
     * The container is visible only for an available type 1 volume that is not full, allows import
     * and has no content directories. setVolumeVisibility requires non-empty directories for the
     * same volume type. So for one volume at most one of the two containers is visible.
     */
    public static void setImportVolumeVisibility(View container, Volume volume) {
        boolean allowUpload = volume.getType() == 1 &&
                volume.getAvailable() == 1 &&
                !volume.isFull() &&
                CollectionUtils.isEmpty(volume.getContentDirs()) &&
                volume.isImportAllowed();

        container.setVisibility(allowUpload ? View.VISIBLE : View.GONE);
    }

    /**
     * Splits the spacing so every column gets the same total inset: left = column * s / spanCount,
     * right = s - (column + 1) * s / spanCount. With s = 12 and 3 columns, columns 0, 1 and 2 get
     * left/right 0/8, 4/4 and 8/0. That gives 12 px between neighbours and none at the outer
     * edges. Items after the first row also get s on top.
     */
    public static void addGridSpacing(RecyclerView recyclerView, final float spacing, final int spanCount) {
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view,
                                       RecyclerView parent,
                                       RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);

                // Deriving the column from the adapter position assumes each item takes exactly
                // one span, filled in adapter order.
                int column = position % spanCount;
                int roundedSpacing = Math.round(spacing);

                outRect.left = column * roundedSpacing / spanCount;
                outRect.right = roundedSpacing - (column + 1) * roundedSpacing / spanCount;

                if (position >= spanCount) {
                    outRect.top = roundedSpacing;
                }
            }
        });
    }

    public static void addItemSpacing(RecyclerView recyclerView, float spacingPx) {
        recyclerView.addItemDecoration(new SpacingDecoration(Math.round(spacingPx), false));
    }

    /**
     * Every item except the one at layout position 0 gets the rounded spacing above it, so space
     * appears only between items and not before the first. The super call zeroes the rect, so only
     * top is ever set.
     */
    public static void addTopSpacing(RecyclerView recyclerView, final float spacingPx) {
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view,
                                       RecyclerView parent,
                                       RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildLayoutPosition(view) != 0) {
                    outRect.top = Math.round(spacingPx);
                } else {
                    outRect.top = 0;
                }
            }
        });
    }

    /**
     * Visible only for an available type 1 volume that already has content directories, the
     * complement of the directory condition in setImportVolumeVisibility.
     */
    public static void setVolumeVisibility(View container, Volume volume) {

        boolean shouldShow = volume.getType() == 1 &&
                volume.getAvailable() == 1 &&
                !CollectionUtils.isEmpty(volume.getContentDirs());

        container.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Only the first case-insensitive match that starts at a word boundary is bolded and coloured;
     * later matches stay plain. Pattern.quote makes characters such as '.' or '(' in the filter
     * match literally. For example, the text "Summer Beach" with filter "bea" highlights indices 7
     * up to 10 (exclusive).
     */
    public static void highlightMatches(TextView textView, String text, String filter) {
        SpannableString spannableString = new SpannableString(text);
        String pattern = "\\b" + Pattern.quote(filter);
        Matcher matcher = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE).matcher(text);
        if (matcher.find()) {
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), R.color.slateGreyTwo)),
                    matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        textView.setText(spannableString);
    }

    /**
     * Loads the cached content thumbnail if its file exists. Otherwise it requests the thumbnail
     * over BLE and sends the placeholder drawable through the same pipeline. The transformations
     * run in order: square crop, tint with the transparent background colour, then rounded
     * corners. The placeholder therefore gets the same shape as a real thumbnail.
     */
    @SuppressLint("CheckResult")
    public static void loadAlbumImage(final ImageView imageView, int contentId) {
        Drawable placeholderDrawable = ContextCompat.getDrawable(imageView.getContext(), R.drawable.background_browse_item_image);
        int cornerRadius = imageView.getContext().getResources().getDimensionPixelSize(R.dimen.content_info_item_album_corner_radius);
        int tintColor = ContextCompat.getColor(imageView.getContext(), R.color.transparent_background);
        ImageRequestManager requestManager = GlideProvider.withView(imageView);
        RequestBuilder imageRequest = requestManager
                .asBitmap();

        MultiTransformation<Bitmap> transformation = new MultiTransformation<>(
                new jp.wasabeef.glide.transformations.CropSquareTransformation(),
                new jp.wasabeef.glide.transformations.ColorFilterTransformation(tintColor),
                new RoundedCornersTransformation(cornerRadius, 0));

        // The thumbnail file's existence is checked synchronously on the calling thread before
        // Glide is involved.
        File thumbFile = ThumbnailDirs.getInstance().contentThumbFile(contentId);

        if (thumbFile.exists()) {
            imageRequest.load(thumbFile);
        } else {
            BleThumbnailRequests.instance.requestContentThumbnail(contentId);
            imageRequest.load(placeholderDrawable);
        }

        // RESOURCE disk caching stores the transformed bitmap, so the crop, tint and rounding are
        // not redone for a repeated load of the same file.
        imageRequest.apply(
                new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .priority(Priority.HIGH)
                        .dontAnimate()
                        .transform(transformation)
                        .error(placeholderDrawable))
                .into(imageView);
    }

    /**
     * Chooses the source in this order: the downloaded thumbnail file, then device-local media by
     * its local media id unless the item was edited, else the placeholder plus a BLE thumbnail
     * request. Every result is square-cropped, tinted and blurred with radius 6, and isRecover
     * adds rounded corners at the end.
     */
    @SuppressLint("CheckResult")
    public static void loadMediaImage(final ImageView imageView,
                                      final ContentItem contentItem,
                                      boolean isRecover) {
        Context context = imageView.getContext();
        Drawable placeholderDrawable = ContextCompat.getDrawable(context, R.drawable.background_browse_item_image);
        RequestBuilder<Bitmap> imageRequest = Glide.with(context).asBitmap();
        int tintColor = ContextCompat.getColor(context, R.color.charcoalGreyTransparent);
        int blurRadius = 6;

        BaseRequestOptions<RequestOptions> placeholder = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .priority(Priority.HIGH)
                .placeholder(placeholderDrawable)
                .error(placeholderDrawable);

        if (contentItem.isDownloaded()) {
            File thumbFile = ThumbnailDirs.getInstance().contentThumbFile(contentItem.getId());
            imageRequest.load(thumbFile);
        } else if (contentItem.getLocalMediaId() != 0 && !contentItem.isEdited()) {
            Uri localUri = ContentUriUtils.buildUri(
                    contentItem.getLocalMediaId(), contentItem.getType());

            // The decode size is the view's current width, which is 0 while the view has not been
            // laid out yet.
            imageRequest
                    .load(localUri)
                    .override(imageView.getWidth());

            placeholder.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        } else {
            BleThumbnailRequests.instance.requestContentThumbnail(contentItem.getId());
            imageRequest
                    .load(placeholderDrawable);
        }

        imageRequest
                .transition(BitmapTransitionOptions.withCrossFade())
                .apply(placeholder);

        if (isRecover) {
            int cornerRadius = imageView.getResources()
                    .getDimensionPixelSize(R.dimen.default_corner_radius);

            imageRequest.apply(
                    RequestOptions.bitmapTransform(
                            new MultiTransformation<>(
                                    new jp.wasabeef.glide.transformations.CropSquareTransformation(),
                                    new jp.wasabeef.glide.transformations.ColorFilterTransformation(tintColor),
                                    new FastBlurTransformation(blurRadius),
                                    new RoundedCornersTransformation(cornerRadius, 0))));
        } else {
            imageRequest.apply(
                    RequestOptions.bitmapTransform(
                            new MultiTransformation<>(
                                    new jp.wasabeef.glide.transformations.CropSquareTransformation(),
                                    new jp.wasabeef.glide.transformations.ColorFilterTransformation(tintColor),
                                    new FastBlurTransformation(blurRadius))));
        }

        // When a load fails for an item that has a local media id and is not downloaded, a BLE
        // thumbnail request is made as a fallback. Both callbacks return false, so Glide still
        // applies its error drawable or delivers the bitmap to the view.
        imageRequest
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        if (contentItem.getLocalMediaId() != 0 && !contentItem.isDownloaded()) {
                            BleThumbnailRequests.instance.requestContentThumbnail(contentItem.getId());
                        }
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Resolves the icon by name, so a type label L looks up the drawable "ic_camera_" + L. A label
     * with no matching drawable makes getIdentifier return 0, which is passed to setImageResource
     * as is.
     */
    public static void setCameraIcon(final ImageView cameraIcon, ItemViewModel uiModel) {
        String cameraType = uiModel.getTypeLabel();
        Context context = cameraIcon.getContext();
        int resourceId = context.getResources()
                .getIdentifier("ic_camera_" + cameraType, "drawable", context.getPackageName());
        cameraIcon.setScaleType(ImageView.ScaleType.CENTER);
        cameraIcon.setImageResource(resourceId);
    }

    /**
     * The country code is lowercased with Locale.ROOT, so "DE" always maps to ic_country_de
     * whatever the device language. A found drawable is tinted with the theme's
     * colorControlNormal. A missing resource falls back to ic_country_other. If the drawable
     * resolves to null, the view keeps its previous image.
     */
    public static void setCountryIcon(final ImageView countryIcon, final CountryEntry countryEntry) {
        String countryCode = countryEntry.getCountryCode().toLowerCase(Locale.ROOT);
        Context context = countryIcon.getContext();
        int resourceId = context.getResources()
                .getIdentifier("ic_country_" + countryCode, "drawable", context.getPackageName());

        if (resourceId != 0) {
            Drawable vectorDrawable = ContextCompat.getDrawable(context, resourceId);
            if (vectorDrawable != null) {
                int colorNormal = ThemeUtils.getThemeColor(countryIcon, R.attr.colorControlNormal);
                Drawable wrappedDrawable = DrawableCompat.wrap(vectorDrawable);
                DrawableCompat.setTint(wrappedDrawable, colorNormal);
                countryIcon.setImageDrawable(wrappedDrawable);
            }
        } else {
            countryIcon.setImageResource(R.drawable.ic_country_other);
        }
    }

    /**
     * Builds a media URI from the upload's id and type and loads it center-cropped. The decode
     * size is the view's current width, which is 0 before layout.
     */
    public static void loadPhotoFromItem(final ImageView imageView, final ContentUpload item) {
        Uri localUri = ContentUriUtils.buildUri(item.getId(), item.getType());
        Glide
                .with(imageView.getContext())
                .asBitmap()
                .load(localUri)
                .transition(BitmapTransitionOptions.withCrossFade())
                .apply(new RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .override(imageView.getWidth())
                .into(imageView);
    }

    /**
     * Reads the view model's observable URI once, at bind time. A null URI returns early and
     * leaves whatever image the view already shows.
     */
    public static void loadUriImage(final ImageView imageView, final UploadStatusViewModel uploadViewModel) {
        Uri localUri = uploadViewModel.getMediaUri().get();

        if (localUri == null) {
            return;
        }

        Glide
                .with(imageView.getContext())
                .asBitmap()
                .load(localUri)
                .transition(BitmapTransitionOptions.withCrossFade())
                .apply(new RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .override(imageView.getWidth())
                .into(imageView);
    }

    /**
     * Null media leaves the view untouched. The content type used for the URI is derived from the
     * MIME type. The decode size is fixed at 400 px rather than the view size, and failures show
     * the default browse background.
     */
    public static void loadGalleryMedia(final ImageView imageView, GalleryMedia media) {
        if (media == null) {
            return;
        }
        Drawable defaultDrawable = ContextCompat.getDrawable(
                imageView.getContext(), R.drawable.background_browse_item_image);

        RequestBuilder<Bitmap> imageRequest = Glide.with(imageView)
                .asBitmap();

        Uri localUri = ContentUriUtils.buildUri(
                media.getId(), ContentTypeHelper.getContentType(media.getMimeType()));

        imageRequest
                .load(localUri)
                .transition(BitmapTransitionOptions.withCrossFade())
                .apply(new RequestOptions()
                        .centerCrop()
                        .override(400)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .priority(Priority.HIGH)
                        .error(defaultDrawable))
                .into(imageView);
    }

    /**
     * A missing thumbnail file triggers a BLE person-thumbnail request and shows a face icon on a
     * charcoal background. An existing file is loaded on white with both disk and memory caching
     * turned off. A file rewritten under the same path is therefore read again on every bind
     * instead of coming from cache.
     */
    public static void loadPersonPhoto(final ImageView imageView, Person person) {
        File file = ThumbnailDirs.getInstance().peopleThumbFile(person.getId());
        Context context = imageView.getContext();
        if (!file.exists()) {
            BleThumbnailRequests.instance.requestPersonThumbnail(person.getId());
            imageView.setImageResource(R.drawable.ic_face_big);
            imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.charcoalGrey));
        } else {
            imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            Glide.with(imageView)
                    .load(file)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .priority(Priority.HIGH)
                            .centerCrop())
                    .into(imageView);
        }
    }

    /**
     * Same source choice and cache settings as loadPersonPhoto, but the background is left
     * untouched. The photo is circle-cropped, and a failed decode falls back to the face icon.
     */
    public static void loadPersonPhotoNoBackground(final ImageView imageView, Person person) {
        File file = ThumbnailDirs.getInstance().peopleThumbFile(person.getId());
        if (!file.exists()) {
            BleThumbnailRequests.instance.requestPersonThumbnail(person.getId());
            imageView.setImageResource(R.drawable.ic_face_big);
        } else {
            Glide.with(imageView)
                    .load(file)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .priority(Priority.HIGH)
                            .error(R.drawable.ic_face_big)
                            .circleCrop())
                    .into(imageView);
        }
    }

    /**
     * Follows the same file-or-BLE-request choice as loadAlbumImage but only center-crops without
     * tint or rounding. DATA caching keeps the source bytes on disk rather than the cropped
     * result.
     */
    @SuppressLint("CheckResult")
    public static void loadAlbumThumbnail(final ImageView contentThumbnailView, final DisplayItem displayItem) {
        Drawable placeholderDrawable = ContextCompat.getDrawable(contentThumbnailView.getContext(), R.drawable.background_browse_item_image);

        int contentId = displayItem.getContentId();
        File file = ThumbnailDirs.getInstance().contentThumbFile(contentId);
        ImageRequestManager requestManager = GlideProvider.withView(contentThumbnailView);

        RequestBuilder imageRequest = requestManager
                .asBitmap();

        if (file.exists()) {
            imageRequest.load(file);
        } else {
            BleThumbnailRequests.instance.requestContentThumbnail(contentId);
            imageRequest.load(placeholderDrawable);
        }

        imageRequest.apply(
                new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.DATA)
                        .priority(Priority.HIGH)
                        .dontAnimate()
                        .error(placeholderDrawable))
                .into(contentThumbnailView);
    }

    /**
     * Sources, in order: a null item loads the placeholder, and a downloaded item loads its
     * thumbnail file. An unedited item with a local media id loads from its media URI. Anything
     * else loads the placeholder and requests the thumbnail over BLE. Disk caching is off except
     * for the local URI branch, which switches to RESOURCE. Placeholder and error drawables are
     * set only when showPlaceholder is true.
     */
    @SuppressLint("CheckResult")
    public static void loadPhoto(final ImageView imageView,
                                 final ContentItem contentItem,
                                 boolean isRecover,
                                 boolean showPlaceholder,
                                 final Runnable onSuccess) {
        Context context = imageView.getContext();
        Drawable placeholderDrawable = ContextCompat.getDrawable(context, R.drawable.background_browse_item_image);
        RequestBuilder<Bitmap> imageRequest = Glide.with(context).asBitmap();

        BaseRequestOptions<RequestOptions> placeholder = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .priority(Priority.HIGH);

        if (showPlaceholder) {
            placeholder
                    .placeholder(placeholderDrawable)
                    .error(placeholderDrawable);
        }

        if (contentItem == null) {
            imageRequest.load(placeholderDrawable);
        } else if (contentItem.isDownloaded()) {
            File thumbFile = ThumbnailDirs.getInstance().contentThumbFile(contentItem.getId());

            // Cache key derived from the item
            ItemSignature signature = new ItemSignature(contentItem);
            // Disk caching stays NONE in this branch, so the signature only changes the
            // memory-cache key. A changed item is therefore not served an older bitmap of the same
            // file from memory.
            placeholder.signature(signature);

            imageRequest.load(thumbFile);
        } else if (contentItem.getLocalMediaId() != 0 && !contentItem.isEdited()) {
            Uri localUri = ContentUriUtils.buildUri(
                    contentItem.getLocalMediaId(), contentItem.getType());

            imageRequest
                    .load(localUri)
                    .override(imageView.getWidth());

            placeholder.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        } else {
            BleThumbnailRequests.instance.requestContentThumbnail(contentItem.getId());
            imageRequest.load(placeholderDrawable);
        }

        imageRequest
                .transition(BitmapTransitionOptions.withCrossFade())
                .apply(placeholder);

        // Without isRecover no bitmap transformation is added, so the image keeps its original
        // aspect ratio.
        if (isRecover) {
            int cornerRadius = imageView.getResources()
                    .getDimensionPixelSize(R.dimen.default_corner_radius);

            imageRequest.apply(
                    RequestOptions.bitmapTransform(
                            new MultiTransformation<>(
                                    new jp.wasabeef.glide.transformations.CropSquareTransformation(),
                                    new RoundedCornersTransformation(cornerRadius, 0))));
        }

        imageRequest
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        if (contentItem != null && contentItem.getLocalMediaId() != 0 && !contentItem.isDownloaded()) {
                            BleThumbnailRequests.instance.requestContentThumbnail(contentItem.getId());
                        }
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // The bitmap is set on the view here and the callback still returns false,
                        // so Glide also delivers it to the target. onSuccess runs on the
                        // background executor, not the main thread, so it must not touch views
                        // directly.
                        imageView.setImageBitmap(resource);
                        if (onSuccess != null) {
                            DefaultExecutorSupplier.getInstance()
                                    .backgroundExecutor()
                                    .execute(onSuccess);
                        }
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Determinate and indeterminate progress share progressColor, while the track behind them is
     * tinted with colorControlNormal.
     */
    public static void setProgressColors(ProgressBar progressBar, int progressColor,
                                         int colorControlNormal) {
        progressBar.setProgressTintList(ColorStateList.valueOf(progressColor));
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(progressColor));
        progressBar.setBackgroundTintList(ColorStateList.valueOf(colorControlNormal));
    }

    /**
     * Only an adapter of type MessagesAdapter receives the list. A missing adapter or any other
     * type is ignored without error.
     */
    public static void setAdapterItems(RecyclerView recyclerView, ArrayList<String> messages) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof MessagesAdapter) {
            MessagesAdapter messagesAdapter = (MessagesAdapter) adapter;
            messagesAdapter.setMessages(messages);
        }
    }

    /**
     * getQuantityString picks the plural form from the count and also formats the count into it,
     * e.g. 1 selects the singular form with "1".
     */
    public static void setAlbumItemCount(final TextView countView, GalleryAlbum item) {
        Context context = countView.getContext();
        String pluralString = context.getResources().getQuantityString(R.plurals.auto_upload_folder_items,
                item.getCount(), item.getCount());
        countView.setText(pluralString);
    }

    public static void setImageSelected(final ImageView imageView, boolean selected) {
        imageView.setSelected(selected);
    }

    public static void setSelectionMode(final ContentImageView imageView, boolean selectionMode) {
        imageView.setSelectionModeEnabled(selectionMode);
    }


    /**
     * A null Boolean throws when unboxed, so callers must always pass a value.
     */
    public static void setVisibilityFromBoolean(final View view, Boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Wraps a Java click listener in the Unit-returning callback that
     * UiUtils.setDebouncedClickListener takes, passing the bound view to onClick.
     */
    private static Unit invokeClick(View.OnClickListener listener, View view) {
        listener.onClick(view);
        return null;
    }

    /**
     * Loads with the placeholder and error drawables shown and no success callback.
     */
    public static void loadPhotoDefault(ImageView imageView, ContentItem contentItem, boolean isRecover) {
        loadPhoto(imageView, contentItem, isRecover, true, null);
    }

    /**
     * The debouncing itself is done in UiUtils; the listener still receives the bound view when a
     * click gets through.
     */
    public static void setDebouncedClickListener(final View view, final View.OnClickListener listener) {
        UiUtils.setDebouncedClickListener(view, () -> invokeClick(listener, view));
    }

    /**
     * A null errorText clears the error shown by the TextInputLayout.
     */
    public static void setInputError(TextInputLayout layout, String errorText) {
        layout.setError(errorText);
    }
}
