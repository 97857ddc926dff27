/*
 * Bundles access to a PersonsListView with action handling for Person items, retry and interactor
 * listener callbacks, and a progress indicator.
 */
package app.ui.persons;

import actions.ActionHandler;

import app.base.view.ViewSource;

import app.sort.RetryListener;

import com.elmera.commons.database.model.Person;

import persons.PersonsInteractor;

public interface PersonsView extends ViewSource<PersonsListView>, ActionHandler<Person>, RetryListener, PersonsInteractor.Listener {
    void showProgress();
    void hideProgress();
}
