/*
 * Creates a new FaceConfirmPresenter from the api client on each call.
 */
package app.di2;

import app.util.MonumentApiClient;
import face.FaceConfirmPresenter;

public class SchedulerModule {
    FaceConfirmPresenter createScheduler(MonumentApiClient apiClient) {
        return new FaceConfirmPresenter(apiClient);
    }
}
