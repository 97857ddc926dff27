package app.di2;

import android.content.Context;
import app.config.UserStatus;
import javax.inject.Provider;
import storage.FileStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies file storage from the app module's provideFileStorage, built from a context and a user
 * status.
 */
public final class FileStorageFactory implements Factory<FileStorage> {
	private final AppModule module;
	private final Provider<Context> contextProvider;
	private final Provider<UserStatus> preferencesProvider;

	/**
	 * Both providers are kept unresolved until get().
	 */
	public FileStorageFactory(AppModule appModule, Provider<Context> provider, Provider<UserStatus> provider2) {
		this.module = appModule;
		this.contextProvider = provider;
		this.preferencesProvider = provider2;
	}

	public static FileStorageFactory create(AppModule appModule, Provider<Context> provider, Provider<UserStatus> provider2) {
		return new FileStorageFactory(appModule, provider, provider2);
	}

	/**
	 * Arguments are forwarded in the order provideFileStorage takes them; the result passes through
	 * Preconditions.checkNotNullFromProvides.
	 */
	public static FileStorage proxyProvideFileStorage(AppModule appModule, Context context, UserStatus userStatus) {
		return Preconditions.checkNotNullFromProvides(appModule.provideFileStorage(context, userStatus));
	}

	@Override
	public FileStorage get() {
		// Resolves the context and the user status on every call.
		return proxyProvideFileStorage(module, this.contextProvider.get(), this.preferencesProvider.get());
	}
}
