// Stand-in for the photo editor SDK's answer of a render step to a request (part of the GL stand-in).
package request

import android.graphics.Bitmap
import textures.TextureUtils

class SourceAnswer(private val texture: TextureUtils?, private val done: Boolean) {
    enum class Status { None, Incomplete, Done }

    val isDone: Boolean get() = done && texture != null

    fun state(): Status = when {
        texture == null -> Status.None
        done -> Status.Done
        else -> Status.Incomplete
    }

    fun isValid(): Boolean = texture != null

    fun texture(): TextureUtils = texture ?: TextureUtils()

    fun bitmap(): Bitmap = texture?.bitmap ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

    fun recycle() {}
}
