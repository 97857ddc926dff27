/*
 * Activity contract for picking an album cover: it shows cover contents, reports the chosen cover
 * id, handles back and applies daily-group changes.
 */
package app.albums2;

import app.base.items.ContentsState;
import app.base.view.ActivityView;

import com.elmera.app.ui.main.photos.holder.DailyDataHolder;

public interface SelectAlbumCoverView extends ActivityView {
    void showCover(ContentsState state);

    int getCoverId();

    void onBackPressed();

    void showDailyHolder(DailyDataHolder.DailyUpdateChange update);
}
