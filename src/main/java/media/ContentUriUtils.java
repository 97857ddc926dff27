/*
 * buildUri chooses the external video or images collection by type and appends the media id.
 * getContentUri derives that type from a MIME string. exists opens the URI read-only and closes it
 * at once to test access.
 */
package media;

import android.content.ContentUris;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The phone's own copy of a content: its MediaStore URI from the media id, and whether it can still
 * be opened. Content type 2 is a video; the photo types (1, 5) are images.
 */
public final class ContentUriUtils {

    private ContentUriUtils() {
    }

    public static Uri buildUri(long mediaId, int type) {
        final Uri collection = type == 2
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        return ContentUris.withAppendedId(collection, mediaId);
    }

    public static Uri getContentUri(long mediaId, String mimeType) {
        // Only a MIME type starting with "video/" maps to type 2; null or anything else, such as
        // "image/jpeg", maps to 1 and so to the images collection.
        return buildUri(mediaId, mimeType != null && mimeType.startsWith("video/") ? 2 : 1);
    }

    /**
     * True when the URI opens for reading; a deleted file or a missing permission gives false.
     */
    public static boolean exists(Uri uri, Context context) {
        if (uri == null) {
            return false;
        }
        // try-with-resources closes the descriptor straight away; a null descriptor is allowed
        // there and gives false.
        try (AssetFileDescriptor descriptor = context.getContentResolver().openAssetFileDescriptor(uri, "r")) {
            return descriptor != null;
        } catch (Exception e) {
            return false;
        }
    }
}
