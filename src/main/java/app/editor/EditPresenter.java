/*
 * Drives one content item's screen: it prepares the photo editor by downloading the original image
 * and any saved edits off the main thread, stores the editor's output and queues its upload,
 * reverts edits, and sends favorite, delete, archive, restore, gallery-removal and TV display
 * requests to the API service. Results come back to the attached view on the main thread. The
 * contentId and albumId fields are shared state that many methods read, so they must be set before
 * editing, reverting or checking permissions. contentId is set by setContentId, by attachView and
 * by displayOnTv. Background work opens and closes its own default Realm, while the query helpers
 * use the presenter's getRealm().
 */
package app.editor;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;

import app.base.items.ContentItem;
import app.base.view.RealmPresenter;
import app.config.UserStatus;
import app.filecache.FileCache;
import app.image.ContentDownloadRequest;
import app.image.ImageDownloaderProvider;
import app.network.error.ApiError;
import app.network.error.ErrorCallback;
import app.network.error.ResultCallback;
import app.options.PlainOption;
import app.util.AlbumAccess;
import app.util.BitmapUtils;
import app.util.ContentDeleter;
import app.util.CurrentUser;
import app.util.DeletePermissions;
import app.util.FilePaths;
import app.util.FileUtils;
import app.util.MonumentApiClient;

import com.elmera.android.R;
import com.elmera.app.ui.MonumentApplication;
import com.elmera.app.upload.editqueue.UploadEditWorker;
import com.elmera.commons.database.model.Content;
import com.elmera.commons.database.model.ContentEditUpload;
import com.elmera.commons.database.model.FaceContent;
import com.elmera.commons.model.content.ContentDeleteResponse;
import com.elmera.commons.model.content.ContentTypeHelper;
import com.elmera.commons.model.content.GetContentEditsResponse;
import com.elmera.commons.model.displaytv.DisplayOnTVRequest;

import crypto.FileEncryptor;

import editing.EditorAction;

import app.util2.FileNameUtils;

import filter.presets.FilterPresets;

import io.realm.Realm;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.EditorSDKResult;
import ly.img.android.pesdk.backend.model.constant.ImageExportFormat;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.model.state.UiConfigFilter;
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu;
import ly.img.android.serializer._3.IMGLYFileReader;
import ly.img.android.serializer._3.IMGLYFileWriter;
import ly.img.android.serializer._3._0._0.PESDKFileReader;
import ly.img.android.serializer._3._0._0.PESDKFileWriter;

import retrofit2.HttpException;

import uploads.EditUploadChecker;

public class EditPresenter extends RealmPresenter<AlbumView> implements GalleryView {
    private final MonumentApiClient apiClient;
    private final ImageDownloaderProvider downloaderProvider;

    /**
     * Runs the blocking editor work (loading a session, saving a result, reverting) on its
     * executor instead of the Rx io scheduler that the plain API calls use.
     */
    private final executors.DefaultExecutorSupplier executorSupplier;

    private final FilePaths filePaths;

    private final UserStatus userStatus;
    private final FileCache fileCache;
    /**
     * Ids favorited on the server while this presenter lives. isFavorite counts them as favorite
     * even though the Realm flag is never set on a successful favorite. A successful unfavorite
     * removes the id again.
     */
    private final Set<Integer> pendingFavorites = new HashSet<>();
    /**
     * The running editor load. It is held so that cancelEditorLoad can dispose it, and it is null
     * when no load has started or after cancelling.
     */
    private ResultCallback<EditorAction> editorObserver;
    private int contentId;
    private int albumId;

    public EditPresenter(final MonumentApiClient client, final executors.DefaultExecutorSupplier executorSupplier,
                         final FilePaths files, final FileCache fileCache, final ImageDownloaderProvider downloader,
                         final UserStatus userStatus) {
        apiClient = client;
        this.executorSupplier = executorSupplier;
        filePaths = files;
        this.fileCache = fileCache;
        downloaderProvider = downloader;
        this.userStatus = userStatus;
    }

    /**
     * Opens its own Realm because it is called on executor threads. It returns an unmanaged copy
     * so the object stays usable after the instance is closed in the finally block, and it returns
     * null when no row has the current contentId.
     */
    private Content loadContent() {
        final Realm realm = Realm.getDefaultInstance();
        try {
            final Content content = realm.where(Content.class).equalTo("id", contentId).findFirst();
            return content == null ? null : realm.copyFromRealm(content);
        } finally {
            realm.close();
        }
    }

    private ContentDownloadRequest buildRequest(final Content item) {
        // The extension is lower-cased with the default locale, so a filename "IMG_1.JPG" yields
        // "jpg". The other request arguments are passed through unchanged.
        final String extension = FileNameUtils.getFileExtension(item.getFilename()).toLowerCase(Locale.getDefault());
        return new ContentDownloadRequest(item.getId(), "fs", 1, false, item.getLocalMediaId(), extension);
    }

    /**
     * Saved edits travel as Base64 text of gzipped JSON: the text is decoded to bytes and
     * gunzipped back to the JSON string. A null input means the item has no edits, and returning
     * null makes createEditor skip reading settings.
     */
    private String decodeEdits(final String encoded) throws IOException {
        if (encoded == null) {
            timber.log.Timber.i("The image doesn't have edits");
            return null;
        }
        return FileUtils.gunzipToString(Base64.decode(encoded, Base64.DEFAULT));
    }

    /**
     * Builds the editor for the current contentId. Output goes to that item's edited-file path as
     * JPEG, the main menu offers only the transform, adjustment and filter tools, and the filter
     * list is replaced with the preset categories.
     */
    private EditorAction createEditor(final File file, final String edits) {
        final File editedFile = filePaths.getEditedFile(contentId);
        final EditorAction editor = new EditorAction(true);
        editor.getSettingsModel(UiConfigFilter.class).replaceFilters(FilterPresets.createCategories());
        final PhotoEditorSaveSettings saveSettings = editor.getSettingsModel(PhotoEditorSaveSettings.class);
        saveSettings.setUserOutputUri(Uri.fromFile(editedFile));
        saveSettings.setImageExportFormat(ImageExportFormat.JPEG);
        editor.getSettingsModel(UiConfigMainMenu.class).setToolList(new PlainOption[]{new PlainOption("imgly_tool_transform", R.string.pesdk_transform_title_name, ImageSource.create(R.drawable.imgly_icon_tool_transform)), new PlainOption("imgly_tool_adjustment", R.string.pesdk_adjustments_title_name, ImageSource.create(R.drawable.imgly_icon_tool_adjust)), new PlainOption("imgly_tool_filter", R.string.pesdk_filter_title_name, ImageSource.create(R.drawable.imgly_icon_tool_filters))});
        final IMGLYFileReader reader = new PESDKFileReader(editor);
        // Edits that fail to parse are only logged, so the editor still opens on the plain
        // original instead of failing the whole load.
        if (edits != null) {
            try {
                reader.readJson(edits);
            } catch (final Exception e) {
                timber.log.Timber.e(e, "Failed to load image edits: %s", edits);
            }
        }
        editor.getSettingsModel(LoadSettings.class).setSourceUri(Uri.fromFile(file));
        return editor;
    }

    /**
     * Runs on the executor through startEditing. It writes the original to the local original-file
     * path, collects the edits JSON by one of two routes, and hands both to createEditor. Any
     * exception thrown here, including the HttpException below, reaches the onApiError callback in
     * startEditing.
     */
    private EditorAction loadEditSession() throws Exception {
        final File file = filePaths.getOriginalFile(contentId);
        final Content content = loadContent();
        // A missing Realm row aborts the load before any download starts.
        if (content == null) throw new Exception("Failed to get content with id=" + contentId);
        String edits = null;
        if (content.getEncryptionKey() != null) {
            // Encrypted originals are decrypted locally; their edits are fetched separately
            final ContentDownloadRequest request = new ContentDownloadRequest(content, "orig", 1);
            final okio.Source source = downloaderProvider.getOriginalImageDownloader().download(request);
            FileEncryptor.writeEncrypted(file, okio.Okio.buffer(source), content.getEncryptionKey());
            // Edits are requested only for items flagged as edited. A null response body leaves
            // edits null, so the editor opens without them.
            if (content.isEdited()) {
                final GetContentEditsResponse editsResponse = apiClient.getAddressStore().getService()
                        .getContentEdits(contentId).execute().body();
                if (editsResponse != null) {
                    edits = editsResponse.getEdits();
                }
            }
        } else {
            // This route fetches the original through the API service, and the edits ride along in
            // the X-Monument-Edits response header. When the header is absent, get returns null
            // and the editor opens without edits.
            final retrofit2.Response<okhttp3.ResponseBody> response = apiClient.getAddressStore().getService().downloadContent(contentId, "orig",
                    "jpeg").execute();
            // The check comes before reading the body, so a failed response never writes a partial
            // or error body into the original file.
            if (!response.isSuccessful()) {
                throw new HttpException(response);
            }
            FileUtils.writeToFile(file, response.body().source());
            edits = response.headers().get("X-Monument-Edits");
        }
        // Both routes end with the raw edits string, which is decoded here. Bad Base64 or gzip
        // data throws and fails the whole load, unlike bad JSON, which createEditor only logs.
        return createEditor(file, decodeEdits(edits));
    }

    /**
     * Order matters here. The editor settings are written to the edit-state file, the edited JPEG
     * is put into the file cache, and a thumbnail is made from it. Only after that is the
     * downloaded original deleted. The returned contentId is passed to onSuccess in
     * persistEditorResult.
     */
    private Integer writeEditedImage(final EditorSDKResult result) throws IOException {
        saveSettingsFile(result.takeSettingsList());
        final File editFile = filePaths.getEditedFile(contentId);
        fileCache.putFile(contentId, editFile);
        writeThumbnail(editFile);
        deleteOriginalFile();
        final EditUploadChecker checker = new EditUploadChecker(
                apiClient, filePaths);
        // A ContentEditUpload row is inserted only when the checker reports no existing upload for
        // this item. The worker is enqueued after the transaction has committed and the Realm is
        // closed.
        if (!checker.hasUpload(contentId)) {
            final Realm realm = Realm.getDefaultInstance();
            try {
                realm.executeTransaction(this::queueUpload);
            } finally {
                realm.close();
            }
            UploadEditWorker.enqueue(MonumentApplication.getInstance());
        }
        // The item is marked edited, downloaded and timestamped whether or not a new upload was
        // queued.
        setDownloadState(contentId, true);
        return contentId;
    }

    /**
     * The server revert runs first and blocks. If it throws, no local file or flag has been
     * touched yet. After it succeeds, the saved edit state is deleted, the image is downloaded
     * again into the file cache, the thumbnail is rebuilt and the item is marked unedited.
     */
    private void revertToOriginal() throws Exception {
        apiClient.getAddressStore().getService().revertEdits(contentId).blockingAwait();
        final Content content = loadContent();
        if (content == null) throw new Exception("Failed to get content with id=" + contentId);
        final File editStateFile = filePaths.getEditStateFile(content.getId());
        editStateFile.delete();
        final ContentDownloadRequest request = buildRequest(content);
        // The replacement image comes from the thumbnails downloader, using the request built from
        // the item's filename extension and local media id.
        final okio.Source source = downloaderProvider.getThumbnailsImageDownloader().download(request);
        final File file = fileCache.putStream(contentId, source);
        writeThumbnail(file);
        setDownloadState(contentId, false);
    }

    /**
     * Opens a short-lived default Realm because callers run on executor threads, and writes the
     * flags in a synchronous transaction.
     */
    private void setDownloadState(final int itemId, final boolean edited) {
        final Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(innerRealm -> markDownloaded(itemId, edited, innerRealm));
        } finally {
            realm.close();
        }
    }

    /**
     * Must run inside a write transaction. It does nothing if the item has no Realm row.
     */
    private static void clearFavoriteFlag(final int itemId, final Realm realm) {
        final Content content = realm.where(Content.class).equalTo("id", itemId).findFirst();
        if (content != null) {
            content.setFavorite(false);
        }
    }

    /**
     * Must run inside a write transaction. downloadedAt is stored as epoch milliseconds, and a
     * missing row is skipped.
     */
    private static void markDownloaded(final int itemId, final boolean edited,
                                       final Realm realm) {
        final Content content = realm.where(Content.class).equalTo("id", itemId).findFirst();
        if (content != null) {
            content.setEdited(edited);
            content.setDownloaded(true);
            content.setDownloadedAt(System.currentTimeMillis());
        }
    }

    private void queueUpload(final Realm realm) {
        realm.insertOrUpdate(new ContentEditUpload(contentId));
    }

    /**
     * The thumbnail is always written to the path for the current contentId, whichever image file
     * is passed in.
     */
    private void writeThumbnail(final File image) throws FileNotFoundException {
        final Bitmap bitmap = BitmapUtils.decodeThumbnail(image);
        final File target = filePaths.getContentThumbnailFile(contentId);
        BitmapUtils.saveBitmapAsJpeg(bitmap, target);
    }

    /**
     * Any existing state file is deleted and recreated so the JSON is written into an empty file.
     * Failures are only logged, so saving the edited image carries on without its edit state.
     */
    private void saveSettingsFile(final SettingsList settingsList) {
        final IMGLYFileWriter writer = new PESDKFileWriter(settingsList);
        final File target = filePaths.getEditStateFile(contentId);
        try {
            if (target.exists()) {
                target.delete();
            }
            target.createNewFile();
            writer.writeJson(target);
        } catch (final Exception e) {
            timber.log.Timber.e(e, "Failed to save file settings");
        }
    }

    public void removeFromGallery(final ContentItem item) {
        // Offline, no request is made. The no-connection message is shown only if a view is
        // attached, and the same guard opens every other network action here.
        if (!apiClient.isConnected()) {
            if (!isViewAttached()) {
                return;
            }
            getView().showNoConnection();
            return;
        }
        // Only the view is updated on success. No Realm row is changed.
        apiClient.getAddressStore().getService().removeFromGallery(Collections.singletonList(item.getId())).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ErrorCallback() {
            @Override
            public void onComplete() {
                if (!isViewAttached()) {
                    return;
                }
                getView().removeContent(item);
            }

            @Override
            public void onApiError(final ApiError error) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showResult(error);
            }
        });
    }

    public int getContentType() {
        // Queries the presenter's Realm, so it must be called on that Realm's thread, and it looks
        // up the current contentId.
        return getRealm().where(Content.class).equalTo("id", contentId).findFirst().getType();
    }

    private void removeFavorite(final int itemId) {
        // Runs on Realm's background thread, so the local flag clears after this call returns.
        getRealm().executeTransactionAsync(realm -> clearFavoriteFlag(itemId, realm));
    }

    @Override
    public void startEditing() {
        if (!apiClient.isConnected()) {
            if (!isViewAttached()) {
                return;
            }
            getView().showNoConnection();
            return;
        }
        if (isViewAttached()) {
            // Progress is shown before the load starts and hidden in both callbacks or by
            // cancelEditorLoad.
            getView().showDownloadProgress();
        }
        // Keeps the subscription so cancelEditorLoad() can cancel a load that is still running.
        // Status 501 is shown as the empty album view rather than as an error.
        editorObserver = io.reactivex.Single.fromCallable(this::loadEditSession).subscribeOn(io.reactivex.schedulers.Schedulers.from(executorSupplier.getExecutor())).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(new ResultCallback<EditorAction>() {
            @Override
            public void onApiError(final ApiError error) {
                timber.log.Timber.d(error.getThrowable(), "Failed to open file");
                if (!isViewAttached()) {
                    return;
                }
                getView().hideDownloadProgress();
                // A 501 status is reported as unsupported content, and every other failure goes
                // through showResult.
                if (error.getStatusCode() == 501) {
                    getView().showUnsupportedContentError();
                } else {
                    getView().showResult(error);
                }
            }

            @Override
            public void onSuccess(final EditorAction editor) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideDownloadProgress();
                getView().openEditor(editor);
            }
        });
    }

    @Override
    public void showDetails() {
        getView().showDetails();
    }

    public void displayCurrentOnTv(final boolean slideshow) {
        // Passes turnOff as false, while startSlideshowOnTv passes true.
        displayOnTv(slideshow, false);
    }

    public UserStatus getUserStatus() {
        return userStatus;
    }

    @Override
    public void displayOnTv(final boolean slideshow, final boolean turnOff) {
        if (!apiClient.isConnected()) {
            if (!isViewAttached()) {
                return;
            }
            getView().showNoConnection();
            return;
        }
        if (!isViewAttached()) {
            return;
        }
        final String animationStyle = getView().getAppearAnimationStyle();
        contentId = getView().getCurrentContentId();
        final DisplayOnTVRequest request = new DisplayOnTVRequest();
        request.setContentId(contentId);
        request.setAppearAnimationStyle(animationStyle);
        request.setNextContentId(getView().getNextContentId());
        request.setPreviousContentId(getView().getPreviousContentId());
        apiClient.getAddressStore().getService().displayOnTv(request).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ErrorCallback() {
            @Override
            public void onComplete() {
                if (!isViewAttached()) {
                    return;
                }
                getView().startTvMode(slideshow);
            }

            @Override
            public void onApiError(final ApiError error) {
                if (!isViewAttached()) {
                    return;
                }
                final Throwable throwable = error.getThrowable();
                // An HTTP 503 here shows the HDMI cable error instead of reporting an error.
                if (throwable instanceof HttpException && ((HttpException) throwable).code() == 503) {
                    getView().showHdmiDisconnectedError();
                } else {
                    getView().showResult(error);
                    // For errors other than 503, TV mode is stopped as well as reported, while a
                    // 503 leaves TV mode as it is.
                    getView().stopTvMode();
                }
            }
        });
    }

    /**
     * The flag picks between two different rules: managing the content within albumId, or being
     * allowed to delete the current item alone.
     */
    public boolean isEditAllowed(final boolean disallowDetailInteraction) {
        if (disallowDetailInteraction) {
            return AlbumAccess.canManageContent(getRealm(), contentId, albumId);
        }
        return DeletePermissions.canDeleteSelection(getRealm(), Collections.singletonList(contentId));
    }

    @Override
    public boolean isSelectionMode() {
        // Returns true exactly when the user status is not active.
        return !userStatus.isActive();
    }

    @Override
    public void toggleFavorite(final int id) {
        if (!apiClient.isConnected()) {
            if (!isViewAttached()) {
                return;
            }
            getView().showNoConnection();
            return;
        }
        if (isViewAttached()) {
            getView().hideFavoriteButton();
        }
        final List<Integer> contentIds = Collections.singletonList(id);
        if (isFavorite(id)) {
            apiClient.getAddressStore().getService().unfavoriteContents(contentIds).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultCallback<okhttp3.ResponseBody>() {
                @Override
                public void onApiError(final ApiError error) {
                    // On failure the view is put back to the state the toggle started from:
                    // favorite for a failed unfavorite, and not favorite for a failed favorite
                    // below.
                    if (!isViewAttached()) {
                        return;
                    }
                    getView().showFavoriteState(id, true);
                    getView().showResult(error);
                }

                @Override
                public void onSuccess(final okhttp3.ResponseBody responseBody) {
                    // pendingFavorites is updated before the attach check, so the favorite state
                    // stays right even when no view is attached.
                    pendingFavorites.remove(id);
                    removeFavorite(id);
                    if (!isViewAttached()) {
                        return;
                    }
                    getView().showFavoriteState(id, false);
                }
            });
        } else {
            apiClient.getAddressStore().getService().favoriteContents(contentIds).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultCallback<okhttp3.ResponseBody>() {
                @Override
                public void onApiError(final ApiError error) {
                    if (!isViewAttached()) {
                        return;
                    }
                    getView().showFavoriteState(id, false);
                    getView().showResult(error);
                }

                @Override
                public void onSuccess(final okhttp3.ResponseBody responseBody) {
                    pendingFavorites.add(id);
                    if (!isViewAttached()) {
                        return;
                    }
                    getView().showFavoriteState(id, true);
                }
            });
        }
    }

    public boolean isEditAllowedForAlbum() {
        return AlbumAccess.canAccessContent(getRealm(),
                contentId);
    }

    public boolean hasFaceTag(final ContentItem item) {
        // The && binds tighter than ||. This is true when a FaceContent row exists for the item,
        // or when a registered user is viewing a photo.
        return getRealm().where(FaceContent.class)
                .equalTo("content_id", item.getId()).findFirst() != null || userStatus.isRegistered() &&
                ContentTypeHelper.isPhoto(item.getType());
    }

    public boolean isFavorite(final int id) {
        final Content content = getRealm().where(Content.class).equalTo("id", id).findFirst();
        // Evaluates as (row exists and is favorite) or pending, so a missing Realm row still
        // counts as favorite while the id is pending.
        return content != null && content.isFavorite() || pendingFavorites.contains(id);
    }

    public boolean isOwnPhoto(final ContentItem item) {
        // The photo-type check runs first, so non-photos skip the Realm query for a row owned by
        // the current user.
        return ContentTypeHelper.isPhoto(item.getType()) && getRealm().where(Content.class)
                .equalTo("id", item.getId()).equalTo("user_id", CurrentUser.getUserId()).findFirst() != null;
    }

    public boolean isPremium() {
        return userStatus.isPending();
    }

    public boolean isOnline() {
        return apiClient.isConnected();
    }

    public boolean canShowDetails(final ContentItem item) {
        // Details are offered only for edited items that are the user's own photos.
        return item.isEdited() && isOwnPhoto(item);
    }

    public boolean canManageAlbumContent() {
        return AlbumAccess.isContentInAlbumAddedByUser(getRealm(), contentId, albumId);
    }

    @Override
    public void showDisplayOnTvDialog() {
        if (isViewAttached()) {
            getView().dismissContentOptions();
            getView().showDisplayOnTvDialog();
        }
    }

    @Override
    public void startSlideshowOnTv() {
        if (isViewAttached()) {
            getView().dismissContentOptions();
        }
        // Called with slideshow and turnOff both true, and dismissing the options does not depend
        // on the result.
        displayOnTv(true, true);
    }

    @Override
    public void confirmRevert() {
        if (isViewAttached()) {
            getView().dismissContentOptions();
            getView().showRevertConfirmation();
        }
    }

    @Override
    public void downloadCurrentContent() {
        if (!isViewAttached()) {
            return;
        }
        getView().dismissContentOptions();
        getView().startContentDownload();
    }

    public void deleteItem(final ContentItem item) {
        if (!apiClient.isConnected()) {
            if (!isViewAttached()) {
                return;
            }
            getView().showNoConnection();
            return;
        }
        final List<Integer> contentIds = Collections.singletonList(item.getId());
        // On success the view drops the item first and then the Realm rows are deleted with the
        // server's deletedAt. Both happen only while a view is attached, because the attach check
        // comes first.
        apiClient.getAddressStore().getService().deleteContents(contentIds).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultCallback<ContentDeleteResponse>() {
            @Override
            public void onSuccess(final ContentDeleteResponse response) {
                if (!isViewAttached()) {
                    return;
                }
                getView().removeContent(item);
                ContentDeleter.deleteContents(getRealm(), contentIds, response.getDeletedAt());
            }

            @Override
            public void onApiError(final ApiError error) {
                if (!isViewAttached()) {
                    return;
                }
                // A response that cannot be parsed as JSON is taken as a completed delete. The
                // rows are deleted locally with a deletedAt of 0 and no error is shown.
                if (error.getErrorType() == ApiError.ErrorType.PARSE_JSON_EXCEPTION) {
                    ContentDeleter.deleteContents(getRealm(), contentIds, 0);
                } else {
                    getView().showResult(error);
                }
            }
        });
    }

    @Override
    public void shareContent() {
        if (!isViewAttached()) {
            return;
        }
        getView().showShareDialog();
    }

    @Override
    public void addToAlbum() {
        if (isViewAttached()) {
            getView().addToAlbum();
        }
    }

    public void persistEditorResult(final EditorSDKResult result) {
        // Saving runs on the executor. The view's edited flag is set to false on failure and true
        // on success.
        io.reactivex.Single.fromCallable(() -> writeEditedImage(result)).subscribeOn(io.reactivex.schedulers.Schedulers.from(executorSupplier.getExecutor())).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultCallback<Integer>() {
            @Override
            public void onApiError(final ApiError error) {
                timber.log.Timber.e(error.getThrowable(), "Failed to save file");
                if (!isViewAttached()) {
                    return;
                }
                getView().setEdited(false);
                getView().showResult(error);
            }

            @Override
            public void onSuccess(final Integer mediaId) {
                if (!isViewAttached()) {
                    return;
                }
                getView().setEdited(true);
            }
        });
    }

    public void restoreItem(final ContentItem item) {
        if (!apiClient.isConnected()) {
            if (!isViewAttached()) {
                return;
            }
            getView().showNoConnection();
            return;
        }
        // Success only removes the item from the view. Realm is left unchanged.
        apiClient.getAddressStore().getService().restoreContents(Collections.singletonList(item.getId())).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ErrorCallback() {
            @Override
            public void onComplete() {
                if (!isViewAttached()) {
                    return;
                }
                getView().removeContent(item);
            }

            @Override
            public void onApiError(final ApiError error) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showResult(error);
            }
        });
    }

    @SuppressLint({"CheckResult"})
    public void archiveItem(final ContentItem item) {
        if (!apiClient.isConnected()) {
            if (!isViewAttached()) {
                return;
            }
            getView().showNoConnection();
            return;
        }
        if (isViewAttached()) {
            getView().showRemovingPhotoMessage();
        }
        // The archive request is scoped to the albumId set through setAlbumId, and the removing
        // message appears before the request is sent.
        apiClient.getAddressStore().getService().archiveContents(albumId, Collections.singletonList(item.getId())).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ErrorCallback() {
            @Override
            public void onApiError(final ApiError error) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showResult(error);
            }

            @Override
            public void onComplete() {
                if (!isViewAttached()) {
                    return;
                }
                getView().removeContent(item);
            }
        });
    }

    /**
     * Deletes the local original for the current contentId. writeEditedImage calls it after the
     * edited file and thumbnail exist.
     */
    public void deleteOriginalFile() {
        final File file = filePaths.getOriginalFile(contentId);
        file.delete();
    }

    public void discardEdits() {
        if (!apiClient.isConnected()) {
            if (!isViewAttached()) {
                return;
            }
            getView().showNoConnection();
            return;
        }
        // The revert runs on the executor and errors arrive as a raw Throwable, so the view gets
        // the exception message instead of an ApiError result.
        io.reactivex.Completable.fromAction(() -> revertToOriginal()).subscribeOn(io.reactivex.schedulers.Schedulers.from(executorSupplier.getExecutor())).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.observers.DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                if (!isViewAttached()) {
                    return;
                }
                getView().setEdited(false);
            }

            @Override
            public void onError(final Throwable e) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showErrorMessage(e.getMessage());
            }
        });
    }

    public void clearHistory() {
        if (!apiClient.isConnected()) {
            if (!isViewAttached()) {
                return;
            }
            getView().showNoConnection();
            return;
        }
        // A successful clear also ends TV mode in the view.
        apiClient.getAddressStore().getService().clearHistory().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ErrorCallback() {
            @Override
            public void onComplete() {
                if (!isViewAttached()) {
                    return;
                }
                getView().stopTvMode();
            }

            @Override
            public void onApiError(final ApiError error) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showResult(error);
            }
        });
    }

    @Override
    public void cancelEditorLoad() {
        if (editorObserver != null) {
            editorObserver.dispose();
            editorObserver = null;
        }
        if (isViewAttached()) {
            getView().hideDownloadProgress();
        }
    }

    /**
     * The album id is used in the access checks and in archiving.
     */
    public void setAlbumId(final int albumId) {
        this.albumId = albumId;
    }

    public void setContentId(final int contentId) {
        // This value holds only until the next attachView or displayOnTv call, since both
        // overwrite it from the view.
        this.contentId = contentId;
    }

    @Override
    public void attachView(final AlbumView view) {
        super.attachView(view);
        // Each attach resets contentId to the view's current item, replacing any value set earlier
        // through setContentId.
        contentId = view.getCurrentContentId();
    }
}
