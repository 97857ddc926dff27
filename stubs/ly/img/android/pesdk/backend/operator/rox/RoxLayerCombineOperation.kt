// Stand-in for the photo editor SDK's render step that draws the GL layers (stickers, text, ...) over the image.
// This editor has no GL layers (its layers draw on the canvas view), so the image passes through.
package ly.img.android.pesdk.backend.operator.rox

import render.RenderSession
import request.RenderRequest
import textures.TextureUtils

class RoxLayerCombineOperation : RoxGlOperation() {
    override val estimatedMemoryConsumptionFactor: Float = 1f

    override fun doOperation(requested: RenderRequest): TextureUtils? {
        val session = RenderSession.obtain(requested)
        val texture = requestSourceAsTexture(session)
        session.recycle()
        return texture
    }
}
