/*
 * Carries the start of a search between Android components as a Parcelable.
 */
package app.search.processor

import android.os.Parcel
import android.os.Parcelable

/**
 * A search started from elsewhere (a person, a tag, a photo's place, date or camera): the kind of
 * match (R.string.browse_search_*), the text, and for a place the id of its location (-1: none).
 */
class SearchQuery(val type: Int, val query: String) : Parcelable {
    var id: Int = -1

    /**
     * Writes type, query and id in the order createFromParcel reads them; changing one side alone
     * shifts every field after it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeString(query)
        dest.writeInt(id)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SearchQuery> {
        override fun createFromParcel(source: Parcel): SearchQuery =
            SearchQuery(source.readInt(), source.readString() ?: "").also { it.id = source.readInt() }

        override fun newArray(size: Int): Array<SearchQuery?> = arrayOfNulls(size)
    }
}
