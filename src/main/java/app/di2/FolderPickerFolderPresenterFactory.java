/*
 * Builds the move-to-folder FolderPresenter through
 * FolderPickerModule.provideFolderPickerRepository. This is a different type from the album-picker
 * FolderPresenter, even though the simple names match. The API client, AlbumsProcessor and
 * SelectionState come from providers resolved inside get(), while the static provide takes them
 * directly. Both paths go through provide, so every result passes Dagger's null check.
 */
package app.di2;

import app.albums.AlbumsProcessor;
import app.movetofolder.FolderPresenter;
import app.movetofolder.SelectionState;
import app.util.MonumentApiClient;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory that builds a FolderPresenter from the FolderPickerModule and three providers. Each
 * get() builds a new presenter.
 */
public final class FolderPickerFolderPresenterFactory implements Factory<FolderPresenter> {
    private final FolderPickerModule module;
    /**
     * Supplies the MonumentApiClient, which the module receives as its dispatcher argument.
     */
    private final Provider<MonumentApiClient> dispatcherProvider;
    /**
     * Supplies the AlbumsProcessor, which the module receives as its settings argument.
     */
    private final Provider<AlbumsProcessor> settingsProvider;
    /**
     * Supplies the SelectionState, the last argument to provideFolderPickerRepository.
     */
    private final Provider<SelectionState> storeProvider;

    public FolderPickerFolderPresenterFactory(FolderPickerModule module, Provider<MonumentApiClient> dispatcherProvider, Provider<AlbumsProcessor> settingsProvider, Provider<SelectionState> storeProvider) {
        this.module = module;
        this.dispatcherProvider = dispatcherProvider;
        this.settingsProvider = settingsProvider;
        this.storeProvider = storeProvider;
    }

    /**
     * Stores the three providers without resolving any of them.
     */
    public static FolderPickerFolderPresenterFactory create(FolderPickerModule module, Provider<MonumentApiClient> dispatcherProvider, Provider<AlbumsProcessor> settingsProvider, Provider<SelectionState> storeProvider) {
        return new FolderPickerFolderPresenterFactory(module, dispatcherProvider, settingsProvider, storeProvider);
    }

    /**
     * The arguments are passed to provideFolderPickerRepository in the order dispatcher, settings,
     * store. The providers feed them in that same order.
     */
    public static FolderPresenter provide(FolderPickerModule module, MonumentApiClient dispatcher, AlbumsProcessor settings, SelectionState store) {
        return Preconditions.checkNotNullFromProvides(module.provideFolderPickerRepository(dispatcher, settings, store));
    }

    @Override
    public FolderPresenter get() {
        // All three providers are queried on every call, so each presenter gets whatever instances
        // they hand out at that moment.
        return provide(module, dispatcherProvider.get(), settingsProvider.get(), storeProvider.get());
    }
}
