/*
 * Builds the main-screen presenters and hands out view models for the app.di2 factories. Methods
 * starting with provide look a view model up in a ViewModelRegistry by its class, so callers
 * sharing a registry get whatever object it holds for that class. Methods starting with create
 * construct a new presenter on every call from the arguments passed in. The module has no fields,
 * and its package-private methods can be reached from app.di2 only.
 */
package app.di2;

import app.config.UserStatus;
import app.di.ble.ImageDownloadServiceBinder;
import app.diagnostics.DiagnosticLogsPresenter;
import app.editor.GalleryViewModel;
import app.gallery.GalleryViewState;
import app.photos.ContentProcessor;
import app.photos.ContentSelectionPresenter;
import app.photos.ObservableHeaderState;
import app.preferences.PreferenceStore;
import app.preferences.RealmQueries;
import app.settings.SettingsPresenter;
import app.settings.SettingsViewModel;
import app.util.MonumentApiClient;
import setup.SetupViewModel;
import ui.gallery.GalleryPresenter;
import viewmodel.ViewModelRegistry;

/**
 * Module of the main screen's tabs: the timeline presenter, the browse presenter and the settings
 * presenter, and the view models they share through the registry.
 */
public class PlayerModule {

    GalleryViewModel provideGalleryViewModel(ViewModelRegistry registry) {
        return registry.get(GalleryViewModel.class);
    }

    /**
     * Returns a fresh ContentSelectionPresenter on each call. The arguments go to its constructor
     * in the same order, so reordering the parameters here means changing that constructor call
     * too.
     */
    ContentSelectionPresenter createContentSelectionPresenter(MonumentApiClient monumentApiClient,
            PreferenceStore preferences, RealmQueries realmQueries, ContentProcessor contentProcessor,
            GalleryViewModel galleryViewModel, UserStatus userStatus) {
        return new ContentSelectionPresenter(monumentApiClient, preferences, realmQueries,
                contentProcessor, galleryViewModel, userStatus);
    }

    SetupViewModel provideSetupViewModel(ViewModelRegistry registry) {
        return registry.get(SetupViewModel.class);
    }

    SettingsViewModel provideSettingsViewModel(ViewModelRegistry registry) {
        return registry.get(SettingsViewModel.class);
    }

    GalleryPresenter createGalleryPresenter(PreferenceStore preferences, RealmQueries realmQueries,
            UserStatus userStatus) {
        return new GalleryPresenter(preferences, realmQueries, userStatus);
    }

    /**
     * Takes the SetupViewModel and SettingsViewModel as arguments rather than a registry.
     * PlayerSettingsPresenterFactory supplies them, and the parameter order here must stay in step
     * with its proxyProvide.
     */
    SettingsPresenter createSettingsPresenter(MonumentApiClient monumentApiClient,
            PreferenceStore preferences, SetupViewModel setupViewModel,
            SettingsViewModel settingsViewModel, RealmQueries realmQueries,
            DiagnosticLogsPresenter diagnosticLogsPresenter,
            ImageDownloadServiceBinder imageDownloadServiceBinder, UserStatus userStatus) {
        return new SettingsPresenter(monumentApiClient, preferences, setupViewModel,
                settingsViewModel, realmQueries, diagnosticLogsPresenter,
                imageDownloadServiceBinder, userStatus);
    }

    GalleryViewState provideGalleryViewState(ViewModelRegistry registry) {
        return registry.get(GalleryViewState.class);
    }

    ObservableHeaderState provideTimelineState(ViewModelRegistry registry) {
        return registry.get(ObservableHeaderState.class);
    }
}
