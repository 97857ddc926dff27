/*
 * Hands out a new TagThrottle, with no dependencies, on each call.
 */
package app.di2;

import app.browse.tags.TagThrottle;

public class ThrottleModule {
    TagThrottle createThrottle() {
        return new TagThrottle();
    }
}
