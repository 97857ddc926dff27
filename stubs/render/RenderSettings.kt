// Stand-in for the photo editor SDK's request of a render step with its own crop of the stage (part of the GL
// stand-in).
package render

import app.geometry.MultiRect
import request.RenderRequest
import request.Request
import request.RequestInfo

class RenderSettings private constructor(private val request: Request) : RequestInfo() {
    var cropRect: MultiRect? = null

    fun setOutputEnabled(enabled: Boolean) {}

    override fun requested(): RenderRequest = request

    companion object {
        @JvmStatic
        fun obtain(dependOn: RenderRequest): RenderSettings = RenderSettings(Request.of(dependOn))
    }
}
