package app.di2;

import accountsetup.CloudConnectViewModel;
import viewmodel.ViewModelRegistry;
import yi.c_2;
import yi.e_2;

public final class SubscriptionStateFactory implements c_2<CloudConnectViewModel> {
	/**
	 * Asks the cloud-connect module for its view model using the given registry, then passes it
	 * through e_2.e.
	 */
	public static CloudConnectViewModel proxyProvideSubscriptionState(CloudConnectModule cloudConnectModule, ViewModelRegistry registry) {
		return e_2.e(cloudConnectModule.provideCloudConnectViewModel(registry));
	}
}
