package app.di2;

import android.content.Context;
import app.notifications.NotificationFactory;
import lk.a_2;
import yi.c_2;
import yi.e_2;

/**
 * Supplies a notification factory from the app module's provideCache, using a context resolved at
 * call time.
 */
public final class PreferenceStoreFactory implements c_2<NotificationFactory> {
	private final AppModule module;
	private final a_2<Context> contextProvider;

	/**
	 * Keeps the context provider unresolved until get().
	 */
	public PreferenceStoreFactory(AppModule appModule, a_2<Context> provider) {
		this.module = appModule;
		this.contextProvider = provider;
	}

	public static PreferenceStoreFactory create(AppModule appModule, a_2<Context> provider) {
		return new PreferenceStoreFactory(appModule, provider);
	}

	/**
	 * Static form for callers that already hold a context; the result goes through e_2.e.
	 */
	public static NotificationFactory proxyProvidePreferenceStore(AppModule appModule, Context context) {
		return e_2.e(appModule.provideCache(context));
	}

	@Override
	public NotificationFactory get() {
		// Resolves the context on each call.
		return proxyProvidePreferenceStore(module, this.contextProvider.get());
	}
}
