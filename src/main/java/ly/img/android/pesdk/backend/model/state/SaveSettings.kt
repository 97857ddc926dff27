/*
 * Base export settings shared by the save settings subclasses: where the output goes (folder,
 * name, URI), how it is exported (mode, format) and what kind of target it is. Each value is a
 * delegated ImglySettings property. The output type starts as TEMP and changes to USER_URI only
 * through setUserOutputUri, which also stores the URI. The companion holds a locale and a replacer
 * that turns date patterns in angle brackets into the current date.
 */
package ly.img.android.pesdk.backend.model.state

import android.net.Uri
import android.os.Parcel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ly.img.android.pesdk.backend.model.constant.ExportFormat
import ly.img.android.pesdk.backend.model.constant.ExportMode as OutputMode
import ly.img.android.pesdk.backend.model.constant.OutputTarget as OutputType
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

abstract class SaveSettings(parcel: Parcel? = null) : ImglySettings(parcel) {
  val outputFolder: String? by ImglySettings.ValueImp(null, String::class.java, RevertStrategy.NONE, true, arrayOf(), null, null, null, null, null)

  val outputName: String? by ImglySettings.ValueImp(null, String::class.java, RevertStrategy.NONE, true, arrayOf(), null, null, null, null, null)

  var outputUri: Uri? by ImglySettings.ValueImp(null, Uri::class.java, RevertStrategy.NONE, true, arrayOf("AbstractSaveSettings.OUTPUT_URI"), null, null, null, null, null)
    private set

  val outputMode: OutputMode by ImglySettings.ValueImp(OutputMode.EXPORT_ALWAYS, OutputMode::class.java, RevertStrategy.NONE, true, arrayOf(), null, null, null, null, null)

  /**
   * Read-only view of outputTypeValue, which only setUserOutputUri changes in this class.
   */
  val outputType: OutputType
    get() = outputTypeValue

  /**
   * Indicates the wanted export format.
   */
  var exportFormat: ExportFormat by ImglySettings.ValueImp(ExportFormat.AUTO, ExportFormat::class.java, RevertStrategy.NONE, true, arrayOf(), null, null, null, null, null)
    protected set

  private var outputTypeValue: OutputType by ImglySettings.ValueImp(OutputType.TEMP, OutputType::class.java, RevertStrategy.NONE, true, arrayOf(), null, null, null, null, null)

  fun setUserOutputUri(outputUri: Uri) {
    // The type and the URI are set together here, and outputUri has a private setter, so this is
    // the only public way to point the output at a caller's URI.
    outputTypeValue = OutputType.USER_URI
    this.outputUri = outputUri
  }

  /** Told when the export of the edit is written. */
  var callback: SaveCallback? = null

  interface SaveCallback {
    fun saveEdit()
  }

  /**
   * Always reports non-empty, whatever values are stored.
   */
  override fun isEmpty(): Boolean {
    return false
  }

  @Throws(CloneNotSupportedException::class)
  public override fun clone(): Any {
    return super.clone()
  }

  companion object {
    /**
     * Locale used to format the date patterns in replacer; it defaults to US and cannot be set
     * from outside.
     */
    var locale: Locale = Locale.US
      private set

    // Replaces every <pattern> in a name with the current date formatted by that pattern
    var replacer: (String) -> String = {
      Regex("[<]([^<]*)[>]")
              .replace(it) { match ->
                if (match.groupValues.size > 1) {
                  // For a name like "img_<yyyyMMdd>", the text between the brackets is used as a
                  // SimpleDateFormat pattern in the companion locale, and the bracketed part
                  // becomes the current date. A pattern that SimpleDateFormat rejects makes its
                  // constructor throw IllegalArgumentException.
                  val sdf = SimpleDateFormat(match.groupValues[1], locale)
                  sdf.format(Date())
                } else {
                  ""
                }
              }
    }
      private set
  }

}
