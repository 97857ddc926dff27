/*
 * Starts a content download for the ids stored by setContentIds, after checking connectivity and
 * whether a view is attached. requestDownload either starts the service at once with "orig"
 * quality, when any requested id is a Content row of type 2, or asks the view to show options
 * built from thumbnail info. onSizeChanged, the SizeChangeListener callback, turns the chosen
 * option into a quality string and starts the service. setContentIds must be called before either
 * path reaches startDownloadService, because the ids sent to the service come only from that
 * field.
 */
package app.download.ui;

import com.elmera.app.download.ContentDownloadService;
import com.elmera.app.download.ThumbnailInfoLoader;
import com.elmera.commons.database.model.Content;

import app.base.view.RealmPresenter;
import app.share2.SizeChangeListener;
import app.base.items.QueryParams;
import app.preferences.RealmQueries;
import app.util.MonumentApiClient;

import java.util.ArrayList;

public class DownloadPresenter extends RealmPresenter<DownloadView> implements SizeChangeListener {

    private final MonumentApiClient apiClient;
    private int[] contentIds;
    private final RealmQueries contentStore;

    public DownloadPresenter(MonumentApiClient apiClient, RealmQueries contentStore) {
        this.apiClient = apiClient;
        this.contentStore = contentStore;
    }

    /**
     * Counts Content rows whose id is in the given list and whose type equals 2. A single match
     * makes the result true.
     */
    private boolean containsVideo(final ArrayList<Integer> contentIds) {
        QueryParams predicate = new QueryParams();
        predicate.inIntList("id", contentIds);
        predicate.equalToInt("type", 2);
        return contentStore.countIn(getRealm(), Content.class, predicate) > 0;
    }

    @Override
    public void onSizeChanged(final int option) {
        if (!isViewAttached()) {
            return;
        }
        if (apiClient.isConnected()) {
            getView().prepareDownload();
            // Option 0 maps to "fs" and every other value, for example 1, maps to "orig".
            startDownloadService(option == 0 ? "fs" : "orig");
            getView().finish();
        } else {
            getView().showNoConnection();
        }
    }

    public void requestDownload(final ArrayList<Integer> toDownload) {
        if (containsVideo(toDownload)) {
            startDownloadService("orig");
            getView().finish();
            return;
        }
        // The list must be non-empty, since get(0) throws on an empty list. Only the first id's
        // thumbnail info shapes the options.
        ThumbnailInfoLoader.ThumbnailInfo options = ThumbnailInfoLoader.loadThumbnailInfo(toDownload.get(0));
        if (!apiClient.isConnected()) {
            if (!isViewAttached()) {
                return;
            }
            getView().showNoConnection();
        } else if (isViewAttached()) {
            getView().showDownload(options);
        }
    }

    private void startDownloadService(final String quality) {
        ContentDownloadService.start(getView().getActivity(), contentIds, quality);
    }

    public void setContentIds(int[] contentIds) {
        this.contentIds = contentIds;
    }

}
