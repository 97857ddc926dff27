/*
 * Presents a paged list of content items stored in Realm, passing data between a ContentListView
 * and a RecentContentProcessor. Attaching a view starts the processor with this presenter as its
 * listener, and detaching stops it. Each processor callback reaches the view only while a view is
 * attached. The last loaded items and page range are kept in fields for item clicks and the
 * getters. Deleting the selection calls the server API on an I/O thread, then removes the items
 * from Realm on the main thread.
 */
package app.contents;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.elmera.app.ui.main.MainListener;
import com.elmera.commons.model.content.ContentDeleteResponse;

import api.ApiService;

import app.base.items.ContentItem;
import app.base.view.RealmPresenter;
import app.util2.CollectionUtils;
import app.network.error.ApiError;
import app.network.error.ResultCallback;
import actions.ActionHandler;
import app.util.ContentDeleter;
import app.util.ContentSelection;
import app.util.DeletePermissions;
import app.util.MonumentApiClient;

import java.util.ArrayList;
import java.util.List;

public class ContentListPresenter extends RealmPresenter<ContentListView>
        implements ActionHandler<ContentItem>, MainListener, ContentListListener {
    /**
     * Supplies the connection state and the ApiService used for deletion.
     */
    @NonNull private final MonumentApiClient session;
    @NonNull private final RecentContentProcessor processor;
    /**
     * Starts empty so onItemClick and getContents never see null before the first load; each load
     * replaces the reference with the list passed in.
     */
    @NonNull private List<ContentItem> contents = new ArrayList<>();
    private int pageOffset;
    private int pageSize;

    public ContentListPresenter(@NonNull RecentContentProcessor processor,
                                @NonNull MonumentApiClient session) {
        this.processor = processor;
        this.session = session;
    }

    @Override public void onRefreshRequested() {
        if (!isViewAttached()) return;
        getView().setSelectedIds(CollectionUtils.toIntegerArray(getView().getSelectedIds()));
    }

    @Override
    public void onContentsLoaded(List<ContentItem> contentItems,
                                 List<ContentListItem> contentListItems,
                                 int pageOffset, int pageSize) {
        // The fields are stored even when no view is attached, so the latest page is still known
        // when a view attaches later.
        this.contents = contentItems;
        this.pageOffset = pageOffset;
        this.pageSize = pageSize;
        if (isViewAttached()) {
            getView().showPageRange(pageOffset, pageSize);
            getView().setContents(contentListItems);
        }
    }

    @Override
    public void onDataChanged() {
        if (isViewAttached()) {
            getView().showEmptyState();
            getView().finishSelection();
        }
    }

    @Override public void onScrollToTop() {
        if (!isViewAttached()) return;
        List<Integer> selectedIds = getView().getSelectedIds();
        int totalCount = selectedIds.size();
        // An empty selection skips the Realm query, and no count is shown for it.
        if (!selectedIds.isEmpty()
                && ContentSelection.containsOwnedContentForDelete(getRealm(), selectedIds))
            getView().showSelectedCount(totalCount);
    }

    @Override public void onContentChanged(int index, ContentItem item) {
        if (isViewAttached()) getView().onContentChanged(index, item);
    }

    @Override public void detachView() {
        // The view is detached before the processor stops, so a callback arriving in between is
        // dropped by the isViewAttached checks.
        super.detachView();
        processor.stop();
    }

    @Override public void onSelectionCleared() {
        if (isViewAttached()) {
            getView().showShareDialog();
            getView().finishSelection();
        }
    }

    @Override public void onPhotoSelected() {
        if (!isViewAttached()) return;
        getView().showLoading();
        getView().finishSelection();
    }

    @Override public void attachView(ContentListView view) {
        // The view is attached before the processor starts, so the first callbacks can already
        // reach it.
        super.attachView(view);
        processor.start(this);
    }

    /**
     * Delete the selected contents on the server and then locally.
     */
    @SuppressLint("CheckResult")
    public void deleteSelectedContents() {
        // With no connection, no request is sent and Realm is left unchanged; the message is shown
        // only if a view is attached.
        if (!session.isConnected()) {
            if (!isViewAttached()) return;
            getView().showNoConnection();
            return;
        }
        // The ids are read once, so both API callbacks delete locally exactly the ids that were
        // sent to the server.
        final List<Integer> selectedIds = getView().getSelectedIds();
        ApiService service = session.getAddressStore().getApi();
        // The request runs on the io scheduler and its result is delivered on the Android main
        // thread, where the view and Realm calls below run.
        service.deleteContents(selectedIds)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new ResultCallback<ContentDeleteResponse>() {
                @Override public void onApiError(ApiError error) {
                    if (!isViewAttached()) return;
                    // No delete time can be read in this case, so 0 is passed as deletedAt. Any
                    // other error type is shown to the user, and nothing is deleted locally.
                    if (error.getErrorType() == ApiError.ErrorType.PARSE_JSON_EXCEPTION) {
                        // On a JSON parse error the contents are still deleted locally:
                        deleteContentsLocally(selectedIds, 0);
                    } else {
                        getView().showResult(error);
                    }
                }

                @Override public void onSuccess(ContentDeleteResponse deleteResponse) {
                    if (!isViewAttached()) return;
                    getView().finishSelection();
                    // The server's deletedAt value is passed on to the local delete.
                    deleteContentsLocally(selectedIds, deleteResponse.getDeletedAt());
                }
            });
    }

    /**
     * Both delete paths end here. deletedAt is the server's value after a success and 0 after a
     * JSON parse error.
     */
    private void deleteContentsLocally(List<Integer> selectedIds, int deletedAt) {
        ContentDeleter.deleteContents(getRealm(), selectedIds, deletedAt);
    }

    /**
     * Check whether the selected contents can be shared.
     */
    public boolean canShareSelected() {
        final List<Integer> selectedIds = getView().getSelectedIds();
        return ContentSelection.containsOwnedContentForDelete(getRealm(), selectedIds);
    }

    /**
     * Check whether the user can delete the contents they have selected.
     *
     * @return True if the user can delete all selected contents, false if they cannot.
     */
    public boolean canDeleteSelected() {
        final List<Integer> selectedIds = getView().getSelectedIds();
        return DeletePermissions.canDeleteSelection(getRealm(), selectedIds);
    }

    @Override public void onItemClick(ContentItem item) {
        if (!isViewAttached()) return;
        // indexOf returns -1 when the item is not in the last loaded list, and that -1 is passed
        // to the view unchanged.
        getView().openContent(contents, contents.indexOf(item));
    }

    @Override public boolean onItemLongClick(ContentItem item) {
        // Long clicks are not handled here, so this always returns false.
        return false;
    }

    @NonNull public List<ContentItem> getContents() {
        return contents;
    }

    public int getPageOffset() {
        return pageOffset;
    }

    public int getPageSize() {
        return pageSize;
    }
}
