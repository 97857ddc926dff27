/*
 * Drives an EditorPreview from editor state events. stateListeners holds nine names, mostly
 * answered by requestRender, while secondaryListeners holds four that call view callbacks
 * directly. EditorShowState.TRANSFORMATION is in both maps: the pre handler requests a render, and
 * the post handler passes the current EditorShowState to the view. The fallback onAnyChanged
 * checks many of the same names with isStateChanged. It calls some view methods on the current
 * thread and posts others through ThreadUtils.runOnMainThread. altStateListeners is never filled.
 */
package ly.img.android.pesdk.backend.views;

import java.util.HashMap;
import java.util.Map;

import ly.img.android.pesdk.backend.model.EditorContext;
import ly.img.android.pesdk.backend.model.StateActionProvider;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.LoadState;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Routes editor state events to an EditorPreview. Pre-handlers react to changes in state,
 * post-handlers to display events, and the fallback handles a whole batch at once.
 */
public class ViewStateListeners implements StateActionProvider {

    /**
     * Nine entries; only the PAUSE and RESUME handlers look at the notification flag.
     */
    private static final HashMap<String, StateActionProvider.ActionHandler> stateListeners = new HashMap<>();
    /**
     * Four entries; unlike the fallback, these call the view directly on whatever thread
     * dispatches them.
     */
    private static final HashMap<String, StateActionProvider.ActionHandler> secondaryListeners = new HashMap<>();
    /**
     * Left empty, so getUpdateHandlers returns no handlers.
     */
    private static final HashMap<String, StateActionProvider.ActionHandler> altStateListeners = new HashMap<>();
    private static StateActionProvider.ActionHandler fallbackListener;

    static {
        stateListeners.put("EditorShowState.PAUSE", (editorContext, bindableT, notification) -> {
            ViewStateListeners.onPause(editorContext, bindableT, notification);
        });

        stateListeners.put("EditorShowState.PREVIEW_DIRTY", (editorContext, bindableT, notification) -> {
            ViewStateListeners.onPreviewDirty(editorContext, bindableT, notification);
        });

        stateListeners.put("EditorShowState.RESUME", (editorContext, bindableT, notification) -> {
            ViewStateListeners.onResume(editorContext, bindableT, notification);
        });

        // The same key is also registered in secondaryListeners, so one transformation event can
        // reach both a render request and onTransformationChanged.
        stateListeners.put("EditorShowState.TRANSFORMATION", (editorContext, bindableT, notification) -> {
            ViewStateListeners.onTransformation(editorContext, bindableT, notification);
        });

        stateListeners.put("LayerListSettings.BACKGROUND_COLOR", (editorContext, bindableT, notification) -> {
            ViewStateListeners.onBackgroundColor(editorContext, bindableT, notification);
        });

        stateListeners.put("LayerListSettings.LAYER_LIST", (editorContext, bindableT, notification) -> {
            ViewStateListeners.onLayerList(editorContext, bindableT, notification);
        });

        stateListeners.put("LayerListSettings.PREVIEW_DIRTY", (editorContext, bindableT, notification) -> {
            ViewStateListeners.onLayerPreviewDirty(editorContext, bindableT, notification);
        });

        stateListeners.put("LoadState.SOURCE_INFO", (editorContext, bindableT, notification) -> {
            ViewStateListeners.onSourceInfo(editorContext, bindableT, notification);
        });

        stateListeners.put("TransformSettings.CROP_RECT_TRANSLATE", (editorContext, bindableT, notification) -> {
            ViewStateListeners.onCropRectTranslate(editorContext, bindableT, notification);
        });

        secondaryListeners.put("EditorShowState.PREVIEW_IS_READY", (editorContext, bindableT, notification) -> {
            ViewStateListeners.onPreviewReady(editorContext, bindableT, notification);
        });

        secondaryListeners.put("EditorShowState.STAGE_OVERLAP", (editorContext, bindableT, notification) -> {
            ViewStateListeners.onStageOverlap(editorContext, bindableT, notification);
        });

        secondaryListeners.put("EditorShowState.TRANSFORMATION", (editorContext, bindableT, notification) -> {
            ViewStateListeners.onTransformationSync(editorContext, bindableT, notification);
        });

        secondaryListeners.put("EditorShowState.UI_OVERLAY_INVALID", (editorContext, bindableT, notification) -> {
            ViewStateListeners.onUiOverlayInvalid(editorContext, bindableT, notification);
        });

        fallbackListener = (editorContext, bindableT, notification) -> {
            ViewStateListeners.onAnyChanged(editorContext, bindableT, notification);
        };
    }

    /**
     * Fetches the current LayerListSettings from the context at call time and hands it to the
     * view.
     */
    private static void onBackgroundColor(EditorContext editorContext, Object bindableT, boolean notification) {
        ((EditorPreview) bindableT).onBackgroundColorChanged(editorContext.getState(LayerListSettings.class));
    }

    private static void onLayerList(EditorContext editorContext, Object bindableT, boolean notification) {
        EditorPreview view = (EditorPreview) bindableT;
        // The view hears about the new list before the render request, the same order the fallback
        // uses.
        view.onLayerListChanged();
        view.requestRender();
    }

    private static void onLayerPreviewDirty(EditorContext editorContext, Object bindableT, boolean notification) {
        ((EditorPreview) bindableT).requestRender();
    }

    /**
     * Passes the LoadState as held by the context when this handler runs.
     */
    private static void onSourceInfo(EditorContext editorContext, Object bindableT, boolean notification) {
        ((EditorPreview) bindableT).onSourceInfoChanged(editorContext.getState(LoadState.class));
    }

    private static void onCropRectTranslate(EditorContext editorContext, Object bindableT, boolean notification) {
        ((EditorPreview) bindableT).requestRender();
    }

    private static void onPreviewReady(EditorContext editorContext, Object bindableT, boolean notification) {
        ((EditorPreview) bindableT).onPreviewReady();
    }

    private static void onPause(EditorContext editorContext, Object bindableT, boolean notification) {
        EditorPreview view = (EditorPreview) bindableT;
        // Notification calls return early, so only real pause events reach onEditorPause.
        if (notification) {
            return;
        }
        view.onEditorPause();
    }

    private static void onPreviewDirty(EditorContext editorContext, Object bindableT, boolean notification) {
        ((EditorPreview) bindableT).requestRender();
    }

    private static void onStageOverlap(EditorContext editorContext, Object bindableT, boolean notification) {
        ((EditorPreview) bindableT).onStageOverlapChanged();
    }

    /**
     * Reads EditorShowState when the handler runs, so the view gets the latest state rather than a
     * snapshot taken at dispatch.
     */
    private static void onTransformationSync(EditorContext editorContext, Object bindableT, boolean notification) {
        ((EditorPreview) bindableT).onTransformationChanged(editorContext.getState(EditorShowState.class));
    }

    private static void onUiOverlayInvalid(EditorContext editorContext, Object bindableT, boolean notification) {
        ((EditorPreview) bindableT).invalidate();
    }

    // Handles all events of a batch at once; view updates are posted to the main thread.
    private static void onAnyChanged(EditorContext editorContext, Object bindableT, boolean notification) {
        // The local is effectively final, which lets the anonymous runnables below capture it.
        EditorPreview view = (EditorPreview) bindableT;
        // Invalidation is posted to the main thread here, while the post handler
        // onUiOverlayInvalid calls invalidate directly.
        if (editorContext.isStateChanged("EditorShowState.UI_OVERLAY_INVALID")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    view.invalidate();
                }
            });
        }
        // Background color and source info are delivered on the current thread, not posted.
        if (editorContext.isStateChanged("LayerListSettings.BACKGROUND_COLOR")) {
            view.onBackgroundColorChanged(editorContext.getState(LayerListSettings.class));
        }
        if (editorContext.isStateChanged("LoadState.SOURCE_INFO")) {
            view.onSourceInfoChanged(editorContext.getState(LoadState.class));
        }
        if (editorContext.isStateChanged("EditorShowState.TRANSFORMATION")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    // getState runs inside the runnable, so the view receives the EditorShowState
                    // as it is when the main thread runs this, not when the change was detected.
                    view.onTransformationChanged(editorContext.getState(EditorShowState.class));
                }
            });
        }
        // Only the notification happens here; the render request for a layer list change comes
        // from the combined check below.
        if (editorContext.isStateChanged("LayerListSettings.LAYER_LIST")) {
            view.onLayerListChanged();
        }
        if (editorContext.isStateChanged("EditorShowState.STAGE_OVERLAP")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    view.onStageOverlapChanged();
                }
            });
        }
        // One requestRender covers five names. For example, if TRANSFORMATION and LAYER_LIST both
        // changed, render is requested once. PAUSE and RESUME are not checked anywhere in this
        // method, so the batch path never calls onEditorPause or onEditorResume.
        if (editorContext.isStateChanged("EditorShowState.TRANSFORMATION") || editorContext.isStateChanged("EditorShowState.PREVIEW_DIRTY")
                || editorContext.isStateChanged("LayerListSettings.LAYER_LIST") || editorContext.isStateChanged("LayerListSettings.PREVIEW_DIRTY")
                || editorContext.isStateChanged("TransformSettings.CROP_RECT_TRANSLATE")) {
            view.requestRender();
        }
        // Like the other main-thread callbacks in this method, onPreviewReady is queued here
        // rather than called directly as in onPreviewReady the handler.
        if (editorContext.isStateChanged("EditorShowState.PREVIEW_IS_READY")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    view.onPreviewReady();
                }
            });
        }
    }

    private static void onResume(EditorContext editorContext, Object bindableT, boolean notification) {
        EditorPreview view = (EditorPreview) bindableT;
        // Same rule as onPause: notification calls are skipped.
        if (notification) {
            return;
        }
        view.onEditorResume();
    }

    /**
     * The pre handler for TRANSFORMATION only requests a render; delivering the new state is left
     * to onTransformationSync.
     */
    private static void onTransformation(EditorContext editorContext, Object bindableT, boolean notification) {
        ((EditorPreview) bindableT).requestRender();
    }

    @Override
    public Map<String, ActionHandler> getPreHandlers() {
        // Returns the shared static map itself, so every instance sees the same handlers.
        return stateListeners;
    }

    @Override
    public ActionHandler getDefaultHandler() {
        return fallbackListener;
    }

    @Override
    public Map<String, ActionHandler> getUpdateHandlers() {
        return altStateListeners;
    }

    @Override
    public Map<String, ActionHandler> getPostHandlers() {
        return secondaryListeners;
    }
}
