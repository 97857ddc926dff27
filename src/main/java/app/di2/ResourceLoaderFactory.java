/*
 * Lets Dagger obtain a ResourceLoader from AppModule.provideResourceLoader. get() resolves a
 * Context from the stored provider and passes it to the static proxyProvideSearchIndex. That
 * method calls the module and throws NullPointerException through checkNotNullFromProvides if the
 * module returns null.
 */
package app.di2;

import android.content.Context;
import javax.inject.Provider;
import resources.ResourceLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the resource loader from the app module's provideResourceLoader, using a context resolved at
 * call time.
 */
public final class ResourceLoaderFactory implements Factory<ResourceLoader> {
	private final AppModule module;
	private final Provider<Context> contextProvider;

	/**
	 * Keeps the context provider unresolved until get().
	 */
	public ResourceLoaderFactory(AppModule appModule, Provider<Context> provider) {
		this.module = appModule;
		this.contextProvider = provider;
	}

	/**
	 * Mirrors the constructor. Neither validates its arguments, so a null provider fails at the
	 * first get().
	 */
	public static ResourceLoaderFactory create(AppModule appModule, Provider<Context> provider) {
		return new ResourceLoaderFactory(appModule, provider);
	}

	/**
	 * Static form for a resolved context; the result passes through Preconditions.checkNotNullFromProvides.
	 */
	public static ResourceLoader proxyProvideSearchIndex(AppModule appModule, Context context) {
		return Preconditions.checkNotNullFromProvides(appModule.provideResourceLoader(context));
	}

	@Override
	public ResourceLoader get() {
		// Resolves the context on each call.
		return proxyProvideSearchIndex(module, this.contextProvider.get());
	}
}
