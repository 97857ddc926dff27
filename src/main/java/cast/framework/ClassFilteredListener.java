/*
 * Adapts untyped session callbacks into a TypedSessionListener limited to one AppModule subclass.
 * Every *Forward method takes the same path: unwrap the ObjectWrapper, cast the result to
 * AppModule, test it against targetClass, then call the matching listener method with the session
 * and the event's extra argument unchanged. For example, if targetClass is one AppModule subclass,
 * an event for a session of a sibling subclass is dropped and the listener never sees it.
 * getBinder hands out the wrapped listener rather than this object. Both fields are set once in
 * the constructor and never reassigned.
 */
package cast.framework;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

import wrapper.ObjectWrapper;
import wrapper.ObjectWrappers;

// Forwards callbacks to the listener only for sessions of the target class.
public final class ClassFilteredListener extends SessionListenerStub {
    /**
     * The Checker Framework annotation marks this reference as one that may point to an object
     * whose initialization has not finished.
     */
    @NotOnlyInitialized private final TypedSessionListener listener;
    private final Class targetClass;

    @Override
    public final void onDisconnectedForward(ObjectWrapper wrappedSession) {
        // The AppModule cast runs before the class test, so an unwrapped object that is not an
        // AppModule throws ClassCastException instead of being filtered. A null result passes the
        // cast, then fails isInstance, so that event is skipped.
        AppModule module = (AppModule)ObjectWrappers.unwrap(wrappedSession);
        if(this.targetClass.isInstance(module)) {
            TypedSessionListener listener = this.listener;
            // When the listener is null, every callback is dropped without error, even for
            // matching sessions.
            if(listener != null) {
                // targetClass.cast cannot throw here, because isInstance has just returned true
                // for the same object.
                listener.onDisconnected((AppModule)this.targetClass.cast(module));
            }
        }
    }

    @Override
    public final void onConnectedForward(ObjectWrapper wrappedSession) {
        AppModule module = (AppModule)ObjectWrappers.unwrap(wrappedSession);
        if(this.targetClass.isInstance(module)) {
            TypedSessionListener listener = this.listener;
            if(listener != null) {
                listener.onConnected((AppModule)this.targetClass.cast(module));
            }
        }
    }

    @Override
    public final void onStateChangedForward(ObjectWrapper wrappedSession, int state) {
        AppModule module = (AppModule)ObjectWrappers.unwrap(wrappedSession);
        if(this.targetClass.isInstance(module)) {
            TypedSessionListener listener = this.listener;
            if(listener != null) {
                listener.onStateChanged((AppModule)this.targetClass.cast(module), state);
            }
        }
    }

    @Override
    public final void onStatusChangedForward(ObjectWrapper wrappedSession, int statusCode) {
        AppModule module = (AppModule)ObjectWrappers.unwrap(wrappedSession);
        if(this.targetClass.isInstance(module)) {
            TypedSessionListener listener = this.listener;
            if(listener != null) {
                listener.onStatusChanged((AppModule)this.targetClass.cast(module), statusCode);
            }
        }
    }

    @Override
    public final void onErrorCodeForward(ObjectWrapper wrappedSession, int errorCode) {
        AppModule module = (AppModule)ObjectWrappers.unwrap(wrappedSession);
        if(this.targetClass.isInstance(module)) {
            TypedSessionListener listener = this.listener;
            if(listener != null) {
                listener.onErrorCode((AppModule)this.targetClass.cast(module), errorCode);
            }
        }
    }

    @Override
    public final void onMessageReceivedForward(ObjectWrapper wrappedSession, String message) {
        AppModule module = (AppModule)ObjectWrappers.unwrap(wrappedSession);
        if(this.targetClass.isInstance(module)) {
            TypedSessionListener listener = this.listener;
            if(listener != null) {
                listener.onMessageReceived((AppModule)this.targetClass.cast(module), message);
            }
        }
    }

    @Override
    public final void onProgressChangedForward(ObjectWrapper wrappedSession, int progress) {
        AppModule module = (AppModule)ObjectWrappers.unwrap(wrappedSession);
        if(this.targetClass.isInstance(module)) {
            TypedSessionListener listener = this.listener;
            if(listener != null) {
                listener.onProgressChanged((AppModule)this.targetClass.cast(module), progress);
            }
        }
    }

    @Override
    public final void onMuteChangedForward(ObjectWrapper wrappedSession, boolean muted) {
        AppModule module = (AppModule)ObjectWrappers.unwrap(wrappedSession);
        if(this.targetClass.isInstance(module)) {
            TypedSessionListener listener = this.listener;
            if(listener != null) {
                listener.onMuteChanged((AppModule)this.targetClass.cast(module), muted);
            }
        }
    }

    @Override
    public final void onNamespaceChangedForward(ObjectWrapper wrappedSession, String namespace) {
        AppModule module = (AppModule)ObjectWrappers.unwrap(wrappedSession);
        if(this.targetClass.isInstance(module)) {
            TypedSessionListener listener = this.listener;
            if(listener != null) {
                listener.onNamespaceChanged((AppModule)this.targetClass.cast(module), namespace);
            }
        }
    }

    @Override
    public final ObjectWrapper getBinder() {
        // The binder returned wraps the listener, not this filtering object.
        return ObjectWrappers.wrap(this.listener);
    }

    /**
     * Neither argument is checked. A null targetClass makes every forward call throw
     * NullPointerException at isInstance, and a null listener turns all callbacks into no-ops.
     */
    public ClassFilteredListener(TypedSessionListener listener, Class targetClass) {
        this.listener = listener;
        this.targetClass = targetClass;
    }
}
