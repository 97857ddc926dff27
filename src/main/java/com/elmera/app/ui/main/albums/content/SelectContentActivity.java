/*
 * Lets the user pick photos of one day for a new album, in a photo grid that starts in selection
 * mode, and then hands the picked ids to the title screen. The presenter is given the day id from
 * the intent and drives the screen through the DailyPhotosScreen callbacks: showPhotos fills the
 * grid, showPageInfo writes the footer, and showSelectedPhotos opens EditTitleActivity. The grid's
 * selection listener keeps the shared observables and status text in step with the selection. An
 * OK result from the title screen, or an empty photo list, closes this screen.
 */
package com.elmera.app.ui.main.albums.content;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import app.base.view.BaseSyncActivity;
import app.base.view.BasePresenter;
import app.content.DailyPhotosPresenterImpl;
import app.content.DailyPhotosScreen;
import app.content.DailyPhotosViewState;
import app.content.PhotosObservables;
import app.databinding.ActivitySelectContentBinding;
import app.databinding.LayoutAlbumHideAddedBinding;
import dagger.android.AndroidInjection;
import app.gallery.list.AsyncListAdapter;
import app.gallery.list.GalleryItem;
import app.preferences.PreferenceStore;
import app.widgets.grid.SelectionListener;
import app.util.ContentCountFormatter;
import app.util.NumberFormatter;
import app.util.PullDownTouchListener;

import com.elmera.android.R;
import com.elmera.app.ui.main.albums.title.EditTitleActivity;
import com.elmera.app.ui.main.photos.holder.DailyDataHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class SelectContentActivity extends BaseSyncActivity<ActivitySelectContentBinding> implements DailyPhotosScreen{

    /**
     * Holds the popup built by showErrorMessage, or null when none is open; hideLoading dismisses
     * it and clears the reference.
     */
    private PopupWindow popupWindow;

    /**
     * Read from the intent, or -1 when absent, and passed unchanged to the title screen.
     */
    private int parentFolderKey;

    /**
     * These dependencies are package-private so SelectContentActivityFields can assign them.
     */
    DailyPhotosPresenterImpl presenter;

    PhotosObservables contentsDataSource;

    DailyPhotosViewState contentsAdapterState;

    PreferenceStore preferenceStore;

    /**
     * The extra keys "id" and "parent_folder_key" must match the ones onCreate reads back.
     */
    public static Intent createIntent(Context context, int dayId, int parentFolderKey) {
        Intent intent = new Intent(context, SelectContentActivity.class);
        intent.putExtra("id", dayId);
        intent.putExtra("parent_folder_key", parentFolderKey);
        return intent;
    }

    public static void start(Context context, int id, int parentFolderKey){
        context.startActivity(createIntent(context, id, parentFolderKey));
    }

    /**
     * Uses -1 for the folder key, the same value onCreate falls back to when the extra is missing.
     */
    public static Intent createIntentForId(Context context, int id) {
        return createIntent(context, id, -1);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fields are injected before super.onCreate, since the base class may use the presenter it
        // gets from getPresenter during creation.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        // A missing day id reads as -1, and the loading flag below is raised only in that case.
        final int dayId = getIntent().getIntExtra("id", -1);
        parentFolderKey = getIntent().getIntExtra("parent_folder_key", -1);
        presenter.setDayId(dayId);

        contentsDataSource.empty.set(false);
        contentsDataSource.loading.set(dayId == -1);

        // The grid starts in selection mode, so taps select items instead of opening them.
        binding.photoGrid.setSelectionMode(true);
        contentsAdapterState.syncEnabled.set(preferenceStore.isAlbumHideAdded());

        binding.contentBinding.setPresenter(this);
        binding.contentBinding.setCallback(presenter);
        binding.contentBinding.setNavigator(contentsDataSource);
        binding.contentBinding.setState(contentsAdapterState);

        // Runs after setDayId and after every binding has been set.
        presenter.refreshSubscriptions();
        // Dragging the grid down moves the whole root layout by the reported offset, which is
        // capped at photo_count_dimen truncated to whole pixels.
        PullDownTouchListener pullDownTouchListener = PullDownTouchListener.createDefault(binding.photoGrid, this::setListTranslationY);
        float offset = getResources().getDimension(R.dimen.photo_count_dimen);
        pullDownTouchListener.setMaxOffset((int) offset);
        binding.photoGrid.setOnTouchListener(pullDownTouchListener);

        // Starts with no selection, which shows the album_add_contents prompt.
        updateSelectedCount(0);

        showPageInfo(presenter.getCurrentPage(), presenter.getTotalPages());
        binding.photoGrid.setOnSelectionStateChangedListener(new SelectionListener() {
            @Override
            public void onSelectionChanged(Collection<Integer> collection) {

                // The flag is true whenever at least one item is selected; for example, selecting
                // three photos sets it to true and the status text to the selected_content string
                // for 3.
                contentsDataSource.empty.set(!collection.isEmpty());

                updateSelectedCount(collection.size());

                // The page summary is written back to the footer only when the last selection is
                // cleared.
                if (collection.isEmpty())
                    showPageInfo(presenter.getCurrentPage(), presenter.getTotalPages());
            }

            @Override
            public void onEditModeChanged(boolean bl) {

            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_select_content;
    }

    private void setListTranslationY(float y) {
        binding.rootLayout.setTranslationY(y);
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }


    /**
     * A count of zero shows the add prompt; any other count is formatted by NumberFormatter and
     * inserted into selected_content.
     */
    public void updateSelectedCount(int count) {
        contentsAdapterState.statusText.set((count == 0)
                ? getString(R.string.album_add_contents)
                : getString(R.string.selected_content, NumberFormatter.formatNumber(this, count)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 20001: the title screen opened from showSelectedPhotos
        if (requestCode == 20001) {
            // Only an OK result closes this screen as well; any other result leaves the grid open.
            if (resultCode == RESULT_OK) {
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void hideLoading() {
        // The null and isShowing checks let hideLoading run more than once without harm.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    public void showPageInfo(int currentPage, int totalPageCount) {
       binding.contentBinding.footerView.setText( ContentCountFormatter.getItemsSummary(this, currentPage, totalPageCount) );
    }

    @Override
    public void showDailyData(DailyDataHolder.DailyUpdateChange updateChange) {
        binding.photoGrid.updateDailyItem(updateChange);
    }

    @Override
    public void showPhotos(List<GalleryItem> photos) {
        // An empty list closes the screen instead of showing an empty grid.
        if (photos.isEmpty()) {
            finish();
        }
        else {
            AsyncListAdapter adapter = binding.photoGrid.getDailyAdapter();
            // When the grid has no adapter yet, the list is not submitted, but the selection is
            // still synced against the new photos.
            if (adapter != null) {
                adapter.suppressNextDiff();
                adapter.submitList(photos);
            }

            binding.photoGrid.syncSelection(photos);
        }
    }

    @Override
    public void showSelectedPhotos(ArrayList<Integer> selectedIds) {
        // Passes id -1, an empty name and isAlbum true, so EditTitleActivity treats the request as
        // a new album built from selectedIds.
        startActivityForResult(EditTitleActivity.createIntent(this, -1, selectedIds, "", parentFolderKey, true),
                20001);
    }

    @Override
    public Set<Integer> getSelectedIds() {
        return binding.photoGrid.getSelectedContentIds();
    }

    @Override
    public void showEmptyState() {
        // Reports OK to the caller before closing.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showAddingPhotos() {
        Toast.makeText(this, R.string.album_adding_photos, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected boolean shouldHideToolbar() {
        return true;
    }

    @Override
    public void showErrorMessage() {
        int endPadding = getResources().getDimensionPixelSize(R.dimen.popup_end_padding);
        int topMargin = getResources().getDimensionPixelSize(R.dimen.popup_top_margin);

        // The popup inflates the hide-added layout, bound to the presenter. It is anchored under
        // iconView and pulled left by popup_end_padding and up by popup_top_margin, with end
        // gravity. It is created focusable.
        LayoutAlbumHideAddedBinding switchBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_album_hide_added, null, false);
        switchBinding.setPresenter(presenter);
        popupWindow = new PopupWindow(switchBinding.getRoot(),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAsDropDown(binding.contentBinding.iconView, -endPadding, -topMargin, Gravity.END);
    }
}
