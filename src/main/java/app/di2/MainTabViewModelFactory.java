/*
 * Provides the main tab's MainTabViewModel from MainScreenModule.getMainViewModel, which takes a
 * ViewModelRegistry. An instance keeps the module and a registry provider. In get(), it passes the
 * newly resolved registry to the static proxyProvideMainTabViewModel, so both paths share the same
 * module call and null check.
 */
package app.di2;

import com.elmera.app.ui.main.MainTabViewModel;
import javax.inject.Provider;
import viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the main tab view model by asking the module, with the registry taken from the
 * provider.
 */
public final class MainTabViewModelFactory implements Factory<MainTabViewModel>{
	/**
	 * One module instance serves every get() on this factory.
	 */
	private final MainScreenModule module;

	private final Provider<ViewModelRegistry> provider;

	/**
	 * The provider is stored unresolved; the registry is fetched only when get() runs.
	 */
	public MainTabViewModelFactory(MainScreenModule mainScreenModule, Provider<ViewModelRegistry> provider) {
		this.module = mainScreenModule;
		this.provider = provider;
	}

	/**
	 * Same as calling the constructor; nothing is resolved here.
	 */
	public static MainTabViewModelFactory create(MainScreenModule mainScreenModule, Provider<ViewModelRegistry> provider) {
		return new MainTabViewModelFactory(mainScreenModule, provider);
	}

	/**
	 * Static form so callers holding a registry can bypass the provider; the module's result goes
	 * through Preconditions.checkNotNullFromProvides before it is returned.
	 */
	public static MainTabViewModel proxyProvideMainTabViewModel(MainScreenModule mainScreenModule, ViewModelRegistry registry) {
		return Preconditions.checkNotNullFromProvides(mainScreenModule.getMainViewModel(registry));
	}

	@Override
	public MainTabViewModel get() {
		// Resolves the registry afresh on each call.
		return proxyProvideMainTabViewModel(module, this.provider.get());
	}
}
