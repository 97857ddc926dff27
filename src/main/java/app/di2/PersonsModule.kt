/*
 * Constructs a PersonsPresenter from the persons interactor, imported here under the
 * PersonsProcessor alias, and the UserStatus object.
 */
package app.di2

import app.config.UserStatus
import app.ui.persons.PersonsPresenter
import persons.PersonsInteractor as PersonsProcessor

class PersonsModule {
    fun providePersonsService(
        personsProcessor: PersonsProcessor,
        configurationManager: UserStatus
    ): PersonsPresenter {
        return PersonsPresenter(personsProcessor, configurationManager)
    }
}
