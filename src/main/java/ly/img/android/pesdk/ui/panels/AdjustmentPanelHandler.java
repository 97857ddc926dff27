/*
 * Routes editor state-change events to an AdjustmentToolPanel, which is passed in as the
 * controller object. The post-handler table maps four state keys. Reverted-settings events call
 * onRevertedStateChanged, and the three history keys (undo, redo, history created) refresh the
 * panel from the current HistoryState. The default handler covers the same keys by asking the
 * context which states changed and posting the panel calls to the main thread. The keyed handlers
 * call the panel directly on whatever thread invokes them. All tables and handlers are static, so
 * every instance of this provider shares them.
 */
package ly.img.android.pesdk.ui.panels;

import java.util.HashMap;
import java.util.Map;

import ly.img.android.pesdk.backend.model.EditorContext;
import ly.img.android.pesdk.backend.model.StateActionProvider;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Class AdjustmentPanelHandler
 */

public class AdjustmentPanelHandler implements StateActionProvider {
  /**
   * Pre- and update-handler tables. Nothing in this class adds entries to them, so both stay empty
   * unless code elsewhere fills them.
   */
  private static final HashMap<String, ActionHandler> firstHandlers = new HashMap<>();
  private static final HashMap<String, ActionHandler> secondHandlers = new HashMap<>();
  private static final HashMap<String, ActionHandler> handlers = new HashMap<>();
  // Fallback that forwards the changed states to the panel on the main thread
  private static ActionHandler defaultHandler = ((editorContext, controller, isLastStateChange) ->
      AdjustmentPanelHandler.dispatchHistoryUpdates(editorContext, controller, isLastStateChange));

  /**
   * The controller is cast without a check, so registering this provider for anything other than
   * an AdjustmentToolPanel fails with a ClassCastException.
   */
  private static void revertedStateChanged(
      EditorContext editorContext,
      Object controller, boolean isLastStateChange) {
    AdjustmentToolPanel adjustmentPanel = (AdjustmentToolPanel) controller;
    adjustmentPanel.onRevertedStateChanged();
  }

  private static void historyCreated(
      EditorContext editorContext,
      Object controller, boolean isLastStateChange) {
    AdjustmentToolPanel adjustmentPanel = (AdjustmentToolPanel) controller;
    adjustmentPanel.onHistoryChanged(editorContext.getState(HistoryState.class));
  }

  /**
   * The redo, undo and history-created handlers all do the same thing: each re-reads the whole
   * HistoryState instead of acting on its specific event.
   */
  private static void redoChanged(
      EditorContext editorContext,
      Object controller, boolean isLastStateChange) {
    AdjustmentToolPanel adjustmentPanel = (AdjustmentToolPanel) controller;
    adjustmentPanel.onHistoryChanged(editorContext.getState(HistoryState.class));
  }

  private static void undoChanged(
      EditorContext editorContext,
      Object controller, boolean isLastStateChange) {
    AdjustmentToolPanel adjustmentPanel = (AdjustmentToolPanel) controller;
    adjustmentPanel.onHistoryChanged(editorContext.getState(HistoryState.class));
  }

  private static void dispatchHistoryUpdates(
      final EditorContext editorContext,
      final Object controller,
      final boolean isLastActionChange) {
    final AdjustmentToolPanel adjustmentToolPanel = (AdjustmentToolPanel) controller;

    // The three history keys share one refresh, so if several changed in the same batch the panel
    // is updated once, not three times.
    if (
        editorContext.isStateChanged("HistoryState.UNDO") ||
            editorContext.isStateChanged("HistoryState.REDO") ||
            editorContext.isStateChanged("HistoryState.HISTORY_CREATED")
        ) {
      ThreadUtils.runOnMainThread(
          new ThreadUtils.MainThreadTask() {
            @Override
            public void run() {
              adjustmentToolPanel.onHistoryChanged(editorContext.getState(HistoryState.class));
            }
          }
      );
    }

    // This is checked separately from the history keys, so a batch holding both kinds of change
    // posts two separate main-thread tasks.
    if (editorContext.isStateChanged("ColorAdjustmentSettings.STATE_REVERTED")) {
      ThreadUtils.runOnMainThread(
          new ThreadUtils.MainThreadTask() {
            @Override
            public void run() {
              adjustmentToolPanel.onRevertedStateChanged();
            }
          }
      );
    }
  }


  static {
    handlers.put("ColorAdjustmentSettings.STATE_REVERTED", AdjustmentPanelHandler::revertedStateChanged);

    handlers.put("HistoryState.HISTORY_CREATED", AdjustmentPanelHandler::historyCreated);

    handlers.put("HistoryState.REDO", AdjustmentPanelHandler::redoChanged);

    handlers.put("HistoryState.UNDO", AdjustmentPanelHandler::undoChanged);
  }

  @Override
  public Map<String, ActionHandler> getPreHandlers() {
    return firstHandlers;
  }

  @Override
  public ActionHandler getDefaultHandler() {
    return defaultHandler;
  }


  @Override
  public Map<String, ActionHandler> getUpdateHandlers() {
    return secondHandlers;
  }

  @Override
  public Map<String, ActionHandler> getPostHandlers() {
    return handlers;
  }
}
