/*
 * View contract driven by the daily photos presenter. It shows photos, page info, daily data,
 * loading, empty, adding and error states, and supplies the selected photo ids read at attach.
 */
package app.content;

import com.elmera.app.ui.main.photos.holder.DailyDataHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.base.view.ActivityView;

import app.gallery.list.GalleryItem;

public interface DailyPhotosScreen extends ActivityView {
    void showPhotos(List<GalleryItem> photos);

    Set<Integer> getSelectedIds();

    void showPageInfo(int currentPage, int totalPages);

    void hideLoading();

    void showEmptyState();

    void showErrorMessage();

    void showAddingPhotos();

    void onBackPressed();

    void showDailyData(DailyDataHolder.DailyUpdateChange photoUpdateChange);

    void showSelectedPhotos(ArrayList<Integer> selectedIds);
}
