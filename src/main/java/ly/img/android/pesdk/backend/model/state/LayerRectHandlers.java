/*
 * Pushes EditorShowState's image rect into every layer of a LayerListSettings. The post-handler
 * map binds EditorShowState.IMAGE_RECT to applyImageRect, which runs directly on the calling
 * thread. The default handler instead checks isStateChanged for that event and posts the same work
 * to the main thread. Nothing is ever put into the pre and update maps, and all handlers are
 * static and shared by every instance.
 */
package ly.img.android.pesdk.backend.model.state;

import java.util.HashMap;
import java.util.Map;

import ly.img.android.pesdk.backend.model.EditorContext;
import ly.img.android.pesdk.backend.model.StateActionProvider;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * This Provider will apply the new {@link EditorShowState#getImageRect()} to the layers.
 */
public class LayerRectHandlers implements StateActionProvider {

  private final static HashMap<String, StateActionProvider.ActionHandler> keyHandlers
      = new HashMap<>();
  private final static HashMap<String, StateActionProvider.ActionHandler> otherHandlers
      = new HashMap<>();
  private final static HashMap<String, StateActionProvider.ActionHandler> deferredHandlers
      = new HashMap<>();

  private static StateActionProvider.ActionHandler defaultHandler;

  static {

    otherHandlers.put("EditorShowState.IMAGE_RECT", (context, uncastedState, key) -> {
      applyLayerRect(context, uncastedState, key);
    });

    defaultHandler = (context, uncastedState, key) -> applyLayerRectDeferred(context, uncastedState, key);
  }

  /**
   * Applies the new image rect directly on the calling thread.
   */
  private static void applyLayerRect(EditorContext context, Object uncastedState, boolean key) {
    final LayerListSettings layerSettings = (LayerListSettings) uncastedState;
    EditorShowState state = context.getState(EditorShowState.class);
    layerSettings.applyImageRect(state);
  }

  private static void applyLayerRectDeferred(EditorContext context, Object uncastedState, boolean key) {
    final LayerListSettings layerSettings = (LayerListSettings) uncastedState;

    if(context.isStateChanged("EditorShowState.IMAGE_RECT")) {
      // EditorShowState is fetched inside the task, so the rect applied is the one current when
      // the main thread runs it, not the one current when the change was seen.
      ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadTask() {
        @Override
        public void run() {
          EditorShowState state = context.getState(EditorShowState.class);
          layerSettings.applyImageRect(state);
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
