/*
 * Injects a presenter by writing it directly into the activity's presenter field.
 */
package app.sdcard;

import com.elmera.app.ui.main.settings.sdcards.offline.OfflineSdCardActivity;

public final class OfflineSdCardBinder {
	public static void setPresenter(OfflineSdCardActivity target, SdCardPresenter presenter) {
		target.presenter = presenter;
	}


}
