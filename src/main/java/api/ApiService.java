/*
 * Declares every call to the device as a Retrofit interface; the Retrofit instance supplies the
 * base URL, the converters and the RxJava call adapter. The return type decides how a caller gets
 * the reply. Single gives one parsed body, Completable is used where only success matters, and
 * Flowable serves the volume list. Call is used for raw bodies and uploads that the caller runs
 * itself. No path starts with a slash, so each one resolves under the base URL's versioned path.
 */
package api;

import com.elmera.commons.model.account.UpdateAccountRequest;
import com.elmera.commons.model.album.AlbumCreateRequest;
import com.elmera.commons.model.album.ModifyAlbumRequest;
import com.elmera.commons.model.album.ShareAlbumRequest;
import com.elmera.commons.model.album.folder.CreateFolderRequest;
import com.elmera.commons.model.album.folder.ModifyFolderRequest;
import com.elmera.commons.model.album.folder.ShareFolderRequest;
import com.elmera.commons.model.client.CreateClientRequest;
import com.elmera.commons.model.client.CreateClientResponse;
import com.elmera.commons.model.content.ContentDeleteResponse;
import com.elmera.commons.model.content.GetContentEditsResponse;
import com.elmera.commons.model.content.ShareContentRequest;
import com.elmera.commons.model.content.ShareContentResponse;
import com.elmera.commons.model.content.UpdateContentCaptionRequest;
import com.elmera.commons.model.content.UpdateContentRequest;
import com.elmera.commons.model.content.UploadContentResponse;
import com.elmera.commons.model.deviceversion.DeviceVersion;
import com.elmera.commons.model.displaytv.DisplayOnTVRequest;
import com.elmera.commons.model.displaytv.slideshow.SlideshowControlRequest;
import com.elmera.commons.model.displaytv.slideshow.SlideshowRequest;
import com.elmera.commons.model.events.GetEventsResponse;
import com.elmera.commons.model.events.PostEventActionRequest;
import com.elmera.commons.model.face.CreateFaceRequest;
import com.elmera.commons.model.face.CreateFaceResponse;
import com.elmera.commons.model.person.DeleteContentInPersonResponse;
import com.elmera.commons.model.person.PersonCreateRequest;
import com.elmera.commons.model.person.PersonCreateResponse;
import com.elmera.commons.model.person.PersonMergeRequest;
import com.elmera.commons.model.person.PersonUpdateRequest;
import com.elmera.commons.model.settings.GetSettingsResponse;
import com.elmera.commons.model.settings.RemoteAccessRequest;
import com.elmera.commons.model.sharecontents.ShareAllContentsRequest;
import com.elmera.commons.model.table.GetTableResponse;
import com.elmera.commons.model.transaction.Transaction;
import com.elmera.commons.model.users.GetUserResponse;
import com.elmera.commons.model.volumes.GetVolumesResponse;
import com.elmera.commons.model.volumes.ImportFolderRequest;
import com.elmera.commons.model.volumes.VolumeMigrationRequest;

import java.util.List;
import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The device's own HTTP API, relative to the versioned base URL of the device address
 * ("http://&lt;ip&gt;:8200/v1/"). Id lists go in the query as repeated cids, pids or ids; the
 * upload calls name the file by its fingerprint header. Methods that callers reach under two names
 * share one path.
 */
public interface ApiService {

    // Device

    @GET("device/version")
    Single<DeviceVersion> getDeviceVersion();

    /**
     * This sends the same request as getDeviceVersion, and each Single sends its own GET when
     * subscribed.
     */
    @GET("device/version")
    Single<DeviceVersion> getVersion();

    @GET("device/version")
    Single<DeviceVersion> deviceVersion();

    @GET("device/settings")
    Single<GetSettingsResponse> getSettings();

    /**
     * The map becomes the request body, one string pair per setting.
     */
    @PUT("device/settings/resolution")
    Completable setResolution(@Body Map<String, String> resolution);

    /**
     * The reply is read as the same RemoteAccessRequest type that was sent.
     */
    @PUT("device/settings/remote_access")
    Single<RemoteAccessRequest> setRemoteAccess(@Body RemoteAccessRequest request);

    @POST("device/migration/start")
    Completable startMigration();

    @POST("device/migration/finish")
    Completable finishMigration();

    /**
     * This sends a POST and returns the raw body through a Call, which the caller executes and
     * must close.
     */
    @POST("device/logs")
    Call<ResponseBody> getDeviceLogs();

    @GET("events")
    Single<GetEventsResponse> getEvents();

    /**
     * The reply body comes back unparsed, so a subscriber that keeps it must close it.
     */
    @POST("events/action")
    Single<ResponseBody> postEventAction(@Body PostEventActionRequest request);

    // Sync

    @GET("transactions")
    Single<List<Transaction>> getTransactions(@Query("from") long transactionId);

    /**
     * The table name fills the path, while from, limit and fields go in the query. Retrofit leaves
     * out a fields value passed as null.
     */
    @GET("tables/{table}")
    Single<GetTableResponse> getTable(@Path("table") String table, @Query("from") int fromId,
                                      @Query("limit") int limit, @Query("fields") String fields);

    // Clients and users

    @POST("clients")
    Single<CreateClientResponse> createClient(@Body CreateClientRequest request);

    @GET("users")
    Single<GetUserResponse> getDeviceUsers();

    /**
     * A form-encoded PUT in which each map entry becomes one field, so only the keys given are
     * sent.
     */
    @FormUrlEncoded
    @PUT("users/{id}")
    Completable updateUser(@Path("id") int userId, @FieldMap Map<String, String> params);

    /**
     * The user id fills the path, and the raw reply body is handed back for the caller to close.
     */
    @DELETE("users/{id}")
    Single<ResponseBody> deleteUser(@Path("id") int userId);

    /**
     * shareAllContents and unshareAllContents take the same request type and differ only in path.
     */
    @POST("users/share_all")
    Single<ResponseBody> shareAllContents(@Body ShareAllContentsRequest request);

    @POST("users/unshare_all")
    Single<ResponseBody> unshareAllContents(@Body ShareAllContentsRequest request);

    /** A cloud account's plan (reached through the cloud, which stands in for the device there). */
    @PUT("account")
    Single<ResponseBody> updateAccount(@Body UpdateAccountRequest request);

    /**
     * The path takes the id exactly as passed, and the reply is left unparsed.
     */
    @DELETE("account/{id}")
    Single<ResponseBody> deleteAccount(@Path("id") int userId);

    // Contents

    @GET("content/{id}")
    Call<ResponseBody> getContentFile(@Path("id") int contentId, @Query("size") String size,
                                      @Query("format") String format);

    /**
     * This is the same request as getContentFile; a size or format passed as null is dropped from
     * the query.
     */
    @GET("content/{id}")
    Call<ResponseBody> downloadContent(@Path("id") int contentId, @Query("size") String size,
                                       @Query("format") String format);

    /**
     * The image comes back as raw bytes through a Call.
     */
    @GET("persons/{id}/image")
    Call<ResponseBody> getPersonImage(@Path("id") int personId);

    /**
     * The reply is parsed into GetContentEditsResponse but is still run through a Call that the
     * caller executes.
     */
    @GET("content/{id}/edits")
    Call<GetContentEditsResponse> getContentEdits(@Path("id") int contentId);

    /**
     * Sends DELETE to the same edits path that uploadContentEdits writes to with PUT.
     */
    @DELETE("content/{id}/edits")
    Completable revertEdits(@Path("id") int contentId);

    /** Stores an edited photo and its edits (Base64 of the gzipped edit JSON) for the content. */
    @Multipart
    @PUT("content/{id}/edits")
    Completable uploadContentEdits(@Path("id") int contentId, @Part MultipartBody.Part file,
                                   @Part("edits") RequestBody edits);

    /**
     * The request object is sent as a JSON body; addTags and removeTags reuse the same type.
     */
    @PUT("contents")
    Single<ResponseBody> updateContent(@Body UpdateContentRequest request);

    @PUT("contents/caption")
    Single<ResponseBody> updateContentCaption(@Body UpdateContentCaptionRequest request);

    /**
     * Tags are added with POST and removed with DELETE on the same path.
     */
    @POST("contents/tags")
    Single<ResponseBody> addTags(@Body UpdateContentRequest request);

    @HTTP(method = "DELETE", path = "contents/tags", hasBody = true)
    Single<ResponseBody> removeTags(@Body UpdateContentRequest request);

    @POST("contents/share")
    Single<ShareContentResponse> shareContent(@Body ShareContentRequest request);

    /** Moves the contents to the trash; the reply carries the deletion time. */
    @DELETE("contents")
    Single<ContentDeleteResponse> deleteContents(@Query("cids") List<Integer> contentIds);

    /**
     * The ids go in the URL even on a POST: [4, 9] is sent as ?cids=4&cids=9 with no body.
     */
    @POST("trash/restore")
    Completable restoreContents(@Query("cids") List<Integer> contentIds);

    /** Deletes the given contents from the trash for good. */
    @DELETE("trash")
    Completable removeFromGallery(@Query("cids") List<Integer> contentIds);

    /** Empties the trash. */
    @DELETE("trash")
    Completable clearHistory();

    /**
     * This sends the same POST as addFavorites, so either name reaches one endpoint.
     */
    @POST("favorites")
    Single<ResponseBody> favoriteContents(@Query("cids") List<Integer> contentIds);

    @POST("favorites")
    Single<ResponseBody> addFavorites(@Query("cids") List<Integer> contentIds);

    /**
     * This sends the same DELETE as removeFavorites.
     */
    @DELETE("favorites")
    Single<ResponseBody> unfavoriteContents(@Query("cids") List<Integer> contentIds);

    @DELETE("favorites")
    Single<ResponseBody> removeFavorites(@Query("cids") List<Integer> contentIds);

    // TV

    @POST("tv/display")
    Completable displayOnTv(@Body DisplayOnTVRequest request);

    /**
     * POST starts the slideshow, PUT controls it and DELETE stops it, all on one path.
     */
    @POST("tv/slideshow")
    Completable startSlideshow(@Body SlideshowRequest request);

    @PUT("tv/slideshow")
    Completable controlSlideshow(@Body SlideshowControlRequest request);

    /**
     * This sends the same PUT as controlSlideshow with the same request type.
     */
    @PUT("tv/slideshow")
    Completable slideshowControl(@Body SlideshowControlRequest request);

    @DELETE("tv/slideshow")
    Completable stopSlideshow();

    // Albums and folders

    @POST("albums")
    Completable createAlbum(@Body AlbumCreateRequest request);

    /**
     * Folders are created with their own request type, and like albums the reply carries no body.
     */
    @POST("folders")
    Completable createFolder(@Body CreateFolderRequest request);

    /**
     * The album id goes in the path and the changes go in the body.
     */
    @PUT("albums/{id}")
    Completable modifyAlbum(@Path("id") int albumId, @Body ModifyAlbumRequest request);

    @DELETE("albums/{id}")
    Completable deleteAlbum(@Path("id") int albumId);

    @POST("albums/{id}/contents")
    Completable addPhotosToAlbum(@Path("id") int albumId, @Query("cids") List<Integer> contentIds);

    @POST("albums/{id}/contents")
    Completable getPhotoPage(@Path("id") int albumId, @Query("cids") List<Integer> contentIds);

    /**
     * The album id goes in the path and the content ids go as repeated cids in the query.
     */
    @DELETE("albums/{id}/contents")
    Completable removeContents(@Path("id") int albumId, @Query("cids") List<Integer> contentIds);

    @DELETE("albums/{id}/contents")
    Completable archiveContents(@Path("id") int albumId, @Query("cids") List<Integer> contentIds);

    /**
     * Sharing and unsharing take the same ShareAlbumRequest and differ only in path.
     */
    @POST("albums/share")
    Completable shareAlbum(@Body ShareAlbumRequest request);

    @POST("albums/unshare")
    Completable unshareAlbum(@Body ShareAlbumRequest request);

    /**
     * The folder id goes in the path and the changes go in the body, mirroring modifyAlbum.
     */
    @PUT("folders/{id}")
    Completable modifyFolder(@Path("id") int folderId, @Body ModifyFolderRequest request);

    @DELETE("folders/{id}")
    Completable deleteFolder(@Path("id") int folderId);

    @POST("folders/share")
    Completable shareFolder(@Body ShareFolderRequest request);

    /**
     * This sends the same POST as shareFolder.
     */
    @POST("folders/share")
    Completable shareFolders(@Body ShareFolderRequest request);

    /**
     * This takes the same ShareFolderRequest as the share calls.
     */
    @POST("folders/unshare")
    Completable unshareFolder(@Body ShareFolderRequest request);

    // People and faces

    @POST("persons")
    Single<PersonCreateResponse> createPerson(@Body PersonCreateRequest request);

    /**
     * Returns the parsed CreateFaceResponse rather than a raw body.
     */
    @POST("faces")
    Single<CreateFaceResponse> addFace(@Body CreateFaceRequest request);

    @PUT("persons/{id}")
    Single<ResponseBody> updatePerson(@Path("id") int personId, @Body PersonUpdateRequest request);

    /**
     * This is the same PUT on persons as updatePerson, so the id passed is a person id.
     */
    @PUT("persons/{id}")
    Single<ResponseBody> updateFace(@Path("id") int personId, @Body PersonUpdateRequest request);

    @POST("persons/merge")
    Single<ResponseBody> mergePersons(@Body PersonMergeRequest request);

    /**
     * The ids go as repeated pids, for example pids=3&pids=8, and the request has no body.
     */
    @DELETE("persons")
    Single<ResponseBody> deletePersons(@Query("pids") List<Integer> personIds);

    /**
     * The person id goes in the path and the content ids go as repeated cids;
     * removeContentFromPerson sends the same request.
     */
    @DELETE("persons/{id}/contents")
    Single<DeleteContentInPersonResponse> deleteContentInPerson(@Path("id") int personId,
                                                                @Query("cids") List<Integer> contentIds);

    @DELETE("persons/{id}/contents")
    Single<DeleteContentInPersonResponse> removeContentFromPerson(@Path("id") int personId,
                                                                  @Query("cids") List<Integer> contentIds);

    /**
     * Only limit goes in the query, and the reply is parsed into a list of strings.
     */
    @GET("persons/names")
    Single<List<String>> getNames(@Query("limit") int limit);

    // Volumes

    @GET("volumes")
    Flowable<List<GetVolumesResponse>> getVolumes();

    /**
     * This sends a POST with no body, and only success or failure comes back.
     */
    @POST("volumes/refresh")
    Completable refreshVolumes();

    @POST("volumes/{id}/activate")
    Completable activateVolume(@Path("id") int volumeId);

    /**
     * The volume id goes in the path and the import details go in the body.
     */
    @POST("volumes/{id}/import")
    Completable importFolder(@Path("id") int volumeId, @Body ImportFolderRequest request);

    /**
     * The volume id goes in the path and the migration details go in the body.
     */
    @POST("volumes/{id}/migrate")
    Completable migrateVolume(@Path("id") int volumeId, @Body VolumeMigrationRequest request);

    @DELETE("volumes/{id}")
    Completable deleteVolume(@Path("id") int volumeId);

    // Uploads

    /** 200 with the Content-Offset to go on from, or 409 when the file is stored already. */
    @GET("upload")
    Call<ResponseBody> getUploadStatus(@Header("Content-Fingerprint-Encoded") String fingerprint,
                                       @Query("taken_at") int takenAt);

    /**
     * A whole-file upload: the fingerprint header names the file, and the taken time, size and
     * time zone offset each travel as their own multipart part beside it.
     */
    @Multipart
    @POST("upload")
    Call<UploadContentResponse> uploadContent(@Header("Content-Fingerprint-Encoded") String fingerprint,
                                              @Part MultipartBody.Part file,
                                              @Part MultipartBody.Part takenAt,
                                              @Part MultipartBody.Part filesize,
                                              @Part MultipartBody.Part tzo);

    /**
     * All headers come from the map, so the caller supplies the fingerprint and any per-chunk
     * headers. Retrofit rejects a map that holds a null key or value.
     */
    @Multipart
    @POST("upload/chunk")
    Call<UploadContentResponse> uploadChunk(@HeaderMap Map<String, String> headers,
                                            @Part MultipartBody.Part chunk);
}
