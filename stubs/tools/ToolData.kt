// Stand-in for the photo editor SDK's tool registration: a tool id and the panel class that shows the tool.
package tools

import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.panels.AbstractToolPanel

data class ToolData(val id: String, val panelClass: Class<out AbstractToolPanel>) {
    /** A new panel of this tool for the editor, or null when the panel can't be created. */
    fun createPanel(stateHandler: StateHandler): AbstractToolPanel? = try {
        panelClass.getConstructor(StateHandler::class.java).newInstance(stateHandler)
    } catch (e: ReflectiveOperationException) {
        null
    }
}
