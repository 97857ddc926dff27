/*
 * Supplies a GalleryViewModel looked up by class in a ViewModelRegistry, and a PersonsPresenter
 * built from its three collaborators; the two methods do not call each other.
 */
package app.di2;

import app.base.items.ContentObservables;
import app.editor.GalleryViewModel;
import app.preferences.PreferenceStore;
import app.ui.person.PersonsPresenter;
import app.ui.person.FaceContentProcessor;
import app.util.MonumentApiClient;
import viewmodel.ViewModelRegistry;

public class DraftModule {

    public GalleryViewModel resolveGalleryViewModel(ViewModelRegistry viewModelRegistry) {
        return viewModelRegistry.get(GalleryViewModel.class);
    }

    /**
     * The argument named personsSession is a FaceContentProcessor and goes to the constructor
     * unchanged as its second argument.
     */
    PersonsPresenter createDraft(MonumentApiClient monumentApiClient, FaceContentProcessor personsSession, ContentObservables contentObservables) {
        return new PersonsPresenter(monumentApiClient, personsSession, contentObservables);
    }
}
