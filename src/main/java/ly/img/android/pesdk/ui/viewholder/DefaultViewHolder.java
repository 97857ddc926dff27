/*
 * A generic option cell showing a title and a thumbnail. Options with an image source are bound
 * straight into the ImageSourceView. Other options get a thumbnail built in createAsyncData, which
 * the two-argument bindData applies later. A click first selects the cell and then reports the
 * item click.
 */
package ly.img.android.pesdk.ui.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import resources.WidgetIds;
import ly.img.android.EditSaveCallback;
import ly.img.android.pesdk.backend.decoder.ImageFileFormat;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.adapter.ViewHolderAdapter;
import ly.img.android.pesdk.ui.widgets.ImageSourceView;

import app.options.BaseOption;

@Keep
public class DefaultViewHolder extends ViewHolderAdapter.BaseViewHolder<BaseOption, DefaultViewHolder.ThumbnailData> implements View.OnClickListener {
  private final TextView textView;
  private final ImageSourceView imageView;
  public final View contentHolder;
  private final Context context;

  @Keep
  public DefaultViewHolder(View view) {
    super(view);

    textView = view.findViewById(WidgetIds.TEXT_VIEW);
    imageView = view.findViewById(WidgetIds.IMAGE_VIEW);
    contentHolder = view.findViewById(WidgetIds.CONTENT_HOLDER);
    contentHolder.setOnClickListener(this);
    // Kept for the product lookup in createAsyncData.
    context = view.getContext();
  }

  @Override
  public void onClick(View view) {
    dispatchSelection();
    dispatchOnItemClick();
  }

  @Override
  protected ThumbnailData createAsyncData(BaseOption option) {
    // Async work happens only when there is an image view and the option reports no image source.
    // Otherwise null is returned and the later bind does nothing.
    if (imageView != null && !option.hasImageSource()) {
      ImageSource imageSource = option.getImageSource();
      // Animated GIF thumbnails are shown as drawables only in the video editor product
      if (imageSource != null && imageSource.getImageFormat() == ImageFileFormat.GIF) {
        if (EditSaveCallback.getProductOfContext(context) == EditSaveCallback.VESDK) {
          return new ThumbnailData(imageSource.getDrawable());
        }
      }
      // The thumbnail edge is 64 scaled by uiDensity and rounded; for example, a uiDensity of 2.5
      // gives 160.
      return new ThumbnailData(option.getBitmap(Math.round(uiDensity * 64.0F)));
    }
    return null;
  }

  @Override
  protected void bindData(BaseOption item) {
    itemView.setContentDescription(item.getTitle());
    if (textView != null) {
      textView.setText(item.getTitle());
    }

    if (imageView != null) {
      if (item.hasImageSource()) {
        imageView.setImageSource(item.getImageSource());
      } else {
        // Clears the previous image, so the cell stays blank until the async thumbnail is bound.
        imageView.setImageBitmap(null);
      }
    }
  }

  @Override
  protected void bindData(BaseOption item, ThumbnailData data) {
    if (imageView != null && data != null) {
      // A bitmap wins when it is set. Otherwise the drawable is used, which is null if the bitmap
      // constructor was given null.
      if (data.bitmap != null) {
        imageView.setImageBitmap(data.bitmap);
      } else {
        imageView.setImageDrawable(data.drawable);
      }
    }
  }

  @Override
  public void setSelectedState(boolean selected) {
    contentHolder.setSelected(selected);
  }

  /**
   * Holds either a bitmap or a drawable, depending on which constructor built it; the other field
   * stays null.
   */
  static protected class ThumbnailData {
    private Bitmap bitmap;
    private Drawable drawable;

    ThumbnailData(Bitmap bitmap) {
      this.bitmap = bitmap;
    }

    ThumbnailData(Drawable drawable) {
      this.drawable = drawable;
    }
  }
}
