/*
 * Shows the browse screen as a grid of square tiles: memories, daily picks, people, locations,
 * time machine, videos, cameras and favorites. initViews runs the injector, sizes the tiles and
 * binds the layout. Attaching to the window attaches the GalleryPresenter and requests a refresh;
 * the presenter then fills each tile through the GalleryView callbacks, and detaching releases it.
 * The header's user filter is driven by onCountUpdated and the user picker dialog, whose choice
 * updates the title and asks MainActivity to refresh. The open methods start content lists, either
 * from a QueryParams filter or through startActivityForResult.
 */
package com.elmera.app.ui.main.browse;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.elmera.android.R;
import com.elmera.app.ui.MonumentApplication;
import com.elmera.app.ui.contents.ContentsActivity;
import com.elmera.app.ui.main.MainActivity;
import com.elmera.app.ui.main.browse.cameras.CameraListActivity;
import com.elmera.app.ui.main.browse.deleted.RecentlyDeletedActivity;
import com.elmera.app.ui.main.browse.map.MapActivity;
import com.elmera.app.ui.main.browse.persons.PersonsActivity;
import com.elmera.app.ui.main.browse.recent.RecentActivity;
import com.elmera.app.ui.main.browse.search.SearchActivity;
import com.elmera.app.ui.main.browse.surprise.SurpriseActivity;
import com.elmera.app.ui.main.browse.timemachine.TimeMachineActivity;
import com.elmera.app.ui.main.photos.users.UsersToDisplayDialog;
import com.elmera.commons.database.model.Camera;
import com.elmera.commons.database.model.Content;
import com.elmera.commons.database.model.Person;
import com.elmera.commons.database.model.TimeMachineItem;
import com.elmera.commons.model.content.ContentTypeHelper;

import app.base.items.QueryParams;
import app.base.view.BaseFrameView;
import app.databinding.BaseBrowseBinding;
import format.TimeMachineSubtitleFormatter;
import app.util.ContentCountFormatter;
import app.util.CurrentUser;
import app.util.NumberFormatter;
import app.util.StatusBarUtils;

import ui.gallery.GalleryPresenter;
import ui.gallery.GalleryView;
import app.gallery.GalleryViewState;

import java.util.Collections;
import java.util.List;

public class BrowseView extends BaseFrameView<BaseBrowseBinding> implements GalleryView {

    /**
     * Set by the injector in initViews; package-private so BrowseViewFields can assign it.
     */
    GalleryPresenter browsePresenter;

    GalleryViewState headerState;

    /**
     * Cached in initViews, so the show methods that read it depend on initViews having run.
     */
    private Resources resources;

    public BrowseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Both sides take the same width, and requestLayout makes the new size take effect.
     */
    private void setSquareSize(View view, int width) {
        view.getLayoutParams().height = width;
        view.getLayoutParams().width = width;
        view.requestLayout();
    }

    private void onSearchClick(View v) {
        SearchActivity.launch(getContext());
    }

    @Override
    public void onCountUpdated(int users) {
        // the user filter is only offered when there is more than one user
        if (users > 1) {
            // The title follows the users currently chosen for display, and tapping the button
            // opens the picker.
            updateUserFilterTitle(CurrentUser.getUsersToDisplay());
            binding.switchBinding.usersButton.setOnClickListener(this::onUsersButtonClick);
        }
        else {
            // With one user or none, the button stops responding and the loading flag is lowered.
            headerState.loading.set(false);
            binding.switchBinding.usersButton.setOnClickListener(null);
        }
    }

    private void onUsersButtonClick(View v) {
        showUserPicker();
    }

    /**
     * The daily picks tile is emptied before the reload, so it does not keep the old picks.
     * Nothing happens while the presenter has no view attached.
     */
    public void onTimeMachineClosed() {
        if (browsePresenter.isViewAttached()) {
            binding.dailyPicks.setContent(Collections.emptyList());
            browsePresenter.loadDailyPicks(CurrentUser.getUsersToDisplay());
        }
    }

    /**
     * The dialog is shown through the host activity's support fragment manager, under the dialog's
     * own tag.
     */
    private void showUserPicker() {
        UsersToDisplayDialog dialog = UsersToDisplayDialog.newInstance();
        dialog.setSelectionCallback(this::onUsersSelected);
        dialog.show(getActivity().getSupportFragmentManager(), UsersToDisplayDialog.TAG);
    }

    /**
     * Casts the host to MainActivity, so this view has to be hosted there.
     */
    private void onUsersSelected(Integer[] users) {
        updateUserFilterTitle(users);
        ((MainActivity)getActivity()).refreshContent();
    }

    /**
     * Fewer than two users shows a name: for example, a single id shows current_user_to_display
     * with that user's name, and nothing changes if the name is empty. Three ids instead show
     * generic_number_of_person_with_arrow with 3. Both paths raise the loading flag.
     */
    private void updateUserFilterTitle(Integer[] usersToDisplay) {
        if (usersToDisplay.length < 2) {
            String titleText = browsePresenter.getUserName(usersToDisplay);
            if (!TextUtils.isEmpty(titleText)) {
                headerState.loading.set(true);
                headerState.title.set(getContext().getString(R.string.current_user_to_display, titleText));
            }
            return;
        }

        headerState.loading.set(true);
        headerState.title.set(getContext().getString(R.string.generic_number_of_person_with_arrow, usersToDisplay.length));
    }

    @Override
    public void initViews() {
        // Injection comes first because browsePresenter and headerState are used further down.
        MonumentApplication.getInstance().getAppComponent().viewInjector().injectBrowseView(this);

        resources = getContext().getResources();
        int contentMargin = resources.getDimensionPixelSize(R.dimen.browse_view_item_distance_half);
        // two square tiles per row with margins on both sides and between them
        int size = (StatusBarUtils.getDisplayMetrics(getActivity()).widthPixels - contentMargin * 3) / 2;

        // With a 1080 px wide display and a 24 px half distance, each tile is (1080 − 72) / 2 =
        // 504 px square. Integer division drops any odd pixel.
        setSquareSize(binding.memories, size);
        setSquareSize(binding.dailyPicks, size);
        setSquareSize(binding.people, size);
        setSquareSize(binding.locations, size);
        setSquareSize(binding.timeMachine, size);
        setSquareSize(binding.videos, size);
        setSquareSize(binding.cameras, size);
        setSquareSize(binding.favorites, size);

        binding.setView(this);
        // Gives the layout the activity classes its tiles refer to.
        binding.setTimeMachineActivity(TimeMachineActivity.class);
        binding.setRecentActivity(RecentActivity.class);
        binding.setMapActivity(MapActivity.class);
        binding.setPersonsActivity(PersonsActivity.class);
        binding.setCamerasActivity(CameraListActivity.class);
        binding.setRecentlyDeletedActivity(RecentlyDeletedActivity.class);

        binding.switchBinding.setState(headerState);
        binding.switchBinding.searchButton.setOnClickListener(this::onSearchClick);
    }

    @Override
    public void showMemories(List<Content> memories, int totalCount) {
        // The subtitle is built from the total count, not from the size of the list shown.
        binding.memories.setSubtitle(ContentCountFormatter.getContentsLabel(getContext(), totalCount, 3000));
        binding.memories.setContent(memories);
    }

    @Override
    public void showDailyPicks(List<Content> dailyPicks) {
        binding.dailyPicks.setContent(dailyPicks);
    }

    @Override
    public void showFavorites(List<Content> favorites) {
        // Favorites take their count from the list size.
        binding.favorites.setSubtitle(ContentCountFormatter.getContentsCountText(getContext(), favorites.size()));
        binding.favorites.setContent(favorites);
    }

    @Override
    public void showVideos(List<Content> videos) {
        int size = videos.size();

        // An empty list shows no_video; otherwise the summary is built from the list size.
        String label = (size == 0)
                ? resources.getString(R.string.no_video)
                : ContentCountFormatter.getItemsSummary(getContext(), 0, size);

        binding.videos.setSubtitle(label);
        binding.videos.setContent(videos);
    }

    @Override
    public void showCounts(int favorites, int videosCount) {
        binding.setFavoritesCount(favorites);
        binding.setVideosCount(videosCount);
    }

    @Override
    public void showTimeMachine(List<TimeMachineItem> timeMachineItems) {
        binding.timeMachine.setTimeMachineItemSubtitleFormatter(new TimeMachineSubtitleFormatter(getContext(), timeMachineItems));
        binding.timeMachine.setItems(timeMachineItems);
    }

    @Override
    public void showCameras(List<Camera> cameras) {
        final int count = cameras.size();

        final String strCount = NumberFormatter.formatNumber(getContext(), count);
        // Zero cameras show generic_no_items. Otherwise the plural form is picked from the raw
        // count and filled with the formatted count; for example, 1 selects the singular form.
        String summary = (count == 0) ? resources.getString(R.string.generic_no_items)
                : resources.getQuantityString(R.plurals.cameras, count, strCount);

        binding.cameras.setSubtitle(summary);
        binding.cameras.setDataSource(cameras);
    }

    @Override
    public void showPeople(List<Person> personList) {
        int count = personList.size();

        String countStr = NumberFormatter.formatNumber(getContext(), count);
        // Same rule as cameras: zero shows the no-people text, and any other count picks the faces
        // plural form.
        String summary = (count == 0) ? resources.getString(R.string.full_screen_photo_info_no_people)
                : resources.getQuantityString(R.plurals.faces, count, countStr);
        binding.people.setSubtitle(summary);
        binding.people.setContent(personList);
    }

    @Override
    public void showLocationContent(List<Content> contents, int count) {
        String strCount = NumberFormatter.formatNumber(getContext(), count);
        // The label uses the count passed in, which can differ from contents.size().
        String label = (count == 0) ? resources.getString(R.string.no_location) : resources.getQuantityString(R.plurals.quantity_locations, count, strCount);

        binding.locations.setSubtitle(label);
        binding.locations.setContent(contents);
    }

    public void openFavorites() {
        final String title = getContext().getString(R.string.browse_favorites_title);
        QueryParams queryParams = new QueryParams(title);
        // Lists only items whose isFavorite is true, with the favorites slideshow type.
        queryParams.equalToBoolean("isFavorite", true);
        queryParams.setSlideshowType("favorites");
        ContentsActivity.start(getContext(), queryParams);
    }

    /**
     * Each id callback refreshes one tile: a removed item refreshes favorites, an added item
     * refreshes locations, a changed thumbnail refreshes time machine, a favorite change refreshes
     * memories, and a user content change refreshes videos.
     */
    @Override
    public void onContentRemoved(int id) {
        binding.favorites.refreshImage(id);
    }

    @Override
    public void onContentAdded(int id) {
        binding.locations.refreshImage(id);
    }

    @Override
    public void onThumbnailChanged(int id) {
        binding.timeMachine.refreshItem(id);
    }

    @Override
    public void onFavoriteChanged(int id) {
        binding.memories.refreshImage(id);
    }

    public void openVideos() {
        final String title = getContext().getString(R.string.generic_videos);
        QueryParams queryParams = new QueryParams(title);
        // Lists items whose type is in VIDEO_TYPES.
        queryParams.inIntArray("type", ContentTypeHelper.VIDEO_TYPES);
        queryParams.setSlideshowType("videos");
        ContentsActivity.start(getContext(), queryParams);
    }

    @Override
    public void onUserContentChanged(int id) {
        binding.videos.refreshImage(id);
    }

    public void refreshBrowse() {
        browsePresenter.refresh();
        browsePresenter.loadUsers();
        // The status banner is shown only while the presenter reports a valid session.
        binding.statusBanner.setVisibility(browsePresenter.isSessionValid() ? VISIBLE : GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The view is attached before the refresh so the results have a view to reach.
        browsePresenter.attachView(this);
        refreshBrowse();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Guards against a presenter that was never injected.
        if (browsePresenter != null) {
            browsePresenter.detachView();
        }
    }

    public void openSurprise() {
        // The result for request code 5000 goes to the host activity's onActivityResult, not to
        // this view.
        getActivity().startActivityForResult(new Intent(getContext(), SurpriseActivity.class), 5000);
    }

    @Override
    public int getLayout() {
        return R.layout.view_browse;
    }
}
