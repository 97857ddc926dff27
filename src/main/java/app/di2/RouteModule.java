/*
 * Creates a new SetupPresenter on each call from the given PreferenceStore, RealmCompactManager
 * and DefaultExecutorSupplier, passed through in the same order.
 */
package app.di2;

import app.di.factory.RealmCompactManager;
import app.preferences.PreferenceStore;
import executors.DefaultExecutorSupplier;
import setup.SetupPresenter;

public class RouteModule {
    SetupPresenter newRoute(PreferenceStore preferenceStore, RealmCompactManager realmCompactManager, DefaultExecutorSupplier defaultExecutorSupplier) {
        return new SetupPresenter(preferenceStore, realmCompactManager, defaultExecutorSupplier);
    }
}
