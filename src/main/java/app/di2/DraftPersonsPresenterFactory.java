/*
 * DraftModule.createDraft receives the API client, a FaceContentProcessor and ContentObservables,
 * and returns a PersonsPresenter. The factory keeps no fields, so get() has nothing to resolve.
 */
package app.di2;

import app.base.items.ContentObservables;
import app.ui.person.FaceContentProcessor;
import app.ui.person.PersonsPresenter;
import app.util.MonumentApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the PersonsPresenter only through proxyProvide, from the API client, the persons data
 * source and content observables.
 */
public final class DraftPersonsPresenterFactory implements Factory<PersonsPresenter> {
    /**
     * The parameter personsDataSource is the FaceContentProcessor and is forwarded second. A null
     * presenter from createDraft raises NullPointerException.
     */
    public static PersonsPresenter proxyProvide(DraftModule draftModule, MonumentApiClient monumentApiClient, FaceContentProcessor personsDataSource, ContentObservables observables) {
        return Preconditions.checkNotNullFromProvides(draftModule.createDraft(monumentApiClient, personsDataSource, observables));
    }

    @Override // javax.inject.Provider
    public PersonsPresenter get() {
        // Always throws; callers must supply the dependencies themselves.
        throw new UnsupportedOperationException("Use other provideProxy(..)");
    }
}
