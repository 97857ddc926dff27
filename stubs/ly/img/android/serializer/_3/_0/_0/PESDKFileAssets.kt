// Stand-in for the photo editor SDK's saved-edit asset list (the assets the edit brings along; none here).
package ly.img.android.serializer._3._0._0

internal class PESDKFileAssets {
    override fun equals(other: Any?): Boolean = other is PESDKFileAssets

    override fun hashCode(): Int = 0
}
