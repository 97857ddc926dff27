// Stand-in for the photo editor SDK's crop aspect asset: a width:height ratio (or free crop).
package crop

import android.os.Parcel
import android.os.Parcelable
import config.Config

class CropAspectConfig : Config {
    val aspectWidth: Int
    val aspectHeight: Int
    val isCircle: Boolean

    constructor(id: String, aspectWidth: Int, aspectHeight: Int, isCircle: Boolean) : super(id) {
        this.aspectWidth = aspectWidth
        this.aspectHeight = aspectHeight
        this.isCircle = isCircle
    }

    private constructor(parcel: Parcel) : super(parcel) {
        aspectWidth = parcel.readInt()
        aspectHeight = parcel.readInt()
        isCircle = parcel.readByte().toInt() != 0
    }

    override val configClass: Class<out Config> get() = CropAspectConfig::class.java

    val isFree: Boolean get() = aspectWidth <= 0 || aspectHeight <= 0

    val isFreeform: Boolean get() = isFree

    val isFixed: Boolean get() = !isFree

    val aspectRatio: Double get() = if (isFree) -1.0 else aspectWidth.toDouble() / aspectHeight

    /** No fixed output size: the output has the size of the cropped area. */
    val isFixedSize: Boolean get() = false

    val fixedWidth: Int get() = -1

    val fixedHeight: Int get() = -1

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(aspectWidth)
        dest.writeInt(aspectHeight)
        dest.writeByte(if (isCircle) 1 else 0)
    }

    override fun equals(other: Any?): Boolean =
        other is CropAspectConfig && other.id == id && other.aspectWidth == aspectWidth && other.aspectHeight == aspectHeight

    override fun hashCode(): Int = id.hashCode()

    companion object {
        @JvmField
        val FREE_CROP = CropAspectConfig("imgly_crop_free", -1, -1, false)

        @JvmField
        val DEFAULT = FREE_CROP

        @JvmField
        val CREATOR: Parcelable.Creator<CropAspectConfig> = object : Parcelable.Creator<CropAspectConfig> {
            override fun createFromParcel(source: Parcel) = CropAspectConfig(source)
            override fun newArray(size: Int) = arrayOfNulls<CropAspectConfig>(size)
        }
    }
}
