/*
 * Marks a RoxLayerCombineOperation dirty whenever any of five editor state events fires. Each
 * event name maps to a pre-handler that casts the bound object and calls flagAsDirty. The default
 * handler tests the same five names through EditorContext.isStateChanged and flags the operation
 * once if any of them changed. The update and post maps stay empty. All four handler holders are
 * static and filled once in the static initializer, so every instance hands out the same objects.
 */
package ly.img.android.pesdk.backend.operator.rox;

import java.util.HashMap;
import java.util.Map;

import ly.img.android.pesdk.backend.model.EditorContext;
import ly.img.android.pesdk.backend.model.StateActionProvider;

public class RoxLayerCombineListeners implements StateActionProvider {

    /**
     * Keyed by event name and returned by getPreHandlers; holds five entries.
     */
    private static final HashMap<String, StateActionProvider.ActionHandler> stateListeners = new HashMap<>();
    /**
     * Never filled, so getPostHandlers always returns an empty map.
     */
    private static final HashMap<String, StateActionProvider.ActionHandler> secondaryListeners = new HashMap<>();
    /**
     * Never filled either; returned by getUpdateHandlers.
     */
    private static final HashMap<String, StateActionProvider.ActionHandler> altStateListeners = new HashMap<>();
    /**
     * Assigned once in the static block and returned by getDefaultHandler.
     */
    private static StateActionProvider.ActionHandler fallbackListener;

    static {
        stateListeners.put("EditorShowState.CANVAS_MODE", (editorContext, bindableT, notification) -> {
            RoxLayerCombineListeners.onCanvasModeChanged(editorContext, bindableT, notification);
        });

        stateListeners.put("HistoryState.HISTORY_CREATED", (editorContext, bindableT, notification) -> {
            RoxLayerCombineListeners.onHistoryCreated(editorContext, bindableT, notification);
        });

        stateListeners.put("LayerListSettings.LAYER_LIST", (editorContext, bindableT, notification) -> {
            RoxLayerCombineListeners.onLayerListChanged(editorContext, bindableT, notification);
        });

        stateListeners.put("LayerListSettings.PREVIEW_DIRTY", (editorContext, bindableT, notification) -> {
            RoxLayerCombineListeners.onPreviewDirty(editorContext, bindableT, notification);
        });

        stateListeners.put("TransformSettings.TRANSFORMATION", (editorContext, bindableT, notification) -> {
            RoxLayerCombineListeners.onTransformationChanged(editorContext, bindableT, notification);
        });

        fallbackListener = (editorContext, bindableT, notification) -> {
            RoxLayerCombineListeners.flagIfStateChanged(editorContext, bindableT, notification);
        };
    }

    /**
     * Each of these five handlers ignores the context and the notification flag; the cast throws
     * ClassCastException if the bound object is not a RoxLayerCombineOperation.
     */
    private static void onCanvasModeChanged(EditorContext editorContext, Object bindableT, boolean notification) {
        ((RoxLayerCombineOperation) bindableT).flagAsDirty();
    }

    private static void onHistoryCreated(EditorContext editorContext, Object bindableT, boolean notification) {
        ((RoxLayerCombineOperation) bindableT).flagAsDirty();
    }

    private static void onLayerListChanged(EditorContext editorContext, Object bindableT, boolean notification) {
        ((RoxLayerCombineOperation) bindableT).flagAsDirty();
    }

    private static void onPreviewDirty(EditorContext editorContext, Object bindableT, boolean notification) {
        ((RoxLayerCombineOperation) bindableT).flagAsDirty();
    }

    private static void onTransformationChanged(EditorContext editorContext, Object bindableT, boolean notification) {
        ((RoxLayerCombineOperation) bindableT).flagAsDirty();
    }

    // Handles all events of a batch at once.
    private static void flagIfStateChanged(EditorContext editorContext, Object bindableT, boolean notification) {
        RoxLayerCombineOperation operation = (RoxLayerCombineOperation) bindableT;
        // This list must match the keys put into stateListeners by hand: a name added there but
        // not here is not checked on the batch path.
        if (editorContext.isStateChanged("EditorShowState.CANVAS_MODE") || editorContext.isStateChanged("HistoryState.HISTORY_CREATED")
                || editorContext.isStateChanged("LayerListSettings.LAYER_LIST") || editorContext.isStateChanged("LayerListSettings.PREVIEW_DIRTY")
                || editorContext.isStateChanged("TransformSettings.TRANSFORMATION")) {
            // Called at most once per batch. For example, if the layer list and the transformation
            // both changed, the operation gets one flagAsDirty call, not two.
            operation.flagAsDirty();
        }
    }

    @Override
    public Map<String, ActionHandler> getPreHandlers() {
        // Returns the shared static map itself, not a copy, as do the other three getters.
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
