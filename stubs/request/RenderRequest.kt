// Stand-in for the photo editor SDK's render request: what a render step is asked to produce (part of the GL
// stand-in): the area of the source image (region, in source pixels) at a pixel size, for the preview or the export.
package request

import android.graphics.Matrix
import app.geometry.MultiRect

interface RenderRequest {
    val isMain: Boolean
    val isRegion: Boolean
    val isPreview: Boolean
    val width: Int
    val height: Int
    val region: MultiRect
    val rect: MultiRect
    val targetRect: MultiRect
    val sourceMatrix: Matrix
}
