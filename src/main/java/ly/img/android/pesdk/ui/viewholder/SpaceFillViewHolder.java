/*
 * An invisible spacer cell that ignores touches and sizes itself from its SpaceItem along the
 * list's axis.
 */
package ly.img.android.pesdk.ui.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Keep;

import ly.img.android.pesdk.ui.adapter.ViewHolderAdapter;

import app.options.SpaceItem;

@Keep
public class SpaceFillViewHolder extends ViewHolderAdapter.BaseViewHolder<SpaceItem, Void> {


  @Keep
  public SpaceFillViewHolder(View view) {
    super(view);
    receiveTouches = false;
  }

  @Override
  protected void bindData(SpaceItem item) {
    // In a vertical layout the size becomes the height with full width; for example, size 24 gives
    // MATCH_PARENT by 24. Otherwise it becomes the width with full height.
    int size = item.getSize();
    if (isInVerticalLayout) {
      itemView.setLayoutParams(
          new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
      );
    } else {
      itemView.setLayoutParams(
          new RelativeLayout.LayoutParams(size, ViewGroup.LayoutParams.MATCH_PARENT)
      );
    }
  }

  @Override
  public void setSelectedState(boolean selected) {
  }
}
