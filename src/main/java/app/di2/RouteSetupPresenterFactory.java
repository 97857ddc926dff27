/*
 * Exposes one static way to get a SetupPresenter. The caller passes a RouteModule plus
 * preferences, a compaction manager and an executor supplier, and gets back whatever newRoute
 * builds. The class is abstract and defines no get(), so provide is the only way to obtain a value
 * through it.
 */
package app.di2;

import executors.DefaultExecutorSupplier;
import app.di.factory.RealmCompactManager;
import app.preferences.PreferenceStore;
import setup.SetupPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static-only factory for SetupPresenter. It delegates to RouteModule.newRoute.
 */
public abstract class RouteSetupPresenterFactory implements Factory<SetupPresenter> {
    /**
     * The preferences, compaction manager and executor supplier are forwarded unchanged, in the
     * order newRoute takes them.
     */
    public static SetupPresenter provide(RouteModule instance, PreferenceStore preferences, RealmCompactManager realmCompactManager, DefaultExecutorSupplier supplier) {
        // A null from newRoute becomes a NullPointerException here instead of being injected.
        return Preconditions.checkNotNullFromProvides(instance.newRoute(preferences, realmCompactManager, supplier));
    }
}
