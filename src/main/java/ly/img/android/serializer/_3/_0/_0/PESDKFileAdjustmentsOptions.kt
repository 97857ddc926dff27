/*
 * Carries twelve optional float settings for an adjustments operation. Every field starts as null,
 * so an unset value stays distinct from zero. equals compares all twelve fields, and hashCode
 * folds them into one number in the same order, counting each null as 0.
 */
package ly.img.android.serializer._3._0._0

internal class PESDKFileAdjustmentsOptions : PESDKFileOperation.Options {
    var brightness: Float? = null
    var saturation: Float? = null
    var contrast: Float? = null
    var exposure: Float? = null
    var shadows: Float? = null
    var highlights: Float? = null
    var clarity: Float? = null
    var gamma: Float? = null
    var whites: Float? = null
    var blacks: Float? = null
    var temperature: Float? = null
    var sharpness: Float? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as PESDKFileAdjustmentsOptions

        // Two instances are equal only when each field is null in both or holds the same value in
        // both.
        if (brightness != other.brightness) return false
        if (saturation != other.saturation) return false
        if (contrast != other.contrast) return false
        if (exposure != other.exposure) return false
        if (shadows != other.shadows) return false
        if (highlights != other.highlights) return false
        if (clarity != other.clarity) return false
        if (gamma != other.gamma) return false
        if (whites != other.whites) return false
        if (blacks != other.blacks) return false
        if (temperature != other.temperature) return false
        if (sharpness != other.sharpness) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: with only brightness set to 1.0f, result starts at that value's hash. Each of
        // the eleven later steps multiplies by 31 and adds 0. The result is that hash times 31 to
        // the eleventh power, wrapping on Int overflow.
        var result = brightness?.hashCode() ?: 0
        result = 31 * result + (saturation?.hashCode() ?: 0)
        result = 31 * result + (contrast?.hashCode() ?: 0)
        result = 31 * result + (exposure?.hashCode() ?: 0)
        result = 31 * result + (shadows?.hashCode() ?: 0)
        result = 31 * result + (highlights?.hashCode() ?: 0)
        result = 31 * result + (clarity?.hashCode() ?: 0)
        result = 31 * result + (gamma?.hashCode() ?: 0)
        result = 31 * result + (whites?.hashCode() ?: 0)
        result = 31 * result + (blacks?.hashCode() ?: 0)
        result = 31 * result + (temperature?.hashCode() ?: 0)
        result = 31 * result + (sharpness?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PESDKFileAdjustmentsOptions(brightness=$brightness, saturation=$saturation, contrast=$contrast, exposure=$exposure, shadows=$shadows, highlights=$highlights, clarity=$clarity, gamma=$gamma, whites=$whites, blacks=$blacks, temperature=$temperature, sharpness=$sharpness)"
    }
}
