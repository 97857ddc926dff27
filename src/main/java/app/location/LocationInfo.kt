/*
 * Holds a location's display name and optional country, read by Gson from the "formattedName" and
 * "country" keys and exposed through NamedItem and Parcelable. The name serves as both name and
 * title, and the country serves as subtitle. equals and hashCode compare both fields, and the
 * parcel carries them in the same order that CREATOR reads them back.
 */
package app.location

import android.os.Parcel
import android.os.Parcelable
import app.contents.model.NamedItem
import com.google.gson.annotations.SerializedName

class LocationInfo constructor(
    @SerializedName("formattedName")
    private val formattedName: String,

    @SerializedName("country")
    private val country: String?

) : NamedItem, Parcelable {

    override fun getType(): Int {
        return 3
    }

    /**
     * A location has no numeric id, so every instance reports -1.
     */
    override fun getId(): Int {
        return -1
    }

    override fun getName(): String {
        return formattedName
    }

    override fun getTitle(): String {
        return formattedName
    }

    override fun getSubtitle(): String? {
        return country
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(o: Any?): Boolean {
        if (this === o)
            return true
        if (o !is LocationInfo)
            return false

        if (formattedName != o.formattedName) return false
        if (country != o.country) return false

        return true
    }

    override fun hashCode(): Int {
        var result = formattedName.hashCode()
        result = 31 * result + (country?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MssLocationInfo(formattedName=$formattedName, country=$country)"
    }

    /**
     * createFromParcel reads the name first and the country second, so this order must match.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(formattedName);
        out.writeString(country);
    }

    class LocationInfoCreator : Parcelable.Creator<LocationInfo> {
        override fun createFromParcel(parcel: Parcel): LocationInfo {
            // The !! requires that a non-null name was written, since only the country may be
            // null.
            return LocationInfo(parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<LocationInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationInfo> = LocationInfoCreator()

    }
}
