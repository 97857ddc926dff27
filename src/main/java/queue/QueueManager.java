/*
 * Each public method wraps its API call in a Supplier and passes it to send. send checks the
 * connection, then builds the call, runs it on the io scheduler and reports on the main thread.
 * Every result handler first checks that a view is still attached, so a response arriving after
 * the screen has left is dropped. Nothing is retried: a missing connection or an API error goes to
 * the view once.
 */
package queue;

import com.elmera.commons.model.album.AlbumCreateRequest;
import com.elmera.commons.model.album.ModifyAlbumRequest;
import com.elmera.commons.model.album.folder.CreateFolderRequest;
import com.elmera.commons.model.album.folder.ModifyFolderRequest;

import java.util.List;
import java.util.function.Supplier;

import app.base.view.BasePresenter;
import app.network.error.ApiError;
import app.network.error.ErrorCallback;
import app.util.MonumentApiClient;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends the album and folder requests of the title screen to the device: create an album with the
 * picked contents, create a folder, or rename either.
 */
public class QueueManager extends BasePresenter<QueueView> {
    private final MonumentApiClient apiClient;

    public QueueManager(MonumentApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Because send receives null as the name here, success is reported through onAlbumCreated and
     * not through onTitleSaved.
     */
    public void createAlbum(String name, List<Integer> contentIds, int folderId) {
        send(() -> apiClient.getAddressStore().getAlbumApi().createAlbum(new AlbumCreateRequest()
                .setName(name).setCids(contentIds).setFolderId(folderId)), null);
    }

    public void renameAlbum(String name, int albumId) {
        // Only the name is set on the request; its other three arguments are null.
        send(() -> apiClient.getAddressStore().getAlbumApi()
                .modifyAlbum(albumId, new ModifyAlbumRequest(name, null, null, null)), name);
    }

    public void createFolder(String name, int parentId) {
        // The new folder is created under parentId, and its name is handed back on success like a
        // rename.
        send(() -> apiClient.getAddressStore().getFolderApi()
                .createFolder(new CreateFolderRequest(name, parentId, null)), name);
    }

    public void renameFolder(String name, int folderId) {
        send(() -> apiClient.getAddressStore().getFolderApi()
                .modifyFolder(folderId, new ModifyFolderRequest(name, null)), name);
    }

    /**
     * A null name marks the album creation; any other request hands the saved name back. The
     * request is built only once connected (its address is known then).
     */
    private void send(Supplier<Completable> request, String name) {
        // Without a connection the Supplier is never called, so no request is built, and the view,
        // if attached, shows the no-connection message.
        if (!apiClient.isConnected()) {
            if (isViewAttached()) getView().showNoConnection();
            return;
        }
        // request.get() runs here, on the calling thread; only subscribing and the network work
        // move to the io scheduler.
        addDisposable(request.get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorCallback() {
                    @Override
                    public void onSuccess() {
                        // The device has already accepted the request by now; only the screen
                        // update is skipped when no view is attached.
                        if (!isViewAttached()) return;
                        if (name == null) getView().onAlbumCreated();
                        else getView().onTitleSaved(name);
                    }

                    @Override
                    public void onApiError(ApiError error) {
                        if (isViewAttached()) getView().showResult(error);
                    }
                }));
    }
}
