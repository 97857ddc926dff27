/*
 * Pairs a URL with optional LinkParams, which Gson reads from the JSON key "json". It is parcelled
 * as the URL, then a 0/1 presence flag, then the params' fields only when the flag is 1.
 */
package com.elmera.commons.model.events

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Link(
    @SerializedName("url")
    val url: String?,
    @SerializedName("json")
    val params: LinkParams?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Link> = Creator()
    }

    class Creator : Parcelable.Creator<Link> {
        override fun createFromParcel(parcel: Parcel): Link {
            // This mirrors writeToParcel. A flag of 0 leaves params null and reads nothing more
            // from the parcel.
            return Link(parcel.readString(), if (parcel.readInt() == 0) null else LinkParams.CREATOR.createFromParcel(
                parcel
            ))
        }

        override fun newArray(i: Int): Array<Link?> {
            return arrayOfNulls(i)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(url)
        if (params == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        params.writeToParcel(parcel, i)
    }
}
