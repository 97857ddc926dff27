package app.di2;

import accountsetup.CloudConnectViewModel;
import viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SubscriptionStateFactory implements Factory<CloudConnectViewModel> {
	/**
	 * Asks the cloud-connect module for its view model using the given registry, then passes it
	 * through Preconditions.checkNotNullFromProvides.
	 */
	public static CloudConnectViewModel proxyProvideSubscriptionState(CloudConnectModule cloudConnectModule, ViewModelRegistry registry) {
		return Preconditions.checkNotNullFromProvides(cloudConnectModule.provideCloudConnectViewModel(registry));
	}
}
