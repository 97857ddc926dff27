// Stand-in for the photo editor SDK's changeable copy of a render request (part of the GL stand-in).
package requests

import request.RenderRequest
import request.Request
import request.RequestInfo

class MutableRequest private constructor(private val request: Request) : RequestInfo() {
    override fun requested(): RenderRequest = request

    companion object {
        @JvmStatic
        fun obtain(dependOn: RenderRequest): MutableRequest = MutableRequest(Request.of(dependOn))
    }
}
