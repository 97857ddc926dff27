/*
 * Dagger Android injector for SurpriseVideoFragment, created from each fragment instance by the
 * nested Builder, an AndroidInjector.Factory.
 */
package app.di;

import com.elmera.app.ui.main.browse.surprise.fragment.SurpriseVideoFragment;

import dagger.android.AndroidInjector;

public interface SurpriseVideoFragmentInjector extends AndroidInjector<SurpriseVideoFragment> {

	interface Builder extends AndroidInjector.Factory<SurpriseVideoFragment> {}

}
