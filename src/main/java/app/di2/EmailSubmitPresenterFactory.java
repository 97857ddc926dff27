/*
 * Wraps EmailSubmitModule.provideEmailSubmitPresenter as a static call. It forwards the API
 * client, preferences, registry and resource strings in the module's parameter order and turns a
 * null result into NullPointerException.
 */
package app.di2;

import accountsetup.EmailSubmitPresenter;
import app.preferences.PreferenceStore;
import app.strings.ResourceStrings;
import app.util.MonumentApiClient;
import viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Built only through proxyProvide, from the API client, preferences, the registry and resource
 * strings.
 */
public final class EmailSubmitPresenterFactory implements Factory<EmailSubmitPresenter> {
    /**
     * The caller supplies the module because the class stores none. The registry is passed on
     * unchanged, and the module reads both view models from it.
     */
    public static EmailSubmitPresenter proxyProvide(EmailSubmitModule emailSubmitModule, MonumentApiClient monumentApiClient, PreferenceStore preferenceStore, ViewModelRegistry viewModelRegistry, ResourceStrings resourceStrings) {
        return Preconditions.checkNotNullFromProvides(emailSubmitModule.provideEmailSubmitPresenter(monumentApiClient, preferenceStore, viewModelRegistry, resourceStrings));
    }

    @Override // javax.inject.Provider
    public EmailSubmitPresenter get() {
        // Always throws; this factory keeps no providers.
        throw new UnsupportedOperationException("Use other provideProxy(..)");
    }
}
