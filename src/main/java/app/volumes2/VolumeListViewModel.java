/*
 * Holds the volume list state for data binding: an observable list, a public loading flag, a
 * refreshing flag and the volume selected for the detail screen. Each change to the list calls
 * notifyChange so that bound views redraw.
 */
package app.volumes2;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import com.elmera.commons.database.model.Volume;

import java.util.List;

public class VolumeListViewModel extends BaseObservable {
	
	public final ObservableBoolean            loading = new ObservableBoolean(false);
	private      Volume         selectedVolume;
	private final ObservableList<Volume>  volumes = new ObservableArrayList<>();
	private boolean             refreshing;
	
	
	
	public VolumeListViewModel() {
		refreshing = false;
	}
	
	
	public void removeVolume(Volume volume) {
		volumes.remove(volume);
		notifyChange();
	}
	
	
	public void setVolumes(List<Volume> list) {
		// Clears before adding, so passing the list returned by getVolumes would leave it empty.
		volumes.clear();
		volumes.addAll(list);
		notifyChange();
	}
	
	
	/**
	 * Replaces the first volume with the same id in place; if none matches, nothing changes and
	 * nothing is notified.
	 */
	public void updateVolume(Volume selectedVolume) {
		for (int i = 0; i < volumes.size(); i++) {
			if (volumes.get(i).getId() == selectedVolume.getId()) {
				volumes.set(i, selectedVolume);
				notifyChange();
				break;
			}
		}
	}
	
	public Volume getSelectedVolume() {
		return selectedVolume;
	}
	
	public ObservableList<Volume> getVolumes() {
		return volumes;
	}
	
	public boolean isRefreshing() {
		return refreshing;
	}
	
	
	/**
	 * Package-private, so only code in this package, such as the presenter, sets the selection.
	 */
	void setSelectedVolume(Volume selectedVolume) {
		this.selectedVolume = selectedVolume;
	}
	
	public void setRefreshing(boolean refreshing) {
		this.refreshing = refreshing;
	}
	
}
