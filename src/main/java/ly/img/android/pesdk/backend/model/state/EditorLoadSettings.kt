/*
 * Defines a parcelable settings model that always reports itself as non-empty and can be cloned.
 * Its CREATOR in the companion object rebuilds it from a Parcel. The companion also holds a
 * thumbnail size shared by all instances.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.DefaultAssets
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

open class EditorLoadSettings : ImglySettings {

    private val loadSettings by lazy { getStateModel(LoadSettings::class.java) }
    private val loadState by lazy { getStateModel(LoadState::class.java) }

    constructor() : super()

    protected constructor(parcel: Parcel) : super(parcel)

    override fun isEmpty(): Boolean = false

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any = super.clone()

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        var thumbnailSize = 64

        private val defaultImage = ImageSource.create(DefaultAssets.defaultSource)

        @JvmField
        val CREATOR: Parcelable.Creator<EditorLoadSettings> = object : Parcelable.Creator<EditorLoadSettings> {
            // Delegates to the protected Parcel constructor, which hands the parcel to
            // ImglySettings.
            override fun createFromParcel(source: Parcel): EditorLoadSettings = EditorLoadSettings(source)
            override fun newArray(size: Int): Array<EditorLoadSettings?> = arrayOfNulls(size)
        }
    }

}
