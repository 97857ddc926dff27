// Stand-in for the photo editor SDK's plain render request (part of the GL stand-in).
package request

import android.graphics.Matrix
import app.geometry.MultiRect

open class Request : RequestInfo(), RenderRequest {
    private var main = true
    override val isMain: Boolean get() = main
    override var isRegion: Boolean = false
    override var isPreview: Boolean = true
    override var width: Int = 0
    override var height: Int = 0
    override val region: MultiRect = MultiRect.obtainPermanent()
    override val rect: MultiRect get() = region
    override val targetRect: MultiRect = MultiRect.obtainPermanent()
    override val sourceMatrix: Matrix = Matrix()

    override fun requested(): RenderRequest = this

    fun setMain(main: Boolean) {
        this.main = main
        isPreview = main
    }

    fun set(other: RenderRequest) {
        main = other.isMain
        isRegion = other.isRegion
        isPreview = other.isPreview
        width = other.width
        height = other.height
        region.set(other.region)
        targetRect.set(other.targetRect)
        sourceMatrix.set(other.sourceMatrix)
    }

    override fun equals(other: Any?): Boolean =
        other is RenderRequest && other.isMain == isMain && other.isRegion == isRegion && other.width == width &&
            other.height == height && other.region == region

    override fun hashCode(): Int = (width * 31 + height) * 31 + region.hashCode()

    companion object {
        @JvmStatic
        fun empty(): Request = Request()

        /** A request for the same as the given one. */
        @JvmStatic
        fun of(dependOn: RenderRequest): Request = Request().also { it.set(dependOn) }
    }
}
