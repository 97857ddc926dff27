/*
 * Holds a label and an optional Link, read from JSON by Gson and passed between Android components
 * as a Parcelable. The label is written first, then a 0/1 flag, then the Link's own fields only
 * when the flag is 1.
 */
package com.elmera.commons.model.events

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Action(
    @SerializedName("label")
    val label: String?,
    @SerializedName("link")
    val link: Link?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Action> = Creator()
    }

    class Creator : Parcelable.Creator<Action> {
        override fun createFromParcel(parcel: Parcel): Action {
            // This reads in the same order writeToParcel writes: label, presence flag, then Link.
            return Action(parcel.readString(), if (parcel.readInt() == 0) null else Link.CREATOR.createFromParcel(
                parcel
            ))
        }

        override fun newArray(i: Int): Array<Action?> {
            return arrayOfNulls(i)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(label)
        if (link == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        link.writeToParcel(parcel, i)
    }
}
