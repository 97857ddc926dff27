package app.recycler2;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerPostUtils {
  /** Posts a runnable to the given layout manager that runs two follow-up calls on it. */
  public static void runAfterLayout(RecyclerView.LayoutManager layoutManager) {
    // Both follow-up calls run inside one runnable, so they always run together and in this order.
    layoutManager.postOnAnimation(new Runnable() {
      @Override public void run() {
        layoutManager.requestLayout();
        layoutManager.requestSimpleAnimationsInNextLayout();
      }
    });
  }
}
