// Stand-in for the photo editor SDK's saved-edit filter operation: the filter's id and intensity.
package ly.img.android.serializer._3._0._0

import ly.img.android.serializer._3.type.Required

internal class PESDKFileFilterOperation : PESDKFileOperation() {
    @Required
    override var type = "filter"

    @Required
    var options: PESDKFileFilterOptions = PESDKFileFilterOptions()

    override fun equals(other: Any?): Boolean = other is PESDKFileFilterOperation && other.options == options

    override fun hashCode(): Int = options.hashCode()

    override fun toString(): String = "PESDKFileFilterOperation(options=$options)"
}

internal class PESDKFileFilterOptions : PESDKFileOperation.Options {
    @Required
    var identifier: String = "imgly_filter_none"

    @Required
    var intensity: Float = 1f

    override fun equals(other: Any?): Boolean =
        other is PESDKFileFilterOptions && other.identifier == identifier && other.intensity == intensity

    override fun hashCode(): Int = identifier.hashCode() * 31 + intensity.hashCode()

    override fun toString(): String = "PESDKFileFilterOptions(identifier=$identifier, intensity=$intensity)"
}
