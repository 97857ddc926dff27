/*
 * Lets Dagger obtain a NotificationFactory from AppModule.provideNotificationFactory. get()
 * resolves a Context from the stored provider and passes it to the static
 * proxyProvidePreferenceStore. That method calls the module and throws NullPointerException
 * through checkNotNullFromProvides if the module returns null.
 */
package app.di2;

import android.content.Context;
import app.notifications.NotificationFactory;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a notification factory from the app module's provideNotificationFactory, using a context resolved at
 * call time.
 */
public final class NotificationFactoryFactory implements Factory<NotificationFactory> {
	private final AppModule module;
	private final Provider<Context> contextProvider;

	/**
	 * Keeps the context provider unresolved until get().
	 */
	public NotificationFactoryFactory(AppModule appModule, Provider<Context> provider) {
		this.module = appModule;
		this.contextProvider = provider;
	}

	/**
	 * Mirrors the constructor and validates nothing, so a null provider only fails when get()
	 * calls it.
	 */
	public static NotificationFactoryFactory create(AppModule appModule, Provider<Context> provider) {
		return new NotificationFactoryFactory(appModule, provider);
	}

	/**
	 * Static form for callers that already hold a context; the result goes through Preconditions.checkNotNullFromProvides.
	 */
	public static NotificationFactory proxyProvidePreferenceStore(AppModule appModule, Context context) {
		// The module is called on every invocation; this class retains no NotificationFactory.
		return Preconditions.checkNotNullFromProvides(appModule.provideNotificationFactory(context));
	}

	@Override
	public NotificationFactory get() {
		// Resolves the context on each call.
		return proxyProvidePreferenceStore(module, this.contextProvider.get());
	}
}
