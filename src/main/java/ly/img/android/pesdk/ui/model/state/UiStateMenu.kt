package ly.img.android.pesdk.ui.model.state

import android.util.Log

import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.ProgressState
import ly.img.android.pesdk.backend.model.state.manager.ImglyState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.panels.AbstractToolPanel

import tools.ToolData

/**
 * Holds the editor's stack of open tool panels, with the main menu as the root entry at index 0,
 * and announces every stack change as a state event.
 */
class UiStateMenu : ImglyState() {
  lateinit var toolStack: ToolStack
    private set

  private val progressState by lazy { getStateModel(ProgressState::class.java) }

  fun findEntryBefore(toolPanel: AbstractToolPanel): ToolStackEntry? {
    // If the panel is not in the stack, indexOfFirst gives -1, so the lookup index is -2 and
    // getOrNull returns null. The root panel at index 0 also yields null.
    return toolStack.getOrNull(toolStack.indexOfFirst { it.toolPanel == toolPanel } - 1)
  }

  /**
   * Returns true if the stack down to the main tools stack.
   */
  val isAtRoot
    get() = toolStack.size <= 1

  /**
   * The top entry of the current tool stack
   */
  val topEntry get() = toolStack[toolStack.lastIndex]

  /**
   * The top tool panel of the current tool stack
   */
  val topPanel get() = toolStack[toolStack.lastIndex].toolPanel

  /**
   * The top tool data of the current tool stack
   */
  val topToolData get() = toolStack[toolStack.lastIndex].toolData

  /**
   * Use to set the on close click
   */
  /** Whether the tool bar (save, close, ...) is shown. */
  var isToolbarVisible = true
    private set

  fun setToolbarVisible(visible: Boolean) {
    if (isToolbarVisible != visible) {
      isToolbarVisible = visible
      onKeyChanged("UiStateMenu.TOOLBAR_VISIBILITY")
    }
  }

  fun onCloseClicked() {
    // Close is ignored while an export is running.
    if (!progressState.isExporting()) {
      onKeyChanged(UiStateMenu.CLOSE_CLICKED)
    }
  }

  /**
   * Use to set the on cancel click
   */
  fun onCancelClicked() {
    onKeyChanged(CANCEL_CLICKED)
  }

  /**
   * Use to set the on Accept click
   */
  fun onAcceptClicked() {
    onKeyChanged(ACCEPT_CLICKED)
  }

  /**
   * Use to set the on save click
   */
  fun onSaveClicked() {
    if (!progressState.isExporting()) {
      onKeyChanged(UiStateMenu.SAVE_CLICKED)
    }
  }


  /**
   * To leave the current tool panel and set the panel above in stack as current tool.
   *
   * The removed tools panel will be detached.
   */
  fun popTool(cancel: Boolean) {
    // Do not remove the last panel from list. Just ignore a call to remove it
    if (toolStack.size > 1) {
      // The entry is captured before removal so it can still be detached and reverted after it
      // leaves the stack.
      val popEntry = topEntry

      // A panel can refuse to close. It then only gets onDetachPrevented and the stack stays
      // unchanged.
      if (popEntry.toolPanel.canDetach()) {
        // CANCEL_AND_LEAVE or ACCEPT_AND_LEAVE fires while the panel is still on top, before it is
        // removed.
        onKeyChanged(if (cancel) UiStateMenu.CANCEL_AND_LEAVE else UiStateMenu.ACCEPT_AND_LEAVE)
        toolStack.remove(popEntry)
        popEntry.toolPanel.detach(cancel)
        // Changes are reverted only on cancel, after detach and before onDetach.
        if (cancel) {
          popEntry.toolPanel.revertChanges()
        }
        popEntry.toolPanel.onDetach()

        onKeyChanged(UiStateMenu.TOOL_STACK_CHANGED)
        onKeyChanged(if (cancel) UiStateMenu.LEAVE_AND_REVERT_TOOL else UiStateMenu.LEAVE_TOOL)
        // ENTER_GROUND fires only when this pop leaves just the root.
        if (toolStack.size == 1) {
          onKeyChanged(UiStateMenu.ENTER_GROUND)
        }
      } else {
        popEntry.toolPanel.onDetachPrevented(cancel)
      }
    }
  }

  /**
   * Replace all tools above the root tool with the new tool, or refresh it if it is already the top tool.
   */
  fun selectTool(newTool: ToolData) {
    val oldTopEntry = topEntry
    // Selecting the tool that is already on top refreshes it instead of rebuilding the stack.
    if (oldTopEntry.toolData == newTool) {
      oldTopEntry.toolPanel.refresh()
    } else {
      var wasAtRoot = true
      // Entries are removed from the top down so each removeAt index stays valid. The loop body
      // runs only if something sat above the root, which is what clears wasAtRoot.
      for (index in (toolStack.size - 1) downTo 1) { // skip root tool panel at index 0
        toolStack.removeAt(index).toolPanel.detach(false)
        wasAtRoot = false
      }
      // If the panel cannot be created, addTool returns false and the stack holds only the root,
      // yet the change events still fire.
      toolStack.addTool(newTool)

      onKeyChanged(UiStateMenu.TOOL_STACK_CHANGED)
      if (wasAtRoot) {
        onKeyChanged(UiStateMenu.ENTER_TOOL)
      } else {
        onKeyChanged(UiStateMenu.LEAVE_TOOL)
      }
    }
  }

  fun selectToolForLayer(listSettings: LayerListSettings) {
    val selectedLayer = listSettings.selectedLayer
    if (selectedLayer != null) {
      // A selected layer with a null name leaves the stack untouched.
      selectedLayer.layerName?.let { selectToolById(it) }
    } else {
      popToRoot()
    }
  }

  /**
   * Set the root tools as top element of the stack and remove all other tools.
   */
  fun popToRoot() {
    // Nothing happens when already at root, so no events fire. Inside this branch wasAtRoot always
    // ends false, so ENTER_TOOL is never sent here.
    if (toolStack.size > 1) {
      var wasAtRoot = true
      for (index in (toolStack.size - 1) downTo 1) { // skip root tool panel at index 0
        toolStack.removeAt(index).toolPanel.detach(false)
        wasAtRoot = false
      }
      onKeyChanged(UiStateMenu.TOOL_STACK_CHANGED)
      if (wasAtRoot) {
        onKeyChanged(UiStateMenu.ENTER_TOOL)
      } else {
        onKeyChanged(UiStateMenu.LEAVE_TOOL)
      }
      onKeyChanged(UiStateMenu.ENTER_GROUND)
    }
  }

  fun selectToolById(toolId: String) {
    // Unknown tool ids fall back to the root instead of failing.
    when (val toolData = UiState.getToolData(toolId)) {
      null -> popToRoot()
      else -> selectTool(toolData)
    }
  }

  override fun onAttached(stateHandler: StateHandler) {
    super.onAttached(stateHandler)
    toolStack = ToolStack(stateHandler)
    // Throws if the main menu tool is not registered, since the stack needs a root.
    toolStack.addTool(UiState.getToolData("imgly_tool_mainmenu")!!)
    onKeyChanged(UiStateMenu.TOOL_STACK_CHANGED)
    onKeyChanged(UiStateMenu.ENTER_TOOL)
  }

  class ToolStack(private val state: StateHandler) : ArrayList<ToolStackEntry>() {

    /**
     * Returns false and logs instead of throwing when the panel class cannot be instantiated.
     */
    fun addTool(panelData: ToolData): Boolean {
      val panel = panelData.createPanel(state)
      return if (panel != null) {
        return add(ToolStackEntry(panelData, panel))
      } else {
        Log.e("IMGLY", "Panel class not found, you may not have included the package")
        false
      }
    }

    override val size: Int
      get() = super<ArrayList>.size

    override fun contains(element: ToolStackEntry): Boolean {
      return super.contains(element)
    }

    override fun indexOf(element: ToolStackEntry): Int {
      return super.indexOf(element)
    }

    override fun lastIndexOf(element: ToolStackEntry): Int {
      return super.lastIndexOf(element)
    }

    override fun remove(element: ToolStackEntry): Boolean {
      return super.remove(element)
    }
  }

  /**
   * Pairs the tool's data with the panel instance built from it.
   */
  class ToolStackEntry(@JvmField val toolData: ToolData, @JvmField val toolPanel: AbstractToolPanel)

  companion object {
    const val TOOL_STACK_CHANGED = "UiStateMenu.TOOL_STACK_CHANGED"
    const val CANCEL_AND_LEAVE = "UiStateMenu.CANCEL_AND_LEAVE"
    const val ACCEPT_AND_LEAVE = "UiStateMenu.ACCEPT_AND_LEAVE"
    const val LEAVE_TOOL = "UiStateMenu.LEAVE_TOOL"
    const val LEAVE_AND_REVERT_TOOL = "UiStateMenu.LEAVE_AND_REVERT_TOOL"
    const val ACCEPT_CLICKED = "UiStateMenu.ACCEPT_CLICKED"
    const val CANCEL_CLICKED = "UiStateMenu.CANCEL_CLICKED"
    const val CLOSE_CLICKED = "UiStateMenu.CLOSE_CLICKED"
    const val SAVE_CLICKED = "UiStateMenu.SAVE_CLICKED"
    const val ENTER_GROUND = "UiStateMenu.ENTER_GROUND"
    const val ENTER_TOOL = "UiStateMenu.ENTER_TOOL"
  }
}
