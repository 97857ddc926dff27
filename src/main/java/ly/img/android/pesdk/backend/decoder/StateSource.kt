/*
 * Pairs a content Uri with a ViewState and carries the pair across Parcel boundaries. Both values
 * are fixed when an instance is built; the resource constructor turns a resource id into a Uri
 * through Decoder.resourceToUri. writeToParcel and the Parcel constructor must use the same field
 * order, Uri first, so that CREATOR can rebuild an instance.
 */
package ly.img.android.pesdk.backend.decoder

import android.content.res.Resources
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import ly.img.android.pesdk.backend.model.constant.ViewState

open class StateSource : Parcelable {

    @JvmField
    val uri: Uri
    @JvmField
    val drawableState: ViewState

    constructor(drawableState: ViewState, uri: Uri) {
        this.uri = uri
        this.drawableState = drawableState
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(this.uri, flags)
        dest.writeParcelable(this.drawableState, flags)
    }

    constructor(drawableState: ViewState, resources: Resources?, resId: Int) {
        this.uri = Decoder.resourceToUri(resources, resId)
        this.drawableState = drawableState
    }

    protected constructor(parcel: Parcel) {
        // Reads the fields in the order they were written; the non-null assertion throws if a null
        // was stored.
        this.uri = parcel.readParcelable(Uri::class.java.classLoader)!!
        this.drawableState = parcel.readParcelable(ViewState::class.java.classLoader)!!
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StateSource?> = object : Parcelable.Creator<StateSource?> {
            override fun createFromParcel(source: Parcel): StateSource? = StateSource(source)
            override fun newArray(size: Int): Array<StateSource?> = arrayOfNulls(size)
        }
    }
}
