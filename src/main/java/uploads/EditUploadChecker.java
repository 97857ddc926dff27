/*
 * Checks and drains a Realm-backed queue of edit uploads keyed by content id. upload reads the
 * edited JPEG and the edit state file from FilePaths and sends both in one multipart request. It
 * waits for the request to finish and only then deletes the queue row, in a transaction of its
 * own.
 */
package uploads;

import android.util.Base64;

import com.elmera.commons.database.model.ContentEditUpload;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.GZIPOutputStream;

import app.util.FilePaths;
import app.util.MonumentApiClient;
import io.realm.Realm;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The queue of saved photo edits that still have to reach the device: one ContentEditUpload row
 * per content, uploaded with the edited image and its edit JSON.
 */
public class EditUploadChecker {
    private final MonumentApiClient apiClient;
    private final FilePaths filePaths;

    public EditUploadChecker(final MonumentApiClient apiClient, final FilePaths filePaths) {
        this.apiClient = apiClient;
        this.filePaths = filePaths;
    }

    /**
     * Whether an upload is already queued for the content.
     */
    public boolean hasUpload(final int contentId) {
        // Each call opens a Realm for the calling thread and closes it before returning.
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(ContentEditUpload.class).equalTo("content_id", contentId).findFirst() != null;
        }
    }

    /**
     * Sends the edited file and the edits (Base64 of the gzipped edit JSON, the form the device
     * returns them in) and removes the content from the queue.
     */
    public void upload(final int contentId) throws IOException {
        final File file = filePaths.getEditedFile(contentId);
        final MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/jpeg"), file));
        final RequestBody edits = RequestBody.create(MediaType.parse("text/plain"),
                encodeEdits(filePaths.getEditStateFile(contentId)));
        // blockingAwait holds the calling thread until the request ends and throws its failure, so
        // a failed upload leaves the row queued.
        apiClient.getAddressStore().getService().uploadContentEdits(contentId, part, edits).blockingAwait();
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                final ContentEditUpload upload = r.where(ContentEditUpload.class).equalTo("content_id", contentId).findFirst();
                // If no row is found, for instance when none was queued, nothing is deleted.
                if (upload != null) {
                    upload.deleteFromRealm();
                }
            });
        }
    }

    private static String encodeEdits(final File editState) throws IOException {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The stream is closed before the bytes are read, which writes the gzip trailer; reading
        // inside the try would give an incomplete archive.
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(Files.readAllBytes(editState.toPath()));
        }
        // NO_WRAP keeps the text on one line, without the line breaks Base64 would otherwise
        // insert every 76 characters.
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }
}
