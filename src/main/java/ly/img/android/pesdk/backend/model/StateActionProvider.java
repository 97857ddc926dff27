package ly.img.android.pesdk.backend.model;

import java.util.Map;

/**
 * Provides handlers for state events, keyed by event name.
 */
public interface StateActionProvider {


    /**
     * @return The pre handlers
     */
    public Map<String, ActionHandler> getPreHandlers();

    /**
     * @return The default handler
     * @see #getPreHandlers()
     */
    public ActionHandler getDefaultHandler();

    /**
     * @return the update handlers
     */
    public Map<String, ActionHandler> getUpdateHandlers();

    /**
     * @return The post handlers
     */
    public Map<String, ActionHandler> getPostHandlers();

    /**
     * The target is passed as Object, so each handler casts it to the layer type it expects.
     */
    public interface ActionHandler {
        public void invoke(EditorContext context, Object target, boolean stateChangeSet);
    }
}
