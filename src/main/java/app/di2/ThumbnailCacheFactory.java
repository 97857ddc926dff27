package app.di2;

import app.config.UserStatus;
import app.content3.ItemRepository;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the item repository from the task module, using a user status resolved at call time.
 */
public final class ThumbnailCacheFactory implements Factory<ItemRepository> {
	private final TaskModule2 module;
	private final Provider<UserStatus> provider;

	/**
	 * The user status provider is held unresolved until get().
	 */
	public ThumbnailCacheFactory(TaskModule2 taskModule2, Provider<UserStatus> provider) {
		this.module = taskModule2;
		this.provider = provider;
	}

	public static ThumbnailCacheFactory create(TaskModule2 taskModule2, Provider<UserStatus> provider) {
		return new ThumbnailCacheFactory(taskModule2, provider);
	}

	/**
	 * Static form for a resolved user status; the result passes through Preconditions.checkNotNullFromProvides.
	 */
	public static ItemRepository proxyProvideThumbnailCache(TaskModule2 taskModule2, UserStatus userStatus) {
		return Preconditions.checkNotNullFromProvides(taskModule2.selectPolicy(userStatus));
	}

	@Override
	public ItemRepository get() {
		// Resolves the user status on each call.
		return proxyProvideThumbnailCache(module, this.provider.get());
	}
}
