package filter.model

import android.os.Parcel
import android.os.Parcelable
import config.Config

/**
 * Base asset for filters, identified by its id.
 */
open class FilterAsset : Config {
  interface FilterAssetVariant

  /**
   * True if this asset implements [FilterAssetVariant].
   */
  val isScalable: Boolean get() = this is FilterAssetVariant

  private val subItems = mutableListOf<Any?>()

  protected constructor(id: String) : super(id)
  protected constructor(source: Parcel) : super(source)


  /**
   * Subclasses here also return FilterAsset, so all variants share one config class.
   */
  override val configClass: Class<out Config> get() = FilterAsset::class.java

  /**
   * Base defaults are min 1 and max 0; DuoToneFilter overrides both.
   */
  /** The intensity the filter starts with. */
  open val defaultIntensity: Float get() = 1f

  /** Where the intensity slider counts as neutral. */
  open val neutralStartPoint: Float get() = 0f

  /** Whether the filter has an intensity to set (the variants do). */
  fun hasIntensity(): Boolean = isScalable

  open val minScale: Float get() = 1f
  open val maxScale: Float get() = 0f


  override fun describeContents(): Int {
    return 0
  }

  /**
   * Writes only the base Config state; subclasses append their own fields after calling this.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    super.writeToParcel(dest, flags)
  }


  companion object {
    /**
     * Shared instance created once with a fixed id.
     */
    @JvmField
    val NONE = FilterAsset("imgly_filter_none")

    @JvmField
    @Suppress("unused")
    val CREATOR: Parcelable.Creator<FilterAsset> = object : Parcelable.Creator<FilterAsset> {
      // Restores only the base state that writeToParcel wrote.
      override fun createFromParcel(source: Parcel) = FilterAsset(source)

      override fun newArray(size: Int): Array<FilterAsset?> = arrayOfNulls(size)
    }
  }
}
