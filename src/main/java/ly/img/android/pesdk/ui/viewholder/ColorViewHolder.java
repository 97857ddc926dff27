/*
 * A list cell for a colour option that shows its title and colour swatch. While selected, it takes
 * live values from the shared ColorPipetteState. A click selects the cell and reports the item
 * click. Selection is tracked on contentHolder and gates the pipette updates, which
 * ColorViewHolderHandler triggers. Only SizedColorOption items receive the pipette colour and
 * position.
 */
package ly.img.android.pesdk.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import resources.WidgetIds;
import ly.img.android.pesdk.backend.model.state.ColorPipetteState;
import ly.img.android.pesdk.ui.adapter.ViewHolderAdapter;

import app.options.ColorOption;
import app.options.SizedColorOption;

@Keep
public class ColorViewHolder extends ViewHolderAdapter.BaseViewHolder<ColorOption, Void> implements View.OnClickListener {
  private final TextView textView;
  private final View colorView;
  private final View itemOptionIcon;
  public final View contentHolder;
  private ColorPipetteState colorPipetteState;
  private ColorOption currentItem;

  @Keep
  public ColorViewHolder(View view) {
    super(view);
    // Fetched once per holder, and every later pipette read uses this same state model.
    colorPipetteState = getStateHandler().getStateModel(ColorPipetteState.class);

    textView = view.findViewById(WidgetIds.TEXT_VIEW);
    colorView = view.findViewById(WidgetIds.COLOR_VIEW);
    contentHolder = view.findViewById(WidgetIds.CONTENT_HOLDER);
    itemOptionIcon = view.findViewById(WidgetIds.ITEM_OPTION_ICON);
    contentHolder.setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    dispatchSelection();
    dispatchOnItemClick();
  }

  /**
   * Three conditions gate the write: the cell is selected, it is attached, and it holds a
   * SizedColorOption. Otherwise the pipette colour is ignored. After writing, dispatchInvalidate
   * requests a redraw.
   */
  protected void onColorValueChanged() {
    if (contentHolder.isSelected()) {
      if (isAttached && currentItem instanceof SizedColorOption) {
        ((SizedColorOption) currentItem).setColorValue(colorPipetteState.getCurrentColor());
        dispatchInvalidate();
      }
    }
  }

  /**
   * Copies the pipette X into width and Y into height under the same three conditions. Unlike the
   * colour path, it does not call dispatchInvalidate.
   */
  protected void onPositionChanged() {
    if (contentHolder.isSelected()) {
      if (isAttached && currentItem instanceof SizedColorOption) {
        SizedColorOption sizedColorOption = (SizedColorOption) currentItem;
        sizedColorOption.setWidth(colorPipetteState.getPositionX());
        sizedColorOption.setHeight(colorPipetteState.getPositionY());
      }
    }
  }

  @Override
  public void setSelectedState(boolean selected) {
    // The option icon may be missing from the layout. When it is present, it is visible only on
    // the selected cell.
    if (itemOptionIcon != null) {
      itemOptionIcon.setVisibility(selected ? View.VISIBLE : View.GONE);
    }
    contentHolder.setSelected(selected);
  }

  @Override
  protected void bindData(ColorOption item) {
    // Stored so that the pipette callbacks know which option to update.
    currentItem = item;
    itemView.setContentDescription(item.getTitle());
    if (textView != null) {
      textView.setText(item.getTitle());
    }
    if (colorView != null) {
      colorView.setBackgroundColor(item.getColor().getColorInt());
    }
  }
}
