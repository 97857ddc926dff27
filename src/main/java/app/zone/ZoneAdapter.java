/*
 * Shows a list of FolderItem rows in a RecyclerView through data binding, giving each row its item
 * as the view model and the shared ActionHandler as the icon view model. The adapter keeps the
 * list reference it was given, so item count and binding follow that list's current contents.
 */
package app.zone;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elmera.android.R;

import java.util.List;

import app.databinding.ItemZoneBinding;

import actions.ActionHandler;

public class ZoneAdapter extends RecyclerView.Adapter<ZoneAdapter.ZoneViewHolder> {

	private final List<FolderItem> zones;
	private final ActionHandler<FolderItem> callback;

	public ZoneAdapter(List<FolderItem> zones, ActionHandler<FolderItem> callback) {
		this.zones = zones;
		this.callback = callback;
	}

	@Override
	public void onBindViewHolder(ZoneViewHolder holder, int position) {

		final FolderItem zone = zones.get(position);
		// The same callback instance is bound to every row, so each row's actions go to one
		// handler.
		holder.bind(zone, callback);
	}

	@NonNull
	@Override
	public ZoneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// attachToRoot is false because RecyclerView adds the row view to its parent itself.
		final ItemZoneBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_zone, parent, false);

		return new ZoneViewHolder(binding);
	}

	@Override
	public int getItemCount() {
		return zones.size();
	}

	static class ZoneViewHolder extends RecyclerView.ViewHolder{

		final ItemZoneBinding binding;

		public ZoneViewHolder(ItemZoneBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}

		public void bind(FolderItem zone, ActionHandler<FolderItem> callback) {
			binding.setViewModel(zone);
			binding.setIconViewModel(callback);
			// Forces bindings to apply now instead of on the next frame, so a recycled row is not
			// measured or drawn with the previous item's data.
			binding.executePendingBindings();
		}
	}
}
