package app.di2;

import android.content.Context;
import app.network.headers.ClientApiHeadersProvider;
import app.preferences.PreferenceStore;
import lk.a_2;
import yi.c_2;
import yi.e_2;

/**
 * Supplies the client API headers provider from the core module, built from preferences and
 * context.
 */
public final class MediaCacheFactory implements c_2<ClientApiHeadersProvider> {
	private final CoreModule module;
	private final a_2<PreferenceStore> configProvider;
	private final a_2<Context> contextProvider;

	/**
	 * The providers come preferences first, then context; createMediaCache takes them in that
	 * order and hands the constructor context first.
	 */
	public MediaCacheFactory(CoreModule coreModule, a_2<PreferenceStore> provider, a_2<Context> provider2) {
		this.module = coreModule;
		this.configProvider = provider;
		this.contextProvider = provider2;
	}

	public static MediaCacheFactory create(CoreModule coreModule, a_2<PreferenceStore> provider, a_2<Context> provider2) {
		return new MediaCacheFactory(coreModule, provider, provider2);
	}

	/**
	 * Static form for resolved values; the result passes through e_2.e.
	 */
	public static ClientApiHeadersProvider proxyProvideMediaCache(CoreModule coreModule, PreferenceStore preferenceStore, Context context) {
		return e_2.e(coreModule.createMediaCache(preferenceStore, context));
	}

	@Override
	public ClientApiHeadersProvider get() {
		// Resolves both providers on every call, in the order createMediaCache expects.
		return proxyProvideMediaCache(module, this.configProvider.get(), this.contextProvider.get());
	}
}
