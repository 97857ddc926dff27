/*
 * Routes editor state events to TransformableLayer targets so that their canvas transformation
 * follows EditorShowState. The three handler maps and the default handler are static, so every
 * instance returns the same shared objects. The pre-handler for the transformation event syncs
 * without any check, while the default handler first asks the context whether that event is in the
 * changed set. Both handlers cast the target, so any other target type throws ClassCastException.
 */
package ly.img.android.pesdk.backend.layer.base;

import java.util.HashMap;
import java.util.Map;

import ly.img.android.pesdk.backend.model.EditorContext;
import ly.img.android.pesdk.backend.model.StateActionProvider;
import ly.img.android.pesdk.backend.model.state.EditorShowState;

/**
 * Passes the editor show state to a {@link TransformableLayer} when its transformation changes.
 */
public class LayerSyncHandlers implements StateActionProvider {
    /**
     * Filled once in the static block with the single transformation entry; the update and post
     * maps stay empty.
     */
    private static final HashMap<String, ActionHandler> preHandlers = new HashMap<>();
    private static final HashMap<String, ActionHandler> postHandlers = new HashMap<>();
    private static final HashMap<String, ActionHandler> updateHandlers = new HashMap<>();
    private static ActionHandler defaultHandler = LayerSyncHandlers::syncTransformationIfChanged;

    static {
        preHandlers.put("EditorShowState.TRANSFORMATION",
                (ActionHandler) (context, layer, stateChangeSet) -> {
                    syncTransformation(context, layer, stateChangeSet);
                });
    }

    private static void syncTransformation(final EditorContext context, Object layer, boolean stateChangeSet) {
        TransformableLayer transformableLayer = (TransformableLayer) layer;
        transformableLayer.syncFromState(context.getState(EditorShowState.class));
    }

    /**
     * Used for events that have no handler of their own, so it syncs only when the transformation
     * event is among the changed states.
     */
    private static void syncTransformationIfChanged(final EditorContext context, final Object layer, boolean stateChangeSet) {
        final TransformableLayer transformableLayer = (TransformableLayer) layer;
        if (context.isStateChanged("EditorShowState.TRANSFORMATION")) {
            transformableLayer.syncFromState(context.getState(EditorShowState.class));
        }
    }

    @Override
    public Map<String, ActionHandler> getPreHandlers() {
        return preHandlers;
    }

    @Override
    public ActionHandler getDefaultHandler() {
        return defaultHandler;
    }

    @Override
    public Map<String, ActionHandler> getUpdateHandlers() {
        return updateHandlers;
    }

    @Override
    public Map<String, ActionHandler> getPostHandlers() {
        return postHandlers;
    }

}
