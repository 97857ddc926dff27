package filter.model

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.utils.ThreadUtils
import config.Config

/**
 * The lut filter asset holds the config of the lut filter: column / row / size and the image.
 *
 * For the bitmap see [lutBitmap].
 *
 * @param id The asset id of the lut filter
 * @param lutImageSource The source of the lut color Bitmap
 * @param columns The number of columns the bitmap has
 * @param rows The number of rows the bitmap has
 * @param pixelSize The size of the bitmap, must be a power of 2
 */
open class LutFilter : FilterAsset, FilterAsset.FilterAssetVariant {
  constructor(id: String?, lutImageSource: ImageSource, columns: Int, rows: Int, pixelSize: Int) : super(id!!) {
    this.lutImageSource = lutImageSource
    this.columns = columns
    this.rows = rows
    storedTextureSize = pixelSize

    // Power-of-two check: n and n-1 share no bits only for powers of two, e.g. 256 and 255 gives
    // 0, 192 and 191 gives 128. Zero also passes.
    if (((storedTextureSize - 1) and storedTextureSize) != 0) {
      throw RuntimeException("TextureSize must be pow of 2!: 64, 128, 256, 512, 1024, 2048, 4096")
    }

    // Only logs; a grid over 256 cells or wider than a quarter of the texture size, e.g. 128 for
    // 512, is still accepted.
    if (columns * rows > 256 || columns > storedTextureSize / 4 || rows > storedTextureSize / 4) {
      Log.i("Lut", "Warning: ColorLut configuration seems to be wrong")
    }
  }

  protected constructor(source: Parcel) : super(source) {
    columns = source.readInt()
    rows = source.readInt()
    storedTextureSize = source.readInt()

    // Read last, after the three ints, matching writeToParcel order; a null source throws.
    lutImageSource = source.readParcelable<ImageSource>(ImageSource::class.java.classLoader)!!

  }

  private var storedTextureSize = 0

  val columns: Int
  val rows: Int
  private val lutImageSource: ImageSource

  /** Half a texel of the LUT tiles: where a lookup samples within a tile. */
  val lutOffset: Float get() = 0.5f / textureSize

  /** The share of a tile that a colour value spans. */
  val lutScale: Float get() = (textureSize - 1f) / textureSize

  override val minScale: Float get() = 1f
  override val maxScale: Float get() = 0f

  override val configClass: Class<out Config>
    get() {
      return FilterAsset::class.java
    }

  /**
   * The bitmap of the lut image source.
   *
   * Logs a warning if the lut configuration looks wrong and an error if the bitmap size
   * does not match the texture size.
   */
  val lutBitmap: Bitmap
    get() {
      val bitmap = lutImageSource.bitmap!!

      // Goes through the textureSize getter first, so the bitmap width is used only if the size is
      // still -1 after that.
      if (textureSize == -1) {
        storedTextureSize = bitmap.width
      }

      if (columns * rows > 256 || columns > textureSize / 4 || rows > textureSize / 4) {
        Log.i("Lut", "Warning: ColorLut configuration seems to be wrong")
      }


      // Only logs on mismatch; the bitmap is returned either way.
      if (textureSize != bitmap.width || textureSize != bitmap.height) {
        Log.e("Lut", "Error: ColorLut bitmap image size do not match \"textureSize\" configuration. The result will be wrong or in bad quality!")
      }

      return bitmap
    }

  val textureSize: Int
    get() {
      // -1 means the size is not known yet and is read from the image source
      if (storedTextureSize == -1) {
        // When ThreadUtils.isMainThread() is true the size stays unresolved and -1 is returned.
        if (ThreadUtils.isMainThread()) {
          return storedTextureSize
        } else {
          // Caches the resolved value for later calls.
          storedTextureSize = lutImageSource.size.width
        }
      }
      return storedTextureSize
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || javaClass != other.javaClass) return false

    val that = other as LutFilter?

    if (columns != that!!.columns) return false
    if (rows != that.rows) return false
    return lutImageSource == that.lutImageSource
  }

  /**
   * Uses the same fields as equals, so textureSize affects neither.
   */
  override fun hashCode(): Int {
    var result = columns
    result = 31 * result + rows
    result = 31 * result + lutImageSource.hashCode()
    return result
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    super.writeToParcel(dest, flags)
    dest.writeInt(columns)
    dest.writeInt(rows)
    // Written through the getter, so an unresolved -1 may be resolved before it is stored.
    dest.writeInt(textureSize)
    dest.writeParcelable(lutImageSource, flags)
  }

  companion object {
    @JvmField
    @Suppress("unused")
    val CREATOR: Parcelable.Creator<LutFilter> = object : Parcelable.Creator<LutFilter> {
      override fun createFromParcel(source: Parcel) = LutFilter(source)
      override fun newArray(size: Int): Array<LutFilter?> {
        return arrayOfNulls(size)
      }
    }
  }
}
