/*
 * Exposes ServiceModule's content details binding as one static call that turns a null presenter
 * into NullPointerException. The class is abstract, so it cannot be instantiated directly.
 */
package app.di2;

import app.config.UserStatus;
import app.details.ContentDetailsPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ContentDetailsPresenterFactory implements Factory<ContentDetailsPresenter> {
	/**
	 * Builds the content details presenter from the user status, then passes it through Preconditions.checkNotNullFromProvides.
	 */
	public static ContentDetailsPresenter proxyProvideContentDetailsPresenter(ServiceModule serviceModule, UserStatus userStatus) {
		return Preconditions.checkNotNullFromProvides(serviceModule.newContentDetailsPresenter(userStatus));
	}
}
