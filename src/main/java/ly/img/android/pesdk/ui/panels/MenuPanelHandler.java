/*
 * Maps editor state events to actions on a MenuToolPanel. Background-removal support events
 * collapse or expand the panel, and a tool-stack change queues a visibility update driven by
 * UiStateMenu. History, mute, video start/stop and background-removal events all refresh the item
 * states. Keyed post handlers run these actions directly. The default handler inspects the changed
 * states and posts each matching action to the main thread, folding the seven refresh triggers
 * into one refreshItemStates call. The visibility update is not run immediately; it is handed to
 * postCallback through menuPanelListener.
 */
package ly.img.android.pesdk.ui.panels;

import java.util.HashMap;
import java.util.Map;

import ly.img.android.pesdk.backend.model.EditorContext;
import ly.img.android.pesdk.backend.model.StateActionProvider;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Class MenuPanelHandler
 */

public class MenuPanelHandler implements StateActionProvider {
  private static final HashMap<String, ActionHandler> firstHandlers = new HashMap<>();
  private static final HashMap<String, ActionHandler> secondHandlers = new HashMap<>();
  private static final HashMap<String, ActionHandler> handlers = new HashMap<>();
  // Fallback that forwards the changed states to the panel on the main thread
  private static ActionHandler defaultHandler = (editorContext, controller, isLastStateChange) -> {
    MenuPanelHandler.dispatchMenuUpdates(editorContext, controller, isLastStateChange);
  };
  /**
   * A single stateless callback shared by every panel. It receives a context and a controller and
   * forwards them to uiStateChanged.
   */
  private static final EditorContext.EditorCallback menuPanelListener = (editorContext, controller) ->
      uiStateChanged(editorContext, controller);

  private static void trimMuteChanged(
      EditorContext editorContext,
      Object controller, boolean isLastStateChange) {
    MenuToolPanel menuToolPanel = (MenuToolPanel) controller;

    menuToolPanel.refreshItemStates();
  }

  private static void toolStackChanged(
      EditorContext editorContext,
      Object controller, boolean isLastStateChange) {
    MenuToolPanel menuToolPanel = (MenuToolPanel) controller;

    // Only events not flagged as the last state change queue the visibility update; the last one
    // returns without touching the panel.
    if (isLastStateChange) {
      return;
    }

    // Queues the visibility update under callback id 30
    editorContext.postCallback(30, menuToolPanel, menuPanelListener);

  }

  private static void videoStarted(
      EditorContext editorContext,
      Object controller, boolean isLastStateChange) {
    MenuToolPanel menuToolPanel = (MenuToolPanel) controller;

    menuToolPanel.refreshItemStates();
  }

  /**
   * Runs when the posted callback fires and reads UiStateMenu at that moment, so a menu change
   * made between posting and firing is still reflected.
   */
  private static void uiStateChanged(EditorContext editorContext, Object controller) {
    MenuToolPanel menuToolPanel = (MenuToolPanel) controller;

    menuToolPanel.updateVisibility(editorContext.getState(UiStateMenu.class));
  }

  private static void backgroundRemovalChanged(
      EditorContext editorContext,
      Object controller, boolean isLastStateChange) {
    MenuToolPanel menuToolPanel = (MenuToolPanel) controller;

    menuToolPanel.refreshItemStates();
  }

  /**
   * IS_SUPPORTED collapses the panel and the separate IS_UNSUPPORTED key expands it. In the
   * default handler, if both changed at once, the collapse is posted before the expand.
   */
  private static void backgroundSupported(
      EditorContext editorContext,
      Object controller, boolean isLastStateChange) {
    MenuToolPanel menuToolPanel = (MenuToolPanel) controller;

    menuToolPanel.collapse();
  }

  private static void backgroundUnsupported(
      EditorContext editorContext,
      Object controller, boolean isLastStateChange) {
    MenuToolPanel menuToolPanel = (MenuToolPanel) controller;

    menuToolPanel.expand();
  }

  private static void videoStopped(
      EditorContext editorContext,
      Object controller, boolean isLastStateChange) {
    MenuToolPanel menuToolPanel = (MenuToolPanel) controller;

    menuToolPanel.refreshItemStates();
  }

  private static void historyCreated(
      EditorContext editorContext,
      Object controller, boolean isLastStateChange) {
    MenuToolPanel menuToolPanel = (MenuToolPanel) controller;

    menuToolPanel.refreshItemStates();
  }

  private static void redoChanged(
      EditorContext editorContext,
      Object controller, boolean isLastStateChange) {
    MenuToolPanel menuToolPanel = (MenuToolPanel) controller;

    menuToolPanel.refreshItemStates();
  }

  private static void undoChanged(
      EditorContext editorContext,
      Object controller, boolean isLastStateChange) {
    MenuToolPanel menuToolPanel = (MenuToolPanel) controller;

    menuToolPanel.refreshItemStates();
  }

  private static void dispatchMenuUpdates(
      final EditorContext editorContext,
      final Object controller,
      final boolean isLastActionChange) {

    final MenuToolPanel menuToolPanel = (MenuToolPanel) controller;

    // Each check posts its own main-thread task, so one batch can queue several panel calls in the
    // order written here.
    if (editorContext.isStateChanged("BackgroundRemovalState.IS_SUPPORTED")) {
      ThreadUtils.runOnMainThread(
          new ThreadUtils.MainThreadTask() {
            @Override
            public void run() {
              menuToolPanel.collapse();
            }
          }
      );
    }

    if (editorContext.isStateChanged("BackgroundRemovalState.IS_UNSUPPORTED")) {
      ThreadUtils.runOnMainThread(
          new ThreadUtils.MainThreadTask() {
            @Override
            public void run() {
              menuToolPanel.expand();
            }
          }
      );
    }

    // This path does not look at isLastActionChange, so the visibility callback is posted for
    // every tool-stack change, unlike in toolStackChanged.
    if (editorContext.isStateChanged("UiStateMenu.TOOL_STACK_CHANGED")) {
      ThreadUtils.runOnMainThread(
          new ThreadUtils.MainThreadTask() {
            @Override
            public void run() {
              editorContext.postCallback(30, menuToolPanel, menuPanelListener);
            }
          }
      );
    }

    // Seven unrelated keys all lead to one refreshItemStates call, so a batch containing several
    // of them refreshes only once.
    if (
        editorContext.isStateChanged("HistoryState.UNDO") ||
            editorContext.isStateChanged("HistoryState.REDO") ||
            editorContext.isStateChanged("HistoryState.HISTORY_CREATED") ||
            editorContext.isStateChanged("TrimSettings.MUTE_STATE") ||
            editorContext.isStateChanged("VideoState.VIDEO_START") ||
            editorContext.isStateChanged("VideoState.VIDEO_STOP") ||
            editorContext.isStateChanged("BackgroundRemovalSettings.REMOVE_BACKGROUND")
        ) {
      ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadTask() {
        @Override
        public void run() {
          menuToolPanel.refreshItemStates();
        }
      });
    }
  }


  static {
    // Each key here mirrors a check in dispatchMenuUpdates. Adding a key means updating both
    // places, so the keyed and default paths react to the same events.
    handlers.put("BackgroundRemovalState.IS_SUPPORTED", MenuPanelHandler::backgroundSupported);

    handlers.put("BackgroundRemovalState.IS_UNSUPPORTED", MenuPanelHandler::backgroundUnsupported);

    handlers.put("HistoryState.HISTORY_CREATED", MenuPanelHandler::historyCreated);

    handlers.put("HistoryState.REDO", MenuPanelHandler::redoChanged);

    handlers.put("HistoryState.UNDO", MenuPanelHandler::undoChanged);

    handlers.put("TrimSettings.MUTE_STATE", MenuPanelHandler::trimMuteChanged);

    handlers.put("UiStateMenu.TOOL_STACK_CHANGED", MenuPanelHandler::toolStackChanged);

    handlers.put("VideoState.VIDEO_START", MenuPanelHandler::videoStarted);

    handlers.put("VideoState.VIDEO_STOP", MenuPanelHandler::videoStopped);

    handlers.put("BackgroundRemovalSettings.REMOVE_BACKGROUND", MenuPanelHandler::backgroundRemovalChanged);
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
