/*
 * Static MIME checks; isVideo matches by case-sensitive prefix, so "video/mp4" counts and
 * "Video/mp4" does not.
 */
package app.media;

/**
 * Tells media kinds apart by their MIME type.
 */
public final class MimeTypeUtils {
    private MimeTypeUtils() {
    }

    /** True for a "video/..." type; a missing type is not a video. */
    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video/");
    }
}
