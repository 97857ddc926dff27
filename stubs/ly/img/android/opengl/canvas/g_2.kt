// Stand-in for the photo editor SDK's GL canvas and its config (part of the GL stand-in).
package ly.img.android.opengl.canvas

open class g_2 {
    open class c_2
}
