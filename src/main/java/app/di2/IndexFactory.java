package app.di2;

import app.preferences.PreferenceStore;
import app.util.ApiClient;
import clientsetup.ClientSetupPresenter;
import viewmodels.ViewModelRegistry;
import yi.Factory;
import yi.Preconditions;

/**
 * Static-only factory for ClientSetupPresenter.
 */
public final class IndexFactory implements Factory<ClientSetupPresenter> {
    /**
     * Calls createIndexWriter, which uses the CloudConnectViewModel, not createIndex.
     */
    public static ClientSetupPresenter provide(IndexModule instance, ApiClient dispatcher, PreferenceStore store, ViewModelRegistry repository) {
        return Preconditions.e(instance.createIndexWriter(dispatcher, store, repository));
    }
}
