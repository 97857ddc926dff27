/*
 * Field injectors for the factory reset activity, each writing one dependency into its viewModel
 * or presenter field.
 */
package app.factoryreset2;

import com.elmera.app.ui.setup.factoryreset.FactoryResetActivity;

public final class FactoryResetActivityInjector {
	public static void injectNavigator( FactoryResetActivity targetView, DeviceSetupViewModel navigator ) {
		targetView.viewModel = navigator;
	}

	public static void injectPresenter( FactoryResetActivity targetView, DeviceSetupPresenter presenter ) {
		targetView.presenter = presenter;
	}
}
