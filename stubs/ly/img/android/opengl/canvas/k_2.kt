// Stand-in for the photo editor SDK's vertex shader source (part of the GL stand-in).
package ly.img.android.opengl.canvas

class k_2(val source: String)
