package app.ui.persons;

import app.base.view.ActivityView;

import com.elmera.commons.database.model.Person;

import java.util.List;

/**
 * Rendering operations for the persons list; showPersonCount takes a plain int count.
 */
public interface PersonsListView extends ActivityView {
    void showEmptyState();
    void hideEmptyState();
    void showPersons(List<? extends Person> persons);
    void showLoading();
    void hideLoading();
    void showPersonCount(int count);
    void showPersonDetails(Person person);
}
