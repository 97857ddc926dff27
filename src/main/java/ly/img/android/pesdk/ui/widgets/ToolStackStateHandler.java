/*
 * Keeps the tool panels attached to a ToolContainer in step with the UiStateMenu tool stack, by
 * calling attachToolPanels when TOOL_STACK_CHANGED fires. The keyed handler is returned as a post
 * handler, and the pre and update maps are empty. The default handler checks the same name with
 * isStateChanged and runs the attach on the main thread.
 */
package ly.img.android.pesdk.ui.widgets;

import java.util.HashMap;
import java.util.Map;

import ly.img.android.pesdk.backend.model.EditorContext;
import ly.img.android.pesdk.backend.model.StateActionProvider;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.utils.ThreadUtils;

public class ToolStackStateHandler implements StateActionProvider {
  private static final HashMap<String, ActionHandler> primaryHandlers;
  private static final HashMap<String, ActionHandler> eventHandlers;
  private static final HashMap<String, ActionHandler> secondaryHandlers;
  private static ActionHandler fallbackHandler;

  static {
    primaryHandlers = new HashMap<>();
    eventHandlers = new HashMap<>();
    eventHandlers.put("UiStateMenu.TOOL_STACK_CHANGED", ToolStackStateHandler::onToolStackChanged);
    secondaryHandlers = new HashMap<>();
    fallbackHandler = ToolStackStateHandler::onAnyToolStackState;
  }

  static private void onToolStackChanged(
      final EditorContext editorContext, final Object toolContainerObject, final boolean initial) {
    final ToolContainer toolContainer = (ToolContainer) toolContainerObject;

    // On the initial call nothing is attached. Later calls pass the current UiStateMenu, and
    // attachToolPanels attaches only the panels whose isAttached returns false, so repeated calls
    // do not attach a panel twice.
    if (initial) {
      // Nothing to attach on the initial call.
    } else {
      toolContainer.attachToolPanels(editorContext.getState(UiStateMenu.class));
    }
  }

  static private void onAnyToolStackState(
      final EditorContext editorContext, final Object toolContainerObject, final boolean initial) {

    final ToolContainer container = (ToolContainer) toolContainerObject;
    // Unlike onToolStackChanged, this path does not check the initial flag.
    if (editorContext.isStateChanged("UiStateMenu.TOOL_STACK_CHANGED")) {
      ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadTask() {
        @Override
        public void run() {
          // UiStateMenu is read when the task runs, so the stack that gets attached is the one
          // current at that moment on the main thread.
          container.attachToolPanels(editorContext.getState(UiStateMenu.class));
        }
      });
    }
  }

  @Override
  public Map<String, ActionHandler> getPreHandlers() {
    return primaryHandlers;
  }

  @Override
  public ActionHandler getDefaultHandler() {
    return fallbackHandler;
  }

  @Override
  public Map<String, ActionHandler> getUpdateHandlers() {
    return secondaryHandlers;
  }

  @Override
  public Map<String, ActionHandler> getPostHandlers() {
    return eventHandlers;
  }
}
