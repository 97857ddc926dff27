// Stand-in for the photo editor SDK's EGL renderer of a texture view (part of the GL stand-in): ready while it has a
// surface; swapping and flushing do nothing.
package ly.img.android.opengl.egl

class EglRenderer {
    @Volatile
    private var surface: Any? = null

    val isReady: Boolean get() = surface != null

    fun setSurface(surface: Any?) {
        this.surface = surface
    }

    fun swapBuffers() {}

    fun flush() {}

    fun release() {
        surface = null
    }
}
