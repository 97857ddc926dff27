/*
 * Joins ViewSource over FacesView and ActionHandler over Face with one savePerson operation for
 * the edit screen.
 */
package app.person.edit;

import com.elmera.commons.database.model.Face;
import com.elmera.commons.database.model.Person;

import actions.ActionHandler;
import app.base.view.ViewSource;

public interface PersonDetailView extends ViewSource<FacesView>, ActionHandler<Face> {

    void savePerson(Person person);
}
