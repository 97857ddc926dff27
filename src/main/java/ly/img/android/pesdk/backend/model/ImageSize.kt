/*
 * Holds an image size plus rotation and bitmap config. realWidth and realHeight keep the given
 * dimensions, and width and height are swapped for quarter-turn rotations. Parcel reading and
 * writing use one fixed field order. Equality and hashing use only the rotated dimensions and the
 * config.
 */
package ly.img.android.pesdk.backend.model

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

class ImageSize : Parcelable {
  // if the 90 or 270 degree flag is set the width value is
  // the real height and the height value is the real width
  @JvmField
  val realWidth: Int
  @JvmField
  var realHeight: Int
  private val rotation: Int

  /**
   * get the width size not the real is
   * @see realWidth
   */
  @JvmField
  val width: Int
  @JvmField
  val height: Int
  @JvmField
  val config: Bitmap.Config

  @JvmOverloads
  constructor(
    realWidth: Int,
    realHeight: Int,
    config: Bitmap.Config = Bitmap.Config.ARGB_8888,
    rotation: Int = 0
  ) {
    this.realWidth = realWidth
    this.realHeight = realHeight
    this.rotation = rotation
    // 90 and 270 give 90 here and swap the dimensions; for example, 4000x3000 at rotation 90 gives
    // width 3000 and height 4000. Kotlin's % keeps the sign, so -90 gives -90 and the order is
    // kept.
    if (rotation % 180 == 90) {
      width = realHeight
      height = realWidth
    } else {
      width = realWidth
      height = realHeight
    }
    this.config = config
  }

  constructor(realWidth: Int, realHeight: Int, rotation: Int = 0): this(realWidth, realHeight, Bitmap.Config.ARGB_8888, rotation)

  constructor(size: IntArray, rotation: Int): this(size, Bitmap.Config.ARGB_8888, rotation)

  @JvmOverloads
  constructor(size: IntArray, config: Bitmap.Config = Bitmap.Config.ARGB_8888, rotation: Int = 0): this(
    size[0], size[1], config, rotation
  )

  /**
   * Returns 1 for an empty size, which avoids dividing by a zero height. For example, 1920x1080
   * gives about 1.78.
   */
  val aspectRatio get() = if (isEmpty) 1f else width.toFloat() / height

  companion object {
    @JvmField
    val ZERO = ImageSize(0, 0,)
    @JvmField
    val CREATOR = object : Parcelable.Creator<ImageSize> {
      override fun createFromParcel(source: Parcel) = ImageSize(source)
      override fun newArray(size: Int) = arrayOfNulls<ImageSize>(size)
    }
  }

  /**
   * Fields are read in exactly the order writeToParcel writes them; changing one side alone
   * misreads every field that follows.
   */
  protected constructor(parcel: Parcel) {
    realWidth = parcel.readInt()
    realHeight = parcel.readInt()
    width = parcel.readInt()
    height = parcel.readInt()
    rotation = parcel.readInt()
    config = parcel.readSerializable() as Bitmap.Config
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || ImageSize::class.java != other.javaClass) return false
    other as ImageSize
    // Rotation and the real dimensions are ignored, so 100x200 at rotation 0 equals 200x100 at
    // rotation 90.
    return width == other.width && height == other.height && config == other.config
  }

  /**
   * Uses the same fields as equals, so equal sizes hash alike.
   */
  override fun hashCode(): Int = (width * 31 + height) * 31 + config.hashCode()

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(realWidth)
    dest.writeInt(realHeight)
    dest.writeInt(width)
    dest.writeInt(height)
    dest.writeInt(rotation)
    dest.writeSerializable(config)
  }

  override fun toString(): String =
    "ImageSize(width=$width, height=$height, realWidth=$realWidth, realHeight=$realHeight, rotation=$rotation, config=$config)"

  /**
   * Tested on the rotated dimensions: zero or a negative value in either one counts as empty.
   */
  val isEmpty get() = width <= 0 || height <= 0
}
