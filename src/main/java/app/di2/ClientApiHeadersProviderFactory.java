/*
 * Builds ClientApiHeadersProvider through CoreModule.createClientApiHeadersProvider from a
 * PreferenceStore and a Context. Both inputs are held as providers and resolved only in get(),
 * which passes them to the static proxyProvideMediaCache; callers with resolved values can use
 * that method directly. ClientApiInterceptorFactory consumes this type as its input.
 */
package app.di2;

import android.content.Context;
import app.network.headers.ClientApiHeadersProvider;
import app.preferences.PreferenceStore;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the client API headers provider from the core module, built from preferences and
 * context.
 */
public final class ClientApiHeadersProviderFactory implements Factory<ClientApiHeadersProvider> {
	/**
	 * Set once in the constructor and shared by every get().
	 */
	private final CoreModule module;
	/**
	 * Yields the PreferenceStore, which is passed first to createClientApiHeadersProvider.
	 */
	private final Provider<PreferenceStore> configProvider;
	private final Provider<Context> contextProvider;

	/**
	 * The providers come preferences first, then context; createClientApiHeadersProvider takes them in that
	 * order and hands the constructor context first.
	 */
	public ClientApiHeadersProviderFactory(CoreModule coreModule, Provider<PreferenceStore> provider, Provider<Context> provider2) {
		this.module = coreModule;
		this.configProvider = provider;
		this.contextProvider = provider2;
	}

	/**
	 * Takes the same order as the constructor: the preferences provider first, then the context
	 * provider.
	 */
	public static ClientApiHeadersProviderFactory create(CoreModule coreModule, Provider<PreferenceStore> provider, Provider<Context> provider2) {
		return new ClientApiHeadersProviderFactory(coreModule, provider, provider2);
	}

	/**
	 * Static form for resolved values; the result passes through Preconditions.checkNotNullFromProvides.
	 */
	public static ClientApiHeadersProvider proxyProvideMediaCache(CoreModule coreModule, PreferenceStore preferenceStore, Context context) {
		return Preconditions.checkNotNullFromProvides(coreModule.createClientApiHeadersProvider(preferenceStore, context));
	}

	@Override
	public ClientApiHeadersProvider get() {
		// Resolves both providers on every call, in the order createClientApiHeadersProvider expects.
		return proxyProvideMediaCache(module, this.configProvider.get(), this.contextProvider.get());
	}
}
