package ly.img.android.pesdk.ui.adapter;

import android.os.Parcelable;
import android.view.View;

/**
 * This is a central interface for every listable object.
 */
public interface AdapterItem extends Parcelable {
  /**
   * Adds this item to a given {@link View}.
   *
   * @param view {@link View} to load this item into
   */
  void attachToView(View view);

  /**
   * The holder class that displays this item.
   *
   * @return {@link Class} of the {@link ViewHolderAdapter.BaseViewHolder} connected to this item.
   */
  Class<? extends ViewHolderAdapter.BaseViewHolder> getViewHolderClass();

  /**
   * The layout that shows this item in the named list.
   */
  int getLayout(String layoutName);

  /**
   * Tells if this item is a title rather than an entry.
   */
  default boolean isTitle() {
    return false;
  }

  /**
   * Tells if this item should be seen while attaching it to a view.
   *
   * @return {@code true} if this item is visible and {@code false} otherwise.
   */
  boolean isVisibleItem();

  /**
   * Tells if this item can get selected into a list.
   *
   * @return {@code true} if this item could get selected and {@code false} otherwise.
   */
  default boolean isSelectable() {
    return true;
  }

  /**
   * Set to {@code true} if this item selectable into a list.
   *
   * @param canSelect {@code true} to make this item selectable and {@code false} to revert it.
   */
  void setSelectable(boolean canSelect);
}
