// Stand-in for the photo editor SDK's saved-edit operation: its type names the operation; reading picks the
// operation class by that type.
package ly.img.android.serializer._3._0._0

internal abstract class PESDKFileOperation {
    abstract var type: String

    /** The options of an operation. */
    interface Options

    companion object {
        private val types = mapOf(
            "adjustments" to PESDKFileAdjustmentsOperation::class.java,
            "filter" to PESDKFileFilterOperation::class.java,
            "transform" to PESDKFileTransformOperation::class.java,
        )

        @JvmStatic
        fun fromValue(map: Map<String, Any?>): PESDKFileOperation {
            val type = map["type"] as? String ?: throw IllegalArgumentException("Operation without type")
            val operationClass = types[type] ?: throw IllegalArgumentException("Unsupported operation $type")
            return ly.img.android.serializer._3.type.FileMapper.getReader(operationClass).readObjectMap(map)
        }
    }
}
