package app.di2;

import app.base.items.ContentObservables;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides ContentObservables from TimerModule.
 */
public final class TimerFactory implements Factory<ContentObservables> {
    private final TimerModule module;

    public TimerFactory(TimerModule module) {
        this.module = module;
    }

    public static TimerFactory create(TimerModule module) {
        return new TimerFactory(module);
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
        return provide(module);
    }
}
