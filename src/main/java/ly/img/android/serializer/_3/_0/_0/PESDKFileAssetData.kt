/*
 * Pairs a MIME type string, defaulting to image/png, with optional data text. The constructor
 * parameters are the properties, so either can be given at construction or left at its default.
 */
package ly.img.android.serializer._3._0._0

import ly.img.android.serializer._3.type.Required

internal class PESDKFileAssetData(
        @Required
        var type: String = "image/png",

        var data: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as PESDKFileAssetData

        if (type != other.type) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // A null data contributes 0, so hashing works when there is no payload.
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PESDKFileAssetData(type='$type', data=$data)"
    }
}
