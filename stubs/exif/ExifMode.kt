// Stand-in for the photo editor SDK's exif writer of the export: the tags to set, and the copy of the encoded image
// to the output.
package exif

import java.io.InputStream
import java.io.OutputStream
import ly.img.android.pesdk.backend.exif.Exif

abstract class ExifMode {
    protected val tags = HashMap<Exif.ExifTag, Any>()

    operator fun set(tag: Exif.ExifTag, value: Short) {
        tags[tag] = value
    }

    /** Writes the encoded image to the output; the exif of the original is not carried over. */
    open fun write(original: InputStream?, image: InputStream, output: OutputStream, closeOutput: Boolean) {
        image.copyTo(output)
        output.flush()
        if (closeOutput) output.close()
    }
}
