package ly.img.android.pesdk.backend.model.constant;

import ly.img.android.MediaType;

/**
 * File formats that this library can export.
 */
public enum ExportFileType {
    /**
     * No fixed format.
     */
    AUTO(MediaType.UNKNOWN, "", ""),

    /**
     * The JPEG Format will export an image as "*.jpg"
     */
    IMAGE_JPEG(MediaType.IMAGE, "image/jpeg", ".jpg"),

    /**
     * The PNG Format will export the image as "*.png"
     */
    IMAGE_PNG(MediaType.IMAGE, "image/png", ".png"),

    /**
     * A h264 encoded video.
     */
    VIDEO_MP4(MediaType.VIDEO, "video/avc", ".mp4"),

    /**
     * A vp8 encoded video.
     */
    VIDEO_VP8(MediaType.VIDEO, "video/x-vnd.on2.vp8", ".webm");

    /**
     * AUTO carries MediaType.UNKNOWN with an empty mime type and extension. Callers should check
     * for AUTO before using these values to build a file name.
     */
    private final MediaType type;

    /**
     * The video entries use codec mime types ("video/avc", the vp8 type) rather than container
     * types, while the extension names the container.
     */
    private final String mimeType;
    private final String fileExtension;

    ExportFileType(MediaType type, String mimeType, String fileExtension) {
        this.type = type;
        this.mimeType = mimeType;
        this.fileExtension = fileExtension;
    }

    public final String getFileExtension() {
        return fileExtension;
    }

    public final String getMimeType() {
        return mimeType;
    }

    public final MediaType getType() {
        return type;
    }
}
