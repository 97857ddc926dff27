package app.di2;

import app.util.ApiClient;
import face.FaceConfirmPresenter;

/**
 * Stateless module. Each call builds a new FaceConfirmPresenter.
 */
public class SchedulerModule {
    FaceConfirmPresenter createScheduler(ApiClient apiClient) {
        return new FaceConfirmPresenter(apiClient);
    }
}
