// Stand-in for the photo editor SDK's asset config: an asset (crop aspect, filter, ...) known by its id.
package config

import android.os.Parcel
import android.os.Parcelable

abstract class Config : Parcelable {
    val id: String

    protected constructor(id: String) {
        this.id = id
    }

    protected constructor(parcel: Parcel) {
        id = parcel.readString() ?: ""
    }

    /** The class whose list in the AssetConfig holds this asset. */
    abstract val configClass: Class<out Config>

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }
}
