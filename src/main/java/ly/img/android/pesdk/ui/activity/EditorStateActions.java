/*
 * Routes editor state events, keyed by event-name strings, to methods of an EditorActivity. Four
 * static tables are handed out through the StateActionProvider getters: a pre-handler map holding
 * the save-click entry, a post-handler map covering eleven events, an empty update map, and one
 * default handler that asks the context itself which events changed. Every handler casts its
 * stateHandler argument to EditorActivity and ignores the stateChanged flag. The tables are built
 * once in the static initializer, so every instance returns the same map objects.
 */
package ly.img.android.pesdk.ui.activity;

import java.util.HashMap;
import java.util.Map;

import ly.img.android.pesdk.backend.model.EditorContext;
import ly.img.android.pesdk.backend.model.StateActionProvider;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.utils.ThreadUtils;

public class EditorStateActions implements StateActionProvider {

  /**
   * Returned by getPreHandlers; its only entry sends the save click to startInitialisation.
   */
  private static final HashMap<String, StateActionProvider.ActionHandler> uiActions;
  /**
   * Returned by getPostHandlers; each key maps to one handle method below, which makes a single
   * call on the activity.
   */
  private static final HashMap<String, StateActionProvider.ActionHandler> fallbackAction;
  /**
   * Returned by getUpdateHandlers; it is never filled, so no event has an update handler.
   */
  private static final HashMap<String, StateActionProvider.ActionHandler> emptyActions;
  /**
   * Returned by getDefaultHandler; it is not keyed by event, and picks what to run by asking the
   * context which events changed.
   */
  private static StateActionProvider.ActionHandler editorActions;

  static {
    uiActions = new HashMap<String, StateActionProvider.ActionHandler>();
    uiActions
        .put("UiStateMenu.SAVE_CLICKED",
            (editorContext, stateHandler, stateChanged) -> {
              handleSaveClick(
                  editorContext, stateHandler, stateChanged);
            }
        );

    fallbackAction = new HashMap<String, StateActionProvider.ActionHandler>();
    fallbackAction
        .put("EditorSaveState.EXPORT_START_IN_BACKGROUND",
            (editorContext, stateHandler, stateChanged) -> {
              handleBackgroundExport(editorContext, stateHandler, stateChanged);
            }
        );
    fallbackAction
        .put("EditorShowState.IMAGE_RECT",
            (editorContext, stateHandler, stateChanged) -> {
              handleImageRect(editorContext, stateHandler, stateChanged);
            }
        );
    fallbackAction
        .put("LoadState.IS_READY",
            (editorContext, stateHandler, stateChanged) -> {
              handleReady(editorContext, stateHandler, stateChanged);
            }
        );
    fallbackAction
        .put("LoadState.SOURCE_IS_BROKEN",
            (editorContext, stateHandler, stateChanged) -> {
              handleBrokenSource(editorContext, stateHandler, stateChanged);
            }
        );
    fallbackAction
        .put("LoadState.SOURCE_IS_UNSUPPORTED",
            (editorContext, stateHandler, stateChanged) -> {
              handleUnsupportedSource(editorContext, stateHandler, stateChanged);
            }
        );
    fallbackAction
        .put("UIConfigScreenOrientation.ORIENTATION_MODE_CHANGE",
            (editorContext, stateHandler, stateChanged) -> {
              handleScreenOrientationChange(editorContext, stateHandler, stateChanged);
            }
        );
    fallbackAction
        .put("UiStateMenu.ACCEPT_CLICKED",
            (editorContext, stateHandler, stateChanged) -> {
              handleAcceptClick(editorContext, stateHandler, stateChanged);
            }
        );
    fallbackAction
        .put("UiStateMenu.CANCEL_CLICKED",
            (editorContext, stateHandler, stateChanged) -> {
              handleCancelClick(editorContext, stateHandler, stateChanged);
            }
        );
    fallbackAction
        .put("UiStateMenu.CLOSE_CLICKED",
            (editorContext, stateHandler, stateChanged) -> {
              handleCloseClick(editorContext, stateHandler, stateChanged);
            }
        );
    fallbackAction
        .put("UiStateMenu.ENTER_GROUND",
            (editorContext, stateHandler, stateChanged) -> {
              handleEnterGround(editorContext, stateHandler, stateChanged);
            }
        );
    fallbackAction
        .put("UiStateMenu.LEAVE_TOOL",
            (editorContext, stateHandler, stateChanged) -> {
              handleLeaveTool(editorContext, stateHandler, stateChanged);
            }
        );

    emptyActions = new HashMap<String, StateActionProvider.ActionHandler>();

    editorActions = (editorContext, stateHandler, stateChanged) -> {
      dispatchStateChanges(editorContext, stateHandler, stateChanged);
    };
  }

  /**
   * Like each handle method here, this casts stateHandler to EditorActivity, so a handler run with
   * any other object type throws ClassCastException; editorContext and stateChanged are not read.
   */
  private static void handleScreenOrientationChange(
      EditorContext editorContext,
      Object stateHandler, boolean stateChanged) {
    ((EditorActivity) stateHandler).applyScreenOrientation();
  }

  private static void handleAcceptClick(
      EditorContext editorContext,
      Object stateHandler, boolean stateChanged) {
    ((EditorActivity) stateHandler).hideToolbar();
  }

  private static void handleCancelClick(
      EditorContext editorContext,
      Object stateHandler, boolean stateChanged) {
    ((EditorActivity) stateHandler).showToolbar();
  }

  private static void handleCloseClick(
      EditorContext editorContext,
      Object stateHandler, boolean stateChanged) {
    ((EditorActivity) stateHandler).confirmExit();
  }

  private static void handleSaveClick(
      EditorContext editorContext,
      Object stateHandler, boolean stateChanged) {
    ((EditorActivity) stateHandler).startInitialisation();
  }

  private static void handleBackgroundExport(
      EditorContext editorContext,
      Object stateHandler, boolean stateChanged) {
    ((EditorActivity) stateHandler).finishEditor();
  }

  /**
   * Passes the LayerListSettings state taken from the context, so the selection is cleared on the
   * layer list this context holds.
   */
  private static void handleEnterGround(
      EditorContext editorContext,
      Object stateHandler, boolean stateChanged) {
    ((EditorActivity) stateHandler).clearSelectedLayer(
        editorContext.getState(LayerListSettings.class));
  }

  private static void handleLeaveTool(
      EditorContext editorContext,
      Object stateHandler, boolean stateChanged) {
    ((EditorActivity) stateHandler).openNextTool();
  }

  /**
   * Checks the events in a fixed order and can act on several in one call; each matching group
   * hands its own task to ThreadUtils.runOnMainThread.
   */
  private static void dispatchStateChanges(
      EditorContext editorContext,
      Object stateHandler, boolean stateChanged) {
    // Cast once and kept in a local so the anonymous tasks below can capture it; a stateHandler of
    // another type throws ClassCastException here, before any event is checked.
    final EditorActivity object = ((EditorActivity) stateHandler);

    // Both source failures lead to the same alert; because of the OR, only one task is posted even
    // when both events changed.
    if (editorContext.isStateChanged("LoadState.SOURCE_IS_BROKEN")
        || editorContext.isStateChanged("LoadState.SOURCE_IS_UNSUPPORTED")) {
      ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadTask() {
        @Override
        public void run() {
          object.showErrorAlert();
        }
      });
    }
    if (editorContext.isStateChanged("LoadState.IS_READY")) {
      ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadTask() {
        @Override
        public void run() {
          object.validateVideoOnStart();
        }
      });
    }
    // For example, if the image rectangle and leave-tool events both changed, the OR posts a
    // single openNextTool task, not two.
    if (editorContext.isStateChanged("EditorShowState.IMAGE_RECT")
        || editorContext.isStateChanged("UiStateMenu.LEAVE_TOOL")) {
      ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadTask() {
        @Override
        public void run() {
          object.openNextTool();
        }
      });
    }
    if (editorContext.isStateChanged("EditorSaveState.EXPORT_START_IN_BACKGROUND")) {
      ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadTask() {
        @Override
        public void run() {
          object.finishEditor();
        }
      });
    }
    // Unlike the branches above, this one calls startInitialisation directly on the calling thread
    // instead of handing it to runOnMainThread.
    if (editorContext.isStateChanged("UiStateMenu.SAVE_CLICKED")) {
      object.startInitialisation();
    }
  }

  private static void handleImageRect(
      EditorContext editorContext,
      Object stateHandler, boolean stateChanged) {
    ((EditorActivity) stateHandler).openNextTool();
  }

  private static void handleReady(
      EditorContext editorContext,
      Object stateHandler, boolean stateChanged) {
    ((EditorActivity) stateHandler).validateVideoOnStart();
  }

  private static void handleBrokenSource(
      EditorContext editorContext,
      Object stateHandler, boolean stateChanged) {
    ((EditorActivity) stateHandler).showErrorAlert();
  }

  private static void handleUnsupportedSource(
      EditorContext editorContext,
      Object stateHandler, boolean stateChanged) {
    ((EditorActivity) stateHandler).showErrorAlert();
  }

  /**
   * The getters return the static maps themselves, so a caller that changes one changes it for
   * every instance.
   */
  @Override
  public Map<String, ActionHandler> getPreHandlers() {
    return uiActions;
  }

  @Override
  public ActionHandler getDefaultHandler() {
    return editorActions;
  }

  @Override
  public Map<String, ActionHandler> getUpdateHandlers() {
    return emptyActions;
  }

  @Override
  public Map<String, ActionHandler> getPostHandlers() {
    return fallbackAction;
  }
}
