/*
 * Resets a HistoryState when LoadSettings.SOURCE changes, by two routes. The post-handler map
 * binds that event name to resetHistory, which runs at once on the calling thread. The default
 * handler first asks the EditorContext whether LoadSettings.SOURCE changed, and only then posts
 * the same reset to the main thread. Nothing is ever put into the pre-handler and update-handler
 * maps, so they are handed out empty. All maps and the default handler are static and built once,
 * so every instance returns the same objects.
 */
package ly.img.android.pesdk.backend.model.state;

import java.util.HashMap;
import java.util.Map;

import ly.img.android.pesdk.backend.model.EditorContext;
import ly.img.android.pesdk.backend.model.StateActionProvider;
import ly.img.android.pesdk.utils.ThreadUtils;

public class HistoryStateHandlers implements StateActionProvider {

  private final static HashMap<String, StateActionProvider.ActionHandler> keyHandlers
      = new HashMap<>();
  private final static HashMap<String, StateActionProvider.ActionHandler> otherHandlers
      = new HashMap<>();
  private final static HashMap<String, StateActionProvider.ActionHandler> deferredHandlers
      = new HashMap<>();

  private static StateActionProvider.ActionHandler defaultHandler;

  static {

    otherHandlers.put("LoadSettings.SOURCE", (context, uncastedState, key) -> {
      applyLoadSettings(context, uncastedState, key);
    });

    defaultHandler = (context, uncastedState, key) -> applyLoadSettingsDeferred(context, uncastedState, key);
  }

  private static void applyLoadSettings(EditorContext context, Object uncastedState, boolean key) {
    final HistoryState state = (HistoryState) uncastedState;
    state.resetHistory();
  }

  private static void applyLoadSettingsDeferred(EditorContext context, Object uncastedState, boolean key) {
    final HistoryState state = (HistoryState) uncastedState;

    if(context.isStateChanged("LoadSettings.SOURCE")) {
      // Only the reset is posted; the cast above runs on the calling thread, so a state of the
      // wrong type fails there.
      ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadTask() {
        @Override
        public void run() {
          state.resetHistory();
        }
      });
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
