/*
 * Routes editor show-state actions, identified by string keys, to a GL surface. Only the
 * pre-handler map has entries: "EditorShowState.PAUSE" calls onPause() and
 * "EditorShowState.RESUME" calls onResume() on the surface, unless the ignore flag is set. The
 * update and post maps are empty, and the default handler does nothing. All maps are static and
 * shared by every instance.
 */
package ly.img.android.opengl.egl;

import java.util.HashMap;
import java.util.Map;

import ly.img.android.pesdk.backend.model.EditorContext;
import ly.img.android.pesdk.backend.model.StateActionProvider;

public class ShowStateCallbacks implements StateActionProvider {
    private static final HashMap<String, ActionHandler> showStateHandlers = new HashMap<>();

    static {
        showStateHandlers.put("EditorShowState.PAUSE", ShowStateCallbacks::onPause);
        showStateHandlers.put("EditorShowState.RESUME", ShowStateCallbacks::onResume);
    }

    /**
     * The cast runs before the ignore check, so an object that is not a GLSurfaceBase throws a
     * ClassCastException even when ignore is true.
     */
    private static void onPause(EditorContext editorContext, Object glSurface, boolean ignore) {
        GLSurfaceBase surface = (GLSurfaceBase) glSurface;
        if (ignore) {
            return;
        }

        surface.onPause();
    }

    private static void onResume(EditorContext editorContext, Object glSurface, boolean ignore) {
        GLSurfaceBase surface = (GLSurfaceBase) glSurface;
        if (ignore) {
            return;
        }

        surface.onResume();
    }

    private static final HashMap<String, ActionHandler> emptyHandlers = new HashMap<>();
    private static final HashMap<String, ActionHandler> secondaryHandlers = new HashMap<>();
    /**
     * Used for actions not found in the maps; the surface is cast but nothing else happens.
     */
    private static ActionHandler defaultHandler = ShowStateCallbacks::ignoreShowState;

    private static void ignoreShowState(EditorContext editorContext, Object glSurface, boolean ignore) {
        GLSurfaceBase surface = (GLSurfaceBase) glSurface;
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
        return secondaryHandlers;
    }

    @Override
    public Map<String, ActionHandler> getPostHandlers() {
        return emptyHandlers;
    }
}
