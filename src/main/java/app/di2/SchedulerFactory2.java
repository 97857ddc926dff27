package app.di2;

import app.util.ApiClient;
import face.FaceConfirmPresenter;
import yi.Factory;
import yi.Preconditions;

/**
 * Static-only factory. The ApiClient is the presenter's only dependency.
 */
public final class SchedulerFactory2 implements Factory<FaceConfirmPresenter> {
    public static FaceConfirmPresenter provide(SchedulerModule module, ApiClient dispatcher) {
        return Preconditions.e(module.createScheduler(dispatcher));
    }
}
