/*
 * Holds only a static helper that asks PhotoIndexModule.createPhotoIndex for a PersonPresenter
 * built from a MonumentApiClient. The class is abstract and declares no get(), so it cannot be
 * instantiated itself.
 */
package app.di2;

import app.person.PersonPresenter;
import app.util.MonumentApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PersonPresenterFactory implements Factory<PersonPresenter> {
	/**
	 * Delegates to the photo index module and passes the person presenter through Preconditions.checkNotNullFromProvides.
	 */
	public static PersonPresenter proxyProvidePersonPresenter(PhotoIndexModule photoIndexModule, MonumentApiClient database) {
		return Preconditions.checkNotNullFromProvides(photoIndexModule.createPhotoIndex(database));
	}
}
