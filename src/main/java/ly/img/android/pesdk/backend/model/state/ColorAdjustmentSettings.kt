/*
 * Holds twelve float color adjustment values for an image, each stored through an
 * ImglySettings.ValueImp delegate with a PRIMITIVE revert strategy. Each delegate gets its own
 * name string plus the shared "ColorAdjustmentSettings.PREVIEW_DIRTY" string. reset writes the
 * defaults back, and hasNonDefaultValues compares against the same defaults. The parcel
 * constructor and CREATOR rebuild an instance from a Parcel. The feature counts as enabled only
 * when the ADJUSTMENTS category is available.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.Category
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

/**
 * Stores all information for color adjustments
 */
open class ColorAdjustmentSettings : ImglySettings {
    /**
     * Gamma defaults to 1f, while every other value defaults to 0f. These defaults also appear in
     * reset and hasNonDefaultValues, so changing one means changing all three places.
     */
    var gamma by ImglySettings.ValueImp(1f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("ColorAdjustmentSettings.GAMMA", "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null, null)
    var blacks by ImglySettings.ValueImp(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("ColorAdjustmentSettings.BLACKS", "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null, null)
    var whites by ImglySettings.ValueImp(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("ColorAdjustmentSettings.WHITES", "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null, null)
    var shadow by ImglySettings.ValueImp(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("ColorAdjustmentSettings.SHADOW", "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null, null)
    var clarity by ImglySettings.ValueImp(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("ColorAdjustmentSettings.CLARITY", "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null, null)
    var exposure by ImglySettings.ValueImp(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("ColorAdjustmentSettings.EXPOSURE", "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null, null)
    var contrast by ImglySettings.ValueImp(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("ColorAdjustmentSettings.CONTRAST", "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null, null)
    var highlight by ImglySettings.ValueImp(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("ColorAdjustmentSettings.HIGHLIGHT", "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null, null)
    var sharpness by ImglySettings.ValueImp(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("ColorAdjustmentSettings.SHARPNESS", "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null, null)
    var saturation by ImglySettings.ValueImp(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("ColorAdjustmentSettings.SATURATION", "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null, null)
    var brightness by ImglySettings.ValueImp(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("ColorAdjustmentSettings.BRIGHTNESS", "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null, null)
    var temperature by ImglySettings.ValueImp(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("ColorAdjustmentSettings.TEMPERATURE", "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null, null)

    /**
     * Default constructor
     */
    constructor() : super()

    /**
     * Restores the values from a Parcel through ImglySettings. CREATOR.createFromParcel is the
     * caller in this class.
     */
    protected constructor(parcel: Parcel) : super(parcel)

    /**
     * Each assignment goes through its ValueImp delegate just like a normal set. Afterwards
     * hasNonDefaultValues returns false. For example, exposure 0.4f becomes 0f, and gamma returns
     * to 1f, not 0f.
     */
    fun reset() {
        gamma = 1f
        blacks = 0f
        whites = 0f
        shadow = 0f
        clarity = 0f
        exposure = 0f
        contrast = 0f
        highlight = 0f
        sharpness = 0f
        saturation = 0f
        brightness = 0f
        temperature = 0f
    }

    /** Whether any value differs from its default, so that the adjustment changes the image. */
    fun hasNonDefaultValues(): Boolean =
        gamma != 1f || blacks != 0f || whites != 0f || shadow != 0f || clarity != 0f || exposure != 0f ||
            contrast != 0f || highlight != 0f || sharpness != 0f || saturation != 0f || brightness != 0f || temperature != 0f

    override fun clone(): Any {
        return super.clone()
    }

    /**
     * Marked final so subclasses cannot change the rule. The result is whatever
     * hasFeature(Category.ADJUSTMENTS) reports.
     */
    final override fun isFeatureEnabled(): Boolean {
        return hasFeature(Category.ADJUSTMENTS)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ColorAdjustmentSettings> =
                object : Parcelable.Creator<ColorAdjustmentSettings> {
                    // Delegates to the protected parcel constructor, which the companion object is
                    // allowed to call.
                    override fun createFromParcel(source: Parcel) = ColorAdjustmentSettings(source)
                    override fun newArray(size: Int): Array<ColorAdjustmentSettings?> = arrayOfNulls(size)
                }
    }
}
