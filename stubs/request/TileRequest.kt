// Stand-in for the photo editor SDK's request of one tile of the export: an area of the source at a scale (part of
// the GL stand-in).
package request

import app.geometry.MultiRect
import app.geometry.PoolOwner
import kotlin.math.roundToInt

class TileRequest private constructor() : RequestInfo() {
    private val request = Request().also { it.setMain(false) }
    private var scale = 1f

    fun setArea(area: MultiRect) {
        request.region.set(area)
        request.isRegion = true
        updateSize()
    }

    fun setCacheAllowed(allowed: Boolean) {}

    fun setScale(scale: Float) {
        this.scale = if (scale > 0f) scale else 1f
        updateSize()
    }

    private fun updateSize() {
        request.width = (request.region.width() / scale).roundToInt()
        request.height = (request.region.height() / scale).roundToInt()
    }

    override fun requested(): RenderRequest = request

    companion object {
        @JvmStatic
        fun obtain(owner: PoolOwner): TileRequest = TileRequest()
    }
}
