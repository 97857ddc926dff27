/*
 * Creates a new ContentObservables, with no dependencies, each time createTimer is called.
 */
package app.di2;

import app.base.items.ContentObservables;

public class TimerModule {
    public TimerModule() {
    }

    public ContentObservables createTimer() {
        return new ContentObservables();
    }
}
