/*
 * Lets handlers ask whether an event key changed, post a callback for a target, and look up a
 * state by its class.
 */
package ly.img.android.pesdk.backend.model;

import ly.img.android.pesdk.backend.model.state.manager.StateObservable;

public interface EditorContext {
    boolean isStateChanged(String eventKey);

    void postCallback(int ordinal, Object target, EditorCallback runnable);

    <StateClass extends StateObservable<?>> StateClass getState(Class<StateClass> stateClass);

    interface EditorCallback {
        void run(EditorContext editorContext, Object target);
    }
}
