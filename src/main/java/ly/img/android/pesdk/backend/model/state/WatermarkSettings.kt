/*
 * Parcelable settings for a watermark: its image, size, inset and alignment, each stored as an
 * ImglySettings.Value delegate with a default, a value type, a revert strategy and the event name
 * used when it changes. The defaults are no image, size 0.2, inset 0.05 and TOP_RIGHT. Size and
 * inset are private delegates, and other code reads them only through insetValue2 and sizeValue2.
 * The CREATOR rebuilds an instance from a Parcel by passing it to the constructor, which hands it
 * to ImglySettings.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

/**
 * Settings state holding the watermark image together with its size, inset and alignment.
 */
open class WatermarkSettings(
    parcel: Parcel? = null
) : ImglySettings(parcel) {

    val image by ImglySettings.Value<ImageSource?>(
        null, ImageSource::class.java, RevertStrategy.PRIMITIVE, true,
        arrayOf("WatermarkSettings.IMAGE"), null, null, null, null, null
    )
    /**
     * Float::class.javaObjectType is the boxed java.lang.Float class, which matches the boxed
     * value this delegate holds.
     */
    private val sizeValue by ImglySettings.Value(
        0.2f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
        arrayOf("WatermarkSettings.SIZE"), null, null, null, null, null
    )
    private val insetValue by ImglySettings.Value(
        0.05f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
        arrayOf("WatermarkSettings.INSET"), null, null, null, null, null
    )
    val alignment by ImglySettings.Value(
        Alignment.TOP_RIGHT, Alignment::class.java, RevertStrategy.PRIMITIVE, true,
        arrayOf("WatermarkSettings.ALIGNMENT"), null, null, null, null, null
    )

    /**
     * Read-only getters over the private delegates, so other code cannot change inset or size
     * through these properties.
     */
    val insetValue2 get() = insetValue
    val sizeValue2 get() = sizeValue

    /**
     * Delegates to ImglySettings.clone and only narrows nothing beyond returning Any.
     */
    override fun clone(): Any = super.clone()

    /**
     * All available Alignments for the watermark position.
     */
    enum class Alignment {
        CENTER, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WatermarkSettings> {
            override fun createFromParcel(source: Parcel): WatermarkSettings {
                return WatermarkSettings(source)
            }

            // Arrays start filled with null, as the Parcelable.Creator contract allows.
            override fun newArray(size: Int): Array<WatermarkSettings?> {
                return arrayOfNulls(size)
            }
        }
    }
}
