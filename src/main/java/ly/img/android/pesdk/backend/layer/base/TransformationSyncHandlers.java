/*
 * Routes editor state events to GlLayerBase targets by handing them the EditorShowState. The
 * handler maps and the default handler are static and shared by all instances. The transformation
 * event has a post-handler that attaches the state on the calling thread. The default handler for
 * other events checks whether the transformation changed and then posts the attach to the main
 * thread. Targets are cast, so other types throw ClassCastException.
 */
package ly.img.android.pesdk.backend.layer.base;

import java.util.HashMap;
import java.util.Map;

import ly.img.android.pesdk.backend.model.EditorContext;
import ly.img.android.pesdk.backend.model.StateActionProvider;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Passes the editor show state to a {@link GlLayerBase} when its transformation changes.
 */
public class TransformationSyncHandlers implements StateActionProvider {
    private static final HashMap<String, ActionHandler> preHandlers = new HashMap<>();
    private static final HashMap<String, ActionHandler> postHandlers = new HashMap<>();
    private static final HashMap<String, ActionHandler> updateHandlers = new HashMap<>();
    private static ActionHandler defaultHandler = TransformationSyncHandlers::syncTransformationOnMainThread;

    static {
        // Registered as a post handler, while LayerSyncHandlers registers the same key as a pre
        // handler.
        postHandlers.put("EditorShowState.TRANSFORMATION",
                (ActionHandler) (context, layer, stateChangeSet) -> {
                    syncTransformation(context, layer, stateChangeSet);
                });
    }

    private static void syncTransformation(final EditorContext context, Object layer, boolean stateChangeSet) {
        GlLayerBase glLayer = (GlLayerBase) layer;
        glLayer.attachShowState(context.getState(EditorShowState.class));
    }

    /**
     * context and glLayer are final so that the anonymous task can capture them; the state is read
     * when the task runs on the main thread, not when this handler is called.
     */
    private static void syncTransformationOnMainThread(final EditorContext context, final Object layer, boolean stateChangeSet) {
        final GlLayerBase glLayer = (GlLayerBase) layer;
        if (context.isStateChanged("EditorShowState.TRANSFORMATION")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadTask() {
                @Override
                public void run() {
                    glLayer.attachShowState(context.getState(EditorShowState.class));
                }
            });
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
