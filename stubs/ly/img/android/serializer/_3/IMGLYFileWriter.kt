// Stand-in for the photo editor SDK's writer of the settings list as a saved edit (JSON).
package ly.img.android.serializer._3

import java.io.File

abstract class IMGLYFileWriter {
    abstract fun writeJsonAsString(): String

    fun writeJson(file: File) = file.writeText(writeJsonAsString(), Charsets.UTF_8)
}
