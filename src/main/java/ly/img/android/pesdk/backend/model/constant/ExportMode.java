package ly.img.android.pesdk.backend.model.constant;

/**
 * The possible methods for exporting
 */
public enum ExportMode {
    /**
     * Always export the image.
     */
    EXPORT_ALWAYS,

    /**
     * Export the image only if there is any change to the source.
     */
    EXPORT_IF_NECESSARY,

    /**
     * Save only the settings list.
     */
    EXPORT_ONLY_SETTINGS_LIST
}
