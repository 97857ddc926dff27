/*
 * Produces ClientSetupPresenter through IndexModule.createIndexWriter from an API client, a
 * PreferenceStore and a ViewModelRegistry, and throws NullPointerException if the module returns
 * null. The class is abstract with only a static method, so the caller passes in the module
 * instance.
 */
package app.di2;

import app.preferences.PreferenceStore;
import app.util.MonumentApiClient;
import clientsetup.ClientSetupPresenter;
import viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static-only factory for ClientSetupPresenter.
 */
public abstract class ClientSetupPresenterFactory implements Factory<ClientSetupPresenter> {
    /**
     * Calls createIndexWriter, which uses the CloudConnectViewModel, not createIndex.
     */
    public static ClientSetupPresenter provide(IndexModule instance, MonumentApiClient dispatcher, PreferenceStore store, ViewModelRegistry repository) {
        return Preconditions.checkNotNullFromProvides(instance.createIndexWriter(dispatcher, store, repository));
    }
}
