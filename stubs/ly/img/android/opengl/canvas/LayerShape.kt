// Stand-in for the photo editor SDK's shape of a layer quad (part of the GL stand-in).
package ly.img.android.opengl.canvas

class LayerShape(drawMode: Int, isStatic: Boolean) {
    fun setVertices(vertices: FloatArray, textureVertices: FloatArray, mapped: FloatArray) {}

    fun bindProgram(program: h_2) {}

    fun release() {}
}
