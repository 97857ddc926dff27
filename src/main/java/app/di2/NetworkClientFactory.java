package app.di2;

import android.content.Context;
import app.strings.ResourceStrings;
import lk.a_2;
import yi.c_2;
import yi.e_2;

/**
 * Supplies resource strings from the app module's provideReceiver, using a context resolved at
 * call time.
 */
public final class NetworkClientFactory implements c_2<ResourceStrings> {

	private final AppModule module;

	private final a_2<Context> provider;

	/**
	 * Keeps the context provider unresolved until get().
	 */
	public NetworkClientFactory(AppModule appModule, a_2<Context> provider) {
		this.module = appModule;
		this.provider = provider;
	}

	public static NetworkClientFactory create(AppModule appModule, a_2<Context> provider) {
		return new NetworkClientFactory(appModule, provider);
	}

	/**
	 * Static form for a resolved context; the result passes through e_2.e.
	 */
	public static ResourceStrings proxyProvideNetworkClient(AppModule appModule, Context context) {
		return e_2.e(appModule.provideReceiver(context));
	}

	@Override
	public ResourceStrings get() {
		// Resolves the context on every call.
		return proxyProvideNetworkClient(module, this.provider.get());
	}
}
