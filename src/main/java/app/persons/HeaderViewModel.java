/*
 * Holds an observable search query and empty-results flag; the names adapter writes the query and
 * the presenter writes the flag.
 */
package app.persons;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class HeaderViewModel extends BaseObservable {
    public ObservableField<String> searchQuery = new ObservableField<>();
    public ObservableBoolean empty = new ObservableBoolean();
}
