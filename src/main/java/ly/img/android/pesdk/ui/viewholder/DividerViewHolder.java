/*
 * An inert cell for divider rows: binding and selection do nothing, so the row shows only its
 * inflated view.
 */
package ly.img.android.pesdk.ui.viewholder;

import android.view.View;

import androidx.annotation.Keep;

import ly.img.android.pesdk.ui.adapter.ViewHolderAdapter;

@Keep
public class DividerViewHolder extends ViewHolderAdapter.BaseViewHolder<Object, Void> {

  @Keep
  public DividerViewHolder(View view) {
    super(view);
  }

  @Override
  protected void bindData(Object item) {}

  @Override
  public void setSelectedState(boolean selected) {}

}
