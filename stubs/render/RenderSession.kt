// Stand-in for the photo editor SDK's request of a render step for the same area as its own request (part of the
// GL stand-in).
package render

import request.RenderRequest
import request.Request
import request.RequestInfo

class RenderSession private constructor(private val request: Request) : RequestInfo() {
    override fun requested(): RenderRequest = request

    companion object {
        @JvmStatic
        fun obtain(dependOn: RenderRequest): RenderSession = RenderSession(Request.of(dependOn))
    }
}
