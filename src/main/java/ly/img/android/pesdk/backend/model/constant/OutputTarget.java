package ly.img.android.pesdk.backend.model.constant;

/**
 * The possible targets where the exported image can be saved to.
 */
public enum OutputTarget {
    /**
     * Save the image to a temporary file.
     */
    TEMP,

    /**
     * Save the image to the user defined file URI.
     */
    USER_URI,

    /**
     * Save the image to the gallery.
     */
    GALLERY_URI

}
