// Stand-in for the photo editor SDK's GL program (a vertex and a fragment shader). Part of the GL stand-in (see
// textures.GlState): the shaders are not run; a draw passes the bound input texture through to the render target.
package ly.img.android.opengl.canvas

import textures.GlState
import textures.TextureUtils

open class h_2(val vertexShader: k_2, val fragmentShader: d_2) {
    constructor() : this(k_2(""), d_2(""))

    var transform: FloatArray? = null
    var opacity: Float = 1f

    /** The location of the uniform (a name handle here). */
    fun n(name: String): Int = name.hashCode() and 0x7fffffff

    /** Called when the uniform locations are no longer valid. */
    open fun q() {}

    fun setTextureType(type: Int) {}

    fun use() {}

    fun useProgram() {}

    fun begin() {}

    fun beginRender() {}

    fun close() {}

    fun setInputTexture(texture: TextureUtils?) = GlState.bindInput(texture)

    fun setSourceTexture(texture: TextureUtils?) = GlState.bindInput(texture)

    fun setTexture(texture: TextureUtils?) = GlState.bindInput(texture)

    fun bindTexture(texture: TextureUtils?) = GlState.bindInput(texture)

    /** Uses the render target's image as input. */
    fun bindRenderTarget(texture: TextureUtils?) = GlState.bindInput(texture)

    fun draw() = GlState.draw()

    fun draw(texture: TextureUtils?) {
        GlState.bindInput(texture)
        GlState.draw()
    }

    fun apply(texture: TextureUtils?) = draw(texture)

    fun endRender() = GlState.draw()

    fun end() = GlState.draw()
}
