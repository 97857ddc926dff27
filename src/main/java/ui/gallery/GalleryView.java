/*
 * Declares the callbacks GalleryPresenter uses to fill the browse tab's tiles, along with
 * per-content change notifications keyed by content id.
 */
package ui.gallery;

import com.elmera.commons.database.model.Camera;
import com.elmera.commons.database.model.Content;
import com.elmera.commons.database.model.Person;
import com.elmera.commons.database.model.TimeMachineItem;

import java.util.List;

import app.base.view.BaseView;

/**
 * The browse tab: one tile each for the recent contents, the daily picks, favourites, videos, the
 * time machine, cameras, people and places.
 */
public interface GalleryView extends BaseView {
    /** How many users' contents the library holds. */
    void onCountUpdated(int users);

    /**
     * memories holds at most one tile's worth of contents, while totalCount is the size of the
     * whole set.
     */
    void showMemories(List<Content> memories, int totalCount);

    void showDailyPicks(List<Content> dailyPicks);

    void showFavorites(List<Content> favorites);

    void showVideos(List<Content> videos);

    /**
     * Totals of all favourites and all videos, not just the ones shown.
     */
    void showCounts(int favorites, int videosCount);

    void showTimeMachine(List<TimeMachineItem> timeMachineItems);

    void showCameras(List<Camera> cameras);

    void showPeople(List<Person> personList);

    /**
     * count is the number of distinct locations.
     */
    void showLocationContent(List<Content> contents, int count);

    void onContentRemoved(int id);

    void onContentAdded(int id);

    void onThumbnailChanged(int id);

    void onFavoriteChanged(int id);

    void onUserContentChanged(int id);
}
