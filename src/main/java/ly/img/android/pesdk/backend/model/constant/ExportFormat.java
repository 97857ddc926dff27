/*
 * Limits export choices to automatic, JPEG and PNG, each tied to the ExportFileType that supplies
 * its MIME type and file extension.
 */
package ly.img.android.pesdk.backend.model.constant;

/**
 * Image export formats.
 */
public enum ExportFormat {
    AUTO(ExportFileType.AUTO),
    JPEG(ExportFileType.IMAGE_JPEG),
    PNG(ExportFileType.IMAGE_PNG);

    private final ExportFileType exportFormat;

    ExportFormat(ExportFileType exportFormat) {
        this.exportFormat = exportFormat;
    }

    public final ExportFileType getExportFormat() {
        return exportFormat;
    }
}
