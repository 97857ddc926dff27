/*
 * Supplies the daily-photos objects: two view-state types looked up by class in a
 * ViewModelRegistry, a SelectContentProcessor built from the context and preferences, and a
 * DailyPhotosPresenterImpl. The module holds no state; the caller passes the results of
 * provideSelectContentProcessor and resolveUploadHandler into provideDailyPhotosPresenter as its
 * last two arguments.
 */
package app.di2;

import android.content.Context;
import app.content.DailyPhotosPresenterImpl;
import app.content.DailyPhotosViewState;
import app.content.PhotosObservables;
import app.content.SelectContentProcessor;
import app.preferences.PreferenceStore;
import app.util.MonumentApiClient;
import viewmodel.ViewModelRegistry;

public class PhotoModule {

    /**
     * The arguments named uploadClient and handler go to the constructor unchanged and in the same
     * order, after the API client and preferences.
     */
    public DailyPhotosPresenterImpl provideDailyPhotosPresenter(MonumentApiClient monumentApiClient, PreferenceStore preferenceStore,
                                                    SelectContentProcessor uploadClient,
                                                    DailyPhotosViewState handler) {
        return new DailyPhotosPresenterImpl(monumentApiClient, preferenceStore, uploadClient, handler);
    }

    public SelectContentProcessor provideSelectContentProcessor(Context context, PreferenceStore preferenceStore) {
        return new SelectContentProcessor(context, preferenceStore);
    }

    public DailyPhotosViewState resolveUploadHandler(ViewModelRegistry viewModelRegistry) {
        return viewModelRegistry.get(DailyPhotosViewState.class);
    }

    public PhotosObservables resolvePhotoCache(ViewModelRegistry viewModelRegistry) {
        return viewModelRegistry.get(PhotosObservables.class);
    }
}
