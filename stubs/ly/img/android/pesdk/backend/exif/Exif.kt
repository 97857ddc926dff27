// Stand-in for the photo editor SDK's exif tags.
package ly.img.android.pesdk.backend.exif

object Exif {
    enum class ExifTag { ORIENTATION }
}
