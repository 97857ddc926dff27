/*
 * View contract for a person list screen. It covers a loading flag, a count, the list or an empty
 * state, showing one person, selection mode, delete confirmation, and refreshing a single item by
 * position.
 */
package app.ui.persons2;

import android.widget.Toast;

import androidx.annotation.StringRes;

import com.elmera.commons.database.model.Person;

import app.base.view.ActivityView;

import java.util.List;

public interface PersonsView extends ActivityView {

    void setLoading(boolean loading);
    void setCount(int count);
    void showPersons(List<? extends Person> persons);
    void showEmptyState();
    void clearPersons();
    void showPerson(Person person);

    void showSelectionMode(boolean selectionMode);

    void showDeleteConfirmation();

    void updateItem(int position);

    /**
     * Default toast built from the context returned by getActivity(); implementations can override
     * it.
     */
    default void showToast(@StringRes int message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
