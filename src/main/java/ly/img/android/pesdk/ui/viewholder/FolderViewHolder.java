/*
 * A folder cell showing a title and a thumbnail, marked selected while the folder is expanded.
 * Options with an image source are bound directly. Otherwise the image stays transparent until a
 * bitmap of round(uiDensity * 64) is created asynchronously and bound. Clicks report the item
 * click without dispatching a selection.
 */
package ly.img.android.pesdk.ui.viewholder;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import resources.WidgetIds;
import ly.img.android.pesdk.ui.adapter.ViewHolderAdapter;
import ly.img.android.pesdk.ui.widgets.ImageSourceView;

import app.options.FolderOption;

@Keep
public class FolderViewHolder extends ViewHolderAdapter.BaseViewHolder<FolderOption, Bitmap> implements View.OnClickListener {
  private final TextView textView;
  private final ImageSourceView imageView;
  public final View contentHolder;

  @Keep
  public FolderViewHolder(View view) {
    super(view);

    receiveTouches = true;
    textView = view.findViewById(WidgetIds.TEXT_VIEW);
    imageView = view.findViewById(WidgetIds.IMAGE_VIEW);
    contentHolder = view.findViewById(WidgetIds.CONTENT_HOLDER);
    contentHolder.setOnClickListener(this);
  }

  @Override
  protected Bitmap createAsyncData(FolderOption item) {
    return item.hasImageSource() ? null : item.getBitmap(Math.round(uiDensity * 64.0F));
  }

  @Override
  protected void bindData(FolderOption item) {
    itemView.setContentDescription(item.getTitle());
    itemView.setSelected(item.isExpanded());
    if (textView != null) {
      textView.setText(item.getTitle());
    }

    if (imageView != null) {
      if (item.hasImageSource()) {
        imageView.setAlpha(1f);
        imageView.setImageSource(item.getImageSource());
      } else {
        // Alpha 0 hides any stale image until the async bitmap sets it back to 1.
        imageView.setAlpha(0f);
      }
    }
  }

  @Override
  protected void bindData(FolderOption item, Bitmap data) {
    if (imageView != null) {
      imageView.setAlpha(1f);
      imageView.setImageBitmap(data);
    }
  }

  @Override
  public void onClick(View view) {
    dispatchOnItemClick();
  }

  /**
   * Left empty because the selected look comes from isExpanded in bindData.
   */
  @Override
  public void setSelectedState(boolean selected) {
  }
}
