/*
 * Presenter contract for DailyPhotosScreen: toggle sync, read whether sync is allowed, refresh.
 */
package app.content;

import app.base.view.ViewSource;

public interface DailyPhotosPresenter extends ViewSource<DailyPhotosScreen> {
    void setSyncEnabled(boolean isChecked);

    boolean isSyncAllowed();

    void onRefresh();
}
