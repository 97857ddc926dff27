// Stand-in for the photo editor SDK's generated EventAccessorRegistry: which event handler class serves which
// editor class. The handler classes are in the tree; the SDK's annotation processor that listed them is not.
package generated

import ly.img.android.opengl.egl.GLSurfaceBase
import ly.img.android.opengl.egl.ShowStateCallbacks
import ly.img.android.pesdk.backend.layer.CropLayer
import ly.img.android.pesdk.backend.layer.LayerStateHandlers
import ly.img.android.pesdk.backend.layer.base.GlLayerBase
import ly.img.android.pesdk.backend.layer.base.LayerSyncHandlers
import ly.img.android.pesdk.backend.layer.base.TransformableLayer
import ly.img.android.pesdk.backend.layer.base.TransformationSyncHandlers
import ly.img.android.pesdk.backend.model.EditorContext
import ly.img.android.pesdk.backend.model.StateActionProvider
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.HistoryState
import ly.img.android.pesdk.backend.model.state.HistoryStateHandlers
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.LayerRectHandlers
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.LoadStateHandlers
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.backend.model.state.VideoStateHandlers
import ly.img.android.pesdk.backend.model.state.manager.StateContext
import ly.img.android.pesdk.backend.operator.rox.RoxLayerCombineListeners
import ly.img.android.pesdk.backend.operator.rox.RoxLayerCombineOperation
import ly.img.android.pesdk.backend.operator.rox.RoxLoadListeners
import ly.img.android.pesdk.backend.operator.rox.RoxLoadOperation
import ly.img.android.pesdk.backend.views.EditorPreview
import ly.img.android.pesdk.backend.views.ViewStateListeners
import ly.img.android.pesdk.backend.views.abstracts.AbstractUITextureView
import ly.img.android.pesdk.backend.views.abstracts.ResumeStateListeners
import ly.img.android.pesdk.ui.activity.EditorActivity
import ly.img.android.pesdk.ui.activity.EditorStateActions
import ly.img.android.pesdk.ui.panels.AdjustmentPanelHandler
import ly.img.android.pesdk.ui.panels.AdjustmentToolPanel
import ly.img.android.pesdk.ui.panels.ColorOptionToolPanel
import ly.img.android.pesdk.ui.panels.ColorPipettePanelHandler
import ly.img.android.pesdk.ui.panels.MenuPanelHandler
import ly.img.android.pesdk.ui.panels.MenuToolPanel
import ly.img.android.pesdk.ui.panels.TransformPanelHandler
import ly.img.android.pesdk.ui.panels.TransformToolPanel
import ly.img.android.pesdk.ui.viewholder.ColorViewHolder
import ly.img.android.pesdk.ui.viewholder.ColorViewHolderHandler
import ly.img.android.pesdk.ui.widgets.EditorRootView
import ly.img.android.pesdk.ui.widgets.ExportLoadingProgressHandler
import ly.img.android.pesdk.ui.widgets.ImgLyTitleBar
import ly.img.android.pesdk.ui.widgets.ProgressView
import ly.img.android.pesdk.ui.widgets.ProgressViewStateHandler
import ly.img.android.pesdk.ui.widgets.TitleBarToolStateHandler
import ly.img.android.pesdk.ui.widgets.ToolContainer
import ly.img.android.pesdk.ui.widgets.ToolStackStateHandler

object EventAccessorRegistry {
    @JvmStatic
    val accessors: HashMap<Class<*>, StateActionProvider> = hashMapOf(
        GLSurfaceBase::class.java to ShowStateCallbacks(),
        EditorActivity::class.java to EditorStateActions(),
        MenuToolPanel::class.java to MenuPanelHandler(),
        TransformToolPanel::class.java to TransformPanelHandler(),
        AdjustmentToolPanel::class.java to AdjustmentPanelHandler(),
        ColorOptionToolPanel::class.java to ColorPipettePanelHandler(),
        ColorViewHolder::class.java to ColorViewHolderHandler(),
        ImgLyTitleBar::class.java to TitleBarToolStateHandler(),
        EditorRootView::class.java to ExportLoadingProgressHandler(),
        ProgressView::class.java to ProgressViewStateHandler(),
        ToolContainer::class.java to ToolStackStateHandler(),
        LayerListSettings::class.java to LayerRectHandlers(),
        LoadState::class.java to LoadStateHandlers(),
        HistoryState::class.java to HistoryStateHandlers(),
        VideoState::class.java to VideoStateHandlers(),
        RoxLayerCombineOperation::class.java to RoxLayerCombineListeners(),
        RoxLoadOperation::class.java to RoxLoadListeners(),
        AbstractUITextureView::class.java to ResumeStateListeners(),
        EditorPreview::class.java to ViewStateListeners(),
        CropLayer::class.java to LayerStateHandlers(),
        TransformableLayer::class.java to LayerSyncHandlers(),
        GlLayerBase::class.java to TransformationSyncHandlers(),
        EditorShowState::class.java to ShowStateImageHandlers(),
    )

    /** The settings of a holder need no registration here: the SettingsList creates them on request. */
    @JvmStatic
    fun register(settingsHolder: StateContext) {}

    /** EditorShowState takes the image rect once the source size and the canvas size are both known. */
    private class ShowStateImageHandlers : StateActionProvider {
        private val imageHandler = StateActionProvider.ActionHandler { context: EditorContext, target: Any, _: Boolean ->
            (target as EditorShowState).onImageLoaded(context.getState(LoadState::class.java))
        }

        override fun getPreHandlers(): Map<String, StateActionProvider.ActionHandler> = emptyMap()

        override fun getDefaultHandler(): StateActionProvider.ActionHandler = StateActionProvider.ActionHandler { _, _, _ -> }

        override fun getUpdateHandlers(): Map<String, StateActionProvider.ActionHandler> =
            mapOf("LoadState.SOURCE_INFO" to imageHandler, "EditorShowState.CHANGE_SIZE" to imageHandler)

        override fun getPostHandlers(): Map<String, StateActionProvider.ActionHandler> = emptyMap()
    }
}
