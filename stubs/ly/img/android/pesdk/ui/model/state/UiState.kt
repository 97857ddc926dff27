// Stand-in for the photo editor SDK's UiState: the registry of the editor's tools (id -> panel) and the title of
// the tool that is open.
package ly.img.android.pesdk.ui.model.state

import ly.img.android.pesdk.backend.model.state.manager.ImglyState
import ly.img.android.pesdk.ui.panels.AdjustmentToolPanel
import ly.img.android.pesdk.ui.panels.FilterToolPanel
import ly.img.android.pesdk.ui.panels.MenuToolPanel
import ly.img.android.pesdk.ui.panels.TransformToolPanel
import tools.ToolData

class UiState : ImglyState() {

    /** The title of the open tool. */
    class ToolTitle(val title: CharSequence)

    val progressState: ToolTitle?
        get() {
            val menu = getStateModel(UiStateMenu::class.java)
            val toolId = menu.topToolData.id
            val option = getStateModel(UiConfigMainMenu::class.java).getToolList().findById(toolId)
            return ToolTitle(option?.title ?: "")
        }

    companion object {
        private val tools = linkedMapOf(
            "imgly_tool_mainmenu" to ToolData("imgly_tool_mainmenu", MenuToolPanel::class.java),
            "imgly_tool_transform" to ToolData("imgly_tool_transform", TransformToolPanel::class.java),
            "imgly_tool_adjustment" to ToolData("imgly_tool_adjustment", AdjustmentToolPanel::class.java),
            "imgly_tool_filter" to ToolData("imgly_tool_filter", FilterToolPanel::class.java),
        )

        @JvmStatic
        fun getToolData(toolId: String): ToolData? = tools[toolId]
    }
}
