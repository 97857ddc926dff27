/*
 * Offers one static route to a SelectionViewModel through ServiceModule and a registry supplied by
 * the caller. The class is abstract with no get(), so only the static proxy yields a value.
 */
package app.di2;

import app.binding.SelectionViewModel;
import viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SelectionViewModelFactory implements Factory<SelectionViewModel> {
	/**
	 * Gets the selection view model from the service module using the registry, then passes it
	 * through Preconditions.checkNotNullFromProvides.
	 */
	public static SelectionViewModel proxyProvideSelectionViewModel(ServiceModule serviceModule, ViewModelRegistry registry) {
		return Preconditions.checkNotNullFromProvides(serviceModule.getSelectionViewModel(registry));
	}
}
