/*
 * Maps state-change event names to CropLayer callbacks. Pre handlers sync the layer from
 * EditorShowState on transformation changes. Post handlers call onAspectChanged and
 * onRotationChanged directly, and update handlers are an empty map. The default handler checks
 * each event name itself, syncing at once but posting aspect and rotation work to the main thread.
 * Every handler casts its layer argument to CropLayer.
 */
package ly.img.android.pesdk.backend.layer;

import java.util.HashMap;
import java.util.Map;

import ly.img.android.pesdk.backend.model.EditorContext;
import ly.img.android.pesdk.backend.model.StateActionProvider;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * State change handlers of the {@link CropLayer}.
 */
public class LayerStateHandlers implements StateActionProvider {

    /**
     * These maps are static, so every instance returns the same objects.
     */
    private static final HashMap<String, ActionHandler> showStateHandlers = new HashMap<>();

    static {
        showStateHandlers.put("EditorShowState.TRANSFORMATION", (layerStateHandler, layer, isPreAction) -> {
            applyShowState(layerStateHandler, layer, isPreAction);
        });
    }

    private static final HashMap<String, ActionHandler> settingsHandlers = new HashMap<>();
    /**
     * Returned by getUpdateHandlers, so no event is handled in the update phase.
     */
    private static final HashMap<String, ActionHandler> emptyHandlers = new HashMap<>();
    private static ActionHandler defaultHandler;

    static {
        settingsHandlers.put("TransformSettings.ASPECT", (layerStateHandler, layer, isPreAction) -> {
            applyAspect(layerStateHandler, layer, isPreAction);
        });

        settingsHandlers.put("TransformSettings.ROTATION", (layerStateHandler, layer, isPreAction) -> {
            applyRotation(layerStateHandler, layer, isPreAction);
        });

        // Runs for calls not covered by a keyed handler.
        defaultHandler = (layerStateHandler, layer, isPreAction) -> {
            applyAll(layerStateHandler, layer, isPreAction);
        };
    }

    private static void applyShowState(EditorContext layerStateHandler, Object layer,
                                       boolean isPreAction) {
        ((CropLayer) layer).syncFromState(layerStateHandler.getState(EditorShowState.class));
    }

    private static void applyAspect(EditorContext layerStateHandler, Object layer,
                                    boolean isPreAction) {
        ((CropLayer) layer).onAspectChanged();
    }

    private static void applyRotation(EditorContext layerStateHandler, Object layer,
                                      boolean isPreAction) {
        ((CropLayer) layer).onRotationChanged();
    }


    private static void applyAll(EditorContext stateHandler, Object layerObject,
                                 boolean isPreAction) {
        CropLayer layer = (CropLayer) layerObject;

        // The event names are checked one by one, so a single call can run more than one callback.
        if (stateHandler.isStateChanged("EditorShowState.TRANSFORMATION")) {
            layer.syncFromState(stateHandler.getState(EditorShowState.class));
        }

        if (stateHandler.isStateChanged("TransformSettings.ASPECT")) {
            // Aspect and rotation work is posted to the main thread, which redraws and refits the
            // crop. The transformation sync above runs on the calling thread.
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadTask() {
                @Override
                public void run() {
                    layer.onAspectChanged();
                }
            });
        }

        if (stateHandler.isStateChanged("TransformSettings.ROTATION")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadTask() {
                @Override
                public void run() {
                    layer.onRotationChanged();
                }
            });

        }
    }

    @Override
    public Map<String, ActionHandler> getPreHandlers() {
        return showStateHandlers;
    }

    @Override
    public ActionHandler getDefaultHandler() {
        return defaultHandler;
    }

    @Override
    public Map<String, ActionHandler> getUpdateHandlers() {
        return emptyHandlers;
    }

    @Override
    public Map<String, ActionHandler> getPostHandlers() {
        return settingsHandlers;
    }
}
