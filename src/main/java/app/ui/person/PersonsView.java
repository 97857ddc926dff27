package app.ui.person;

import com.elmera.app.ui.main.MainListener;
import com.elmera.app.ui.main.browse.persons.content.PersonContentView;
import com.elmera.commons.database.model.Person;

import actions.ActionHandler;
import app.base.view.ViewSource;
import app.base.items.ContentItem;

/**
 * PersonsView declares the operations offered for the content of a person
 */
public interface PersonsView extends ViewSource<PersonContentView>, ActionHandler<ContentItem>, MainListener {

    /**
     * True when the person has at least one non-deleted face with visible content belonging to a
     * displayed user.
     */
    boolean hasVisibleFace(int personId);

    void showPerson(Person person);
}
