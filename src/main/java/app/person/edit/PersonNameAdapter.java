/*
 * Adapter for person name suggestions. Each row is bound through a data binding layout, and
 * filtering is handed to PersonNameFilter, which asks the presenter for matching persons.
 */
package app.person.edit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.elmera.android.R;
import com.elmera.commons.database.model.Person;

import app.databinding.ItemPersonNameSuggestionBinding;

public class PersonNameAdapter extends ArrayAdapter<Person> {

    private final PersonEditPresenter presenter;

    public PersonNameAdapter(Context context, PersonEditPresenter presenter) {
        super(context, R.layout.item_person_name_suggestion);
        this.presenter = presenter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemPersonNameSuggestionBinding ui;
        View view;
        // A row is inflated only when none is offered for reuse. A reused row must carry its
        // binding as its tag, which the setTag below ensures for every row this adapter returns.
        if (convertView == null) {
            ui = ItemPersonNameSuggestionBinding.inflate(LayoutInflater.from(getContext()), parent, false);
            view = ui.getRoot();
        } else {
            view = convertView;
            ui = (ItemPersonNameSuggestionBinding) convertView.getTag();
        }

        ui.setPerson(getItem(position));
        ui.executePendingBindings();

        view.setTag(ui);

        return view;
    }

    @Override
    public Filter getFilter() {
        return new PersonNameFilter(this, presenter);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the person's database id.
        return getItem(position).getId();
    }

}
