/*
 * An option that marks a page heading for an ImgLyTabBar. Its equality, hash and parcel form all
 * rely on the title alone, and a null title read from a parcel is rebuilt as an empty string.
 */
package ly.img.android.pesdk.ui.widgets

import android.os.Parcel
import android.os.Parcelable
import gm.LayoutIds
import app.options.BaseOption

/**
 * For a [ImgLyTabBar] each Option can express an page title.
 */

class PageTitle(name: String) : BaseOption(name) {
    /**
     * The view type returned is the page-title item layout id.
     */
    override fun getType(): Int = LayoutIds.pageTitleItem

    override fun equals(other: Any?): Boolean {
        return title == (other as? PageTitle)?.title
    }

    override fun isTitle(): Boolean = true

    override fun hashCode(): Int {
        return title?.hashCode() ?: 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<PageTitle> {
        override fun createFromParcel(parcel: Parcel): PageTitle {
            return PageTitle(parcel.readString() ?: "")
        }

        override fun newArray(size: Int): Array<PageTitle?> {
            return arrayOfNulls(size)
        }
    }
}
