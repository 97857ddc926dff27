/*
 * Represents an adjustments operation made of a type tag and an options object. The tag defaults
 * to "adjustments", and the options start as a new empty object, so both are non-null from
 * construction.
 */
package ly.img.android.serializer._3._0._0

import ly.img.android.serializer._3.type.Required

internal class PESDKFileAdjustmentsOperation : PESDKFileOperation() {
    @Required
    override var type = "adjustments"

    @Required
    var options :PESDKFileAdjustmentsOptions = PESDKFileAdjustmentsOptions()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact runtime classes means an instance of a subclass is never equal to an
        // instance of this class.
        if (other?.javaClass != javaClass) return false

        other as PESDKFileAdjustmentsOperation

        if (type != other.type) return false
        if (options != other.options) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + options.hashCode()
        return result
    }

    override fun toString(): String {
        return "PESDKFileAdjustmentsOperation(type='$type', options=$options)"
    }

}
