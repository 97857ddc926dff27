/*
 * Offers a single static helper that builds a PersonsPresenter through
 * PersonsModule.providePersonsService from a PersonsInteractor and a UserStatus. The class is
 * abstract and declares no get(), so it cannot be instantiated itself.
 */
package app.di2;

import app.config.UserStatus;
import app.ui.persons.PersonsPresenter;
import persons.PersonsInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PersonsModulePresenterFactory implements Factory<PersonsPresenter> {
	/**
	 * Asks the persons module for the presenter, given the processor and user status, then passes
	 * it through Preconditions.checkNotNullFromProvides.
	 */
	public static PersonsPresenter proxyProvidePersonsPresenter(PersonsModule personsModule, PersonsInteractor personsDelegate, UserStatus userStatus) {
		return Preconditions.checkNotNullFromProvides(personsModule.providePersonsService(personsDelegate, userStatus));
	}
}
