/*
 * Lets Dagger obtain ResourceStrings from AppModule.provideResourceStrings. get() resolves a
 * Context from the stored provider and hands it to the static proxyProvideResourceStrings. That
 * method calls the module and throws NullPointerException through checkNotNullFromProvides when
 * the module returns null.
 */
package app.di2;

import android.content.Context;
import app.strings.ResourceStrings;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies resource strings from the app module's provideResourceStrings, using a context resolved at
 * call time.
 */
public final class ResourceStringsFactory implements Factory<ResourceStrings> {

	private final AppModule module;

	private final Provider<Context> provider;

	/**
	 * Keeps the context provider unresolved until get().
	 */
	public ResourceStringsFactory(AppModule appModule, Provider<Context> provider) {
		this.module = appModule;
		this.provider = provider;
	}

	public static ResourceStringsFactory create(AppModule appModule, Provider<Context> provider) {
		return new ResourceStringsFactory(appModule, provider);
	}

	/**
	 * Static form for a resolved context; the result passes through Preconditions.checkNotNullFromProvides.
	 */
	public static ResourceStrings proxyProvideResourceStrings(AppModule appModule, Context context) {
		// The module is asked on every call; this class holds no ResourceStrings between calls.
		return Preconditions.checkNotNullFromProvides(appModule.provideResourceStrings(context));
	}

	@Override
	public ResourceStrings get() {
		// Resolves the context on every call.
		return proxyProvideResourceStrings(module, this.provider.get());
	}
}
