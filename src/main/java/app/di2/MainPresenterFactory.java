package app.di2;

import com.elmera.app.ui.main.MainTabViewModel;
import lk.a_2;
import viewmodel.ViewModelRegistry;
import yi.c_2;
import yi.e_2;

/**
 * Supplies the main tab view model by asking the module, with the registry taken from the
 * provider.
 */
public final class MainPresenterFactory implements c_2<MainTabViewModel>{
	private final MainScreenModule module;

	private final a_2<ViewModelRegistry> provider;

	/**
	 * The provider is stored unresolved; the registry is fetched only when get() runs.
	 */
	public MainPresenterFactory(MainScreenModule mainScreenModule, a_2<ViewModelRegistry> provider) {
		this.module = mainScreenModule;
		this.provider = provider;
	}

	public static MainPresenterFactory create(MainScreenModule mainScreenModule, a_2<ViewModelRegistry> provider) {
		return new MainPresenterFactory(mainScreenModule, provider);
	}

	/**
	 * Static form so callers holding a registry can bypass the provider; the module's result goes
	 * through e_2.e before it is returned.
	 */
	public static MainTabViewModel proxyProvideMainPresenter(MainScreenModule mainScreenModule, ViewModelRegistry registry) {
		return e_2.e(mainScreenModule.getMainViewModel(registry));
	}

	@Override
	public MainTabViewModel get() {
		// Resolves the registry afresh on each call.
		return proxyProvideMainPresenter(module, this.provider.get());
	}
}
