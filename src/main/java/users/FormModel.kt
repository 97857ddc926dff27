/*
 * Holds one device user as a Parcelable row for the users screens. The visibility and check flags
 * are not stored; each is read from isCurrent or isSharing every time it is asked for, so changing
 * isSharing changes every flag built on it.
 */
package users

import android.os.Parcel
import android.os.Parcelable

/**
 * One user of the device as the users screens list it: id, name, whether it is the phone's own
 * user and whether it shares its photos with that user.
 */
class FormModel(
    val id: Int,
    val name: String?,
    @get:JvmName("isCurrentUser") val isCurrent: Boolean,
    @set:JvmName("setContentsShared") var isSharing: Boolean
) : Parcelable {

    /**
     * Passes name through unchanged, so a user without a name has a null title.
     */
    fun title(): String? = name

    /** The "you" label shows on the phone's own user. */
    val isTitleVisible: Boolean get() = isCurrent

    val isSubtitleVisible: Boolean get() = isSharing

    /** Sharing all photos and removing apply to the other users only. */
    val isShareAllPhotosEnabled: Boolean get() = !isCurrent

    /** The shares to this user can be removed ("stop sharing all photos"): its only caller picks that title by it. */
    val isDeleteEnabled: Boolean get() = isSharing

    val isSwitchChecked: Boolean get() = isSharing

    override fun describeContents(): Int = 0

    /**
     * Writes id, name, isCurrent and isSharing in that order, with each boolean as 1 or 0. CREATOR
     * reads them back in the same order, so the two must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(if (isCurrent) 1 else 0)
        parcel.writeInt(if (isSharing) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FormModel> = object : Parcelable.Creator<FormModel> {
            // Kotlin evaluates the arguments left to right, which keeps the reads in write order;
            // any stored int other than 1 reads back as false.
            override fun createFromParcel(parcel: Parcel) =
                FormModel(parcel.readInt(), parcel.readString(), parcel.readInt() == 1, parcel.readInt() == 1)

            override fun newArray(size: Int): Array<FormModel?> = arrayOfNulls(size)
        }
    }
}
