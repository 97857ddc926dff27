/*
 * Dagger Android injector for PaywallActivity; its nested Builder factory creates it per activity.
 */
package app.di;

import com.elmera.app.ui.setup.v2.paywall.PaywallActivity;

import dagger.android.AndroidInjector;

public interface PaywallActivityInjector extends AndroidInjector<PaywallActivity> {

	interface Builder extends AndroidInjector.Factory<PaywallActivity> {}

}
