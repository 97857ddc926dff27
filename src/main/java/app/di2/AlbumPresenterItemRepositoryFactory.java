/*
 * Supplies an ItemRepository by letting AlbumPresenterModule choose one from a UserStatus. The
 * constructor keeps the module and a Provider of the status. get() pulls a fresh status and passes
 * both to the static proxyProvideItemRepository, which calls selectAlbumSharingRepository and
 * turns a null result into a NullPointerException.
 */
package app.di2;

import app.config.UserStatus;
import app.content3.ItemRepository;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the item repository from the task module, using a user status resolved at call time.
 */
public final class AlbumPresenterItemRepositoryFactory implements Factory<ItemRepository> {
	/**
	 * This module's selectAlbumSharingRepository makes the choice, and every get() on this factory
	 * uses the same module.
	 */
	private final AlbumPresenterModule module;
	private final Provider<UserStatus> provider;

	/**
	 * The user status provider is held unresolved until get().
	 */
	public AlbumPresenterItemRepositoryFactory(AlbumPresenterModule albumPresenterModule, Provider<UserStatus> provider) {
		this.module = albumPresenterModule;
		this.provider = provider;
	}

	public static AlbumPresenterItemRepositoryFactory create(AlbumPresenterModule albumPresenterModule, Provider<UserStatus> provider) {
		return new AlbumPresenterItemRepositoryFactory(albumPresenterModule, provider);
	}

	/**
	 * Static form for a resolved user status; the result passes through Preconditions.checkNotNullFromProvides.
	 */
	public static ItemRepository proxyProvideItemRepository(AlbumPresenterModule albumPresenterModule, UserStatus userStatus) {
		return Preconditions.checkNotNullFromProvides(albumPresenterModule.selectAlbumSharingRepository(userStatus));
	}

	/**
	 * selectAlbumSharingRepository constructs a new object on every call, so each get() returns a
	 * distinct repository instance.
	 */
	@Override
	public ItemRepository get() {
		// Resolves the user status on each call.
		return proxyProvideItemRepository(module, this.provider.get());
	}
}
