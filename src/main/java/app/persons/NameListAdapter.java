/*
 * Shows a list of names as data-bound rows and tracks one selected row. Clicking a row stores its
 * position, writes the clicked name into the shared header view model's search query, and rebinds
 * every row. The list passed in is held by reference, not copied.
 */
package app.persons;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemVolumeFolderBinding;
import app.util2.CollectionUtils;

import java.util.List;

public class NameListAdapter extends RecyclerView.Adapter<NameListAdapter.NameViewHolder> {

    private final List<String> names;
    /**
     * Minus one means no row is selected, since no adapter position equals it in onBindViewHolder.
     */
    private int selectedPosition = -1;
    private final HeaderViewModel viewModel;

    public NameListAdapter(List<String> names, HeaderViewModel viewModel) {
        this.names = names;
        this.viewModel = viewModel;
    }

    @Override
    public NameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemVolumeFolderBinding binding = ItemVolumeFolderBinding.inflate(layoutInflater, parent, false);

        return new NameViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(NameViewHolder holder, int position) {
        String name = names.get(position);
        holder.bind(name, position == selectedPosition);
    }


    @Override
    public int getItemCount() {
        return CollectionUtils.size(names);
    }

    class NameViewHolder extends RecyclerView.ViewHolder {

        private final ItemVolumeFolderBinding binding;

        public NameViewHolder(ItemVolumeFolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(String name, boolean selected) {
            binding.setVolumeName(name);
            binding.setSelected(selected);
            // The listener is set again on every bind and reads the position only at click time,
            // because a holder can be reused for a different row.
            binding.getRoot().setOnClickListener(view -> onItemClick(view));
            binding.executePendingBindings();
        }

        private void onItemClick(View view) {
            int position = getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = position;
            viewModel.searchQuery.set(names.get(selectedPosition));
            // A full refresh is needed because the previously selected row must also rebind to
            // clear its selected state.
            notifyDataSetChanged();
        }
    }
}
