// Stand-in for the photo editor SDK's result of a render step (part of the GL stand-in).
package request

import textures.TextureUtils

open class RenderResult {
    protected var textureValue: TextureUtils? = null
    protected var completedValue = false

    fun setTexture(texture: TextureUtils?) {
        textureValue = texture
    }

    fun setCompleted(completed: Boolean) {
        completedValue = completed
    }

    fun answer(): SourceAnswer = SourceAnswer(textureValue, completedValue)

    open fun recycle() {}
}
