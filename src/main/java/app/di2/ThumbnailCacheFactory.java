package app.di2;

import app.config.UserStatus;
import app.content3.ItemRepository;
import lk.a_2;
import yi.c_2;
import yi.e_2;

/**
 * Supplies the item repository from the task module, using a user status resolved at call time.
 */
public final class ThumbnailCacheFactory implements c_2<ItemRepository> {
	private final TaskModule2 module;
	private final a_2<UserStatus> provider;

	/**
	 * The user status provider is held unresolved until get().
	 */
	public ThumbnailCacheFactory(TaskModule2 taskModule2, a_2<UserStatus> provider) {
		this.module = taskModule2;
		this.provider = provider;
	}

	public static ThumbnailCacheFactory create(TaskModule2 taskModule2, a_2<UserStatus> provider) {
		return new ThumbnailCacheFactory(taskModule2, provider);
	}

	/**
	 * Static form for a resolved user status; the result passes through e_2.e.
	 */
	public static ItemRepository proxyProvideThumbnailCache(TaskModule2 taskModule2, UserStatus userStatus) {
		return e_2.e(taskModule2.provideItemRepository(userStatus));
	}

	@Override
	public ItemRepository get() {
		// Resolves the user status on each call.
		return proxyProvideThumbnailCache(module, this.provider.get());
	}
}
