/*
 * Static helper that gets a FaceConfirmPresenter from SchedulerModule.createScheduler with the
 * given API client. The class is abstract, so it cannot be instantiated itself, and a null result
 * throws NullPointerException.
 */
package app.di2;

import app.util.MonumentApiClient;
import face.FaceConfirmPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static-only factory. The MonumentApiClient is the presenter's only dependency.
 */
public abstract class FaceConfirmPresenterFactory implements Factory<FaceConfirmPresenter> {
    public static FaceConfirmPresenter provide(SchedulerModule module, MonumentApiClient apiClient) {
        return Preconditions.checkNotNullFromProvides(module.createScheduler(apiClient));
    }
}
