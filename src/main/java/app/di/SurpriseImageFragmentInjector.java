/*
 * Dagger Android injector for SurpriseImageFragment; the nested Builder is the
 * AndroidInjector.Factory that creates it per fragment instance.
 */
package app.di;

import com.elmera.app.ui.main.browse.surprise.fragment.SurpriseImageFragment;

import dagger.android.AndroidInjector;

public interface SurpriseImageFragmentInjector extends AndroidInjector<SurpriseImageFragment> {

	interface Builder extends AndroidInjector.Factory<SurpriseImageFragment> {}

}
