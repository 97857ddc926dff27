/*
 * Routes pipette events to a ColorViewHolder. POSITION calls onPositionChanged and SMOOTH_COLOR
 * calls onColorValueChanged, and the holder decides whether to apply them based on its selection
 * and item type. Keyed post handlers call the holder directly. The default handler checks the two
 * states and posts the calls to the main thread. The handler tables are static and shared across
 * instances, and nothing here fills the pre or update tables.
 */
package ly.img.android.pesdk.ui.viewholder;

import java.util.HashMap;
import java.util.Map;

import ly.img.android.pesdk.backend.model.EditorContext;
import ly.img.android.pesdk.backend.model.StateActionProvider;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Class ColorViewHolderHandler
 */
public class ColorViewHolderHandler implements StateActionProvider {

  private static final HashMap<String, ActionHandler> firstHandlers = new HashMap<>();
  private static final HashMap<String, ActionHandler> secondHandlers = new HashMap<>();
  private static final HashMap<String, ActionHandler> handlers = new HashMap<>();
  // Fallback that forwards the changed states to the view holder on the main thread
  private static ActionHandler defaultHandler = (editorContext, controller, isLastStateChange) ->
      ColorViewHolderHandler.dispatchColorUpdates(editorContext, controller, isLastStateChange);

  private static void positionChanged(
      EditorContext editorContext,
      Object controller, boolean isLastStateChange) {
    ColorViewHolder colorViewHolder = (ColorViewHolder) controller;

    colorViewHolder.onPositionChanged();
  }

  private static void colorValueChanged(
      EditorContext editorContext,
      Object controller, boolean isLastStateChange) {
    ColorViewHolder colorViewHolder = (ColorViewHolder) controller;

    colorViewHolder.onColorValueChanged();
  }

  private static void dispatchColorUpdates(
      final EditorContext editorContext,
      final Object controller,
      final boolean isLastActionChange) {
    final ColorViewHolder colorViewHolder = (ColorViewHolder) controller;

    // When both changed, the position update is posted ahead of the colour update.
    if (editorContext.isStateChanged("ColorPipetteState.POSITION")) {
      ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadTask() {
        @Override
        public void run() {
          colorViewHolder.onPositionChanged();
        }
      });
    }

    // Reacts to the SMOOTH_COLOR key, not the COLOR key that ColorPipettePanelHandler listens to.
    if (editorContext.isStateChanged("ColorPipetteState.SMOOTH_COLOR")) {
      ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadTask() {
        @Override
        public void run() {
          colorViewHolder.onColorValueChanged();
        }
      });
    }
  }


  static {
    // The handlers cast without a check, so these entries only suit ColorViewHolder controllers.
    handlers.put("ColorPipetteState.POSITION", ColorViewHolderHandler::positionChanged);

    handlers.put("ColorPipetteState.SMOOTH_COLOR", ColorViewHolderHandler::colorValueChanged);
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
