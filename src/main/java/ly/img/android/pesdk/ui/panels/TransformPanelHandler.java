/*
 * Keeps a TransformToolPanel in line with the transform settings. A horizontal flip refreshes the
 * angle slider, and an aspect change re-applies the aspect. The keyed post handlers call these
 * directly, while the default handler checks which of the two states changed and posts the
 * matching calls to the main thread. The handler tables are static and shared, and the pre and
 * update tables are never filled here.
 */
package ly.img.android.pesdk.ui.panels;

import java.util.HashMap;
import java.util.Map;

import ly.img.android.pesdk.backend.model.EditorContext;
import ly.img.android.pesdk.backend.model.StateActionProvider;
import ly.img.android.pesdk.utils.ThreadUtils;

public class TransformPanelHandler implements StateActionProvider {
  private static final HashMap<String, ActionHandler> firstHandlers = new HashMap<>();
  private static final HashMap<String, ActionHandler> secondHandlers = new HashMap<>();
  private static final HashMap<String, ActionHandler> handlers = new HashMap<>();
  // Fallback that forwards the changed states to the panel on the main thread
  private static ActionHandler defaultHandler = (editorContext, controller, isLastStateChange) ->
      TransformPanelHandler.dispatchTransformUpdates(editorContext, controller, isLastStateChange);

  private static void dispatchTransformUpdates(
      final EditorContext editorContext,
      final Object controller,
      final boolean isLastActionChange) {

    final TransformToolPanel transformPanel = (TransformToolPanel) controller;

    // Flip and aspect are checked separately. If both changed, the slider update is posted before
    // the aspect is applied.
    if (editorContext.isStateChanged("TransformSettings.HORIZONTAL_FLIP")) {
      ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadTask() {
        @Override
        public void run() {
          transformPanel.updateAngleSlider();
        }
      });
    }

    if (editorContext.isStateChanged("TransformSettings.ASPECT")) {
      ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadTask() {
        @Override
        public void run() {
          transformPanel.applyAspect();
        }
      });
    }

  }

  /**
   * The cast is unchecked, so the controller has to be a TransformToolPanel.
   */
  private static void aspectChanged(
      EditorContext editorContext,
      Object controller, boolean isLastStateChange) {
    TransformToolPanel transformPanel = (TransformToolPanel) controller;

    transformPanel.applyAspect();
  }

  private static void flipChanged(
      EditorContext editorContext,
      Object controller, boolean isLastStateChange) {
    TransformToolPanel transformPanel = (TransformToolPanel) controller;

    transformPanel.updateAngleSlider();
  }

  static {
    // These keys must match the strings tested in dispatchTransformUpdates, so that both paths
    // react to the same events.
    handlers.put("TransformSettings.ASPECT", TransformPanelHandler::aspectChanged);

    handlers.put("TransformSettings.HORIZONTAL_FLIP", TransformPanelHandler::flipChanged);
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
