/*
 * Dagger factory that builds a new SyncScheduler from the provided Context on every get(); create
 * and newInstance are its static entry points.
 */
package com.elmera.app.sync;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SyncSchedulerFactory implements Factory<SyncScheduler> {
    private final Provider<Context> contextProvider;

    public SyncSchedulerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public SyncScheduler get() {
        // Each call constructs a new scheduler, which reads the account type, authority and app
        // name strings again.
        return newInstance(contextProvider.get());
    }

    public static SyncSchedulerFactory create(Provider<Context> contextProvider) {
        return new SyncSchedulerFactory(contextProvider);
    }

    public static SyncScheduler newInstance(Context context) {
        return new SyncScheduler(context);
    }
}
