/*
 * Carries a path string and a free-form Gson JsonObject body. The path is parcelled as a string,
 * and the body goes through JsonObjectParceler, which stores it as JSON text in one string slot.
 */
package com.elmera.commons.model.events

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class LinkParams(
    @SerializedName("path")
    val path: String?,
    @SerializedName("body")
    val body: JsonObject?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LinkParams> = Creator()
    }

    class Creator : Parcelable.Creator<LinkParams> {
        override fun createFromParcel(parcel: Parcel): LinkParams {
            // The read order must match writeToParcel: path first, then the body's JSON string.
            return LinkParams(parcel.readString(), JsonObjectParceler.create((parcel)))
        }

        override fun newArray(i: Int): Array<LinkParams?> {
            return arrayOfNulls(i)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(path)
        JsonObjectParceler.write(body, parcel, i)
    }
}
