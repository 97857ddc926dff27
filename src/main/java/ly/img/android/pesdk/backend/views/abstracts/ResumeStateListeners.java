/*
 * Requests a reset of an AbstractUITextureView when EditorShowState.RESUME occurs. The event
 * reaches the view either through the single pre-handler or through the default handler, which
 * checks isStateChanged for the same name. The update and post maps stay empty and are shared by
 * every instance.
 */
package ly.img.android.pesdk.backend.views.abstracts;

import java.util.HashMap;
import java.util.Map;

import ly.img.android.pesdk.backend.model.EditorContext;
import ly.img.android.pesdk.backend.model.StateActionProvider;

public class ResumeStateListeners implements StateActionProvider {

    /**
     * One entry, RESUME; the other two maps are never filled.
     */
    private static final HashMap<String, StateActionProvider.ActionHandler> stateListeners = new HashMap<>();
    private static final HashMap<String, StateActionProvider.ActionHandler> secondaryListeners = new HashMap<>();
    private static final HashMap<String, StateActionProvider.ActionHandler> altStateListeners = new HashMap<>();
    private static StateActionProvider.ActionHandler fallbackListener;

    static {
        // The notification flag is not examined, so notification calls also lead to a reset.
        stateListeners.put("EditorShowState.RESUME", (editorContext, bindableT, notification) -> {
            ResumeStateListeners.onResume(editorContext, bindableT, notification);
        });

        fallbackListener = (editorContext, bindableT, notification) -> {
            ResumeStateListeners.onStateChanged(editorContext, bindableT, notification);
        };
    }

    /**
     * The cast throws ClassCastException if the bound object is not an AbstractUITextureView.
     */
    private static void onResume(EditorContext editorContext, Object bindableT, boolean notification) {
        ((AbstractUITextureView) bindableT).requestReset();
    }

    private static void onStateChanged(EditorContext editorContext, Object bindableT, boolean notification) {
        AbstractUITextureView view = (AbstractUITextureView) bindableT;
        // Only RESUME is checked; other changes in the same batch leave the view untouched.
        if (editorContext.isStateChanged("EditorShowState.RESUME")) {
            view.requestReset();
        }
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
