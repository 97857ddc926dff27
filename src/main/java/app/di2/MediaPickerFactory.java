package app.di2;

import app.base.items.ContentObservables;
import app.ui.person.PersonsDataSource;
import app.ui.person.PersonsPresenter;
import app.util.MonumentApiClient;
import yi.Factory;
import yi.Preconditions;

/**
 * Builds the PersonsPresenter only through proxyProvide, from the API client, the persons data
 * source and content observables.
 */
public final class MediaPickerFactory implements Factory<PersonsPresenter> {
    public static PersonsPresenter proxyProvide(DraftModule draftModule, MonumentApiClient monumentApiClient, PersonsDataSource personsDataSource, ContentObservables observables) {
        return Preconditions.e(draftModule.createDraft(monumentApiClient, personsDataSource, observables));
    }

    @Override // lk.Provider
    public PersonsPresenter get() {
        // Always throws; callers must supply the dependencies themselves.
        throw new UnsupportedOperationException("Use other provideProxy(..)");
    }
}
