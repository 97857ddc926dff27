package app.di2;

import android.content.Context;
import lk.a_2;
import resources.ResourceLoader;
import yi.c_2;
import yi.e_2;

/**
 * Supplies the resource loader from the app module's provideLogger, using a context resolved at
 * call time.
 */
public final class SearchIndexFactory implements c_2<ResourceLoader> {
	private final AppModule module;
	private final a_2<Context> contextProvider;

	/**
	 * Keeps the context provider unresolved until get().
	 */
	public SearchIndexFactory(AppModule appModule, a_2<Context> provider) {
		this.module = appModule;
		this.contextProvider = provider;
	}

	public static SearchIndexFactory create(AppModule appModule, a_2<Context> provider) {
		return new SearchIndexFactory(appModule, provider);
	}

	/**
	 * Static form for a resolved context; the result passes through e_2.e.
	 */
	public static ResourceLoader proxyProvideSearchIndex(AppModule appModule, Context context) {
		return e_2.e(appModule.provideLogger(context));
	}

	@Override
	public ResourceLoader get() {
		// Resolves the context on each call.
		return proxyProvideSearchIndex(module, this.contextProvider.get());
	}
}
