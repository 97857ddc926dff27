/*
 * Calls LoadState.loadIfNeeded with the current EditorShowState when the editor becomes ready or
 * the load source changes. The pre-handler map binds each of those two events to a method that
 * does the same lookup and call. The default handler makes one such call when isStateChanged
 * reports either event, even if both changed. All of this work runs on the calling thread, and
 * nothing is ever put into the update and post maps.
 */
package ly.img.android.pesdk.backend.model.state;

import java.util.HashMap;
import java.util.Map;

import ly.img.android.pesdk.backend.model.EditorContext;
import ly.img.android.pesdk.backend.model.StateActionProvider;

public class LoadStateHandlers implements StateActionProvider {

  private final static HashMap<String, StateActionProvider.ActionHandler> keyHandlers
      = new HashMap<>();
  private final static HashMap<String, StateActionProvider.ActionHandler> otherHandlers
      = new HashMap<>();
  private final static HashMap<String, StateActionProvider.ActionHandler> deferredHandlers
      = new HashMap<>();

  private static StateActionProvider.ActionHandler defaultHandler;

  static {
    keyHandlers.put("EditorShowState.IS_READY", (context, uncastedState, key) -> {
      applyReadyState(context, uncastedState, key);
    });

    keyHandlers.put("LoadSettings.SOURCE", (context, uncastedState, key) -> {
      applySourceState(context, uncastedState, key);
    });

    defaultHandler = (context, uncastedState, key) -> applyLoadState(context, uncastedState, key);
  }

  private static void applyReadyState(EditorContext context, Object uncastedState, boolean key) {
    final LoadState state = (LoadState) uncastedState;
    EditorShowState showState = context
        .getState(EditorShowState.class);
    state.loadIfNeeded(showState);
  }

  private static void applySourceState(EditorContext context, Object uncastedState, boolean key) {
    final LoadState state = (LoadState) uncastedState;
    EditorShowState showState = context
        .getState(EditorShowState.class);

    state.loadIfNeeded(showState);
  }

  private static void applyLoadState(EditorContext context, Object uncastedState, boolean key) {
    final LoadState loadState = (LoadState) uncastedState;
    // Either change alone is enough; for example, a new source before the editor is ready still
    // reaches loadIfNeeded, which decides whether to load.
    if (context.isStateChanged("EditorShowState.IS_READY") ||
        context.isStateChanged("LoadSettings.SOURCE")) {
      EditorShowState showState = context
          .getState(EditorShowState.class);
      loadState.loadIfNeeded(showState);
    }
  }

  @Override
  public Map<String, ActionHandler> getPreHandlers() {
    return keyHandlers;
  }

  @Override
  public ActionHandler getDefaultHandler() {
    return defaultHandler;
  }

  @Override
  public Map<String, ActionHandler> getUpdateHandlers() {
    return deferredHandlers;
  }

  @Override
  public Map<String, ActionHandler> getPostHandlers() {
    return otherHandlers;
  }

}
