/*
 * Data-binding observable holding a loading flag that starts false, and a selected-id array stored
 * and returned by reference, null until set.
 */
package app.binding;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;

public final class SelectionViewModel extends BaseObservable
{
	public ObservableBoolean loading = new ObservableBoolean(false);

	private Integer[] selectedIds;

	public Integer[] getSelectedIds()
	{
		return selectedIds;
	}

	public void setSelectedIds(Integer[] selectedIds)
	{
		this.selectedIds = selectedIds;
	}

}
