/*
 * Holds one TimerModule and routes get() through the static provide. Both the component path and
 * direct callers therefore call createTimer and have the result checked for null.
 */
package app.di2;

import app.base.items.ContentObservables;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides ContentObservables from TimerModule.
 */
public final class ContentObservablesFactory implements Factory<ContentObservables> {
    private final TimerModule module;

    public ContentObservablesFactory(TimerModule module) {
        this.module = module;
    }

    public static ContentObservablesFactory create(TimerModule module) {
        return new ContentObservablesFactory(module);
    }

    /**
     * TimerModule returns a new ContentObservables each time, so this factory never shares an
     * instance.
     */
    public static ContentObservables provide(TimerModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.createTimer());
    }
    @Override
    public ContentObservables get() {
        // Nothing is cached here; every get() calls createTimer again.
        return provide(module);
    }
}
