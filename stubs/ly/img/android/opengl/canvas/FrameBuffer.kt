// Stand-in for the photo editor SDK's framebuffer of a layer (part of the GL stand-in).
package ly.img.android.opengl.canvas

class FrameBuffer(config: Int, isStatic: Boolean) {
    fun bind(program: h_2) {}

    fun unbind() {}

    companion object {
        const val DEFAULT_CONFIG = 0
    }
}
