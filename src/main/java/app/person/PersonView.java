package app.person;

import app.base.view.ActivityView;

/**
 * Results reported back from PersonPresenter.
 */
public interface PersonView extends ActivityView {
    void onPersonSaved();

    void showNameConflict();
}
