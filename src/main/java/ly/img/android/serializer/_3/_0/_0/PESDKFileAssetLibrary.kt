/*
 * Wraps an optional assets object, and equality, hashing and text form all depend on it alone.
 */
package ly.img.android.serializer._3._0._0

internal class PESDKFileAssetLibrary {
    var assets: PESDKFileAssets? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as PESDKFileAssetLibrary

        if (assets != other.assets) return false

        return true
    }

    override fun hashCode(): Int {
        // Every instance whose assets is null hashes to 0, and all such instances are equal to
        // each other.
        return assets?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "PESDKFileAssetLibrary(assets=$assets)"
    }
}
