// Stand-in for the photo editor SDK's saved-edit image: the type and size of the edited image.
package ly.img.android.serializer._3._0._0

import ly.img.android.serializer._3.type.Required

internal class PESDKFileImage {
    @Required
    var type: String = "image/jpeg"

    @Required
    var width: Int = 0

    @Required
    var height: Int = 0

    override fun equals(other: Any?): Boolean =
        other is PESDKFileImage && other.type == type && other.width == width && other.height == height

    override fun hashCode(): Int = (type.hashCode() * 31 + width) * 31 + height

    override fun toString(): String = "PESDKFileImage(type=$type, width=$width, height=$height)"
}
