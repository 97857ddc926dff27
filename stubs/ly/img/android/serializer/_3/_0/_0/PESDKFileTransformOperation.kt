// Stand-in for the photo editor SDK's saved-edit transform operation: the crop (relative start and end corners),
// its aspect, the rotation and the flip.
package ly.img.android.serializer._3._0._0

import ly.img.android.serializer._3.type.Required

internal class PESDKFileTransformOperation : PESDKFileOperation() {
    @Required
    override var type = "transform"

    @Required
    var options: PESDKFileTransformOptions = PESDKFileTransformOptions()

    override fun equals(other: Any?): Boolean = other is PESDKFileTransformOperation && other.options == options

    override fun hashCode(): Int = options.hashCode()

    override fun toString(): String = "PESDKFileTransformOperation(options=$options)"
}

/** A point relative to the image, 0..1 on each axis. */
internal class PESDKFileVector {
    @Required
    var x: Float = 0f

    @Required
    var y: Float = 0f

    override fun equals(other: Any?): Boolean = other is PESDKFileVector && other.x == x && other.y == y

    override fun hashCode(): Int = x.hashCode() * 31 + y.hashCode()

    override fun toString(): String = "($x, $y)"
}

internal class PESDKFileTransformOptions : PESDKFileOperation.Options {
    @Required
    var start: PESDKFileVector = PESDKFileVector()

    @Required
    var end: PESDKFileVector = PESDKFileVector().also { it.x = 1f; it.y = 1f }

    var aspect: String? = null
    var rotation: Float = 0f
    var orientation: Int = 0
    var flipHorizontally: Boolean = false

    override fun equals(other: Any?): Boolean =
        other is PESDKFileTransformOptions && other.start == start && other.end == end && other.aspect == aspect &&
            other.rotation == rotation && other.orientation == orientation && other.flipHorizontally == flipHorizontally

    override fun hashCode(): Int = start.hashCode() * 31 + end.hashCode()

    override fun toString(): String =
        "PESDKFileTransformOptions(start=$start, end=$end, aspect=$aspect, rotation=$rotation, orientation=$orientation, flip=$flipHorizontally)"
}
