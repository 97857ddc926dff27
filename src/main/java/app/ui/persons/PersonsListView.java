/*
 * Adds calls to ActivityView that toggle the empty-state and suggested-persons sections, render a
 * person list, refresh one row by position, and open a person's details.
 */
package app.ui.persons;

import app.base.view.ActivityView;

import com.elmera.commons.database.model.Person;

import java.util.List;

/**
 * Rendering operations for the persons list.
 */
public interface PersonsListView extends ActivityView {
    void showEmptyState();
    void hideEmptyState();
    void showPersons(List<? extends Person> persons);
    void showSuggestedPersons();
    void hideSuggestedPersons();
    void updatePerson(int position);
    void showPersonDetails(Person person);
}
