/*
 * Static provider that returns ThrottleModule.createThrottle's TagThrottle and throws if it is
 * null. The class is abstract and cannot be instantiated.
 */
package app.di2;

import app.browse.tags.TagThrottle;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ThrottleFactory implements Factory<TagThrottle> {
    public static TagThrottle provide(ThrottleModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.createThrottle());
    }
}
