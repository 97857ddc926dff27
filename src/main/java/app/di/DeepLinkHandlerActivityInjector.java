/*
 * Dagger Android injector for DeepLinkHandlerActivity, created per activity instance by the nested
 * Builder factory.
 */
package app.di;

import com.elmera.app.link.DeepLinkHandlerActivity;

import dagger.android.AndroidInjector;

public interface DeepLinkHandlerActivityInjector extends AndroidInjector<DeepLinkHandlerActivity> {

	interface Builder extends AndroidInjector.Factory<DeepLinkHandlerActivity> {}

}
