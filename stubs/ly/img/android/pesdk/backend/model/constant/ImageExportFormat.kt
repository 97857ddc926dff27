// Stand-in for the photo editor SDK's image export formats of the save settings.
package ly.img.android.pesdk.backend.model.constant

enum class ImageExportFormat(val exportFormat: ExportFormat) {
    AUTO(ExportFormat.AUTO),
    JPEG(ExportFormat.JPEG),
    PNG(ExportFormat.PNG),
}
