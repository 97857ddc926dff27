/*
 * Connects progress events to an EditorRootView. Export start and finish pass the current
 * ProgressState to onExportStateChanged, and loading start and finish pass it to
 * onLoadingStateChanged. The keyed map is exposed only through getPostHandlers, while the pre and
 * update maps stay empty. The default handler covers the same four names by asking the
 * EditorContext which states changed, and it runs the matching view calls on the main thread. All
 * maps and the default handler are static, so every instance returns the same objects.
 */
package ly.img.android.pesdk.ui.widgets;

import java.util.HashMap;
import java.util.Map;

import ly.img.android.pesdk.backend.model.EditorContext;
import ly.img.android.pesdk.backend.model.StateActionProvider;
import ly.img.android.pesdk.backend.model.state.ProgressState;
import ly.img.android.pesdk.utils.ThreadUtils;

public class ExportLoadingProgressHandler implements StateActionProvider {
  private static final HashMap<String, ActionHandler> primaryHandlers;
  /**
   * Keyed by event name. Each value receives the editor context, the target object cast to
   * EditorRootView, and an initial flag that these handlers do not read.
   */
  private static final HashMap<String, ActionHandler> eventHandlers;
  private static final HashMap<String, ActionHandler> secondaryHandlers;
  private static ActionHandler fallbackHandler;

  static {
    primaryHandlers = new HashMap<>();
    eventHandlers = new HashMap<>();
    // Export start and finish call the same view method with the same state object, so the handler
    // itself does not tell the two apart.
    eventHandlers.put("ProgressState.EXPORT_FINISH", ExportLoadingProgressHandler::onExportFinish);
    eventHandlers.put("ProgressState.EXPORT_START", ExportLoadingProgressHandler::onExportStart);
    eventHandlers.put("ProgressState.LOADING_FINISH", ExportLoadingProgressHandler::onLoadingFinish);
    eventHandlers.put("ProgressState.LOADING_START", ExportLoadingProgressHandler::onLoadingStart);
    secondaryHandlers = new HashMap<>();
    // Unlike the keyed handlers, this one dispatches by querying isStateChanged, so a single call
    // can trigger both the export and the loading update.
    fallbackHandler = ExportLoadingProgressHandler::onAnyProgress;
  }

  static private void onExportFinish(
      final EditorContext editorContext, final Object activity, final boolean initial) {
    ((EditorRootView) activity).onExportStateChanged(editorContext.getState(ProgressState.class));
  }

  static private void onExportStart(
      final EditorContext editorContext, final Object activity, final boolean initial) {
    ((EditorRootView) activity).onExportStateChanged(editorContext.getState(ProgressState.class));
  }

  static private void onLoadingFinish(
      final EditorContext editorContext, final Object activity, final boolean initial) {
    ((EditorRootView) activity).onLoadingStateChanged(editorContext.getState(ProgressState.class));
  }

  static private void onLoadingStart(
      final EditorContext editorContext, final Object activity, final boolean initial) {
    ((EditorRootView) activity).onLoadingStateChanged(editorContext.getState(ProgressState.class));
  }

  static private void onAnyProgress(
      final EditorContext editorContext, final Object activity, final boolean initial) {
    // The cast throws ClassCastException if the target is not an EditorRootView.
    final EditorRootView rootView = (EditorRootView) activity;

    // Export and loading are checked independently. If names from both groups changed, two tasks
    // go to runOnMainThread, export first.
    if (editorContext.isStateChanged("ProgressState.EXPORT_START")
        || editorContext.isStateChanged("ProgressState.EXPORT_FINISH")) {
      ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadTask() {
        @Override
        public void run() {
          // ProgressState is fetched inside the task, so the view gets the state as it is when the
          // task runs.
          rootView.onExportStateChanged(editorContext.getState(ProgressState.class));
        }
      });
    }
    if (editorContext.isStateChanged("ProgressState.LOADING_START")
        || editorContext.isStateChanged("ProgressState.LOADING_FINISH")) {
      ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadTask() {
        @Override
        public void run() {
          rootView.onLoadingStateChanged(editorContext.getState(ProgressState.class));
        }
      });
    }
  }

  @Override
  public Map<String, ActionHandler> getPreHandlers() {
    // primaryHandlers is never filled here, so this returns an empty map.
    return primaryHandlers;
  }

  @Override
  public ActionHandler getDefaultHandler() {
    return fallbackHandler;
  }

  @Override
  public Map<String, ActionHandler> getUpdateHandlers() {
    return secondaryHandlers;
  }

  @Override
  public Map<String, ActionHandler> getPostHandlers() {
    return eventHandlers;
  }
}
