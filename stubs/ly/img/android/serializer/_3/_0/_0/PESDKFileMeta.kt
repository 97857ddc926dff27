// Stand-in for the photo editor SDK's saved-edit meta data: the platform and SDK version that wrote it.
package ly.img.android.serializer._3._0._0

internal data class PESDKFileMeta(var platform: String = "android", var version: String = "") {
    constructor() : this("android", "")
}
