/*
 * The view contract for showing a list of storage volumes, with a separate loading state.
 */
package app.sdcard;

import app.base.view.ActivityView;
import com.elmera.commons.database.model.Volume;

import java.util.List;

public interface SdCardView
		extends ActivityView {
	void showLoading();

	void showVolumes(List<? extends Volume> volumes);
}
