/*
 * Dagger Android injector for PinActivity, created per instance by its nested Builder factory.
 */
package app.di;

import com.elmera.app.ui.pin.PinActivity;

import dagger.android.AndroidInjector;

public interface PinActivityInjector extends AndroidInjector<PinActivity>
{

	interface Builder extends AndroidInjector.Factory<PinActivity> {}

}
