/*
 * Screen callbacks for showing an alarm from a PendingIntent, plus error, loading and empty
 * states.
 */
package app.reminders;

import android.app.PendingIntent;

import app.base.view.ActivityView;

public interface FreeSpaceView extends ActivityView {
    void showAlarm(PendingIntent pendingIntent);

    void showError();

    void showLoading();

    void showEmpty();

    void hideLoading();
}
