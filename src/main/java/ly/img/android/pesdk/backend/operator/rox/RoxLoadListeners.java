/*
 * Marks a RoxLoadOperation dirty when EditorShowState.IMAGE_RECT changes. The change is handled
 * through the update map rather than the pre map, and notification calls are skipped. The pre and
 * post maps stay empty, and the default handler only casts the bound object to RoxLoadOperation.
 */
package ly.img.android.pesdk.backend.operator.rox;

import java.util.HashMap;
import java.util.Map;

import ly.img.android.pesdk.backend.model.EditorContext;
import ly.img.android.pesdk.backend.model.StateActionProvider;

public class RoxLoadListeners implements StateActionProvider {

    private static final HashMap<String, StateActionProvider.ActionHandler> stateListeners = new HashMap<>();
    private static final HashMap<String, StateActionProvider.ActionHandler> secondaryListeners = new HashMap<>();
    /**
     * Only map filled here, with one entry, so getUpdateHandlers is the sole route to
     * onImageRectChanged.
     */
    private static final HashMap<String, StateActionProvider.ActionHandler> altStateListeners = new HashMap<>();
    private static StateActionProvider.ActionHandler fallbackListener;

    static {
        // The parameter is named applier here but receives the same bound object that the other
        // handlers call bindableT.
        altStateListeners.put("EditorShowState.IMAGE_RECT", (editorContext, applier, notification) -> {
            RoxLoadListeners.onImageRectChanged(editorContext, applier, notification);
        });

        fallbackListener = (editorContext, bindableT, notification) -> {
            RoxLoadListeners.onFallback(editorContext, bindableT, notification);
        };
    }

    private static void onImageRectChanged(EditorContext editorContext, Object applier, boolean notification) {
        RoxLoadOperation operation = (RoxLoadOperation) applier;
        // Calls flagged as notifications return without flagging, so only non-notification calls
        // mark the operation dirty.
        if (notification) {
            return;
        }
        operation.flagAsDirty();
    }

    private static void onFallback(EditorContext editorContext, Object bindableT, boolean notification) {
        // Besides the cast, which throws ClassCastException for a bound object of another type,
        // nothing else happens here.
        RoxLoadOperation operation = (RoxLoadOperation) bindableT;
    }

    @Override
    public Map<String, ActionHandler> getPreHandlers() {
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
