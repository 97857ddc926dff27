package filter.model

import android.os.Parcel
import android.os.Parcelable
import config.Config

/**
 * The DuoToneFilter asset is responsible for all configs of the duo tone filter.
 *
 * @param id The id of the config
 */
open class DuoToneFilter : FilterAsset, FilterAsset.FilterAssetVariant {

  constructor(id: String, lightColor: Int, darkColor: Int) : super(id) {
    this.lightColor = lightColor
    this.darkColor = darkColor
  }

  /**
   * Reads the light then the dark colour, matching the write order in writeToParcel; changing either side
   * breaks parcel round-trips.
   */
  protected constructor(source: Parcel) : super(source) {
    this.lightColor = source.readInt()
    this.darkColor = source.readInt()
  }

  var lightColor = 0
    private set
  var darkColor = 0
    private set


  /**
   * Min and max scale are both 0.5, so the scale range holds a single value.
   */
  override val minScale: Float
    get() {
      return DEFAULT_MIN_SCALE
    }

  override val maxScale: Float
    get() {
      return DEFAULT_MAX_SCALE
    }

  /**
   * Reports FilterAsset as its config class, the same as the base.
   */
  override val configClass: Class<out Config>
    get() {
      return FilterAsset::class.java
    }

  override fun describeContents(): Int {
    return 0
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || javaClass != other.javaClass) return false
    if (!super.equals(other)) return false
    other as DuoToneFilter
    return lightColor == other.lightColor && darkColor == other.darkColor
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    // Mixes the base hash with the light and dark colour, e.g. base 0, light 2, dark 3 gives
    // (0*31+2)*31+3 = 65.
    result = 31 * result + lightColor
    result = 31 * result + darkColor
    return result
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    super.writeToParcel(dest, flags)
    dest.writeInt(lightColor)
    dest.writeInt(darkColor)
  }


  companion object {
    private val DEFAULT_MIN_SCALE = 0.5f
    private val DEFAULT_MAX_SCALE = 0.5f

    @JvmField
    @Suppress("unused")
    val CREATOR: Parcelable.Creator<DuoToneFilter> = object : Parcelable.Creator<DuoToneFilter> {
      override fun createFromParcel(source: Parcel) = DuoToneFilter(source)
      override fun newArray(size: Int): Array<DuoToneFilter?> {
        return arrayOfNulls(size)
      }
    }
  }
}
