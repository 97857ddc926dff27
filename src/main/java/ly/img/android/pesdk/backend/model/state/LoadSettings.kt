package ly.img.android.pesdk.backend.model.state

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

/**
 * Settings that store the image source.
 */
open class LoadSettings : ImglySettings {

  constructor() : super()

  protected constructor(parcel: Parcel) : super(parcel)

  /**
   * The source is compared in equals, unlike the filter values, so settings with different sources
   * differ.
   */
  private val sourceProperty = ImglySettings.StateDelegate<Uri?>(
      defaultValue = null,
      valueType = Uri::class.java,
      revertStrategy = RevertStrategy.PRIMITIVE,
      ignoredByEquals = false,
      arrayOf("LoadSettings.SOURCE"),
      null, null, null, null, null
  )
  private var source by sourceProperty

  fun getSourceUri(): Uri? = source

  /**
   * @param newSource Set the image source Uri.
   */
  fun setSourceUri(newSource: Uri?) {
    source = newSource
  }

  /**
   * Always reports non-empty, even with a null source.
   */
  override fun isEmpty(): Boolean = false

  @Throws(CloneNotSupportedException::class)
  public override fun clone(): Any = super.clone()

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<LoadSettings> = object : Parcelable.Creator<LoadSettings> {
      override fun createFromParcel(source: Parcel): LoadSettings {
        return LoadSettings(source)
      }

      override fun newArray(size: Int): kotlin.Array<LoadSettings?> {
        return kotlin.arrayOfNulls(size)
      }
    }


    /**
     * Builds a composition video Uri.
     *
     * @param width  the video width in pixels.
     * @param height the video height in pixels.
     * @param framesPerSecond the video frame rate in frames per second.
     */
    fun buildCompositionVideoUri(
        width: Int,
        height: Int,
        framesPerSecond: Int
    ): Uri = Uri.parse("VESDK://composition_video?width=$width&height=$height&fps=$framesPerSecond")
  }
}
