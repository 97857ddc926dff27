// Stand-in for the photo editor SDK's ParcelableObjectList: a list of parcelable items of a tool's settings.
package ly.img.android.pesdk.utils

import android.os.Parcel

open class ParcelableObjectList<T> : ArrayList<T> {
    constructor() : super()

    constructor(items: Collection<T>) : super(items)

    /** The gesture phases reported to a StateListener. */
    enum class GestureEvent { BEGIN, END }

    companion object {
        @JvmStatic
        fun <T> fromParcel(parcel: Parcel, loader: ClassLoader?): ParcelableObjectList<T> {
            val list = ParcelableObjectList<T>()
            @Suppress("UNCHECKED_CAST")
            parcel.readList(list as MutableList<Any?>, loader)
            return list
        }
    }
}
