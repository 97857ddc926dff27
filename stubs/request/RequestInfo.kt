// Stand-in for the photo editor SDK's request builder handed to the previous render step (part of the GL stand-in).
package request

abstract class RequestInfo {
    abstract fun requested(): RenderRequest

    open fun recycle() {}
}
