// Stand-in for the photo editor SDK's serializer version: major.minor.patch, written as its text.
package ly.img.android.serializer._3.type

@WriteAsString
data class IMGLYJsonSemVersion(val major: Int, val minor: Int, val patch: Int) {
    constructor() : this(0, 0, 0)

    override fun toString(): String = "$major.$minor.$patch"

    companion object {
        @JvmStatic
        fun parse(text: String): IMGLYJsonSemVersion {
            val parts = text.split('.').map { it.trim().toIntOrNull() ?: throw IllegalArgumentException("Not a version: $text") }
            return IMGLYJsonSemVersion(parts.getOrElse(0) { 0 }, parts.getOrElse(1) { 0 }, parts.getOrElse(2) { 0 })
        }
    }
}
