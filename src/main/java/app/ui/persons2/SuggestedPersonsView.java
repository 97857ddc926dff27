/*
 * Contract combining a PersonsView source and Person click handling with merge and
 * delete-confirmation actions on the current selection.
 */
package app.ui.persons2;

import com.elmera.commons.database.model.Person;

import app.base.view.ViewSource;
import actions.ActionHandler;

public interface SuggestedPersonsView extends ViewSource<PersonsView>, ActionHandler<Person> {

    void mergeSelected();

    void confirmDeleteSelected();
}
