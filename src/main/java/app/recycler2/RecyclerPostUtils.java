package app.recycler2;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerPostUtils {
  /** Posts a runnable to the given layout manager that runs two follow-up calls on it. */
  public static void runAfterLayout(RecyclerView.p_2 layoutManager) {
    // Both follow-up calls run inside one runnable, so they always run together and in this order.
    layoutManager.o1(new Runnable() {
      @Override public void run() {
        layoutManager.z1();
        layoutManager.A1();
      }
    });
  }
}
