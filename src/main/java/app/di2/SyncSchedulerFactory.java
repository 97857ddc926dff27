package app.di2;

import app.binding.SelectionViewModel;
import viewmodel.ViewModelRegistry;
import yi.c_2;
import yi.e_2;

public final class SyncSchedulerFactory implements c_2<SelectionViewModel> {
	/**
	 * Gets the selection view model from the service module using the registry, then passes it
	 * through e_2.e.
	 */
	public static SelectionViewModel proxyProvideSyncScheduler(ServiceModule serviceModule, ViewModelRegistry registry) {
		return e_2.e(serviceModule.provideSelectionViewModel(registry));
	}
}
