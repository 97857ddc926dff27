/*
 * Subclass that forwards editor lifecycle calls to showState and maps change events to the base
 * view's refresh, background, layer-stage and transformation methods.
 */
package ly.img.android.pesdk.backend.views

import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import android.content.Context
import android.util.AttributeSet

class EditorPreview(context: Context, attrs: AttributeSet?) :
        EditorCanvasView(context, attrs) {

    /**
     * After the base resize, reports the view's screen position and size as canvas bounds and
     * marks the preview dirty.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val location = intArrayOf(0, 0)
        getLocationOnScreen(location)
        showState.setCanvasBounds(location[0], location[1], w, h)
        showState.onPreviewDirty()
    }


    fun onEditorResume() {
        showState.onResume()
    }

    fun onEditorPause() {
        showState.onPause()
    }

    fun onEditorStop() {
        showState.onShutdown()
    }

    fun onBackgroundColorChanged(layerListSettings: LayerListSettings) = applyBackgroundColor(layerListSettings)

    fun onLayerListChanged() = refreshLayerStages()

    fun onSourceInfoChanged(loadState: LoadState) {
        // The frame rate is updated before the refresh so the next render uses it.
        updateFrameRate(loadState)
        requestPreviewRefresh()
    }

    fun onPreviewReady() = requestPreviewRefresh()

    fun onStageOverlapChanged() = requestPreviewRefresh()

    fun onTransformationChanged(showState: EditorShowState) = syncUiTransformation(showState)

    fun requestRender() = requestPreviewRefresh()
}
