package app.di2;

import app.config.UserStatus;
import app.ui.persons.PersonsPresenter;
import app.ui.persons.PersonsProcessor;
import yi.c_2;
import yi.e_2;

public final class ExportManagerFactory implements c_2<PersonsPresenter> {
	/**
	 * Asks the persons module for the presenter, given the processor and user status, then passes
	 * it through e_2.e.
	 */
	public static PersonsPresenter proxyProvideExportManager(PersonsModule personsModule, PersonsProcessor personsDelegate, UserStatus userStatus) {
		return e_2.e(personsModule.providePersonsService(personsDelegate, userStatus));
	}
}
