/*
 * Shows alert dialogs in a host activity for a fixed set of storage-related event types, and
 * offers checks for three progress event types. The host is held weakly, so dispatching after it
 * is collected, or while it is finishing, does nothing.
 */
package dialog;

import android.os.Messenger;

import androidx.fragment.app.FragmentActivity;

import com.elmera.commons.model.events.Event;

import java.lang.ref.WeakReference;

public class EventDispatcher<T extends FragmentActivity> {
	private final WeakReference<T> hostRef;

	public EventDispatcher(T act) {
		this.hostRef = new WeakReference<>(act);
	}

	private boolean isStorageEvent(Event event) {
		final String type = event.getType();
		// Ten event types qualify; putting the constant first in equals keeps a null type from
		// throwing and treats it as non-storage.
		return "UnknownVolumePlugged".equals(type)
				|| "UnknownSDCardInserted".equals(type)
				|| "FirmwareUpdate".equals(type)
				|| "ExFATWarning".equals(type)
				|| "BackupVolumeError".equals(type)
				|| "SDCardReadError".equals(type)
				|| "VolumeReadError".equals(type)
				|| "VolumeMigrationFinished".equals(type)
				|| "ConnectionStatus".equals(type)
				|| "MonumentMigrationFinished".equals(type);
	}

	public void dispatch(Event event, Messenger messenger) {
		T act = hostRef.get();
		if (act == null || act.isFinishing())
			return;

		// Events of any other type produce no dialog.
		if (isStorageEvent(event))
			EventDialogFactory.newAlertDialog(act, event, messenger).showIn(act);
	}

	public boolean isContentProgress(Event event) {
		return "ContentProcessProgressUpdate".equals(event.getType());
	}

	public boolean isSlideshowProgress(Event event) {
		return "SlideshowProgress".equals(event.getType());
	}

	public boolean isFaceMigrationProgress(Event event) {
		return "FaceMigrationV3ProgressUpdate".equals(event.getType());
	}
}
