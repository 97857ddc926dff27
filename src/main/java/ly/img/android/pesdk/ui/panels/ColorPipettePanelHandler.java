/*
 * Keeps a ColorOptionToolPanel in step with the colour picked by the pipette. Only the
 * "ColorPipetteState.COLOR" key is handled. The keyed post handler calls setPipetteColor directly,
 * while the default handler checks whether that state changed and posts the same call to the main
 * thread. The handler tables are static and shared by every instance, and nothing in this class
 * fills the pre or update tables.
 */
package ly.img.android.pesdk.ui.panels;

import java.util.HashMap;
import java.util.Map;

import ly.img.android.pesdk.backend.model.EditorContext;
import ly.img.android.pesdk.backend.model.StateActionProvider;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Class ColorPipettePanelHandler
 */

public class ColorPipettePanelHandler implements StateActionProvider {
  private static final HashMap<String, ActionHandler> firstHandlers = new HashMap<>();
  private static final HashMap<String, ActionHandler> secondHandlers = new HashMap<>();
  private static final HashMap<String, ActionHandler> handlers = new HashMap<>();
  // Fallback that forwards the changed states to the panel on the main thread
  private static ActionHandler defaultHandler = (editorContext, controller, isLastStateChange) ->
      ColorPipettePanelHandler.dispatchPipetteUpdates(editorContext, controller, isLastStateChange);

  /**
   * The controller must be a ColorOptionToolPanel, or the cast throws. The isLastStateChange flag
   * is ignored, so every COLOR event triggers a refresh.
   */
  private static void pipetteColorChanged(
      EditorContext editorContext,
      Object controller, boolean isLastStateChange) {
    ColorOptionToolPanel colorOptionToolPanel = (ColorOptionToolPanel) controller;
    colorOptionToolPanel.setPipetteColor();
  }

  private static void dispatchPipetteUpdates(
      final EditorContext editorContext,
      final Object controller,
      final boolean isLastActionChange) {
    final ColorOptionToolPanel colorToolPanel = (ColorOptionToolPanel) controller;

    // Other changed keys are ignored, so a batch without a colour change posts nothing.
    if (editorContext.isStateChanged("ColorPipetteState.COLOR")) {
      ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadTask() {
        @Override
        public void run() {
          colorToolPanel.setPipetteColor();
        }
      });
    }
  }


  static {
    handlers.put("ColorPipetteState.COLOR", ColorPipettePanelHandler::pipetteColorChanged);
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
