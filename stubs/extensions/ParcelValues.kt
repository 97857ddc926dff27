// Stand-in for the photo editor SDK's parcel helpers for lazy values.
package extensions

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.utils.LazyValue

object ParcelValues {
    @JvmStatic
    fun <T> read(parcel: Parcel, value: LazyValue<T>, loader: ClassLoader) {
        if (parcel.readByte().toInt() != 0) {
            @Suppress("UNCHECKED_CAST")
            value.value = parcel.readParcelable<Parcelable>(loader) as T
        }
    }

    @JvmStatic
    fun <T> write(parcel: Parcel, value: LazyValue<T>, flags: Int) {
        val current = value.value as? Parcelable
        parcel.writeByte(if (current != null) 1 else 0)
        if (current != null) parcel.writeParcelable(current, flags)
    }
}
