// Stand-in for the photo editor SDK's smart sticker config; its data provider (weather, time, ...) is not part of
// this app, so starting and stopping it does nothing.
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

open class SmartStickerConfig @JvmOverloads constructor(parcel: Parcel? = null) : ImglySettings(parcel) {
    fun startProvider() {}

    fun stopProvider() {}

    override fun clone(): Any = super.clone()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmartStickerConfig> = object : Parcelable.Creator<SmartStickerConfig> {
            override fun createFromParcel(source: Parcel) = SmartStickerConfig(source)
            override fun newArray(size: Int) = arrayOfNulls<SmartStickerConfig>(size)
        }
    }
}
