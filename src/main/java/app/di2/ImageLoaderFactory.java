package app.di2;

import app.config.UserStatus;
import app.details.ContentDetailsPresenter;
import yi.c_2;
import yi.e_2;

public final class ImageLoaderFactory implements c_2<ContentDetailsPresenter> {
	/**
	 * Builds the content details presenter from the user status, then passes it through e_2.e.
	 */
	public static ContentDetailsPresenter proxyProvideImageLoader(ServiceModule serviceModule, UserStatus userStatus) {
		return e_2.e(serviceModule.provideContentDetailsPresenter(userStatus));
	}
}
