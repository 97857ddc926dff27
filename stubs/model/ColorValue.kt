// Stand-in for the photo editor SDK's colour value of a colour option.
package model

import android.os.Parcel
import android.os.Parcelable

open class ColorValue : Parcelable {
    private var color: Int = 0

    constructor(color: Int) {
        this.color = color
    }

    protected constructor(parcel: Parcel) {
        color = parcel.readInt()
    }

    open fun getColorInt(): Int = color

    fun getColorValue(): Int = getColorInt()

    override fun equals(other: Any?): Boolean = other is ColorValue && other.javaClass == javaClass && other.getColorInt() == getColorInt()

    override fun hashCode(): Int = getColorInt()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(getColorInt())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ColorValue> = object : Parcelable.Creator<ColorValue> {
            override fun createFromParcel(source: Parcel) = ColorValue(source)
            override fun newArray(size: Int) = arrayOfNulls<ColorValue>(size)
        }
    }
}
