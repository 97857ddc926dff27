/*
 * Reports a layout state as empty only when both its current item count and its pre-layout item
 * count are zero.
 */
package app.recycler2;

import layout.LayoutState;

public class RecyclerStateUtils {
  public static boolean isEmpty(LayoutState state) {
    return state.getItemCount() == 0 && state.getPreLayoutItemCount() == 0;
  }
}
