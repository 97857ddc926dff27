package ly.img.android.pesdk.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A minimal implementation for a {@link RecyclerView.Adapter} which will not display anything inside.
 */
public class NullRecyclerAdapter extends RecyclerView.Adapter {
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int position) {
    // No ViewHolder is ever bound, because getItemCount returns 0. The group is passed as the
    // holder's item view.
    return new RecyclerView.ViewHolder(group) {
      @Override
      public String toString() {
        return "null";
      }
    };
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

  }

  @Override
  public int getItemCount() {
    return 0;
  }
}
