// Stand-in for the photo editor SDK's default vertex settings of a shape (part of the GL stand-in).
package ly.img.android.opengl.canvas

object GlShapeDefaults {
    @JvmField
    val DEFAULT_SETTINGS = floatArrayOf(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f)
}
