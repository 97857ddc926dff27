/*
 * Presenter contract, typed by ViewSource to FreeSpaceView, with start and cancel calls.
 */
package app.reminders;

import app.base.view.ViewSource;

public interface FreeSpacePresenter extends ViewSource<FreeSpaceView>  {
    void onStart();

    void cancel();
}
