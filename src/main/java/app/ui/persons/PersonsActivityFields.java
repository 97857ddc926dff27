/*
 * Static setters that place a PersonsPresenter and a PreferenceStore into fields M and N of a
 * PersonsActivity instance, one field per call.
 */
package app.ui.persons;

import app.preferences.PreferenceStore;

import com.elmera.app.ui.main.browse.persons.PersonsActivity;

public final class PersonsActivityFields {

    public static void setPersonsPresenter(PersonsActivity instance, PersonsPresenter personsPresenter) {
        instance.M = personsPresenter;
    }

    public static void setPreferenceStore(PersonsActivity instance, PreferenceStore preferenceStore) {
        instance.N = preferenceStore;
    }
}
