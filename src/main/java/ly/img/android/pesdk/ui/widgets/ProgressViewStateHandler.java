/*
 * Connects progress events to a ProgressView. Export and loading start and finish all go to
 * onProgressStateChanged, and export progress goes to onExportProgress; each call receives the
 * current ProgressState. The five keyed handlers are exposed through getPostHandlers, and the pre
 * and update maps are empty. The default handler repeats this routing by asking the EditorContext
 * which of the same five names changed, and it runs each view call on the main thread through
 * ThreadUtils. The handler maps are static and shared by all instances.
 */
package ly.img.android.pesdk.ui.widgets;

import java.util.HashMap;
import java.util.Map;

import ly.img.android.pesdk.backend.model.EditorContext;
import ly.img.android.pesdk.backend.model.StateActionProvider;
import ly.img.android.pesdk.backend.model.state.ProgressState;
import ly.img.android.pesdk.utils.ThreadUtils;

public class ProgressViewStateHandler implements StateActionProvider {
  private static final HashMap<String, ActionHandler> primaryHandlers;
  private static final HashMap<String, ActionHandler> eventHandlers;
  private static final HashMap<String, ActionHandler> secondaryHandlers;
  private static ActionHandler fallbackHandler;

  static {
    primaryHandlers = new HashMap<>();
    eventHandlers = new HashMap<>();
    eventHandlers.put("ProgressState.EXPORT_FINISH", ProgressViewStateHandler::onExportFinish);
    // This is the only name with its own view method; the other four share onProgressStateChanged.
    eventHandlers.put("ProgressState.EXPORT_PROGRESS", ProgressViewStateHandler::onExportProgress);
    eventHandlers.put("ProgressState.EXPORT_START", ProgressViewStateHandler::onExportStart);
    eventHandlers.put("ProgressState.LOADING_FINISH", ProgressViewStateHandler::onLoadingFinish);
    eventHandlers.put("ProgressState.LOADING_START", ProgressViewStateHandler::onLoadingStart);
    secondaryHandlers = new HashMap<>();
    fallbackHandler = ProgressViewStateHandler::onAnyProgress;
  }

  static private void onExportFinish(
      final EditorContext editorContext, final Object activity, final boolean initial) {
    ((ProgressView) activity).onProgressStateChanged(editorContext.getState(ProgressState.class));
  }

  static private void onExportProgress(
      final EditorContext editorContext, final Object activity, final boolean initial) {
    ((ProgressView) activity).onExportProgress(editorContext.getState(ProgressState.class));
  }

  static private void onExportStart(
      final EditorContext editorContext, final Object activity, final boolean initial) {
    ((ProgressView) activity).onProgressStateChanged(editorContext.getState(ProgressState.class));
  }

  static private void onLoadingFinish(
      final EditorContext editorContext, final Object activity, final boolean initial) {
    ((ProgressView) activity).onProgressStateChanged(editorContext.getState(ProgressState.class));
  }

  static private void onLoadingStart(
      final EditorContext editorContext, final Object activity, final boolean initial) {
    ((ProgressView) activity).onProgressStateChanged(editorContext.getState(ProgressState.class));
  }

  static private void onAnyProgress(
      final EditorContext editorContext, final Object activity, final boolean initial) {

    // The cast throws ClassCastException if the target is not a ProgressView.
    final ProgressView progressView = (ProgressView) activity;

    // The four start and finish names are joined with OR, so several of them changing at once
    // still leads to a single onProgressStateChanged task.
    if (editorContext.isStateChanged("ProgressState.EXPORT_START")
        || editorContext.isStateChanged("ProgressState.EXPORT_FINISH")
        || editorContext.isStateChanged("ProgressState.LOADING_START")
        || editorContext.isStateChanged("ProgressState.LOADING_FINISH")) {
      ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadTask() {
        @Override
        public void run() {
          // The state is read when the task runs on the main thread, not when it is scheduled.
          progressView.onProgressStateChanged(editorContext.getState(ProgressState.class));
        }
      });
    }

    // This is checked separately from the block above. A change that includes both a start or
    // finish and export progress hands two tasks to the main thread, with the state change first.
    if (editorContext.isStateChanged("ProgressState.EXPORT_PROGRESS")) {
      ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadTask() {
        @Override
        public void run() {
          progressView.onExportProgress(editorContext.getState(ProgressState.class));
        }
      });
    }
  }

  @Override
  public Map<String, ActionHandler> getPreHandlers() {
    // Nothing is ever added to primaryHandlers, so this map is empty.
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
