/*
 * Joins a view source for FacePersonView with an action handler for Person.
 */
package app.face;

import com.elmera.commons.database.model.Person;

import actions.ActionHandler;
import app.base.view.ViewSource;

public interface FacePersonContract extends ViewSource<FacePersonView>, ActionHandler<Person> {
}
