// Stand-in for the photo editor SDK's GL error helpers (part of the GL stand-in: there are no GL errors here).
package app.gl

object ErrorMessages {
    @JvmStatic
    fun checkGlError() {}

    @JvmStatic
    fun getErrorString(error: Int): String = "EGL error 0x" + Integer.toHexString(error)
}
