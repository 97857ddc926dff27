// Stand-in for the photo editor SDK's fragment shader source (part of the GL stand-in).
package ly.img.android.opengl.canvas

class d_2(val source: String)
