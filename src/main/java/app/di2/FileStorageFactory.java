package app.di2;

import android.content.Context;
import app.config.UserStatus;
import lk.a_2;
import storage.FileStorage;
import yi.c_2;
import yi.e_2;

/**
 * Supplies file storage from the app module's provideCollector, built from a context and a user
 * status.
 */
public final class FileStorageFactory implements c_2<FileStorage> {
	private final AppModule module;
	private final a_2<Context> contextProvider;
	private final a_2<UserStatus> preferencesProvider;

	/**
	 * Both providers are kept unresolved until get().
	 */
	public FileStorageFactory(AppModule appModule, a_2<Context> provider, a_2<UserStatus> provider2) {
		this.module = appModule;
		this.contextProvider = provider;
		this.preferencesProvider = provider2;
	}

	public static FileStorageFactory create(AppModule appModule, a_2<Context> provider, a_2<UserStatus> provider2) {
		return new FileStorageFactory(appModule, provider, provider2);
	}

	/**
	 * Arguments are forwarded in the order provideCollector takes them; the result passes through
	 * e_2.e.
	 */
	public static FileStorage proxyProvideFileStorage(AppModule appModule, Context context, UserStatus userStatus) {
		return e_2.e(appModule.provideCollector(context, userStatus));
	}

	@Override
	public FileStorage get() {
		// Resolves the context and the user status on every call.
		return proxyProvideFileStorage(module, this.contextProvider.get(), this.preferencesProvider.get());
	}
}
