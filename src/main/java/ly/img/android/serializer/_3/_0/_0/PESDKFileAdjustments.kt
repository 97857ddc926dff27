/*
 * Stores three float values, brightness, saturation and contrast, each starting at zero, and gives
 * the class value-based equality and hashing.
 */
package ly.img.android.serializer._3._0._0

internal class PESDKFileAdjustments {
    var brightness: Float = 0f
    var saturation: Float = 0f
    var contrast: Float = 0f

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as PESDKFileAdjustments

        if (brightness != other.brightness) return false
        if (saturation != other.saturation) return false
        if (contrast != other.contrast) return false

        return true
    }

    /**
     * Combines the three float hashes in declaration order with the multiply-by-31 step, covering
     * the same fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = brightness.hashCode()
        result = 31 * result + saturation.hashCode()
        result = 31 * result + contrast.hashCode()
        return result
    }

    override fun toString(): String {
        return "PESDKFileAdjustments(brightness=$brightness, saturation=$saturation, contrast=$contrast)"
    }
}
