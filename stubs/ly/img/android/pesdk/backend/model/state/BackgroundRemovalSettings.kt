// Stand-in for the photo editor SDK's background removal setting (an on/off flag; no removal is rendered here).
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

open class BackgroundRemovalSettings @JvmOverloads constructor(parcel: Parcel? = null) : ImglySettings(parcel) {
    private var removeBackgroundValue by ImglySettings.ValueImp(false, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("BackgroundRemovalSettings.REMOVE_BACKGROUND"), null, null, null, null, null)

    fun getRemoveBackground(): Boolean = removeBackgroundValue

    fun toggleRemoveBackground() {
        removeBackgroundValue = !removeBackgroundValue
    }

    override fun clone(): Any = super.clone()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BackgroundRemovalSettings> = object : Parcelable.Creator<BackgroundRemovalSettings> {
            override fun createFromParcel(source: Parcel) = BackgroundRemovalSettings(source)
            override fun newArray(size: Int) = arrayOfNulls<BackgroundRemovalSettings>(size)
        }
    }
}
