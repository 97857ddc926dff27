/*
 * Holds a daily header's title, the start and end positions of its content, and a selection flag,
 * and can be written to and read back from a Parcel. Equality and hash code use only the title, so
 * two headers with the same title but different positions or selection count as the same.
 */
package app.gallery.list

import android.os.Parcel
import android.os.Parcelable

data class ContentDailyHeader(val title: String,
                              var contentStartPosition: Int = -1,
                              var contentEndPosition: Int = -1,
                              var isSelected: Boolean = false) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them; any nonzero byte means selected.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readByte() != 0.toByte())

    /**
     * The end position stays -1 and the header starts unselected.
     */
    constructor(title: String, start: Int) : this(title, start, -1, false)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as ContentDailyHeader

        if (title != other.title) return false

        return true
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(contentStartPosition)
        parcel.writeInt(contentEndPosition)
        // The flag is stored as one byte, 1 or 0.
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }

    companion object CREATOR : Parcelable.Creator<ContentDailyHeader> {
        override fun createFromParcel(parcel: Parcel): ContentDailyHeader {
            return ContentDailyHeader(parcel)
        }

        override fun newArray(size: Int): Array<ContentDailyHeader?> {
            return arrayOfNulls(size)
        }
    }
}
