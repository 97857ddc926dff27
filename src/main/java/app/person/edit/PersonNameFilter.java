/*
 * Fills PersonNameAdapter with the verified persons that PersonEditPresenter.searchPersons matches
 * to the typed text. It also supplies each person's name as the text for a chosen suggestion.
 */
package app.person.edit;

import android.widget.Filter;

import com.elmera.commons.database.model.Person;

import java.util.List;

public class PersonNameFilter extends Filter {

    private final PersonNameAdapter adapter;
    private final PersonEditPresenter presenter;

    PersonNameFilter(PersonNameAdapter adapter, PersonEditPresenter presenter) {
        this.adapter = adapter;
        this.presenter = presenter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // Runs on the Filter's worker thread. A null constraint is searched as an empty string.
        String query = constraint != null ? constraint.toString() : "";
        List<Person> persons = presenter.searchPersons(query);

        FilterResults results = new FilterResults();
        results.values = persons;
        results.count = persons.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Runs on the UI thread and replaces all of the adapter's contents with the new results.
        adapter.clear();
        adapter.addAll((List<Person>) results.values);
        adapter.notifyDataSetChanged();
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        return ((Person) resultValue).getName();
    }
}
