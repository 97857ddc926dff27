/*
 * Keeps the chosen filter asset and its intensity as two delegated state properties, each reverted
 * as a primitive and tagged with its own event key. Reads and writes of the private vars go
 * through those delegates, so a change to the filter or intensity reaches the base settings
 * machinery. Attaching to a handler stores a history entry, and a parcel rebuilds the object
 * through CREATOR.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import filter.model.FilterAsset
import ly.img.android.Category
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler

open class FilterSettings : ImglySettings {
  constructor() : super()

  protected constructor(parcel: Parcel) : super(parcel)

  private val filterValueProperty =
    ImglySettings.StateDelegate(
      defaultValue = FilterAsset.NONE,
      valueType = FilterAsset::class.java,
      revertStrategy =
        RevertStrategy.PRIMITIVE,
      ignoredByEquals = true,
      arrayOf("FilterSettings.FILTER"),
      null, null, null, null, null)
  /**
   * Starts as FilterAsset.NONE until setFilter assigns another asset.
   */
  private var filterValue by filterValueProperty

  override fun attachToHandler(stateHandler: StateHandler) {
    super.attachToHandler(stateHandler)
    // Runs after super.attachToHandler, so the history entry is saved only once this object is
    // attached.
    saveStateToHistory()
  }

  /**
   * A filter element that is applied to an image.
   */
  fun getFilter(): FilterAsset = filterValue

  /**
   * Whether this can be reverted follows hasFeature for Category.FILTER.
   */
  final override fun isRevertible(): Boolean = hasFeature(Category.FILTER)

  private val filterIntensityProperty =
    ImglySettings.StateDelegate(
      defaultValue = 1f,
      valueType = Float::class.javaObjectType,
      revertStrategy =
        RevertStrategy.PRIMITIVE,
      ignoredByEquals = true,
      arrayOf("FilterSettings.INTENSITY"),
      null, null, null, null, null)
  private var filterIntensityValue by filterIntensityProperty

  /**
   * The interpolation factor between filter input and output.
   */
  fun getFilterIntensity(): Float = filterIntensityValue

  fun setFilter(value: FilterAsset) {
    this.filterValue = value
  }

  /**
   * Set the filterIntensity of the filter.
   *
   * @param intensity The intensity of the filter in a range from 0.0f to 1.0f
   */
  fun setFilterIntensity(intensity: Float) {
    // Clamps before storing: 1.4f becomes 1f and -0.2f becomes 0f, so the stored intensity stays
    // within 0..1.
    this.filterIntensityValue =
        intensity.coerceIn(0f..1f)
  }

  @Throws(CloneNotSupportedException::class)
  override fun clone(): Any = super.clone()

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<FilterSettings> = object : Parcelable
      .Creator<FilterSettings> {
      override fun createFromParcel(source: Parcel): FilterSettings = FilterSettings(source)

      override fun newArray(size: Int): Array<FilterSettings?> = arrayOfNulls(size)
    }
  }
}
