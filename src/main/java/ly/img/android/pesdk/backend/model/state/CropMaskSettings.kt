package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

/**
 * Crop mask of crop editor
 * This defines how big the radius of the crop mask should be
 */
open class CropMaskSettings constructor(parcel: Parcel? = null) : ImglySettings(parcel) {

    /**
     * The radius between the cropping space and the mask.
     */
    var radius by ImglySettings.ValueImp(0, Int::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("CropMaskSettings.RADIUS"), null, null, null, null, null)

    override fun clone(): Any {
        return super.clone()
    }

    companion object {
        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<CropMaskSettings> =
                object : Parcelable.Creator<CropMaskSettings> {
                    // Restores the radius from the parcel; calling the constructor with no
                    // argument passes null instead and leaves radius at its default of 0.
                    override fun createFromParcel(source: Parcel) = CropMaskSettings(source)
                    override fun newArray(size: Int): Array<CropMaskSettings?> = arrayOfNulls(size)
                }
    }
}
