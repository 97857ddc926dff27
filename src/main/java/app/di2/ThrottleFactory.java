package app.di2;

import app.browse.tags.TagThrottle;
import yi.Factory;
import yi.Preconditions;

/**
 * Static-only factory. Every call produces a new TagThrottle via the module.
 */
public final class ThrottleFactory implements Factory<TagThrottle> {
    public static TagThrottle provide(ThrottleModule instance) {
        return Preconditions.e(instance.createThrottle());
    }
}
