package app.di2;

import app.person.PersonPresenter;
import app.util.MonumentApiClient;
import yi.c_2;
import yi.e_2;

public final class PhotoIndexFactory implements c_2<PersonPresenter> {
	/**
	 * Delegates to the photo index module and passes the person presenter through e_2.e.
	 */
	public static PersonPresenter proxyProvidePhotoIndex(PhotoIndexModule photoIndexModule, MonumentApiClient database) {
		return e_2.e(photoIndexModule.createPhotoIndex(database));
	}
}
