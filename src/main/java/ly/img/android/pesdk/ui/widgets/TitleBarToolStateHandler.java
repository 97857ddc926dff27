/*
 * Refreshes an ImgLyTitleBar when the menu enters or leaves a tool. Entering calls updateTitle,
 * while leaving, with or without revert, calls updateTitleAnimated. The three keyed handlers are
 * returned as post handlers, and the pre and update maps stay empty. The default handler checks
 * the same names with isStateChanged and runs the title calls on the main thread.
 */
package ly.img.android.pesdk.ui.widgets;

import java.util.HashMap;
import java.util.Map;

import ly.img.android.pesdk.backend.model.EditorContext;
import ly.img.android.pesdk.backend.model.StateActionProvider;
import ly.img.android.pesdk.utils.ThreadUtils;

public class TitleBarToolStateHandler implements StateActionProvider {
  private static final HashMap<String, ActionHandler> primaryHandlers;
  private static final HashMap<String, ActionHandler> eventHandlers;
  private static final HashMap<String, ActionHandler> secondaryHandlers;
  private static ActionHandler fallbackHandler;

  static {
    primaryHandlers = new HashMap<>();
    eventHandlers = new HashMap<>();
    eventHandlers.put("UiStateMenu.ENTER_TOOL", TitleBarToolStateHandler::onEnterTool);
    // Leaving and leaving with revert have identical handler bodies, so the title bar is updated
    // the same way for both.
    eventHandlers.put("UiStateMenu.LEAVE_AND_REVERT_TOOL", TitleBarToolStateHandler::onLeaveAndRevertTool);
    eventHandlers.put("UiStateMenu.LEAVE_TOOL", TitleBarToolStateHandler::onLeaveTool);
    secondaryHandlers = new HashMap<>();
    fallbackHandler = TitleBarToolStateHandler::onAnyToolState;
  }

  static private void onEnterTool(
      final EditorContext editorContext, final Object activity, final boolean initial) {
    ((ImgLyTitleBar) activity).updateTitle();
  }

  static private void onLeaveAndRevertTool(
      final EditorContext editorContext, final Object activity, final boolean initial) {
    ((ImgLyTitleBar) activity).updateTitleAnimated();
  }

  static private void onLeaveTool(
      final EditorContext editorContext, final Object activity, final boolean initial) {
    ((ImgLyTitleBar) activity).updateTitleAnimated();
  }

  static private void onAnyToolState(
      final EditorContext editorContext, final Object activity, final boolean initial) {

    // The cast throws ClassCastException if the target is not an ImgLyTitleBar.
    final ImgLyTitleBar imgLyTitleBar = (ImgLyTitleBar) activity;

    // Entering is checked before leaving. If both changed, the plain update goes to the main
    // thread before the animated one.
    if (editorContext.isStateChanged("UiStateMenu.ENTER_TOOL")) {
      ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadTask() {
        @Override
        public void run() {
          imgLyTitleBar.updateTitle();
        }
      });
    }

    // OR merges the two leave names, so both changing still gives one animated update.
    if (editorContext.isStateChanged("UiStateMenu.LEAVE_TOOL")
        || editorContext.isStateChanged("UiStateMenu.LEAVE_AND_REVERT_TOOL")) {
      ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadTask() {
        @Override
        public void run() {
          imgLyTitleBar.updateTitleAnimated();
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
