/*
 * Builds an ArchiveStore through CoreModule.createArchiveStore from an API client, a
 * PreferenceStore, a Context and an Encoder. Four Provider fields hold these inputs unresolved
 * until get(), which resolves them and hands everything to proxyProvide.
 * ConnectionManagerProviderFactory takes this same type as one of its inputs, so resolving that
 * binding reaches this one.
 */
package app.di2;

import android.content.Context;
import app.preferences.PreferenceStore;
import app.util.MonumentApiClient;
import connection.ArchiveStore;
import encoding.Encoder;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ArchiveStore built by CoreModule from four dependencies; each call to get() builds
 * it anew from whatever the providers return at that moment.
 */
public final class ArchiveStoreFactory implements Factory<ArchiveStore> {
    private final CoreModule module;

    /**
     * The field names differ from their contents: dataProvider carries the MonumentApiClient,
     * editorProvider the PreferenceStore and configProvider the Encoder.
     */
    private final Provider<MonumentApiClient> dataProvider;

    private final Provider<PreferenceStore> editorProvider;

    private final Provider<Context> contextProvider;

    private final Provider<Encoder> configProvider;

    /**
     * The parameters are stored by position: provider is the API client, provider2 the
     * preferences, provider3 the context and provider4 the encoder.
     */
    public ArchiveStoreFactory(CoreModule coreModule, Provider<MonumentApiClient> provider, Provider<PreferenceStore> provider2, Provider<Context> provider3, Provider<Encoder> provider4) {
        module = coreModule;
        dataProvider = provider;
        editorProvider = provider2;
        contextProvider = provider3;
        configProvider = provider4;
    }

    public static ArchiveStoreFactory create(CoreModule coreModule, Provider<MonumentApiClient> provider, Provider<PreferenceStore> provider2, Provider<Context> provider3, Provider<Encoder> provider4) {
        return new ArchiveStoreFactory(coreModule, provider, provider2, provider3, provider4);
    }

    /**
     * Static entry point so callers that already hold the dependencies can build the store without
     * going through providers.
     */
    public static ArchiveStore proxyProvide(CoreModule coreModule, MonumentApiClient monumentApiClient, PreferenceStore preferenceStore, Context context, Encoder encoder) {
        // If createArchiveStore returns null, this throws NullPointerException before any caller
        // sees the value.
        return Preconditions.checkNotNullFromProvides(coreModule.createArchiveStore(monumentApiClient, preferenceStore, context, encoder));
    }

    @Override // javax.inject.Provider
    public ArchiveStore get() {
        // Providers are resolved in the same order as the module method's parameters; swapping two
        // providers of different types would fail to compile.
        return proxyProvide(module, dataProvider.get(), editorProvider.get(), contextProvider.get(), configProvider.get());
    }
}
