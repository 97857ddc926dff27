/*
 * Save settings for photo exports that add an EXIF mode and a JPEG quality to the inherited output
 * settings. Callers choose the format through an ImageExportFormat, whose exportFormat value goes
 * into the inherited exportFormat setting. CREATOR rebuilds instances by passing a Parcel to the
 * constructor, and the default null Parcel gives fresh settings.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import exif.DefaultExifMode
import exif.ExifMode
import ly.img.android.pesdk.backend.model.constant.ImageExportFormat
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

open class PhotoEditorSaveSettings(parcel: Parcel? = null) :
  SaveSettings(parcel) {
  val exifMode: ExifMode by ImglySettings.ValueImp<ExifMode>(DefaultExifMode(), ExifMode::class.java, RevertStrategy.NONE, true, arrayOf(), null, null, null, null, null)

  /**
   * Defaults to a quality of 80 unless it is set elsewhere.
   */
  val jpegQuality: Int by ImglySettings.ValueImp(80, Int::class.javaObjectType, RevertStrategy.NONE, true, arrayOf("AbstractSaveSettings.JPEG_QUALITY"), null, null, null, null, null)

  @Throws(CloneNotSupportedException::class)
  public override fun clone(): Any {
    return super.clone()
  }

  fun setImageExportFormat(imageExportFormat: ImageExportFormat) {
    // Only the enum's exportFormat value is kept, and SaveSettings makes the exportFormat setter
    // protected, so this is the public way to change it.
    this.exportFormat = imageExportFormat.exportFormat
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PhotoEditorSaveSettings> =
            object : Parcelable.Creator<PhotoEditorSaveSettings> {
              override fun createFromParcel(source: Parcel): PhotoEditorSaveSettings {
                return PhotoEditorSaveSettings(source)
              }

              // Parcelable.Creator requires an array of nulls of the requested size.
              override fun newArray(size: Int): Array<PhotoEditorSaveSettings?> {
                return arrayOfNulls(size)
              }
            }
  }
}
