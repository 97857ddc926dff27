/*
 * Keeps a VideoState in step with export start, new source info and trim changes. Each of six
 * pre-handlers reacts to one event: export start resets the preview, new source info clears the
 * video and then checks the range, and each of the four trim times checks the range. The default
 * handler covers the same six events in one pass over isStateChanged, in a fixed order: clear,
 * then range check, then preview reset. Nothing is ever put into the update and post maps, and all
 * maps are static and shared by every instance.
 */
package ly.img.android.pesdk.backend.model.state;

import java.util.HashMap;
import java.util.Map;

import ly.img.android.pesdk.backend.model.EditorContext;
import ly.img.android.pesdk.backend.model.StateActionProvider;

public class VideoStateHandlers implements StateActionProvider {

  private final static HashMap<String, StateActionProvider.ActionHandler> keyHandlers
      = new HashMap<>();
  private final static HashMap<String, StateActionProvider.ActionHandler> otherHandlers
      = new HashMap<>();
  private final static HashMap<String, StateActionProvider.ActionHandler> deferredHandlers
      = new HashMap<>();

  private static StateActionProvider.ActionHandler defaultHandler;

  static {
    keyHandlers.put("EditorSaveState.EXPORT_START", (context, uncastedState, key) -> {
      applyExportStart(context, uncastedState, key);
    });

    keyHandlers.put("LoadState.SOURCE_INFO", (context, uncastedState, key) -> {
      applySourceInfo(context, uncastedState, key);
    });

    keyHandlers.put("TrimSettings.END_TIME", (context, uncastedState, key) -> {
      applyEndTime(context, uncastedState, key);
    });

    keyHandlers.put("TrimSettings.MAX_TIME", (context, uncastedState, key) -> {
      applyMaxTime(context, uncastedState, key);
    });

    keyHandlers.put("TrimSettings.MIN_TIME", (context, uncastedState, key) -> {
      applyMinTime(context, uncastedState, key);
    });

    keyHandlers.put("TrimSettings.START_TIME", (context, uncastedState, key) -> {
      applyStartTime(context, uncastedState, key);
    });

    defaultHandler = (context, uncastedState, key) -> applyVideoChanges(context, uncastedState, key);
  }

  /**
   * Export start only resets the preview; the trim range is left as it is.
   */
  private static void applyExportStart(EditorContext context, Object uncastedState, boolean key) {
    final VideoState videoState = (VideoState) uncastedState;
    videoState.resetPreview();
  }

  private static void applySourceInfo(EditorContext context, Object uncastedState, boolean key) {
    final VideoState videoState = (VideoState) uncastedState;

    // Same order as the default handler: the video is cleared before the range is checked.
    videoState.clearVideo();
    videoState.ensureRange();
  }

  /**
   * The four trim handlers share this body, so moving any bound calls ensureRange.
   */
  private static void applyEndTime(EditorContext context, Object uncastedState, boolean key) {
    final VideoState videoState = (VideoState) uncastedState;
    videoState.ensureRange();
  }

  private static void applyMaxTime(EditorContext context, Object uncastedState, boolean key) {
    final VideoState videoState = (VideoState) uncastedState;
    videoState.ensureRange();
  }

  private static void applyMinTime(EditorContext context, Object uncastedState, boolean key) {
    final VideoState videoState = (VideoState) uncastedState;
    videoState.ensureRange();
  }

  private static void applyStartTime(EditorContext context, Object uncastedState, boolean key) {
    final VideoState videoState = (VideoState) uncastedState;
    videoState.ensureRange();
  }

  private static void applyVideoChanges(EditorContext context, Object uncastedState, boolean key) {
    final VideoState videoState = (VideoState) uncastedState;
    // a new source clears the internal video state
    if (context.isStateChanged("LoadState.SOURCE_INFO")) {
      videoState.clearVideo();
    }
    // ensureRange runs once even when several of these changed together; for example, START_TIME
    // and END_TIME changing at once give a single call.
    if (context.isStateChanged("TrimSettings.START_TIME")
        || context.isStateChanged("TrimSettings.END_TIME")
        || context.isStateChanged("TrimSettings.MIN_TIME")
        || context.isStateChanged("TrimSettings.MAX_TIME")
        || context.isStateChanged("LoadState.SOURCE_INFO")
        ) {
      videoState.ensureRange();
    }

    if (context.isStateChanged("EditorSaveState.EXPORT_START")) {
      videoState.resetPreview();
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
